/*
 * Contract for beginning, checking and ending a session, together with the session types and an
 * immutable value class that holds a session id.
 */
package crashlytics.session;

import kotlin.jvm.internal.Intrinsics;

public interface SessionController {
    void beginSession(SessionDetails details);

    boolean isEnabled();

    void endSession();

    public static enum SessionType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI;

        private SessionType() {
        }
    }

    /**
     * Value object whose equality, hash code and string form depend only on the session id; a null
     * id is rejected in the constructor.
     */
    public static final class SessionDetails {
        public final String sessionId;

        public SessionDetails(String sessionId) {
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            this.sessionId = sessionId;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof SessionDetails)) {
                return false;
            }
            SessionDetails other = (SessionDetails) object;
            if (!Intrinsics.areEqual(this.sessionId, other.sessionId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.sessionId.hashCode();
        }

        @Override
        public final String toString() {
            return "SessionDetails(sessionId=" + this.sessionId + ")";
        }
    }
}
