// Stand-in for Play Billing's broadcast manager: u its context, v its receiver.
package d3;

public final class q_2 {
    public Object u;
    public Object v;
}
