package androidx.lifecycle

import androidx.camera.camera2.internal.w_2

/** Ends a generated toString(), and String.format with the argument count that Kotlin passes. */
object j0_2 {
    @JvmStatic
    fun d(builder: StringBuilder, value: Any?, end: Char): String = w_2.b(builder, value, end)

    @JvmStatic
    fun e(builder: StringBuilder, value: Boolean, end: Char): String = w_2.b(builder, value, end)

    @JvmStatic
    fun f(args: Array<Any?>, count: Int, format: String, expression: String): String {
        val text = String.format(format, *args.copyOf(count))
        app.util5.AppUtils.checkExpressionValueIsNotNull(text, expression)
        return text
    }
}
