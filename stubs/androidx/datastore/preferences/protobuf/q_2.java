// Stand-in for AdMob's FullScreenContentCallback: a dismissed, b(error) failed to show, c showed.
package androidx.datastore.preferences.protobuf;

import adsdk.ShowError;

public abstract class q_2 {
    public void a() {
    }

    public void b(t6.b_2 error) {
    }

    /** The same failure under the rewarded side's error name. */
    public void b(ShowError error) {
        b((t6.b_2) error);
    }

    public void c() {
    }
}
