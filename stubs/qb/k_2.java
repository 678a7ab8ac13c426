// Stand-in for Remote Config's value reader: activated (c) and default (d) configs, boolean patterns e (true) and f (false).
package qb;

import java.util.regex.Pattern;

public final class k_2 {
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final e_2 c;
    public final e_2 d;

    public k_2(e_2 activated, e_2 defaults) {
        this.c = activated;
        this.d = defaults;
    }

    /** Tells listeners an activated value was read; there are none here. */
    public void b(f config, String key) {
    }
}
