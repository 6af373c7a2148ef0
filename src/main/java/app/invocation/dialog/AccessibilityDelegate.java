/*
 * Supplies the accessibility text for a dialog item's description. The text is chosen by the
 * item's numeric type and filled in with the application name from the adapter.
 */
package app.invocation.dialog;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

public class AccessibilityDelegate extends AccessibilityDelegateCompat {

    public final InstabugDialogItem item;
    public final InvocationDialogAdapter adapter;

    public AccessibilityDelegate(InvocationDialogAdapter adapter, InstabugDialogItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        InvocationDialogAdapter adapter = this.adapter;
        InstabugDialogItem item = this.item;
        int type = item.c();
        String description = "";
        // Type 0 gives the broken-feature text, 1 ideas, 3 help and 5 feature requests; any other
        // type keeps the empty string. For type 5 and name "Notes", the text is "Request a new
        // feature for Notes".
        if (type != 0) {
            if (type != 1) {
                if (type != 3) {
                    if (type == 5) {
                        description = String.format("Request a new feature for %s", adapter.getApplicationName());
                    }
                } else {
                    description = "Help, support and other inquiries";
                }
            } else {
                description = String.format("New ideas or enhancements for %s", adapter.getApplicationName());
            }
        } else {
            description = String.format("Something in %s is broken or doesn\u2019t work as expected", adapter.getApplicationName());
        }
        // The super call runs first, so default node info is set before info.y receives this text.
        info.y(description);
    }
}
