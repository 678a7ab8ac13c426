// Stand-in for AdMob's AdListener: d loaded, b(error) failed to load, a/f/v0 other ad events.
package t6;

public abstract class d_2 {
    public void a() {
    }

    public void b(k_2 error) {
    }

    public void d() {
    }

    public void f() {
    }

    public void v0() {
    }
}
