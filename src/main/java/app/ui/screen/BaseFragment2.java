/*
 * Support-library fragment base that inflates the subclass layout from getLayoutId, stores it in
 * rootView and passes it to onViewReady before returning it to the framework. findView searches
 * that root and returns null when no view is held, either before inflation or after onDestroyView
 * clears it. Two helpers resolve string resources through LocalizedStrings with the locale that
 * FeatureAvailability reports for the context.
 */
package app.ui.screen;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import settings.FeatureAvailability;
import strings.LocalizedStrings;

public abstract class BaseFragment2<P extends Presenter> extends Fragment implements ViewHost {

    public P presenter;

    public View rootView;

    @Override
    public final Object getHost() {
        return this;
    }

    @Override
    public final void finishActivity() {
        // getActivity is null once the fragment is detached, so finishing is skipped instead of
        // throwing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // rootView is assigned first, so findView already works inside onViewReady.
        onViewReady(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    public final <T extends View> T findView(int id) {
        if (rootView == null) {
            return null;
        } else {
            return rootView.findViewById(id);
        }
    }

    public abstract void onViewReady(View rootView, Bundle savedInstanceState);

    public abstract int getLayoutId();

    public String getLocalizedString(int stringResId) {
        return LocalizedStrings.getString(FeatureAvailability.getLocale(getContext()), stringResId, getContext(), null);
    }

    /**
     * Same lookup as getLocalizedString, except that args are passed for formatting where that
     * method passes null.
     */
    public String getFormattedString(int stringResId,  Object... args) {
        return LocalizedStrings.getString(FeatureAvailability.getLocale(getContext()), stringResId, getContext(), args);
    }

}
