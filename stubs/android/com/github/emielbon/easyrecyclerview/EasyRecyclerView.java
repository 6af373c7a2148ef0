// Stand-in for EasyRecyclerView (package com.github.emielbon.easyrecyclerview), which is not available here: no
// public artifact publishes it. Written from the app's call sites (ActionsBottomSheet, MapListFragment, the account
// screens): a RecyclerView, inflated from a layout, that shows a vertical list of rows. A data source (b_2) gives the
// row count, each row's layout, view, id and view holder; a delegate (c_2) binds and handles clicks; q0() reloads the
// rows. Rows are numbered by ui.divider.b_2, whose field a is the row's position. The nested names are the ones the
// callers use.
package com.github.emielbon.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EasyRecyclerView extends RecyclerView {

    private EasyRecyclerView.b_2 dataSource;
    private EasyRecyclerView.c_2 delegate;
    private final Rows rows = new Rows();

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        setAdapter(rows);
    }

    public void setDataSource(EasyRecyclerView.b_2 dataSource) {
        this.dataSource = dataSource;
        rows.notifyDataSetChanged();
    }

    /** The delegate is told through T that it now serves this list. */
    public void setDelegate(EasyRecyclerView.c_2 delegate) {
        this.delegate = delegate;
        if (delegate != null) delegate.T(this);
        rows.notifyDataSetChanged();
    }

    /** Reloads every row from the data source and tells the delegate. */
    public void q0() {
        rows.notifyDataSetChanged();
        if (delegate != null) delegate.A0();
    }

    /** Holder of one row's view. */
    public static class d_2 extends RecyclerView.ViewHolder {
        public d_2(View itemView) {
            super(itemView);
        }
    }

    /** Data source: what the rows are. */
    public interface b_2 {
        /** Number of rows. */
        int Z(EasyRecyclerView recyclerView);

        /** Layout resource of the row. */
        int q0(EasyRecyclerView recyclerView, ui.divider.b_2 row);

        /** Holder for a new row view. */
        EasyRecyclerView.d_2 t0(EasyRecyclerView recyclerView, View itemView);

        /** Stable id of the row at a position; unless the data source says otherwise, the position. */
        default long e0(EasyRecyclerView recyclerView, int position) {
            return position;
        }

        /** Stable id of a row; unless the data source says otherwise, the one e0 gives for its position. */
        default long F(EasyRecyclerView recyclerView, ui.divider.b_2 row) {
            return e0(recyclerView, row.a);
        }

        /** Makes the view of a row whose layout is the one q0 gave; unless the data source says otherwise, inflated. */
        default View o0(EasyRecyclerView recyclerView, int layout, LayoutInflater inflater, ViewGroup parent) {
            return inflater.inflate(layout, parent, false);
        }
    }

    /** Delegate: fills rows in and hears about them. */
    public interface c_2 {
        /** Fills in the holder for a row. */
        void y0(EasyRecyclerView recyclerView, EasyRecyclerView.d_2 holder, ui.divider.b_2 row);

        /** A row was tapped; by default nothing happens. */
        default void l(EasyRecyclerView recyclerView, EasyRecyclerView.d_2 holder, ui.divider.b_2 row) {
        }

        /** This delegate was set on recyclerView; by default nothing happens. */
        default void T(EasyRecyclerView recyclerView) {
        }

        /** Told when the rows were reloaded (q0). */
        default void A0() {
        }
    }

    private final class Rows extends RecyclerView.Adapter<EasyRecyclerView.d_2> {

        Rows() {
            setHasStableIds(true);
        }

        @Override
        public int getItemCount() {
            return dataSource == null ? 0 : dataSource.Z(EasyRecyclerView.this);
        }

        /** The view type is the row's layout, so rows with the same layout share holders. */
        @Override
        public int getItemViewType(int position) {
            return dataSource.q0(EasyRecyclerView.this, new ui.divider.b_2(position));
        }

        @Override
        public long getItemId(int position) {
            return dataSource.F(EasyRecyclerView.this, new ui.divider.b_2(position));
        }

        @Override
        public EasyRecyclerView.d_2 onCreateViewHolder(ViewGroup parent, int layout) {
            EasyRecyclerView list = EasyRecyclerView.this;
            View view = dataSource.o0(list, layout, LayoutInflater.from(parent.getContext()), parent);
            EasyRecyclerView.d_2 holder = dataSource.t0(list, view);
            view.setOnClickListener(clicked -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && delegate != null) {
                    delegate.l(list, holder, new ui.divider.b_2(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(EasyRecyclerView.d_2 holder, int position) {
            if (delegate != null) delegate.y0(EasyRecyclerView.this, holder, new ui.divider.b_2(position));
        }
    }
}
