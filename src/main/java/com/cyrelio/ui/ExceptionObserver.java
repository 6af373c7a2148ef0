/*
 * Observer that casts each emitted value to Exception and passes it to the stored Kotlin function
 * handler.
 */
package com.cyrelio.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import app.util5.AppUtils;

public final class ExceptionObserver implements Observer {
    public final Function1 handler;

    public ExceptionObserver(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public void onChanged(Object object) {
        Function1 handler = this.handler;
        // A value that is not an Exception throws ClassCastException here; null passes the cast.
        Exception exception = (Exception) object;
        AppUtils.checkParameterIsNotNull(handler, "$tmp0");
        handler.invoke(exception);
    }
}
