/*
 * Wraps bookings as Parcelable list items, each with a display text for its start time and a past
 * or upcoming type. The companion's paging helpers turn a PagingData of Booking into PastItem or
 * UpcomingItem values and format each start time once, while mapping. diffCallback matches items
 * by booking id and type, and compares their content by booking and text. Each subclass writes its
 * own fields and has its own CREATOR. The base class also writes its type name, so that its
 * CREATOR can rebuild it.
 */
package com.cyrelio.ui.adapters

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.DiffUtil
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.utils.DateFormatter

/**
 * List item for a booking, either past or upcoming, with its formatted start time.
 */
open class BookingAdapterItem(
    open val startTimeText: String,
    open val booking: Booking,
    val itemType: ItemType
) : Parcelable {

    /**
     * enum to hold different possible item states.
     */
    enum class ItemType {
        PAST,
        UPCOMING
    }

    data class PastItem(
        override val startTimeText: String,
        override val booking: Booking
    ) : BookingAdapterItem(startTimeText, booking, ItemType.PAST) {

        /**
         * No type tag is written here, unlike in the base class, because PastItem.CREATOR implies
         * the type and reads back just these two fields in this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(startTimeText)
            out.writeParcelable(booking, flags)
        }

        companion object CREATOR : Parcelable.Creator<PastItem> {
            override fun createFromParcel(parcel: Parcel): PastItem {
                return PastItem(
                    parcel.readString()!!,
                    parcel.readParcelable<Booking>(PastItem::class.java.classLoader) as Booking
                )
            }

            override fun newArray(size: Int): Array<PastItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class UpcomingItem(
        override val startTimeText: String,
        override val booking: Booking,
        val approachingBooking: Boolean,
        val activeBooking: Boolean
    ) : BookingAdapterItem(startTimeText, booking, ItemType.UPCOMING) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(startTimeText)
            out.writeParcelable(booking, flags)
            // Booleans are written as 1 or 0 ints, and createFromParcel reads them back in the
            // same order, with any non-zero value meaning true.
            out.writeInt(if (approachingBooking) 1 else 0)
            out.writeInt(if (activeBooking) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<UpcomingItem> {
            override fun createFromParcel(parcel: Parcel): UpcomingItem {
                return UpcomingItem(
                    parcel.readString()!!,
                    parcel.readParcelable<Booking>(UpcomingItem::class.java.classLoader) as Booking,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,

                    )
            }

            override fun newArray(size: Int): Array<UpcomingItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Final, so both subclasses also report 0, meaning the parcel holds no special objects such as
     * file descriptors.
     */
    final override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match the base CREATOR: text, then booking, then the ItemType name that
     * valueOf parses back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(startTimeText)
        out.writeParcelable(booking, flags)
        out.writeString(itemType.name)
    }

    companion object {
        /**
         * Labels each past start time with the given today or tomorrow string, otherwise with a
         * localized date that includes the year. No time of day is shown.
         */
        fun toPastPaging(
            context: Context,
            booking: PagingData<Booking>,
            today: String,
            tomorrow: String
        ): PagingData<BookingAdapterItem> {
            return booking.map {
                PastItem(
                    it.startTime.let { startTime ->
                        when {
                            // Today is checked first, so the tomorrow label and the date format
                            // apply only to other days.
                            DateUtils.isToday(startTime) -> today
                            DateFormatter.Companion.isTomorrow(startTime) -> tomorrow
                            else -> DateUtils.formatDateTime(
                                context,
                                startTime,
                                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                            )
                        }
                    },
                    it
                )
            }
        }

        /**
         * This mapping always sets approachingBooking and activeBooking to false. The day-and-time
         * text comes from DateFormatter.formatDayAndTime, using the same today and tomorrow
         * labels.
         */
        fun toUpcomingPaging(
            context: Context,
            booking: PagingData<Booking>,
            today: String,
            tomorrow: String
        ): PagingData<BookingAdapterItem> {
            return booking.map {
                UpcomingItem(
                    startTimeText = DateFormatter.Companion.formatDayAndTime(
                        context,
                        it.startTime,
                        today,
                        tomorrow
                    ),
                    it,
                    approachingBooking = false,
                    activeBooking = false
                )
            }
        }

        /**
         * Rebuilds plain BookingAdapterItem instances from the layout written by the base
         * writeToParcel. A type string other than PAST or UPCOMING makes valueOf throw.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BookingAdapterItem> = object : Parcelable.Creator<BookingAdapterItem> {
            override fun createFromParcel(parcel: Parcel): BookingAdapterItem {
                return BookingAdapterItem(
                    parcel.readString()!!,
                    parcel.readParcelable<Booking>(BookingAdapterItem::class.java.classLoader) as Booking,
                    ItemType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<BookingAdapterItem?> {
                return arrayOfNulls(size)
            }
        }

        val diffCallback = object : DiffUtil.ItemCallback<BookingAdapterItem>() {

            // Identity needs both the id and the type to match, so the same booking appearing once
            // as past and once as upcoming counts as two items.
            override fun areItemsTheSame(oldItem: BookingAdapterItem, newItem: BookingAdapterItem) =
                oldItem.booking.bookingId == newItem.booking.bookingId &&
                        oldItem.itemType == newItem.itemType

            // UpcomingItem's two flags are not compared, so two items that differ only in
            // approachingBooking or activeBooking count as having the same contents.
            override fun areContentsTheSame(
                oldItem: BookingAdapterItem,
                newItem: BookingAdapterItem
            ) =
                oldItem.booking == newItem.booking && oldItem.startTimeText == newItem.startTimeText
        }
    }
}
