/*
 * Holds one Material text view in a final field; there is no root and no bind method.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

public final class SingleTextBinding {
    @NonNull
    public final MaterialTextView text;

    public SingleTextBinding(
            @NonNull MaterialTextView text
    ) {
        this.text = text;
    }

}
