// Stand-in for the consent SDK's (UMP) update worker: runs consent updates on its executor.
package consent.internal;

import java.util.concurrent.Executor;

public final class ConsentRequestWorker {
    public final ConsentController controller;
    public final Executor executor = Runnable::run;

    ConsentRequestWorker(ConsentController controller) {
        this.controller = controller;
    }
}
