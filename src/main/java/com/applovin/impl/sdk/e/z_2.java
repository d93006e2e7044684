package com.applovin.impl.sdk.e;

public class z_2 extends a_2 {

    final private Runnable a;

    /**
     * Defaults to a normal-priority task.
     */
    public z_2(final com.applovin.impl.sdk.n_2 sdk, final Runnable task) {
        this(sdk, false, task);
    }

    public z_2(final com.applovin.impl.sdk.n_2 sdk, final boolean isLowPriorityTask, final Runnable task) {
        super("TaskRunnable", sdk, isLowPriorityTask);
        this.a = task;
    }

    @Override
    public void run() {
        // Exceptions from the wrapped task propagate unchanged.
        a.run();
    }
}
