/*
 * Dialog fragment that inflates a fixed alert layout and binds its message view and yes/no buttons
 * into the fields of this instance viewed as a ConfirmDialog. Both buttons get the same text color
 * and use the dialog as their click listener. The message is restored from saved state under the
 * "message" key before it is shown. rootView holds the inflated root from onCreateView until
 * onDestroyView clears it, and the other lifecycle overrides only delegate to the superclass.
 */
package app.ui.screen;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyrelio.R;

import ui.dialog.ConfirmDialog;

public abstract class AlertDialogFragment<P extends Presenter> extends DialogFragment implements ViewHost {

    public View rootView;

    @Override
    public final Object getHost() {
        return this;
    }

    @Override
    public final void finishActivity() {
        getActivity().finish();
    }

    @Override
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar; the checks skip this when there is no dialog or window,
        // as when the fragment is not shown as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        rootView = inflater.inflate(R.layout.instabug_alert_dialog, container, false);

        // Binds the confirmation dialog's message and buttons
        ConfirmDialog dialog = (ConfirmDialog) this;
        // The cast above throws ClassCastException unless this instance is a ConfirmDialog, so
        // only ConfirmDialog subclasses can use this view setup.
        dialog.messageView = (TextView) rootView.findViewById(R.id.tvMessage);
        dialog.yesButton = (TextView) rootView.findViewById(R.id.btnYes);
        dialog.noButton = (TextView) rootView.findViewById(R.id.btnNo);

        TextView yesButton = dialog.yesButton;
        if (yesButton != null) {
            yesButton.setTextColor(com.instabug.library.d_2.d());
            dialog.yesButton.setOnClickListener(dialog);
        }

        TextView noButton = dialog.noButton;
        if (noButton != null) {
            noButton.setTextColor(com.instabug.library.d_2.d());
            dialog.noButton.setOnClickListener(dialog);
        }

        if (savedInstanceState != null) {
            // The default argument keeps the current message when the bundle has no "message"
            // entry; restoring before setText makes the restored text the one shown.
            dialog.message = savedInstanceState.getString("message", dialog.message);
        }

        TextView messageView = dialog.messageView;
        if (messageView != null) {
            messageView.setText(dialog.message);
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Clearing the reference stops the fragment from holding on to the destroyed view
        // hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

}
