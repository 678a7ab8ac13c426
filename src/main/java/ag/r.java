package ag;

import kotlin.jvm.functions.Function4;

/**
 * Kotlin's Function4 under its obfuscated name; j(p1, p2, p3, p4) is invoke(p1, p2, p3, p4).
 */
public interface r<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {

    R j(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return j(p1, p2, p3, p4);
    }
}
