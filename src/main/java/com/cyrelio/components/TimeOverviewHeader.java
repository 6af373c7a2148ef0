/*
 * A header showing a start and an end time, each as a relative day label and an hours-and-minutes
 * time, plus the time left until the start. State lives in two Calendar fields, both set to the
 * current time at construction, and five label strings. setFromTime, setUntilTime and setLabels
 * each update part of that state and call updateTexts, which re-renders every view and makes the
 * layout visible. The setters return this, so they can be chained. The constructor inflates the
 * layout, requires its ten child views and applies a background from an XML attribute, but renders
 * no text itself.
 */
package com.cyrelio.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.cyrelio.R;
import com.cyrelio.utils.DateFormatter;

import androidx.core.content.res.ResourcesCompat;

import java.util.Arrays;
import java.util.Calendar;

import kotlin.Pair;

import app.binding.TimeOverviewHeaderBinding;


import util.AppUtils;

public final class TimeOverviewHeader extends FrameLayout {

    /**
     * Holds the root layout and nine child views. Apart from the root's background, everything on
     * them is written by updateTexts.
     */
    public final TimeOverviewHeaderBinding binding;
    /**
     * Until setFromTime runs, the start shows the moment the view was built.
     */
    public Calendar fromCalendar = Calendar.getInstance();
    public String fromText;
    public String startsInText;
    public String todayLabel;
    public String tomorrowLabel;
    /**
     * Feeds only the until date and time, never the countdown.
     */
    public Calendar untilCalendar = Calendar.getInstance();
    public String untilText;

    /**
     * Private overload taking a drawable resource id. It sets the background on the inflated
     * layout, not on this FrameLayout, and resolves the drawable with no theme (null).
     */
    private final void setBackground(int i) {
        View view = this.binding.layout;
        Resources resources = getResources();
        view.setBackground(ResourcesCompat.getDrawable(resources, i, null));
    }

    /**
     * Every call rewrites all texts from current state, so the final texts depend only on the
     * state and the time of the last call, not on the order of the setters.
     */
    public final void updateTexts() {
        TimeOverviewHeaderBinding timeOverviewHeaderBinding = this.binding;
        timeOverviewHeaderBinding.fromText.setText(this.fromText);
        timeOverviewHeaderBinding.untilText.setText(this.untilText);
        TextView textView = timeOverviewHeaderBinding.fromDate;
        DateFormatter.DateFormatterImpl dateFormatterImpl = DateFormatter.Companion;
        Context context = getContext();
        AppUtils.requireNotNullWithSuffix(context, "context");
        // The today and tomorrow labels go to formatRelativeDay as supplied; before setLabels they
        // are empty strings.
        textView.setText(dateFormatterImpl.formatRelativeDay(context, this.fromCalendar.getTimeInMillis(), this.todayLabel, this.tomorrowLabel));
        TextView textView2 = timeOverviewHeaderBinding.untilDate;
        Context context2 = getContext();
        AppUtils.requireNotNullWithSuffix(context2, "context");
        textView2.setText(dateFormatterImpl.formatRelativeDay(context2, this.untilCalendar.getTimeInMillis(), this.todayLabel, this.tomorrowLabel));
        TextView textView3 = timeOverviewHeaderBinding.fromTime;
        Context context3 = getContext();
        AppUtils.requireNotNullWithSuffix(context3, "context");
        textView3.setText(dateFormatterImpl.formatHoursMinutes(context3, this.fromCalendar.getTimeInMillis()));
        TextView textView4 = timeOverviewHeaderBinding.untilTime;
        Context context4 = getContext();
        AppUtils.requireNotNullWithSuffix(context4, "context");
        textView4.setText(dateFormatterImpl.formatHoursMinutes(context4, this.untilCalendar.getTimeInMillis()));
        timeOverviewHeaderBinding.startsInText.setText(this.startsInText);
        // Now is read once per render. The countdown does not tick on its own and changes only
        // when a setter calls updateTexts again.
        Calendar instance = Calendar.getInstance();
        TextView textView5 = timeOverviewHeaderBinding.startsInTime;
        Context context5 = getContext();
        AppUtils.requireNotNullWithSuffix(context5, "context");
        // The difference is in milliseconds: with the start at 14:30 and now at 12:00 the same day
        // it is 9,000,000. A start in the past gives a negative difference, which is passed on as
        // is.
        Pair<Long, Long> hoursAndMinutes = dateFormatterImpl.toHoursAndMinutes(this.fromCalendar.getTimeInMillis() - instance.getTimeInMillis());
        long longValue = hoursAndMinutes.getFirst().longValue();
        long longValue2 = hoursAndMinutes.getSecond().longValue();
        // The format receives the pair's first and second values, in that order, as its two
        // arguments.
        String string = context5.getString(R.string.time_format);
        AppUtils.requireNotNullWithSuffix(string, "context.getString(R.string.time_format)");
        // Arrays.copyOf only copies the two-element array; String.format then applies the default
        // locale.
        String format = String.format(string, Arrays.copyOf(new Object[]{Long.valueOf(longValue), Long.valueOf(longValue2)}, 2));
        AppUtils.requireNotNullWithSuffix(format, "format(format, *args)");
        textView5.setText(format);
        // Made visible on every render, so the header appears after the first setter call.
        this.binding.layout.setVisibility(0);
    }

    /**
     * j is epoch time in milliseconds, as Calendar.setTimeInMillis expects.
     */
    public final TimeOverviewHeader setUntilTime(long j) {
        // Changes the shared Calendar in place.
        this.untilCalendar.setTimeInMillis(j);
        updateTexts();
        return this;
    }

    /**
     * Changing the start also changes the countdown, which is derived from fromCalendar.
     */
    public final TimeOverviewHeader setFromTime(long j) {
        this.fromCalendar.setTimeInMillis(j);
        updateTexts();
        return this;
    }

    /**
     * Argument order is today, tomorrow, startsIn, from, until; all five must be non-null.
     */
    public final TimeOverviewHeader setLabels(String str, String str2, String str3, String str4, String str5) {
        AppUtils.checkParameterIsNotNull(str, "today");
        AppUtils.checkParameterIsNotNull(str2, "tomorrow");
        AppUtils.checkParameterIsNotNull(str3, "startsIn");
        AppUtils.checkParameterIsNotNull(str4, "from");
        AppUtils.checkParameterIsNotNull(str5, "until");
        this.todayLabel = str;
        this.tomorrowLabel = str2;
        this.startsInText = str3;
        this.fromText = str4;
        this.untilText = str5;
        updateTexts();
        return this;
    }

    public TimeOverviewHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppUtils.checkParameterIsNotNull(context, "context");
        LayoutInflater from = AppUtils.getLayoutInflater(this);
        View findViewById = from.inflate(R.layout.widget_time_overview, this, false);
        addView(findViewById);
        // All ten children are looked up in order, and the first one missing throws
        // NullPointerException naming its resource. The arrow is only checked for presence; the
        // binding receives the root and the other nine views.
        View findViewById2 = AppUtils.findViewByIdRecursive(findViewById, R.id.arrow);
        if (findViewById2 != null) {
            View findViewById3 = AppUtils.findViewByIdRecursive(findViewById, R.id.from_date);
            if (findViewById3 != null) {
                View findViewById4 = AppUtils.findViewByIdRecursive(findViewById, R.id.from_text);
                if (findViewById4 != null) {
                    View findViewById5 = AppUtils.findViewByIdRecursive(findViewById, R.id.from_time);
                    if (findViewById5 != null) {
                        View findViewById6 = AppUtils.findViewByIdRecursive(findViewById, R.id.starts_in_group);
                        if (findViewById6 != null) {
                            View findViewById7 = AppUtils.findViewByIdRecursive(findViewById, R.id.starts_in_text);
                            if (findViewById7 != null) {
                                View findViewById8 = AppUtils.findViewByIdRecursive(findViewById, R.id.starts_in_time);
                                if (findViewById8 != null) {
                                    View findViewById9 = AppUtils.findViewByIdRecursive(findViewById, R.id.until_date);
                                    if (findViewById9 != null) {
                                        View findViewById10 = AppUtils.findViewByIdRecursive(findViewById, R.id.until_text);
                                        if (findViewById10 != null) {
                                            View findViewById11 = AppUtils.findViewByIdRecursive(findViewById, R.id.until_time);
                                            if (findViewById11 != null) {
                                                TimeOverviewHeaderBinding binding = new TimeOverviewHeaderBinding((ConstraintLayout) findViewById, (TextView) findViewById3, (TextView) findViewById4, (TextView) findViewById5, (Group) findViewById6, (TextView) findViewById7, (TextView) findViewById8, (TextView) findViewById9, (TextView) findViewById10, (TextView) findViewById11);
                                                this.binding = binding;
                                                // Labels start empty, so a render before setLabels
                                                // passes empty strings, not null, to the views and
                                                // to formatRelativeDay.
                                                this.tomorrowLabel = "";
                                                this.todayLabel = "";
                                                this.startsInText = "";
                                                this.fromText = "";
                                                this.untilText = "";
                                                TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TimeOverviewHeader, 0, 0);
                                                try {
                                                    // Styleable index 0 gives the background drawable
                                                    // id, falling back to R.color.secondaryGreen when
                                                    // the attribute is absent. The finally block
                                                    // recycles the array both on this return and if
                                                    // setBackground throws.
                                                    setBackground(typedArray.getResourceId(0, R.color.secondaryGreen));
                                                    return;
                                                } finally {
                                                    typedArray.recycle();
                                                }
                                            } else {
                                                String resourceName = findViewById.getResources().getResourceName(R.id.until_time);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                            }
                                        } else {
                                            String resourceName2 = findViewById.getResources().getResourceName(R.id.until_text);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                                        }
                                    } else {
                                        String resourceName3 = findViewById.getResources().getResourceName(R.id.until_date);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
                                    }
                                } else {
                                    String resourceName4 = findViewById.getResources().getResourceName(R.id.starts_in_time);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
                                }
                            } else {
                                String resourceName5 = findViewById.getResources().getResourceName(R.id.starts_in_text);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
                            }
                        } else {
                            String resourceName6 = findViewById.getResources().getResourceName(R.id.starts_in_group);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
                        }
                    } else {
                        String resourceName7 = findViewById.getResources().getResourceName(R.id.from_time);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
                    }
                } else {
                    String resourceName8 = findViewById.getResources().getResourceName(R.id.from_text);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
                }
            } else {
                String resourceName9 = findViewById.getResources().getResourceName(R.id.from_date);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName9));
            }
        } else {
            String resourceName10 = findViewById.getResources().getResourceName(R.id.arrow);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName10));
        }
    }
}
