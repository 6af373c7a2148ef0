package android.support.v4.media

/** Starts the builder of a generated toString(). */
object c_2 {
    @JvmStatic
    fun e(start: String): StringBuilder = StringBuilder(start)
}
