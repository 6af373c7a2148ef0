/*
 * Wraps reflection lookups and calls so that failures come back as null instead of exceptions, and
 * also carries small adapter callbacks for several library interfaces. Each static helper first
 * asks CrashGuard whether this class is disabled and returns null if so. Expected reflection
 * exceptions return null directly, while any other throwable goes to CrashGuard.handle before null
 * is returned. The four static instances hold no state, so the instance methods behave the same on
 * each.
 */
package app.util2;

import android.os.IBinder;
import android.os.IInterface;

import app.checks.NullChecks;
import app.crashshield.CrashGuard;
import app.encoding.PayloadTransformer;
import app.features.FeatureTask;
import app.features.FeatureToggle;
import app.sdk.SdkSettings;

import com.facebook.LoggingBehavior;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.internal.measurement.v8_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.measurement.internal.o_2;
import com.google.android.gms.measurement.internal.s1_2;
import com.google.android.play.core.internal.m_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class ReflectionHelper implements PayloadTransformer, s1_2, m_2, FeatureManager.a_2 {
    public static final ReflectionHelper featureListener = new ReflectionHelper();
    public static final ReflectionHelper measurementConverter = new ReflectionHelper();
    public static final ReflectionHelper playCoreConverter = new ReflectionHelper();
    public static final ReflectionHelper reviewServiceConverter = new ReflectionHelper();

    /**
     * Returns null both for a missing class and when CrashGuard has disabled this helper, so
     * callers cannot tell the two cases apart.
     */
    public static final Class findClass(String className) {
        if (CrashGuard.isDisabled(ReflectionHelper.class)) {
            return null;
        }
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                return null;
            }
        } catch (Throwable t) {
            CrashGuard.handle(t, ReflectionHelper.class);
            return null;
        }
    }

    public static final Method findMethod(Class clazz, String methodName, Class... parameterTypes) {
        if (CrashGuard.isDisabled(ReflectionHelper.class)) {
            return null;
        }
        try {
            NullChecks.checkParameterNotNull(clazz, "clazz");
            try {
                // The varargs array is copied before the lookup. As with getMethod, only public
                // methods, including inherited ones, are found.
                return clazz.getMethod(methodName, (Class[]) Arrays.copyOf(parameterTypes, parameterTypes.length));
            } catch (NoSuchMethodException e) {
                return null;
            }
        } catch (Throwable t) {
            CrashGuard.handle(t, ReflectionHelper.class);
            return null;
        }
    }

    public static final Object invokeMethod(Class clazz, Method method, Object instance, Object... args) {
        if (CrashGuard.isDisabled(ReflectionHelper.class)) {
            return null;
        }
        try {
            NullChecks.checkParameterNotNull(clazz, "clazz");
            NullChecks.checkParameterNotNull(method, "method");
            try {
                Object objRef = instance;
                // A non-null instance is cast to clazz first, so an instance of the wrong type
                // throws ClassCastException, which the outer catch hands to CrashGuard. A null
                // instance passes straight through, as a static method needs.
                if (instance != null) {
                    objRef = clazz.cast(instance);
                }
                return method.invoke(objRef, (Object[]) Arrays.copyOf(args, args.length));
            } catch (IllegalAccessException | InvocationTargetException e) {
                return null;
            }
        } catch (Throwable t) {
            CrashGuard.handle(t, ReflectionHelper.class);
            return null;
        }
    }

    @Override
    public Object a(IBinder iBinder) {
        int ignored = com.google.android.play.core.internal.b_2.a;
        // A null binder yields null. Otherwise a local interface that is a c_2 is returned as is,
        // and any other binder is wrapped in a new a_2 built from it.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (localInterface instanceof com.google.android.play.core.internal.c_2) {
            return (com.google.android.play.core.internal.c_2) localInterface;
        }
        return new com.google.android.play.core.internal.a_2(iBinder);
    }

    @Override
    public Object apply(Object input) {
        // Identity transform that returns the same byte array, so an input that is not a byte
        // array fails with ClassCastException.
        return (byte[]) input;
    }

    @Override
    public Object zza() {
        List list = o_2.a;
        return ((y8_2) v8_2.e.zza()).zzb();
    }

    @Override // com.facebook.internal.FeatureManager.a_2
    public final void d(boolean enabled) {
        // Only a true flag schedules FeatureTask on the SDK executor, and false does nothing. The
        // CrashGuard check is keyed on FeatureToggle rather than this class, so disabling
        // FeatureToggle also silences this callback. An Exception thrown while scheduling is
        // caught and not rethrown.
        if (enabled) {
            boolean featureEnabled = FeatureToggle.enabled;
            if (CrashGuard.isDisabled(FeatureToggle.class)) {
                return;
            }
            try {
                try {
                    SdkSettings.getExecutor().execute(FeatureTask.INSTANCE);
                } catch (Exception e) {
                    HashSet<LoggingBehavior> hashSet = SdkSettings.loggingBehaviors;
                }
            } catch (Throwable t) {
                CrashGuard.handle(t, FeatureToggle.class);
            }
        }
    }
}
