package bookingflow

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cyrelio.sharedmodels.booking.RoadTrip
import com.cyrelio.sharedmodels.dashboard.Car

/**
 * The booking flow's arguments: the car chosen on the dashboard, or the road trip chosen on the road trips screen.
 * Both are optional; the menu's entry passes neither.
 */
class BookingFlowArgs(val car: Car?, val roadTrip: RoadTrip?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BookingFlowArgs(bundle.get("car") as Car?, bundle.get("roadTrip") as RoadTrip?)
    }
}
