// Stand-in for Remote Config's fetch handler: its executor (c), installation ids (e), settings (g), headers (h), default interval (i).
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import executor.DirectExecutor;
import tasks.TaskResult;
import tasks.TaskUtils;

public final class b_2 {
    /** Default minimum fetch interval: 12 hours. */
    public static final long i = 43200L;

    public final Executor c = DirectExecutor.INSTANCE;
    public final Installations e = new Installations();
    public final c_2 g;
    public final Map<String, String> h = new HashMap<>();

    public b_2(Context context) {
        this.g = new c_2(context);
    }

    /** Stand-in for Firebase Installations: b() gives this install's id. */
    public static final class Installations {
        private final String id = UUID.randomUUID().toString();

        public TaskResult<String> b() {
            return TaskUtils.forResult(id);
        }
    }
}
