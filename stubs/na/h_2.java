// Stand-in for FirebaseCrashlytics: holds its core (a); nothing is reported anywhere.
package na;

import ea.e_2;
import ra.a0_2;

public final class h_2 {
    public final a0_2 a;

    public h_2(e_2 app) {
        this.a = new a0_2(app);
    }
}
