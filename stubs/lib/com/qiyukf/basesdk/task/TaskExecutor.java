// Stand-in for the Qiyu base SDK (com.qiyukf.basesdk.task): a named thread pool running tasks in the background.
package com.qiyukf.basesdk.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {
    public static final int DEFAULT_PRIORITY = Thread.NORM_PRIORITY;
    private final ThreadPoolExecutor pool;

    public TaskExecutor(String name, int priority, boolean allowCoreTimeout) {
        AtomicInteger count = new AtomicInteger();
        pool = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, name + "#" + count.incrementAndGet());
            t.setPriority(priority);
            t.setDaemon(true);
            return t;
        });
        pool.allowCoreThreadTimeOut(allowCoreTimeout);
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }
}
