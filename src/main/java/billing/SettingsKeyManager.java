/*
 * Gathers small callbacks behind one class with shared static instances. a_6 reads an integer from
 * a measurement flag holder; b logs a settings fetch failure to the Crashlytics log tag and
 * returns null; d turns a key object into a Tink key data entry under the AES-GCM-SIV type URL.
 */
package billing;

import android.util.Log;

import com.google.android.gms.internal.ads.as2;
import com.google.android.gms.internal.ads.go2;
import com.google.android.gms.internal.ads.h91;
import com.google.android.gms.internal.ads.jr2;
import com.google.android.gms.internal.ads.lv2;
import com.google.android.gms.internal.ads.mk2;
import com.google.android.gms.internal.ads.mu2;
import com.google.android.gms.internal.ads.ou2;
import com.google.android.gms.internal.ads.p61;
import com.google.android.gms.internal.ads.tn2;
import com.google.android.gms.internal.ads.z01;
import com.google.android.gms.internal.ads.zl2;
import com.google.android.gms.internal.ads.zm2;
import com.google.android.gms.internal.measurement.v9_2;
import com.google.android.gms.internal.measurement.y9_2;

import java.security.GeneralSecurityException;
import java.util.List;

import jg.d0;

import l8.b0;
import l8.r0_2;

public class SettingsKeyManager implements TopicsRequestParams, zm2, r0_2, o8.a_2 {
    public static SettingsKeyManager instance;
    public static final z01 sharedLock = new z01();
    public static final p61 pendingSettings = new p61();
    public static final h91 settingsCache = new h91(1);
    public static final SettingsKeyManager INSTANCE = new SettingsKeyManager();

    public SettingsKeyManager() {
    }

    @Override
    public Object a_6() {
        List list = b0.a;
        return (int) ((y9_2) v9_2.v.get()).t();
    }

    @Override
    public Object b(o8.i_2 task) {
        // A failed task, one whose m() is false, is logged with i() as the attached throwable; the
        // method returns null either way.
        if (!task.m()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.i());
        }
        return null;
    }

    @Override
    public go2 d(d0 input) throws GeneralSecurityException {
        mk2 key = (mk2) input;
        tn2 keySerializer = zl2.a;
        lv2 builder = jr2.G();
        // The raw key bytes are copied whole, offset 0 through their full length, into the value
        // set on the jr2 builder.
        byte[] keyBytes = key.v.g();
        mu2 keyValue = ou2.M(keyBytes, 0, keyBytes.length);
        builder.o();
        jr2.L((jr2) builder.v, keyValue);
        // The entry is marked SYMMETRIC, with its last two arguments taken from key.u.b through
        // zl2.b and from key.x.
        return go2.a("type.googleapis.com/google.crypto.tink.AesGcmSivKey", ((jr2) builder.m()).b(), as2.SYMMETRIC,
                zl2.b(key.u.b), key.x);
    }

    public SettingsKeyManager(int ignored) {
    }

    @Override
    public void c() {
    }

}
