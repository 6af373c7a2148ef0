/*
 * Holds a single recycler view as a final field, with no root and no bind method; callers supply
 * the view.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.github.emielbon.easyrecyclerview.EasyRecyclerView;

public final class RecyclerListBinding {
    @NonNull
    public final EasyRecyclerView recyclerView;

    public RecyclerListBinding(
            @NonNull EasyRecyclerView recyclerView
    ) {
        this.recyclerView = recyclerView;
    }

}
