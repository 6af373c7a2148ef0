/*
 * Pairs a recycler view with a title text as two final fields. It has no bind method or root, so
 * callers must pass in both views already found.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.github.emielbon.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.textview.MaterialTextView;

public final class RecyclerWithTitleBinding {
    @NonNull
    public final EasyRecyclerView recyclerView;

    @NonNull
    public final MaterialTextView titleText;

    public RecyclerWithTitleBinding(
            @NonNull EasyRecyclerView recyclerView,
            @NonNull MaterialTextView titleText
    ) {
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
