// Stand-in for the consent SDK's (UMP) privacy-options status: 1 not required, 2 required, 0 unknown.
package privacy;

public final class PrivacyStatusParser {
    private PrivacyStatusParser() {
    }

    public static int parse(String status) {
        if ("NOT_REQUIRED".equals(status)) {
            return 1;
        }
        return "REQUIRED".equals(status) ? 2 : 0;
    }
}
