/*
 * Immutable event wrapping one Booking; equality, hash and text all delegate to that booking, so
 * two events are equal exactly when their bookings are equal.
 */
package app.booking.events;

import com.cyrelio.sharedmodels.booking.Booking;

import app.util5.AppUtils;

/** Event carrying a booking that was updated. */
public final class BookingUpdatedEvent
{

    public final Booking updatedBooking;

    @Override
    public String toString()
    {
        return "BookingUpdatedEvent(updatedBooking=" + this.updatedBooking + ")";
    }


    public BookingUpdatedEvent( Booking updatedBooking )
    {
        // hashCode dereferences this field with no null check of its own, so the value must be
        // non-null here.
        AppUtils.checkParameterIsNotNull( updatedBooking, "updatedBooking" );
        this.updatedBooking = updatedBooking;
    }

    @Override
    public boolean equals( Object o )
    {
        if( this == o )
        {
            return true;
        }
        else if( !( o instanceof BookingUpdatedEvent ) )
        {
            return false;
        }
        else
        {
            BookingUpdatedEvent other = (BookingUpdatedEvent) o;
            if( !AppUtils.objectsEqual( this.updatedBooking, other.updatedBooking ) )
            {
                return false;
            }
            else
            {
                return true;
            }
        }
    }

    @Override
    public int hashCode()
    {
        // Consistent with equals, which compares only the booking, so equal events give equal
        // hashes.
        return this.updatedBooking.hashCode();
    }
}
