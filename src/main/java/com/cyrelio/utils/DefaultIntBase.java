/*
 * An IntBase subclass whose value is set to zero on construction.
 */
package com.cyrelio.utils;

import base.IntBase;

public final class DefaultIntBase extends IntBase {

    public DefaultIntBase() {
        super();
        setValue(0);
    }
}
