package com.tordevia.rechargehttpssdk.threadPool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The threads the service calls run on; by default a few, kept a minute when idle.
 */
public class RechargeThreadPool extends ThreadPoolExecutor {
    public RechargeThreadPool() {
        // Idle threads above the two core ones end after 60 seconds; tasks that find no free
        // thread wait in an unbounded queue.
        this(2, 4, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public RechargeThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                              BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }
}
