package androidx.camera.camera2.internal

/** Ends a generated toString(): the last value and the closing character. */
object w_2 {
    @JvmStatic
    fun b(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()
}
