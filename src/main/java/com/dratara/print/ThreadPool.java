package com.dratara.print;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One process-wide worker pool for printer connections and print jobs, so blocking I/O stays off
 * the UI thread. stopThreadPool ends it; the next getInstantiation makes a new one.
 */
public class ThreadPool {
    private static ThreadPool instance = null;
    /**
     * At most four tasks run at once. Further tasks wait in the executor's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (instance == null) {
            instance = new ThreadPool();
        }
        return instance;
    }

    public void addTask(Runnable task) {
        executor.execute(task);
    }

    public void stopThreadPool() {
        // shutdownNow interrupts running tasks and drops queued ones. Later addTask calls on this
        // instance are rejected.
        executor.shutdownNow();
        synchronized (ThreadPool.class) {
            // Clears the singleton only if no newer pool has replaced it.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
