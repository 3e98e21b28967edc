package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;
import java.util.concurrent.ScheduledExecutorService;

/**
 * R8 short names of ExecutorsRegistrar's shared executors (package-private there, so this class
 * sits in its package); they pass through to them.
 */
public final class ExecutorsRegistrarExecutors {
    /** ExecutorsRegistrar.BG_EXECUTOR, the background executor. */
    public static final Lazy<ScheduledExecutorService> a = ExecutorsRegistrar.BG_EXECUTOR;
    /** ExecutorsRegistrar.BLOCKING_EXECUTOR, the executor for blocking work. */
    public static final Lazy<ScheduledExecutorService> b = ExecutorsRegistrar.BLOCKING_EXECUTOR;
    /** ExecutorsRegistrar.LITE_EXECUTOR, the executor for light work. */
    public static final Lazy<ScheduledExecutorService> c = ExecutorsRegistrar.LITE_EXECUTOR;

    private ExecutorsRegistrarExecutors() {
    }
}
