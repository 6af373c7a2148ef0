/*
 * A banner view showing a title, an optional subtitle, a background colour chosen by Style, and
 * optionally a tap action. Every show variant goes through updateContent to fill the views and
 * then through show to expand the root. hide only collapses the root to zero height. The static
 * helpers take a bitmask of omitted optional arguments and use null for the subtitle when its bit
 * is set; the warning, error and info helpers attach no action.
 */
package com.cyrelio.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding.LayoutNotificationBinding;

import util.AppUtils;

public final class NotificationBar extends FrameLayout {

    public static final long DURATION;
    public final LayoutNotificationBinding binding;

    public final void hide() {
        ConstraintLayout root = this.binding.getRoot();
        AppUtils.requireNotNullWithSuffix(root, "binding.root");
        // The bar's own visibility is left as it is, so the height is what show has to restore.
        AppUtils.setViewHeight(root, 0);
    }

    public final void show() {
        ConstraintLayout root = this.binding.getRoot();
        AppUtils.requireNotNullWithSuffix(root, "binding.root");
        // -2 is LayoutParams.WRAP_CONTENT. 0 is View.VISIBLE, needed if the bar was hidden by
        // visibility.
        AppUtils.setViewHeight(root, -2);
        setVisibility(0);
    }

    // Bit 2 of the mask selects the default (null) subtitle.
    public static void showWarningDefault(NotificationBar notificationBar, String str, String str2, int i) {
        // Example: showWarningDefault(bar, "t", "s", 2) becomes showWarning("t", null, null),
        // while mask 0 keeps "s".
        notificationBar.showWarning(str, (i & 2) != 0 ? null : str2, null);
    }

    public static void showStyledWarning(NotificationBar notificationBar, CharSequence charSequence) {
        // No subtitle and no action. This style also switches the title to the P3_white appearance
        // inside updateContent.
        notificationBar.updateContent(Style.STYLED_WARNING, charSequence, null, null);
        notificationBar.show();
    }

    // Bit 2 of the mask selects the default (null) subtitle.
    public static void showErrorDefault(NotificationBar notificationBar, String str, String str2, int i) {
        notificationBar.showError(str, (i & 2) != 0 ? null : str2, null);
    }

    public final void showInfo(String title, String subtitle) {
        // Mask 0 means nothing was omitted, so the subtitle passes through unchanged.
        showInfoDefault(this, title, subtitle, 0);
    }

    // The form with the mask of the optional arguments, as LoginFragment calls it.
    public static void showInfo(NotificationBar notificationBar, String str, String str2, int i) {
        showInfoDefault(notificationBar, str, str2, i);
    }

    // Bit 2 of the mask selects the default (null) subtitle.
    public static void showInfoDefault(NotificationBar notificationBar, String str, String str2, int i) {
        // Info banners shown through these methods never carry an action.
        String subtitle = (i & 2) != 0 ? null : str2;
        AppUtils.checkParameterIsNotNull(str, "title");
        notificationBar.updateContent(Style.INFO, str, subtitle, null);
        notificationBar.show();
    }

    public final void showError(String title, String subtitle) {
        // The two-argument form leaves the banner without an action.
        showError(title, subtitle, null);
    }

    public final void showError(String str, String str2, Function0<Unit> function0) {
        AppUtils.checkParameterIsNotNull(str, "title");
        updateContent(Style.ERROR, str, str2, function0);
        show();
    }

    public final void showWarning(String str, String str2, Function0<Unit> function0) {
        AppUtils.checkParameterIsNotNull(str, "title");
        updateContent(Style.WARNING, str, str2, function0);
        show();
    }

    public NotificationBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppUtils.checkParameterIsNotNull(context, "context");
        LayoutInflater from = AppUtils.getLayoutInflater(this);
        View findViewById = from.inflate(R.layout.layout_notification, this, false);
        addView(findViewById);
        // Each of the four children is required. The first one missing throws NullPointerException
        // with its resource name, and the binding is built only when all four are found.
        View findViewById2 = AppUtils.findViewByIdRecursive(findViewById, R.id.navigationIconImageView);
        if (findViewById2 != null) {
            View findViewById3 = AppUtils.findViewByIdRecursive(findViewById, R.id.progressIndicator);
            if (findViewById3 != null) {
                View findViewById4 = AppUtils.findViewByIdRecursive(findViewById, R.id.subtitleTextView);
                if (findViewById4 != null) {
                    View findViewById5 = AppUtils.findViewByIdRecursive(findViewById, R.id.titleTextView);
                    if (findViewById5 != null) {
                        LayoutNotificationBinding binding = new LayoutNotificationBinding((ConstraintLayout) findViewById, (ImageView) findViewById2, (CircularProgressIndicator) findViewById3, (MaterialTextView) findViewById4, (MaterialTextView) findViewById5);
                        this.binding = binding;
                        return;
                    }
                    String resourceName = findViewById.getResources().getResourceName(R.id.titleTextView);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                String resourceName2 = findViewById.getResources().getResourceName(R.id.subtitleTextView);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
            String resourceName3 = findViewById.getResources().getResourceName(R.id.progressIndicator);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
        String resourceName4 = findViewById.getResources().getResourceName(R.id.navigationIconImageView);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
    }

    public final Unit updateContent(Style style, CharSequence charSequence, String str, Function0<Unit> function0) {
        AppUtils.checkParameterIsNotNull(style, "style");
        AppUtils.checkParameterIsNotNull(charSequence, "title");
        LayoutNotificationBinding cardItemBinding = this.binding;
        // Only STYLED_WARNING changes the title appearance. Nothing here resets it for the other
        // styles.
        if (style == Style.STYLED_WARNING) {
            cardItemBinding.titleTextView.setTextAppearance(R.style.P3_white);
        }
        cardItemBinding.titleTextView.setText(charSequence);
        cardItemBinding.subtitleTextView.setText(str);
        View view = cardItemBinding.subtitleTextView;
        AppUtils.requireNotNullWithSuffix(view, "subtitleTextView");
        // A null or empty subtitle gives 8 (View.GONE). Any other text gives 0 (View.VISIBLE), so
        // " " still shows.
        view.setVisibility(!(str == null || str.length() == 0) ? 0 : 8);
        int colorRes = style.getColorRes();
        Context context = getContext();
        // The colour resource is loaded as a drawable and set on this FrameLayout, not on the
        // binding root.
        setBackground(ContextCompat.getDrawable(context, colorRes));
        // With an action, the icon shows, the view is enabled, and the spinner is INVISIBLE (4) so
        // it keeps its space. Without one, the icon and spinner are GONE (8) and the view is
        // disabled.
        boolean z = function0 != null;
        View navigationIconImageView = cardItemBinding.navigationIconImageView;
        AppUtils.requireNotNullWithSuffix(navigationIconImageView, "navigationIconImageView");
        navigationIconImageView.setVisibility(z ? 0 : 8);
        setEnabled(z);
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) cardItemBinding.progressIndicator;
        progressIndicator.setVisibility(z ? 4 : 8);
        if (function0 != null) {
            // The spinner is shown before the action runs; nothing here hides it again.
            setOnClickListener(clicked -> {
                cardItemBinding.progressIndicator.setVisibility(View.VISIBLE);
                function0.invoke();
            });
            // Returns Unit.INSTANCE when an action was attached and null otherwise.
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Maps each banner kind to the colour resource used as its background. WARNING and
     * STYLED_WARNING share a colour and differ only in the title appearance set by updateContent.
     */
    public enum Style {
        INFO(R.color.hoverGreen),
        WARNING(R.color.warningOrange),
        STYLED_WARNING(R.color.warningOrange),
        ERROR(R.color.errorRed);

        private final int colorRes;

        private Style(int i) {
            this.colorRes = i;
        }

        public final int getColorRes() {
            return this.colorRes;
        }
    }

    public static final class Companion {

    }

    public static final Companion Companion = new Companion();

    static {
        // Five seconds, in milliseconds as kotlinx.coroutines.delay takes them.
        DURATION = 5000L;
    }


}
