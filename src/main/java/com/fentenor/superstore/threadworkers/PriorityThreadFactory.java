/*
 * Supplies threads whose Runnable first sets the Android thread priority and then runs the given
 * task.
 */
package com.fentenor.superstore.threadworkers;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads with a set priority for an executor.
 */
public class PriorityThreadFactory implements ThreadFactory {

    private final int mThreadPriority;

    /**
     * Without an argument, threads get Process.THREAD_PRIORITY_DEFAULT.
     */
    public PriorityThreadFactory() {
        mThreadPriority = Process.THREAD_PRIORITY_DEFAULT;
    }

    public PriorityThreadFactory(int threadPriority) {
        mThreadPriority = threadPriority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Runnable wrapperRunnable = new Runnable() {
            @Override
            public void run() {
                // setThreadPriority acts on the calling thread, so it must run inside the new
                // thread rather than in newThread.
                Process.setThreadPriority(mThreadPriority);
                runnable.run();
            }
        };
        return new Thread(wrapperRunnable);
    }
}
