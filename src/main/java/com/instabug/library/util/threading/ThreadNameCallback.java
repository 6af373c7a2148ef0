package com.instabug.library.util.threading;

/**
 * Single-method callback that receives a String through onName.
 */
public interface ThreadNameCallback {
    void onName(String str);
}
