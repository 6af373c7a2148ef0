/*
 * Shows or hides a "powered by" strip inside a given view, found by the container id
 * instabug_pbi_container. Binding makes the strip visible and paints its background from the
 * current theme. It then fills in the logo and the localized label, and tints both for the dark or
 * light color theme reported by FeatureAvailability.
 */
package surveys;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelio.R;
import com.instabug.library.InstabugColorTheme;

import localization.LocalizedStrings;
import settings.FeatureAvailability;

public final class PoweredByBinder {
    /**
     * A null view or a layout without the container is left untouched; otherwise the container
     * becomes GONE, so it takes no layout space.
     */
    public static void hidePoweredBy(View view) {
        if (view != null) {
            View container = view.findViewById(R.id.instabug_pbi_container);
            if (container != null) {
                container.setVisibility(8);
            }
        }
    }

    public static void bindPoweredBy(Context context, View view) {
        // The container is shown and given its background before the text and image views are
        // checked. A layout missing either child therefore still ends up with a visible, colored
        // strip that has no label.
        if (view != null && view.findViewById(R.id.instabug_pbi_container) != null) {
            view.findViewById(R.id.instabug_pbi_container).setVisibility(0);
            View container = view.findViewById(R.id.instabug_pbi_container);
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.instabug_background_color, typedValue, true);
            container.setBackgroundColor(typedValue.data);
            TextView textView = (TextView) view.findViewById(R.id.text_view_pb);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_instabug_logo);
            if (imageView == null || textView == null) {
                return;
            }
            imageView.setImageResource(R.drawable.ibg_core_ic_instabug_logo);
            textView.setText(LocalizedStrings.getString(FeatureAvailability.getLocale(context), R.string.instabug_str_powered_by_instabug, context, null));
            if (FeatureAvailability.getTheme() == InstabugColorTheme.InstabugColorThemeDark) {
                imageView.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                Object lock = g0.a_2.a;
                textView.setTextColor(g0.a_2.d_2.a(context, android.R.color.white));
                return;
            }
            Object lock = g0.a_2.a;
            imageView.setColorFilter(g0.a_2.d_2.a(context, R.color.instabug_survey_pbi_color), PorterDuff.Mode.SRC_ATOP);
            textView.setTextColor(g0.a_2.d_2.a(context, R.color.instabug_survey_pbi_color));
        }
    }
}
