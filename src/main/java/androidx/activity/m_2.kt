package androidx.activity

/** One step of a generated hashCode(). */
object m_2 {
    @JvmStatic
    fun b(value: Any, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier
}
