package extensions

import android.content.Context
import com.cyrelio.R
import units.Amount

/** The distance for display: whole metres under one kilometre ("350 m"), else kilometres ("1.2 km"). */
fun Amount.formatDistance(context: Context): String =
    if (distance < 1000) context.getString(R.string.distance_metres, distance.toInt())
    else context.getString(R.string.distance_kilometres, km)
