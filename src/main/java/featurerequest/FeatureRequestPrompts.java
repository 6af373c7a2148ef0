/*
 * Builds the options shown on the feature-request prompt sheet. createFeatureRequestOptions reads
 * three flags for Feature.FEATURE_REQUESTS from FeatureAvailability. Only when all three are true
 * does it add one PluginPromptOption. That option's title and description are localized through
 * LocalizedStrings and then PlaceholderResolver, and its callback opens the dialog activity
 * followed by FeaturesRequestActivity.
 */
package featurerequest;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyrelio.R;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.library.Feature;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import localization.LocalizedStrings;
import localization.PlaceholderResolver;

import core.FeatureAvailability;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Objects;

import app.session.data.SessionStore;

public final class FeatureRequestPrompts {

    /**
     * Public and static, so one container is shared by every caller of this class.
     */
    public static final CompositeDisposable disposables = new CompositeDisposable();

    //Sheet options of feature request sheet.
    public static ArrayList<PluginPromptOption> createFeatureRequestOptions(final Context context) {
        final ArrayList<PluginPromptOption> options = new ArrayList<>(1);

        // Throws NullPointerException before any flag is read if SessionStore.getInstance()
        // returns null.
        Objects.requireNonNull(SessionStore.getInstance());
        Feature feature = Feature.FEATURE_REQUESTS;
        boolean isAvailable = FeatureAvailability.isFeatureAvailable(feature);
        boolean isEnabled = FeatureAvailability.isFeatureEnabled(feature);
        boolean isAllowed = FeatureAvailability.isFeatureAllowed(feature);
        // All three checks must pass: available and enabled but not allowed gives false, so no
        // option is added.
        boolean isFeatureRequestSheetOptionEnabled = isAvailable && isEnabled && isAllowed;

        if (isFeatureRequestSheetOptionEnabled) {
            final PluginPromptOption choice = new PluginPromptOption();
            choice.n(5);
            choice.s(5);
            choice.q(3);
            choice.l(R.drawable.ibg_core_ic_request_feature);
            // The title is looked up for the context's locale, then resolved against the
            // REQUEST_FEATURE placeholder key.
            choice.u(
                    PlaceholderResolver.resolve(InstabugCustomTextPlaceHolder.Key.REQUEST_FEATURE
                            , LocalizedStrings.getString(FeatureAvailability.getLocale(context),
                                    R.string.instabug_str_request_feature,
                                    context,
                                    null)));

            choice.k(
                    PlaceholderResolver.resolve(InstabugCustomTextPlaceHolder.Key.REQUEST_FEATURE_DESCRIPTION
                            , LocalizedStrings.getString(FeatureAvailability.getLocale(context),
                                    R.string.ib_fr_request_feature_description,
                                    context,
                                    null)));

            // The callback ignores its Uri and caption arguments; it starts the dialog activity
            // first, then the feature-request screen.
            choice.p(new PluginPromptOption.b_2() {
                @Override
                public void a(Uri bitmap, String... imageCaption) {
                    context.startActivity(InstabugDialogActivity.t0(context, null, null, null, true));
                    Intent intent = new Intent(context, FeaturesRequestActivity.class);
                    // NEW_TASK lets this start from a non-Activity context, such as an application
                    // context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            options.add(choice);
        }
        // Never null; the list is empty when any check fails.
        return options;
    }
}
