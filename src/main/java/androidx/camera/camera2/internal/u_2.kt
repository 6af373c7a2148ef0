package androidx.camera.camera2.internal

import app.util5.AppUtils

/** String and null-check helpers of the generated navigation and model classes. */
object u_2 {
    /** Appends the class name and the suffix; returns the builder's whole text. */
    @JvmStatic
    fun a(type: Class<*>, builder: StringBuilder, suffix: String): String = builder.append(type.name).append(suffix).toString()

    @JvmStatic
    fun d(builder: StringBuilder, text: String?, end: Char): String = w_2.b(builder, text, end)

    @JvmStatic
    fun f(first: Any?, firstName: String, second: Any?, secondName: String, third: Any?, thirdName: String) {
        AppUtils.checkParameterIsNotNull(first, firstName)
        AppUtils.checkParameterIsNotNull(second, secondName)
        AppUtils.checkParameterIsNotNull(third, thirdName)
    }
}
