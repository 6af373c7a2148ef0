/*
 * Stateless static helpers that act on a fragment's parent chain, NavController, keyboard,
 * resources, permissions, LiveData, dialogs and activities. Each helper takes the fragment first
 * and reaches its activity, context, view or navigation controller from it. Several rely on
 * require* calls and so throw when the fragment is not attached or has no view.
 */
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyrelio.ui.BaseFragment;
import com.cyrelio.utils.ActivityExtensionsKt;
import com.cyrelio.utils.DefaultIntBase;
import com.cyrelio.utils.LiveDataObserverAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class FragmentUtils {

    public static final FragmentUtils primary = new FragmentUtils();
    public static final FragmentUtils secondary = new FragmentUtils();

    /**
     * Recursive, nearest ancestor first: for C inside B inside A it returns [B, A], and a
     * top-level fragment gives an empty list.
     */
    public static List getParentFragments(final Fragment fragment) {
        final Fragment parentFragment = fragment.getParentFragment();
        List list;
        if (parentFragment == null) {
            list = CollectionsKt.emptyList();
        } else {
            list = CollectionsKt.plus(CollectionsKt.listOf(parentFragment), (Iterable) getParentFragments(parentFragment));
        }
        return list;
    }

    /**
     * Lower-casing with Locale.ENGLISH keeps the result independent of the device locale; only
     * "lge" and "samsung" match.
     */
    public static boolean isLegacyManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        Locale locale = Locale.ENGLISH;
        return manufacturer.toLowerCase(locale).equals("lge") || manufacturer.toLowerCase(locale).equals("samsung");
    }

    /**
     * Navigates with the given directions unless the current destination already is the action's target.
     */
    public static void navigateSafely(Fragment fragment, NavDirections directions) {
        try {
            NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
            NavAction action;
            // Tries the action on the current destination first, then the graph-level action with
            // the same id; if neither exists, nothing happens.
            if (currentDestination == null || (action = currentDestination.getAction(directions.getActionId())) == null) {
                action = NavHostFragment.findNavController(fragment).getGraph().getAction(directions.getActionId());
            }
            if (action != null) {
                NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                // Skips navigation when already at the action's target, so a repeated call such as
                // a double tap does not push the same destination twice.
                if (!(destination != null && destination.getId() == action.getDestinationId())) {
                    NavHostFragment.findNavController(fragment).navigate(directions);
                }
            }
        } catch (IllegalStateException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public static void showKeyboard(Fragment fragment, View view) {
        view.requestFocus();
        Activity activity = fragment.requireActivity();
        // The keyboard is shown only if some view holds focus after requestFocus; flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        if (activity.getCurrentFocus() != null) {
            Object service = ContextCompat.getSystemService(activity, InputMethodManager.class);
            ((InputMethodManager) service).showSoftInput(activity.getCurrentFocus(), 1);
        }
    }


    /**
     * Forces a comma grouping separator on the default locale's format; for example, "1234567"
     * gives "1,234,567". Non-integer or out-of-range text throws NumberFormatException, and the
     * cast requires a DecimalFormat.
     */
    public static String formatThousands(String input) {
        final NumberFormat instance = NumberFormat.getInstance(Locale.getDefault());
        final DecimalFormat decimalFormat = (DecimalFormat) instance;
        final DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator(',');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        return decimalFormat.format(Integer.parseInt(input));
    }

    public static void beginTransition(Fragment fragment, Transition transition) {
        // requireView throws before the view exists, and the root view must be a ViewGroup.
        TransitionManager.beginDelayedTransition((ViewGroup) fragment.requireView(), transition);
    }

    public static void beginDefaultTransition(Fragment fragment) {
        beginTransition(fragment, new DefaultIntBase());
    }

    public static void hideKeyboard(Fragment fragment) {
        Activity activity = fragment.requireActivity();
        ActivityExtensionsKt.hideKeyboard(activity);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
    }

    /**
     * Only the upper bound is checked: (5, 5) passes while (6, 5) throws.
     */
    public static void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static int dpToPx(Fragment fragment, int dp) {
        Resources resources = fragment.getResources();
        // Unit 1 is COMPLEX_UNIT_DIP, and the result is truncated: 10 dp at density 2.75 is 27.5,
        // returned as 27.
        return (int) TypedValue.applyDimension(1, dp, resources.getDisplayMetrics());
    }

    public static Drawable getDrawable(Fragment fragment, int resId) {
        Context context = fragment.requireContext();
        return ContextCompat.getDrawable(context, resId);
    }

    public static NavController getNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static boolean hasPermissions(Fragment fragment, String... permissions) {
        for (String permission : permissions) {
            // 0 is PERMISSION_GRANTED. It returns false at the first missing permission, and true
            // when none are passed.
            if (fragment.requireContext().checkSelfPermission(permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public static void observe(Fragment fragment, LiveData liveData, Function1 function) {
        // The observer is tied to the view lifecycle, so this must be called while the view
        // exists; it stops receiving updates once the view is destroyed.
        liveData.observe(fragment.getViewLifecycleOwner(), new LiveDataObserverAdapter(function, 0));
    }

    public static void showDialog(Fragment fragment, DialogFragment dialog) {
        // A random tag means repeated calls add another dialog rather than replacing one already
        // shown.
        dialog.show(fragment.getParentFragmentManager(), UUID.randomUUID().toString());
    }

    public static void dial(BaseFragment fragment, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        fragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber)));
    }
}
