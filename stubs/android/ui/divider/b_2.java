// Stand-in for EasyRecyclerView (package com.github.emielbon.easyrecyclerview), which is not available here: no
// public artifact publishes it. The row index that EasyRecyclerView passes to its data source and delegate
// (ActionsBottomSheet reads it as ui.divider.b_2); a is the row's position in the list.
package ui.divider;

public final class b_2 {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }
}
