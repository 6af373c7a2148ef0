/*
 * Supplies onboarding pages to a ViewPager2 as fragments. The public items list is the only data
 * source: its size is the page count, and each position produces a new OnboardingObjectFragment
 * from that item's image resource id, title and subtitle. ItemViewModel is an immutable value
 * holder whose equality compares all three fields.
 */
package com.cyrelio.ui.onboarding;

import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Objects;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    /**
     * Mutable and public; the page count follows its size directly, so the pager sees edits only
     * after the usual adapter change notifications.
     */
    public ArrayList<ItemViewModel> items = new ArrayList<>();

    public static final class ItemViewModel {
        public final int imageResourceId;

        public final String subtitle;

        public final String title;

        public ItemViewModel(int imageResourceId, String title, String subtitle) {
            this.imageResourceId = imageResourceId;
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ItemViewModel) {
                    ItemViewModel itemViewModel = (ItemViewModel) obj;
                    // Strings are compared with Objects.equals, so two null titles count as equal
                    // here.
                    return this.imageResourceId == itemViewModel.imageResourceId && Objects.equals(this.title, itemViewModel.title) && Objects.equals(this.subtitle, itemViewModel.subtitle);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields with the multiplier 31: image id 2, title hash 5 and subtitle
            // hash 7 give (2*31+5)*31+7 = 2084. Items that are equal hash alike, since both
            // methods use the same three fields.
            int i = this.imageResourceId * 31;
            int hashCode = (i + this.title.hashCode()) * 31;
            return hashCode + this.subtitle.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = c_2.e("ItemViewModel(imageResourceId=");
            builder.append(this.imageResourceId);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", subtitle=");
            return u_2.d(builder, this.subtitle, ')');
        }
    }

    public OnboardingPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /** Each page is an OnboardingObjectFragment showing that item. */
    @Override
    public Fragment createFragment(int position) {
        // The position comes from the pager and stays below getItemCount, so this lookup is in
        // range as long as items is not shrunk without notifying the adapter.
        ItemViewModel item = this.items.get(position);
        return OnboardingObjectFragment.newInstance(item.imageResourceId, item.title, item.subtitle);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
