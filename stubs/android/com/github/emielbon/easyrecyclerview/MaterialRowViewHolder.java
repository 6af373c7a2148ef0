// Stand-in for EasyRecyclerView (package com.github.emielbon.easyrecyclerview), which is not available here: no
// public artifact publishes it. The library's ready-made holder for a plain material list row; ActionsBottomSheet
// only creates it for its row views.
package com.github.emielbon.easyrecyclerview;

import android.view.View;

public class MaterialRowViewHolder extends EasyRecyclerView.d_2 {
    public MaterialRowViewHolder(View itemView) {
        super(itemView);
    }
}
