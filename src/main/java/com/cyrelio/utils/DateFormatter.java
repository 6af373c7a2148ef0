/*
 * Date and time formatting helpers, reached through DateFormatter.Companion, a single
 * DateFormatterImpl instance. Relative labels test DateUtils.isToday and isTomorrow first, and
 * format a full date only when neither holds. Durations are split by toHoursAndMinutes before
 * formatting. Instants are read in the default time zone, except in formatIsoDateCet, which fixes
 * CET.
 */
package com.cyrelio.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;

import androidx.lifecycle.j0_2;

import com.cyrelio.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public interface DateFormatter {
   DateFormatterImpl Companion = DateFormatterImpl.INSTANCE;

   public static final class DateFormatterImpl {
      public static final DateFormatterImpl INSTANCE = new DateFormatterImpl();
      /**
       * Created once when the class loads, with the locale in effect at that moment; every
       * formatDate call shares this instance.
       */
      public static final DateFormat dateFormatter = DateFormat.getDateInstance();

      public final boolean isSameDay(long first, long second) {
         Calendar firstCalendar = Calendar.getInstance();
         Calendar secondCalendar = Calendar.getInstance();
         // Both instants are read in the default time zone, so 23:59 and 00:01 on consecutive
         // local days count as different days although they are two minutes apart.
         firstCalendar.setTimeInMillis(first);
         secondCalendar.setTimeInMillis(second);
         // 5: DAY_OF_MONTH, 2: MONTH, 1: YEAR
         return firstCalendar.get(5) == secondCalendar.get(5) && firstCalendar.get(2) == secondCalendar.get(2) && firstCalendar.get(1) == secondCalendar.get(1);
      }

      // True when the time lies one day after today.
      public final boolean isTomorrow(long timeInMillis) {
         // Shifting back by exactly 86,400,000 ms turns the question into whether that earlier
         // instant falls today.
         return DateUtils.isToday(timeInMillis - 86400000L);
      }

      public final Pair<Long, Long> toHoursAndMinutes(long millis) {
         TimeUnit unit = TimeUnit.MILLISECONDS;
         // TimeUnit conversions truncate toward zero: 5,400,000 ms gives 90 minutes and 1 hour,
         // leaving 30 minutes, while -5,400,000 gives -1 and -30.
         long minutes = unit.toMinutes(millis);
         long hours = unit.toHours(millis);
         long remainingMinutes = minutes - TimeUnit.HOURS.toMinutes(hours);
         return new Pair<>(hours, remainingMinutes);
      }

      public final String formatDate(long date) {
         String formatted = dateFormatter.format(date);
         return formatted;
      }

      public final String formatDateAbbrevMonth(Context context, long timeInMillis) {
         String formatted = DateUtils.formatDateTime(context, timeInMillis, 65544);
         return formatted;
      }

      public final String formatDateTimeWithYear(Context context, long timeInMillis) {
         String formatted = DateUtils.formatDateTime(context, timeInMillis, 524292);
         return formatted;
      }

      public final String formatDayAndTime(Context context, long timeInMillis, String today, String tomorrow) {
         // The today parameter doubles as the result label. It stays as given for today, becomes
         // the tomorrow label one day ahead, and otherwise becomes an abbreviated-month date from
         // formatDateAbbrevMonth.
         if (!DateUtils.isToday(timeInMillis)) {
            if (this.isTomorrow(timeInMillis)) {
               today = tomorrow;
            } else {
               today = this.formatDateAbbrevMonth(context, timeInMillis);
            }
         }

         String time = this.formatTime(timeInMillis);
         // The chosen label and the HH:mm time fill the two slots of the text_comma_text resource.
         String formatted = context.getString(R.string.text_comma_text, today, time);
         return formatted;
      }

      public final String formatDayAndTimeSpaced(Context context, long timeInMillis, String today, String tomorrow) {
         if (!DateUtils.isToday(timeInMillis)) {
            if (this.isTomorrow(timeInMillis)) {
               today = tomorrow;
            } else {
               today = this.formatDateAbbrevMonth(context, timeInMillis);
            }
         }

         String formatted = context.getString(R.string.text_space_text, today, this.formatTime(timeInMillis));
         return formatted;
      }

      public final String formatDuration(Context context, long endTime) {
         String hour = context.getString(R.string.hour);
         String minute = context.getString(R.string.minute);
         // The duration is measured from now until endTime, so an end time already passed yields
         // negative hours and minutes.
         Pair<Long, Long> pair = this.toHoursAndMinutes(endTime - System.currentTimeMillis());
         long hours = ((Number)pair.getFirst()).longValue();
         long minutes = ((Number)pair.getSecond()).longValue();
         // Hours, hour label, minutes and minute label are handed over in that order for the
         // pattern's four slots.
         return j0_2.f(new Object[]{hours, hour, minutes, minute}, 4, "%02d%s %02d%s", "format(this, *args)");
      }

      public final Spannable formatDurationSpannable(Context context, long duration) {
         String text = this.formatHoursMinutesLeadingZero(context, duration);
         String hour = context.getString(R.string.hour);
         // Only the first occurrence of each label is found, and each span covers the single
         // character starting there, scaling it to 40% size.
         int hourIndex = text.indexOf(hour);
         String minute = context.getString(R.string.minute);
         int minuteIndex = text.indexOf(minute);
         Spannable spannable = new SpannableString(text);
         spannable.setSpan(new RelativeSizeSpan(0.4F), hourIndex, hourIndex + 1, 0);
         spannable.setSpan(new RelativeSizeSpan(0.4F), minuteIndex, minuteIndex + 1, 0);
         return spannable;
      }

      public final String formatHoursMinutes(Context context, long timeInMillis) {
         Calendar calendar = Calendar.getInstance();
         // Hour of day and minute come from the default time zone and fill the hours_date_format
         // resource.
         calendar.setTimeInMillis(timeInMillis);
         String format = context.getString(R.string.hours_date_format);
         // 11: HOUR_OF_DAY, 12: MINUTE
         return j0_2.f(new Object[]{calendar.get(11), calendar.get(12)}, 2, format, "format(this, *args)");
      }

      public final String formatHoursMinutesLeadingZero(Context context, long duration) {
         // The duration is an amount of time, not an instant: 9,000,000 ms becomes 2 hours and 30
         // minutes for the time_format_leading_zero resource.
         Pair<Long, Long> pair = this.toHoursAndMinutes(duration);
         long hours = ((Number)pair.getFirst()).longValue();
         long minutes = ((Number)pair.getSecond()).longValue();
         String format = context.getString(R.string.time_format_leading_zero);
         return j0_2.f(new Object[]{hours, minutes}, 2, format, "format(format, *args)");
      }

      public final String formatIsoDate(String isoDate) {
         try {
            // The pattern has no zone field, so the string is read in the default time zone. Text
            // that does not match raises ParseException, which is rethrown unchecked through
            // sneakyThrow.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).parse(isoDate);
            String formatted = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
            return formatted;
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      public final String formatIsoDateCet(long timeInMillis) {
         Date date = new Date(timeInMillis);
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
         TimeZone timeZone = TimeZone.getTimeZone("CET");
         // The output is rendered in CET whatever the device zone is, and the string carries no
         // offset marker.
         format.setTimeZone(timeZone);
         String formatted = format.format(date);
         return formatted;
      }

      public final String formatRelativeDay(Context context, long timeInMillis, String today, String tomorrow) {
         Calendar calendar = Calendar.getInstance();
         calendar.setTimeInMillis(timeInMillis);
         // Picks today, tomorrow, or a date drawn with the day_picker_selection_without_week
         // pattern through android.text.format.DateFormat; no time is appended.
         if (!DateUtils.isToday(calendar.getTimeInMillis())) {
            if (this.isTomorrow(calendar.getTimeInMillis())) {
               today = tomorrow;
            } else {
               today = android.text.format.DateFormat.format(context.getString(R.string.day_picker_selection_without_week), calendar).toString();
            }
         }

         return today;
      }

      public final String formatTime(long timeInMillis) {
         // Uses the 24-hour clock in the default zone, giving 14:05 rather than 2:05 PM.
         String formatted = (new SimpleDateFormat("HH:mm", Locale.getDefault())).format(timeInMillis);
         return formatted;
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         // T is inferred as RuntimeException at the call site and the erased cast is never
         // checked, so any Throwable escapes. The RuntimeException return type only lets callers
         // write throw sneakyThrow(...).
         throw (T) thrown;
      }
   }
}
