// Stand-in for the consent SDK's (UMP) consent form object; no form is ever loaded here.
package i8;

public final class o_2 {
    private o_2() {
    }
}
