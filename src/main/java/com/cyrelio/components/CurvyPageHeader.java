/*
 * A title-and-subtitle header view that inflates a layout into itself and keeps the title and
 * subtitle strings as state. Either setter stores its value and calls refresh, which re-renders
 * both text views. The title and subtitle XML attributes seed that state at construction.
 * setHighlightedText writes straight to the subtitle view without touching the stored subtitle, so
 * a later setTitle or setSubtitle replaces the highlighted text with the stored subtitle.
 */
package com.cyrelio.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;
import com.cyrelio.utils.TextInputUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding.TitleSubtitleBinding;

import util.AppUtils;

public final class CurvyPageHeader extends FrameLayout {

    public final TitleSubtitleBinding binding;
    private String subtitle;
    private String title;

    public final void setHighlightedText(String textWithPlaceHolder, String highlightText, Function0<Unit> function) {
        AppUtils.checkParameterIsNotNull(textWithPlaceHolder, "textWithPlaceHolder");
        AppUtils.checkParameterIsNotNull(highlightText, "highlightText");
        MaterialTextView materialTextView = this.binding.subtitleView;
        AppUtils.requireNotNullWithSuffix(materialTextView, "");
        // 0 is View.VISIBLE, so the subtitle view is shown even when the stored subtitle is null.
        materialTextView.setVisibility(0);
        // The trailing 4 is the default-argument mask of this helper, not a text or colour value.
        TextInputUtilsKt.setTextWithHighlight$default(materialTextView, textWithPlaceHolder, highlightText, false, true, function, 4);
    }

    public final void refresh() {
        TitleSubtitleBinding titleSubtitleBinding = this.binding;
        titleSubtitleBinding.titleView.setText(this.title);
        titleSubtitleBinding.subtitleView.setText(this.subtitle);
        View view = titleSubtitleBinding.subtitleView;
        AppUtils.requireNotNullWithSuffix(view, "subtitleTextView");
        // A null subtitle gives 8 (View.GONE). Any non-null subtitle, even an empty one, gives 0
        // (View.VISIBLE).
        view.setVisibility((this.subtitle != null ? 1 : 0) == 0 ? 8 : 0);
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
        refresh();
    }

    public final void setTitle(String str) {
        this.title = str;
        refresh();
    }

    public CurvyPageHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppUtils.checkParameterIsNotNull(context, "context");
        LayoutInflater layoutInflater = AppUtils.getLayoutInflater(this);
        // Inflated with no parent, so the root's layout_ attributes are ignored and addView gives
        // it this FrameLayout's default layout params.
        TitleSubtitleBinding bind = TitleSubtitleBinding.bind(layoutInflater.inflate(R.layout.view_curvy_header, null, false));
        this.binding = bind;
        addView(bind.layout);
        TypedArray typedAttr = context.obtainStyledAttributes(attributeSet, R.styleable.CurvyPageHeader, 0, 0);
        AppUtils.requireNotNullWithSuffix(typedAttr, "context.obtainStyledAttr…le.CurvyPageHeader, 0, 0)");
        // Each setter refreshes, so the view is refreshed twice here.
        setTitle(typedAttr.getString(R.styleable.CurvyPageHeader_title));
        setSubtitle(typedAttr.getString(R.styleable.CurvyPageHeader_subtitle));
        // Recycled only after both reads. getString returns null for an absent attribute, which
        // leaves the subtitle hidden.
        typedAttr.recycle();
    }
}
