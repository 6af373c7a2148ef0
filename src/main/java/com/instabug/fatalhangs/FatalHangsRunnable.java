/*
 * Two shared runnables choose between starting CoreManager and clearing the fatal hangs cache,
 * based on an int mode fixed at construction.
 */
package com.instabug.fatalhangs;

import com.instabug.library.CoreManager;

public final class FatalHangsRunnable implements Runnable {

    public static final FatalHangsRunnable START = new FatalHangsRunnable(1);
    public static final FatalHangsRunnable STOP = new FatalHangsRunnable(0);

    public final int mode;

    public FatalHangsRunnable(int mode) {
        this.mode = mode;
    }


    @Override
    public final void run() {

        // Only mode 0 clears the cache. Every other mode, including 1 for START, runs the start
        // path.
        switch (mode) {
            case 0:
                FatalHangsPlugin.clearFatalHangsCache();
                break;

            default:
                CoreManager.getInstance().start();
                break;
        }
    }
}
