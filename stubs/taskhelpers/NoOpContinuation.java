// Stand-in for Firebase's no-op success continuation: a done task with no result.
package taskhelpers;

import o8.a_2;
import o8.i_2;
import tasks.TaskUtils;

public final class NoOpContinuation implements a_2 {
    @Override
    public Object b(i_2 task) {
        return TaskUtils.forResult(null);
    }
}
