/*
 * Holds a LinearLayout row and three text views as plain final fields, without a bind method or
 * getRoot. The constructor takes the row first, although the field list places it third.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class InfoRowBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final TextView thirdText;

    public InfoRowBinding(
            @NonNull LinearLayout row,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.row = row;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
