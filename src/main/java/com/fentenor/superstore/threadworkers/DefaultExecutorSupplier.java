/*
 * getInstance() creates the pool lazily, once, under the class lock, and every caller then shares
 * forBackgroundTasks(). The pool has twice the processor count of threads, so 4 cores give 8
 * threads. The unbounded queue holds further tasks instead of rejecting them.
 */
package com.fentenor.superstore.threadworkers;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One process-wide pool for background work (push payloads written to the local database).
 */
public class DefaultExecutorSupplier {

    private static DefaultExecutorSupplier instance;

    private final ThreadPoolExecutor backgroundTasks;

    private DefaultExecutorSupplier() {
        int threads = Runtime.getRuntime().availableProcessors() * 2;
        backgroundTasks = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
    }

    public static synchronized DefaultExecutorSupplier getInstance() {
        if (instance == null) {
            instance = new DefaultExecutorSupplier();
        }
        return instance;
    }

    public ThreadPoolExecutor forBackgroundTasks() {
        return backgroundTasks;
    }
}
