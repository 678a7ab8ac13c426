package app.convert;

import app.media.ConvertOptions;
import app.media2.MediaStoreHelper;

/**
 * Second name of MediaStoreHelper.defaultFormat, the format a new conversion starts with.
 */
public final class ConvertDefaults {
    public static final ConvertOptions defaultOptions = MediaStoreHelper.defaultFormat;

    private ConvertDefaults() {
    }
}
