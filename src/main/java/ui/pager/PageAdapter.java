/*
 * Pager adapter over a list of survey fragments. The page at a position is the list element at
 * that index, and the page count is the list size.
 */
package ui.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a0_2;

import app.survey.fragments.BaseSurveyFragment;

import java.util.List;

public final class PageAdapter extends a0_2 {

    public List<BaseSurveyFragment> pages;

    public PageAdapter(FragmentManager fm, List<BaseSurveyFragment> pages) {
        super(fm);
        // The list is kept by reference, not copied, so later changes to it change what the
        // adapter returns. getItem throws IndexOutOfBoundsException for positions outside 0 to
        // size-1.
        this.pages = pages;
    }

    @Override
    public final BaseSurveyFragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public final int getCount() {
        return pages.size();
    }
}
