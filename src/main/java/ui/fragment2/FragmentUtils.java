package ui.fragment2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.n_2;

import appcore.ComponentRegistry;

import coil.util.j_2;

import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.mlkit_vision_common.m8_2;
import com.google.android.gms.measurement.internal.j5_2;
import com.google.android.gms.measurement.internal.s1_2;
import com.google.gson.internal.f_2;
import com.cyrelio.ui.BaseFragment;
import com.cyrelio.utils.ActivityExtensionsKt;
import com.cyrelio.utils.LiveDataObserverAdapter;

import components.DependencyContainer;
import components.InstanceFactory;

import content.ContextHelper;

import crashreporting.CrashReporter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.EmptyList;
import kotlin.collections.q_2;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.d_2;
import kotlinx.coroutines.channels.m_2;
import kotlinx.coroutines.channels.o_2;
import kotlinx.coroutines.channels.u_2;

import transitions.DefaultTransition;
import transitions.TransitionRunner;
import transitions.ViewTransition;

/**
 * Shared helpers for fragments, plus factory methods. Instances keep no state of their own.
 */
public class FragmentUtils implements s1_2, f_2, InstanceFactory {

    public static final FragmentUtils primary = new FragmentUtils();
    public static final FragmentUtils secondary = new FragmentUtils();

    /**
     * Bit 1 of defaults discards capacity and bit 2 discards bufferOverflow. The special
     * capacities are -2 (default buffer), -1 (conflated), 0 (rendezvous) and Integer.MAX_VALUE
     * (unlimited).
     */
    public static kotlinx.coroutines.channels.f_2 createChannel(int capacity, BufferOverflow bufferOverflow, int defaults) {
        if ((defaults & 1) != 0) {
            capacity = 0;
        }
        // A null bufferOverflow is only valid when this bit is set.
        if ((defaults & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }

        // Default buffer: the library's default size when suspending, otherwise a single slot to
        // drop into.
        if (capacity == -2) {
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                capacity = kotlinx.coroutines.channels.f_2.a_2.b;
            } else {
                capacity = 1;
            }
            return new d_2(capacity, bufferOverflow, null);
        }

        // Conflated keeps only the latest element and accepts only SUSPEND.
        if (capacity == -1) {
            if (bufferOverflow != BufferOverflow.SUSPEND) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            }
            return new m_2(null);
        }

        // Zero capacity with a dropping policy still gets one slot, so there is something to drop.
        if (capacity == 0) {
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                return new u_2(null);
            }
            return new d_2(1, bufferOverflow, null);
        }

        // Integer.MAX_VALUE is unbounded, whatever the overflow policy.
        if (capacity != Integer.MAX_VALUE) {
            // A single slot that drops the oldest element is treated as conflated.
            if (capacity == 1 && bufferOverflow == BufferOverflow.DROP_OLDEST) {
                return new m_2(null);
            }
        } else {
            return new o_2(null);
        }

        return new d_2(capacity, bufferOverflow, null);
    }

    /**
     * 6 sets bit values 2 and 4 but not 1, so capacity is kept and overflow becomes SUSPEND.
     */
    public static kotlinx.coroutines.channels.f_2 createChannelWithCapacity(int capacity) {
        return createChannel(capacity, (BufferOverflow) null, 6);
    }


    /**
     * Recurses once per ancestor. Returns an empty list for a fragment with no parent.
     */
    public static List getParentFragments(final Fragment fragment) {
        final Fragment parentFragment = fragment.getParentFragment();
        List list;
        if (parentFragment == null) {
            list = EmptyList.INSTANCE;
        } else {
            list = q_2.g0(com.instabug.library.logging.d_2.s(parentFragment), getParentFragments(parentFragment));
        }
        return list;
    }

    /**
     * Lower-cases with the English locale so the match does not depend on the device locale.
     */
    public static boolean isLegacyManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        Locale locale = Locale.ENGLISH;
        return manufacturer.toLowerCase(locale).equals("lge") || manufacturer.toLowerCase(locale).equals("samsung");
    }

    /**
     * Navigates with the given directions unless the current destination already is the action's target.
     */
    public static void navigateSafely(Fragment fragment, n_2 directions) {
        try {
            androidx.navigation.m_2 currentDestination = m8_2.e(fragment).h();
            androidx.navigation.d_2 action;
            // Looks the action up on the current destination first, and falls back to the
            // controller when there is no destination or no match.
            if (currentDestination == null || (action = currentDestination.f(directions.b())) == null) {
                action = m8_2.e(fragment).j().f(directions.b());
            }
            if (action != null) {
                androidx.navigation.m_2 destination = m8_2.e(fragment).h();
                // Skips navigation when the current destination already is the action's target, so
                // a second call does not navigate again.
                if (!(destination != null && destination.k == action.a)) {
                    m8_2.e(fragment).o(directions);
                }
            }
        } catch (IllegalStateException e) {
            CrashReporter crashReporter = ComponentRegistry.getInstance().get(CrashReporter.class);
            // If the reporter is not registered, this throws from inside the catch.
            Objects.requireNonNull(crashReporter, "FirebaseCrashlytics component is not present.");
            crashReporter.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Shows the keyboard only if some view in the activity holds focus. Flag 1 is SHOW_IMPLICIT.
     */
    public static void showKeyboard(Fragment fragment, View view) {
        view.requestFocus();
        Activity activity = fragment.requireActivity();
        if (activity.getCurrentFocus() != null) {
            Object lock = ContextHelper.lock;
            Object service = ContextHelper.SystemServices.getSystemService(activity, InputMethodManager.class);
            ((InputMethodManager) service).showSoftInput(activity.getCurrentFocus(), 1);
        }
    }


    /**
     * Uses the default locale's format with ',' forced as the grouping separator. With grouping by
     * threes, "1234567" gives "1,234,567". Integer.parseInt throws on empty, non-integer or
     * out-of-int-range input.
     */
    public static String formatThousands(String input) {
        final NumberFormat instance = NumberFormat.getInstance(Locale.getDefault());
        final DecimalFormat decimalFormat = (DecimalFormat) instance;
        final DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator(',');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        return decimalFormat.format(Integer.parseInt(input));
    }

    @Override
    public Object create(DependencyContainer container) {
        com.google.mlkit.common.sdkinternal.a_2 cleaner = new com.google.mlkit.common.sdkinternal.a_2();
        com.google.mlkit.common.sdkinternal.o_2 reference = new com.google.mlkit.common.sdkinternal.o_2(cleaner, cleaner.a, cleaner.b);
        // The reference is registered before the cleanup thread starts.
        cleaner.b.add(reference);
        Set<com.google.mlkit.common.sdkinternal.o_2> set = cleaner.b;
        j5_2 cleanupTask = new j5_2(cleaner.a, set, 3, null);
        Thread thread = new Thread(cleanupTask, "MlKitCleaner");
        // Daemon, so the cleanup thread never keeps the process from exiting.
        thread.setDaemon(true);
        thread.start();
        return cleaner;
    }

    @Override
    public Object zza() {
        List list = com.google.android.gms.measurement.internal.o_2.a;
        return ((b8_2) c8_2.e.zza()).zze();
    }

    /**
     * requireView throws if the fragment currently has no view.
     */
    public static void beginTransition(Fragment fragment, ViewTransition transition) {
        TransitionRunner.begin((ViewGroup) fragment.requireView(), transition);
    }

    public static void beginDefaultTransition(Fragment fragment) {
        beginTransition(fragment, new DefaultTransition());
    }

    public static void hideKeyboard(Fragment fragment) {
        Activity activity = fragment.requireActivity();
        ActivityExtensionsKt.hideKeyboard(activity);
        // Focus is cleared after hiding the keyboard. When nothing has focus, there is nothing to
        // clear.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
    }

    /**
     * Checks only the upper bound, so toIndex equal to size passes as an exclusive end.
     */
    public static void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Unit 1 is COMPLEX_UNIT_DIP and the cast truncates: 3 dp at density 1.5 gives 4, from 4.5.
     */
    public static int dpToPx(Fragment fragment, int dp) {
        Resources resources = fragment.getResources();
        return (int) TypedValue.applyDimension(1, dp, resources.getDisplayMetrics());
    }

    public static Drawable getDrawable(Fragment fragment, int resId) {
        Context context = fragment.requireContext();
        Object lock = ContextHelper.lock;
        return ContextHelper.Drawables.getDrawable(context, resId);
    }

    public static NavController getNavController(Fragment fragment) {
        return m8_2.e(fragment);
    }

    /**
     * 0 is PERMISSION_GRANTED. Stops at the first missing permission, and returns true when none
     * are given.
     */
    public static boolean hasPermissions(Fragment fragment, String... permissions) {
        for (String permission : permissions) {
            if (fragment.requireContext().checkSelfPermission(permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public static void log(j_2 logger, String message, Throwable throwable) {
        if (logger.a() <= 6) {
            logger.b();
        }
    }

    /**
     * Bound to the view lifecycle, so observation stops when the view is destroyed. Must be called
     * while a view exists.
     */
    public static void observe(Fragment fragment, LiveData liveData, Function1 function) {
        liveData.f(fragment.getViewLifecycleOwner(), new LiveDataObserverAdapter(function, 0));
    }

    /**
     * Uses a fresh random tag on every call, so repeated dialogs never share a tag.
     */
    public static void showDialog(Fragment fragment, androidx.fragment.app.k_2 dialog) {
        dialog.G0(fragment.getParentFragmentManager(), UUID.randomUUID().toString());
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and never places the call.
     */
    public static void dial(BaseFragment fragment, String phoneNumber) {
        fragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * Each call returns a new map that keeps insertion order.
     */
    @Override
    public Object c() {
        return new LinkedHashMap<>();
    }


    public static Intent pendingIntent;
    public static int requestCode;
    public static com.instabug.bug.screenshot.a_2 screenshotManager;
}
