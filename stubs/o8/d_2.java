// Stand-in for gms Tasks' OnCompleteListener.
package o8;

public interface d_2 {
    void a(i_2 task);
}
