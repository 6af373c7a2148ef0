/*
 * Sets up a base single-thread executor with a 15-second timeout, an unbounded queue and threads
 * named from "network-single-executor".
 */
package com.instabug.library.util.threading;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class NetworkSingleThreadExecutor extends BaseSingleThreadExecutor {
    public NetworkSingleThreadExecutor(String str) {
        super(str, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("network-single-executor"));
    }
}
