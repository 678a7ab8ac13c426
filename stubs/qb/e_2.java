// Stand-in for Remote Config's config cache: holds one config in memory (c get, e put).
package qb;

import tasks.TaskResult;
import tasks.TaskUtils;

public final class e_2 {
    private f config;

    public synchronized f c() {
        return config;
    }

    public TaskResult<f> e(f config) {
        synchronized (this) {
            this.config = config;
        }
        return TaskUtils.forResult(config);
    }
}
