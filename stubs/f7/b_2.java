// Stand-in for AdMob's ad load callback: a(error) failed to load, b(ad) loaded.
package f7;

import t6.k_2;

public abstract class b_2 {
    public void a(k_2 error) {
    }

    public void b(Object ad) {
    }
}
