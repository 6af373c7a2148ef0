/*
 * List adapter that renders invocation dialog items as rows with an icon, a title and a
 * description. Rows are recycled through a ViewHolder stored as the view tag. When accessibility
 * is on, taps on the texts become list item clicks, and descriptions get an AccessibilityDelegate
 * with a per-type summary. Item ids are simply positions.
 */
package app.invocation.dialog;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.cyrelio.R;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

import java.util.ArrayList;

import util.AccessibilityUtils;

public class InvocationDialogAdapter extends BaseAdapter {

    /**
     * Backing list read by getCount, getItem and getView; BaseAdapter shows changes only after
     * notifyDataSetChanged.
     */
    public ArrayList<InstabugDialogItem> items = new ArrayList<>();

    /**
     * Looks up the three child views once per inflated row; any may be null if the layout lacks
     * the id, so each use is null-checked.
     */
    public static final class ViewHolder {

        public TextView title;
        public TextView description;
        public ImageView icon;

        public ViewHolder(View view) {
            this.icon = (ImageView) view.findViewById(R.id.instabug_prompt_option_icon);
            this.title = (TextView) view.findViewById(R.id.instabug_prompt_option_title);
            this.description = (TextView) view.findViewById(R.id.instabug_prompt_option_description);
        }
    }

    /**
     * Returns an empty string when d_2.b() is null, so callers format an empty name instead of
     * failing.
     */
    public final String getApplicationName() {
        if (com.instabug.library.d_2.b() != null) {
            return com.instabug.library.d_2.b().getApplicationInfo().name;
        }
        return "";
    }

    @Override
    @SuppressLint({"ERADICATE_INCONSISTENT_SUBCLASS_RETURN_ANNOTATION"})
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        View view2;
        ViewHolder viewHolder;
        // Without a parent there is nothing to inflate into, so no row is produced.
        if (viewGroup == null) {
            return null;
        }
        // A fresh row is inflated without attaching and tagged with its holder; a recycled row
        // reuses the holder from its tag.
        if (view == null) {
            view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ib_dialog_list_item, viewGroup, false);
            ViewHolder viewHolder2 = new ViewHolder(view2);
            view2.setTag(viewHolder2);
            viewHolder = viewHolder2;
        } else {
            view2 = view;
            viewHolder = (ViewHolder) view.getTag();
        }
        // Only inside an AbsListView with accessibility on; the listener reports position i as
        // both position and id, which matches getItemId.
        if ((viewGroup instanceof AbsListView) && AccessibilityUtils.isAccessibilityEnabled()) {
            final View view3 = view2;
            // Clicks on the texts are forwarded to the list as item clicks.
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view4) {
                    ((AbsListView) viewGroup).performItemClick(view3, i, i);
                }
            };
            TextView textView = viewHolder.title;
            if (textView != null) {
                textView.setOnClickListener(onClickListener);
            }
            TextView textView2 = viewHolder.description;
            if (textView2 != null) {
                textView2.setOnClickListener(onClickListener);
            }
        }
        InstabugDialogItem instabugDialogItem = this.items.get(i);
        TextView textView3 = viewHolder.title;
        if (textView3 != null) {
            textView3.setText(instabugDialogItem.h());
        }
        if (viewHolder.description != null) {
            // An empty or null description is set to GONE so it takes no space; otherwise it is
            // made VISIBLE and given the accessibility delegate.
            if (TextUtils.isEmpty(instabugDialogItem.b())) {
                viewHolder.description.setVisibility(8);
            } else {
                viewHolder.description.setVisibility(0);
                viewHolder.description.setText(instabugDialogItem.b());
                ViewCompat.setAccessibilityDelegate(viewHolder.description, new AccessibilityDelegate(this, instabugDialogItem));
            }
        }
        if (viewHolder.icon != null) {
            // A zero resource means no icon; a set icon is tinted with the colour from d_2.d() in
            // SRC_IN mode, so only its shape is kept.
            if (instabugDialogItem.f() != 0) {
                viewHolder.icon.setImageResource(instabugDialogItem.f());
                viewHolder.icon.setVisibility(0);
                viewHolder.icon.getDrawable().setColorFilter(com.instabug.library.d_2.d(), PorterDuff.Mode.SRC_IN);
            } else {
                viewHolder.icon.setVisibility(8);
                // Without an icon, the title moves to the top and the description gets a 4-pixel
                // gap.
                setTopMargin(viewHolder.title, 0);
                setTopMargin(viewHolder.description, 4);
            }
        }
        return view2;
    }

    /**
     * Sets only the top margin, in pixels, and zeroes the other three; views without margin params
     * are left alone.
     */
    public static void setTopMargin(View view, int i) {
        if (view != null && (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(0, i, 0, 0);
            view.requestLayout();
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }
}
