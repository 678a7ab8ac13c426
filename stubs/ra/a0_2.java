// Stand-in for Crashlytics' core: holds its data-collection setting (b).
package ra;

import ea.e_2;

public final class a0_2 {
    public final f0_2 b;

    public a0_2(e_2 app) {
        this.b = new f0_2(app);
    }
}
