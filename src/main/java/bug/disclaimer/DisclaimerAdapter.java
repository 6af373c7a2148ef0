/*
 * Binds a list of a_2 entries to list rows, one row per entry, and reuses inflated rows through a
 * holder stored as the view's tag. Each row shows the entry's c() text in one TextView. The other
 * TextView shows either String.valueOf(d()) or an empty string, depending on e().
 */
package bug.disclaimer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrelio.R;
import com.instabug.bug.view.disclaimer.a_2;

import java.util.ArrayList;

public final class DisclaimerAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<a_2> items;

    /**
     * Caches the two TextViews found once at inflate time. Either may be null if the layout lacks
     * that id, so getView checks both before use.
     */
    @SuppressLint({"ERADICATE_FIELD_NOT_INITIALIZED"})
    public static final class ViewHolder {
        public TextView keyView;
        public TextView valueView;
    }

    public DisclaimerAdapter(Context context, ArrayList<a_2> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public a_2 getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // Uses the position as the id, so ids follow list order and change if the backing list is
        // reordered.
        return (long) i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View itemView;
        CharSequence charSequence;
        String valueText;
        a_2 item = getItem(i);
        // A null view means there is no row to recycle, so the layout is inflated without
        // attaching it to the parent, and its holder is saved as the tag. A recycled view must
        // already carry that tag.
        if (view == null) {
            ViewHolder newHolder = new ViewHolder();
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.instabug_lyt_item_disclaimer, viewGroup, false);
            newHolder.keyView = (TextView) inflate.findViewById(R.id.tvKey);
            newHolder.valueView = (TextView) inflate.findViewById(R.id.tvValue);
            inflate.setTag(newHolder);
            itemView = inflate;
            viewHolder = newHolder;
        } else {
            ViewHolder existingHolder = (ViewHolder) view.getTag();
            viewHolder = existingHolder;
            itemView = view;
        }
        String text = item.c();
        // When e() is true, the first text is underlined across its full length and the second
        // view is blanked.
        if (item.e()) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            valueText = "";
            charSequence = spannableString;
        } else {
            valueText = String.valueOf(item.d());
            charSequence = text;
        }
        if (viewHolder.keyView != null) {
            viewHolder.keyView.setText(charSequence);
        }
        if (viewHolder.valueView != null) {
            viewHolder.valueView.setText(valueText);
        }
        return itemView;
    }
}
