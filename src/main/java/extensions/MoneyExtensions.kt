package extensions

import com.google.android.gms.internal.mlkit_vision_face.ca_2

/** An amount of euros as the app shows prices, with this many decimals (two when null). */
fun Double.toMoneyRepresentation(decimals: Int?): String = ca_2.n(this, decimals)
