/*
 * Immutable consent debug options built through Builder. The Builder stores the application
 * context, a list of test device ids, and a geography value that defaults to 0.
 */
package consent;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import i8.l0;
import i8.r0_2;

import java.util.ArrayList;

public final class ConsentDebugSettings {
    public final boolean isDebugDevice;
    public final int debugGeography;


    public ConsentDebugSettings(boolean isDebugDevice, Builder builder) {
        this.isDebugDevice = isDebugDevice;
        this.debugGeography = builder.geography;
    }

    public static final class Builder {
        public final ArrayList testDeviceIds = new ArrayList();
        public int geography = 0;
        public final Context context;

        public Builder(@RecentlyNonNull Context context) {
            // The application context is kept rather than the one passed in.
            this.context = context.getApplicationContext();
        }

        @RecentlyNonNull
        public final ConsentDebugSettings build() {
            // isDebugDevice is true when r0_2.a() returns true, or when the id l0.a gives for the
            // context is in testDeviceIds.
            return new ConsentDebugSettings(r0_2.a() || testDeviceIds.contains(l0.a(context)), this);
        }
    }
}
