// Stand-in for Remote Config's settings store: a holds the fetch settings.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class c_2 {
    public final SharedPreferences a;

    public c_2(Context context) {
        this.a = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}
