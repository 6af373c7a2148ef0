package android.support.v4.media

object StringBuilderFactory {
    @JvmStatic
    fun create(start: String): StringBuilder = StringBuilder(start)
}
