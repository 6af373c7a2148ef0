/*
 * Turns a TimeSpan-encoded duration into whole milliseconds and suspends a coroutine for that
 * long. The wait is scheduled on the context's interceptor when it is a g0_2, and on d0_2.a
 * otherwise. delay converts the duration and hands off to delayMillis, which returns the
 * COROUTINE_SUSPENDED marker whenever the caller must suspend. The class also holds three static
 * arrays of attribute ids.
 */
package com.instabug.crash.settings;

import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.mlkit_vision_barcode.ha_2;
import com.google.android.gms.measurement.internal.o_2;
import com.google.android.gms.measurement.internal.s1_2;
import com.cyrelio.R;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.e_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.g0_2;
import kotlinx.coroutines.k_2;

import timing.TimeSpan;

public final class DelayUtils implements s1_2 {

    public DelayUtils() {
    }

    /**
     * Converts a duration to whole milliseconds. Non-positive durations give 0, positive
     * durations below one millisecond give 1.
     */
    public static final long toDelayMillis(long duration) {
        TimeSpan.Companion companion = TimeSpan.Companion;
        TimeSpan.Companion companion1 = TimeSpan.Companion;
        long delayMillis = 0L;
        // Rounding a positive sub-millisecond span up to 1 ms keeps a positive delay from
        // collapsing into the no-wait case. Example: 0.4 ms gives 1, 250 ms gives 250, and zero or
        // a negative span gives 0.
        if (TimeSpan.compare(duration, 0L) > 0) {
            long millis = TimeSpan.toMillis(duration);
            delayMillis = 1L;
            if (millis >= 1L) {
                delayMillis = millis;
            }
        }
        return delayMillis;
    }

    public static final Object delay(long duration, kotlin.coroutines.c_2 continuation) {
        Object result = delayMillis(toDelayMillis(duration), continuation);
        // Passing the suspension marker back up lets the calling coroutine suspend instead of
        // finishing. Otherwise the delay has already completed and Unit.a is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        Unit unit = Unit.a;
        return unit;
    }

    /**
     * Suspends for the given number of milliseconds; with {@code Long.MAX_VALUE} no resume is scheduled.
     */
    public static final Object delayMillis(long millis, kotlin.coroutines.c_2<? super Unit> continuation) {
        Unit unit;
        // A zero or negative wait returns at once, without creating a continuation or touching any
        // dispatcher.
        if (millis <= 0) {
            unit = Unit.a;
        } else {
            k_2 cancellableContinuation = new k_2(ha_2.s(continuation), 1);
            cancellableContinuation.t();
            // Long.MAX_VALUE schedules nothing, so this code never resumes the continuation.
            if (millis < Long.MAX_VALUE) {
                getDelayDispatcher(cancellableContinuation.getContext()).d(millis, cancellableContinuation);
            }
            // Checks whether the wrapped continuation already has a result. Only the suspension
            // marker is passed back; any other outcome returns Unit.a.
            Object result = cancellableContinuation.p();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            unit = Unit.a;
        }
        return unit;
    }

    /**
     * Returns the interceptor of the context if it can schedule delays, else the default one.
     */
    public static final g0_2 getDelayDispatcher(e_2 context) {
        g0_2 dispatcher;
        int keyMarker = kotlin.coroutines.d_2.E;
        // The lookup goes through the context's element for the key kotlin.coroutines.d_2.a_2.d.
        // Any element that is not a g0_2, including a missing one, is replaced by the fallback
        // d0_2.a.
        e_2.a_2 element = context.c(kotlin.coroutines.d_2.a_2.d);
        if (!(element instanceof g0_2)) {
            element = null;
        }
        dispatcher = (g0_2) element;
        return dispatcher != null ? dispatcher : d0_2.a;
    }

    @Override
    public Object zza() {
        List list = o_2.a;
        return ((b8_2) c8_2.e.zza()).x();
    }

    public static DelayUtils cachedInstance;

    public static final DelayUtils INSTANCE = new DelayUtils();

    /**
     * Attribute ids for {@code name}, {@code action}, {@code data}, {@code dataPattern} and {@code targetPackage}.
     */
    public static final int[] ACTION = new int[] {
            /* 0 */ android.R.attr.name,
            /* 1 */ R.attr.action,
            /* 2 */ R.attr.data,
            /* 3 */ R.attr.dataPattern,
            /* 4 */ R.attr.targetPackage
    };

    /**
     * Attribute id for {@code navGraph}.
     */
    public static final int[] NAV_GRAPH = new int[] {
            /* 0 */ R.attr.navGraph
    };

    /**
     * Attribute id for {@code graph}.
     */
    public static final int[] GRAPH = new int[] {
            /* 0 */ R.attr.graph
    };
}
