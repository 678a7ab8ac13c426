// Stand-in for Remote Config's activate step: nothing new was fetched, so nothing is activated (false).
package remoteconfig;

import o8.a_2;
import o8.i_2;
import pb.g_2;
import tasks.TaskUtils;

public final class ActivateContinuation implements a_2 {
    public ActivateContinuation(g_2 remoteConfig) {
    }

    @Override
    public Object b(i_2 task) {
        return TaskUtils.forResult(false);
    }
}
