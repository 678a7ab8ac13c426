package utils;

import android.content.Context;

import app.ext.StringExKt;

import settings.AppPrefs;

/**
 * Re-reads the unlocked effects from the preferences into the shared presets.
 */
public final class EffectPrefs {
    private EffectPrefs() {
    }

    public static void refresh(Context context, AppPrefs prefs) {
        StringExKt.unselectMatchingEffects(context, prefs);
    }
}
