package io;

import okhttp3.internal.concurrent.Task;

/**
 * A task for OkHttp's task runner: {@link #runTask} runs once and gives the delay in nanoseconds
 * until it should run again, or -1 to run no more.
 */
public abstract class QueuedTask extends Task {
    public QueuedTask(String name, boolean cancelable) {
        super(name, cancelable);
    }

    public abstract long runTask();

    @Override
    public final long runOnce() {
        return runTask();
    }
}
