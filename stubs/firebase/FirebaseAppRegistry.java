// Stand-in for FirebaseApp under the name LaunchActivity uses: gives the same app as ea.e_2.
package firebase;

import ea.e_2;

public final class FirebaseAppRegistry {
    private FirebaseAppRegistry() {
    }

    public static e_2 getInstance() {
        return e_2.c();
    }
}
