/*
 * Creates threads named "IBG-<prefix>-<n>", where n comes from a per-factory counter, so the
 * threads of one factory are numbered 1, 2, 3 in creation order.
 */
package com.instabug.library.util.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class InstabugThreadFactory implements ThreadFactory {
    public final String namePrefix;
    /**
     * Shared by every thread this factory creates; addAndGet keeps the numbers unique even when
     * threads are created at the same time.
     */
    public final AtomicInteger threadCounter;

    public InstabugThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        this.threadCounter = new AtomicInteger(0);
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(final Runnable runnable) {
        return new Thread(runnable) {
            {
                // Threads are named "IBG-<prefix>-<sequence number>"
                setName("IBG-" + namePrefix + "-" + threadCounter.addAndGet(1));
            }

            @Override // java.lang.Thread
            public final void interrupt() {
                super.interrupt();
            }
        };
    }
}
