// Stand-in for Remote Config's step after a fetch: drops the fetch response (a done task with no result).
package androidx.datastore.preferences.protobuf;

import o8.a_2;
import o8.i_2;
import tasks.TaskUtils;

public final class e_2 implements a_2 {
    @Override
    public Object b(i_2 task) {
        return TaskUtils.forResult(null);
    }
}
