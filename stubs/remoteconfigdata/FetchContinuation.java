// Stand-in for Remote Config's fetch step: no network; the fetch succeeds with nothing new.
package remoteconfigdata;

import com.google.firebase.remoteconfig.internal.b_2;

import java.util.Map;

import o8.a_2;
import o8.i_2;
import tasks.TaskUtils;

public final class FetchContinuation implements a_2 {
    public FetchContinuation(b_2 fetchHandler, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
    }

    @Override
    public Object b(i_2 task) {
        return TaskUtils.forResult(null);
    }
}
