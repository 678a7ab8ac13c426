/*
 * Builds two separate u00 instances on first use and caches them, one per method, each guarded by
 * its own lock object. The first call to a or b creates the instance from the application context
 * if there is one, and otherwise from the given context. Later calls return the cached instance
 * and ignore their arguments. a passes the string from a7.r.d.c.a(br.a), and b passes the one from
 * ct.a.d().
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class o00 {
    public Object c;
    public Object d;
    public final Object a = new Object();
    public Object b = new Object();

    public final u00 a(Context context, e7.a_2 info, v32 v) {
        synchronized (this.a) {
            u00 current = (u00) this.c;
            if (current == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                String str = (String) a7.r.d.c.a(br.a);
                this.c = new u00(context, info, str, v);
            }
            return (u00) this.c;
        }
    }

    public final u00 b(Context context, e7.a_2 info, v32 v) {
        synchronized (this.b) {
            u00 current = (u00) this.d;
            if (current == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                this.d = new u00(applicationContext, info, (String) ct.a.d(), v);
            }
            return (u00) this.d;
        }
    }
}
