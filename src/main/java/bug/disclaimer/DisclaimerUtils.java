package bug.disclaimer;

import com.instabug.bug.view.disclaimer.a_2;

import java.util.ArrayList;

public final class DisclaimerUtils {
    // Adds the item with its key formatted for display, unless its value is empty.
    public static void addNonEmpty(a_2 disclaimerText, ArrayList<a_2> arrayList) {
        // Null, empty, "{}" and "[]" values are dropped. For example, key "bundle_id" becomes
        // "BUNDLE ID"; the passed item itself is changed.
        if (disclaimerText.d() != null && !disclaimerText.d().isEmpty() && !disclaimerText.d().equals("{}") && !disclaimerText.d().equals("[]")) {
            disclaimerText.b(disclaimerText.c().toUpperCase().replace('_', ' '));
            arrayList.add(disclaimerText);
        }
    }
}
