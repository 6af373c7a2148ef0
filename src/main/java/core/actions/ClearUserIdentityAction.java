/*
 * Action that resets the stored user identity. It sets the session count to zero, sets the
 * logged-out flag, clears ib_md5_uuid, blanks the identified email and name, and finally calls
 * SessionCleaner.clear. The steps run in a fixed order and are not undone, so an exception partway
 * through leaves the earlier preference writes in place.
 */
package core.actions;

import android.content.SharedPreferences;

import app.App;
import com.instabug.library.settings.b_2;
import com.instabug.library.settings.d_2;
import instabug.core.InstabugCore;
import prefs.PreferenceStore;
import prefs.PreferencesEditor;
import session.SessionCleaner;

import java.util.Objects;

public final class ClearUserIdentityAction implements Action {

    public final String email;

    public ClearUserIdentityAction(String email) {
        this.email = email;
    }

    @Override
    public final void run() throws Exception {
        // A preference write is skipped, not failed, when the app instance or the store is
        // missing.
        if (App.getInstance() != null) {
            PreferenceStore preferences = d_2.a().a;
            if (preferences != null) {
                ((PreferencesEditor) preferences.edit()).putInt("ib_sessions_count", 0).apply();
            }
        }

        if (App.getInstance() != null) {
            PreferenceStore preferences = d_2.a().a;
            if (preferences != null) {
                ((PreferencesEditor) preferences.edit()).putBoolean("ib_is_user_logged_out", true).apply();
            }
        }

        // This is the only step that uses the email supplied to the constructor.
        b_2.n().W(email);

        // Throws NullPointerException if the instance is null, which aborts every later step. When
        // the action runs through ActionQueue.runAction, that exception is logged instead of
        // propagating.
        Objects.requireNonNull(b_2.n());
        if (d_2.a() != null) {
            PreferenceStore preferences = d_2.a().a;
            if (preferences != null) {
                ((PreferencesEditor) preferences.edit()).putString("ib_md5_uuid", null).apply();
            }
        }

        if (App.getInstance() != null) {
            d_2 settings = d_2.a();
            SharedPreferences.Editor editor = settings.b;
            if (editor != null) {
                // The email is overwritten with an empty string, not removed from the store.
                editor.putString("identified_email", "");
                settings.b.apply();
            }
        }

        InstabugCore.logDebug("IBG-Core", "Email set to empty string, enabling user input of email");
        InstabugCore.logVerbose("IBG-Core", "setIdentifiedUsername: empty_username");

        Objects.requireNonNull(b_2.n());
        if (d_2.a() != null) {
            d_2 settings = d_2.a();
            SharedPreferences.Editor editor = settings.b;
            if (editor != null) {
                editor.putString("identified_name", "");
                settings.b.apply();
            }
        }


        b_2.n().V(false);

        // Runs last, after every identity value has been reset.
        SessionCleaner.clear();
    }

}
