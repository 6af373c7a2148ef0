/*
 * Yes/no confirmation dialog that keeps its message across state saves. On No it dismisses itself.
 * On Yes it makes the host's activity go back and dismisses the dialog that the host is tracking.
 */
package ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import screens.DialogHostFragment;

import com.cyrelio.R;

import app.ui.screen.AlertDialogFragment;

public final class ConfirmDialog extends AlertDialogFragment implements View.OnClickListener {

    public TextView titleView;

    public TextView messageView;

    public TextView hintView;

    public String message;

    public Listener listener;

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    @Override
    public final void onSaveInstanceState(Bundle outBundle) {
        super.onSaveInstanceState(outBundle);
        // The message is saved under the key "message".
        outBundle.putString("message", message);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnYes) {
            Listener listener = this.listener;
            if (listener != null) {
                // The listener must be a DialogHostFragment; any other implementation makes this
                // cast throw ClassCastException.
                DialogHostFragment host = (DialogHostFragment) listener;
                ConfirmDialog dialog = host.confirmDialog;
                // Nothing happens if the host tracks no dialog or is no longer attached to an
                // activity.
                if (dialog != null && host.getActivity() != null) {
                    host.getActivity().onBackPressed();
                    // Dismisses the dialog the host is tracking, which need not be this instance.
                    // It then clears the reference, so a second tap does nothing.
                    dialog.dismiss();
                    host.confirmDialog = null;
                }
            }
        } else if (id == R.id.btnNo) {
            dismiss();
        }
    }

    /**
     * Declares no methods; onClick reaches the host by casting the listener instead.
     */
    public interface Listener {


    }
}
