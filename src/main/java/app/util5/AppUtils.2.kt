package app.util5

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.measurement.internal.s1_2
import components.ComponentContainer
import components.ComponentFactory
import components.RestrictedComponentContainer
import crashshield.CrashShield
import db.TableCreator
import events.EventLogger
import features.FeatureActivation
import kotlin.KotlinNullPointerException
import kotlin.UninitializedPropertyAccessException
import kotlin.jvm.internal.m_2
import metrics.ConfirmNewPinCodeViewModel
import okio.ByteString
import providers.Dependency
import providers.DependencyHolder
import java.util.concurrent.TimeUnit
import java.util.Arrays

class AppUtils : ConfirmCurrentPinCodeFragmentArgs, TableCreator, EventLogger, s1_2, ComponentFactory, FeatureManager.a_2 {

    companion object {
        @JvmField
        val instance: AppUtils = AppUtils()

        @JvmField
        val sharedInstance: AppUtils = AppUtils()

        @JvmField
        val defaultInstance: AppUtils = AppUtils()

        @JvmField
        val okioDefault: okio.e_2.a_2 = okio.e_2.a_2()

        /**
         * Each check below strips its own frames from the exception so the reported trace starts
         * at the caller.
         */
        @JvmStatic
        fun checkNotNullState(value: Any?, expression: String?) {
            if (value == null) {
                val exception = IllegalStateException("$expression must not be null")
                sanitizeStackTrace(exception, AppUtils::class.java.name)
                throw exception
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?) {
            if (value == null) {
                val exception = NullPointerException()
                sanitizeStackTrace(exception, AppUtils::class.java.name)
                throw exception
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(value: Any?, message: String?) {
            if (value == null) {
                val exception = NullPointerException(message)
                sanitizeStackTrace(exception, AppUtils::class.java.name)
                throw exception
            }
        }

        @JvmStatic
        fun checkNotNullExpression(value: Any?, expression: String?) {
            if (value == null) {
                val exception = NullPointerException("$expression must not be null")
                sanitizeStackTrace(exception, AppUtils::class.java.name)
                throw exception
            }
        }

        @JvmStatic
        fun checkNotNullParameter(value: Any?, paramName: String?) {
            if (value == null) {
                // The message builder reads a fixed stack depth, so it must be called directly
                // from here. Another call level in between would report the wrong method.
                val exception = NullPointerException(createParameterIsNullMessage(paramName))
                sanitizeStackTrace(exception, AppUtils::class.java.name)
                throw exception
            }
        }

        @JvmStatic
        fun requireParameterNotNull(value: Any?, paramName: String?) {
            if (value == null) {
                val exception = IllegalArgumentException(createParameterIsNullMessage(paramName))
                sanitizeStackTrace(exception, AppUtils::class.java.name)
                throw exception
            }
        }

        @JvmStatic
        fun throwKotlinNpe() {
            val exception = KotlinNullPointerException()
            sanitizeStackTrace(exception, AppUtils::class.java.name)
            throw exception
        }

        @JvmStatic
        fun throwUninitializedProperty(propertyName: String?) {
            val message = "lateinit property $propertyName has not been initialized"
            val exception = UninitializedPropertyAccessException(message)
            sanitizeStackTrace(exception, AppUtils::class.java.name)
            throw exception
        }

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            return if (first == null) second == null else first.equals(second)
        }

        @JvmStatic
        fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            // Indexes are read without a bounds check, so a range past either array throws
            // ArrayIndexOutOfBoundsException. A byteCount of zero or less returns true.
            for (index in 0 until byteCount) {
                if (a[index + aOffset] != b[index + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // OR-ing the two sets the sign bit if either is negative, catching both in one test.
            // Comparing size - offset with byteCount avoids the overflow that offset + byteCount
            // could hit. Example: size 10 and offset 4 allow a byteCount of up to 6, and 7 throws.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun compare(first: Int, second: Int): Int {
            return if (first < second) -1 else if (first == second) 0 else 1
        }

        // Frame 4 is expected to be the method whose parameter was null.
        @JvmStatic
        fun createParameterIsNullMessage(paramName: String?): String {
            // A stack shallower than five frames throws ArrayIndexOutOfBoundsException instead of
            // producing the message.
            val element = Thread.currentThread().stackTrace[4]
            return "Parameter specified as non-null is null: method " + element.className + "." +
                element.methodName + ", parameter " + paramName
        }

        @JvmStatic
        fun throwReifiedTypeError() {
            throw UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.")
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is exact and case-sensitive, so "get" or "head" count as permitting a
            // body.
            return !areEqual(method, "GET") && !areEqual(method, "HEAD")
        }

        @JvmStatic
        fun throwReifiedCallError() {
            throw UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.")
        }

        // -1234567890 stands for "use the whole size".
        @JvmStatic
        fun ByteString.resolveDefaultSize(position: Int): Int {
            // Any other value, negative ones included, is returned unchanged.
            if (position == -1234567890) {
                return e()
            }
            return position
        }

        // Drops every frame up to and including the last one belonging to the given class.
        @JvmStatic
        fun sanitizeStackTrace(throwable: Throwable, className: String): Throwable {
            val stackTrace = throwable.stackTrace
            val length = stackTrace.size
            var lastIndex = -1
            for (index in 0 until length) {
                if (className == stackTrace[index].className) {
                    lastIndex = index
                }
            }
            // When no frame matches, lastIndex goes from -1 to 0 and the whole trace is kept.
            lastIndex++
            throwable.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, length)
            return throwable
        }

        @JvmStatic
        fun stringPlus(prefix: String?, value: Any?): String {
            return prefix + value
        }

        @JvmStatic
        fun toHexString(value: Byte): String {
            val chars = CharArray(2)
            val digits = m_2.k
            // The byte is sign-extended to Int, and the 0xf masks keep each index in 0..15. For
            // example, 0x3C gives indexes 3 and 12, and -1 gives 15 and 15.
            chars[0] = digits[value.toInt() shr 4 and 0xf]
            chars[1] = digits[value.toInt() and 0xf]
            return String(chars)
        }
    }

    override fun buildMetrics(timestamp: Long, values: LongArray?): ConfirmNewPinCodeViewModel? {
        var result: ConfirmNewPinCodeViewModel? = null
        // A null array throws NullPointerException. Any length other than 11 returns null with no
        // metrics.
        if (values!!.size == 11) {
            result = ConfirmNewPinCodeViewModel()

            result.timestamp = timestamp

            val unit: TimeUnit = TimeUnit.NANOSECONDS
            // The end point is values[10] only when it is set and later than values[9]; otherwise
            // it is values[9]. Example: values[1]=1,000,000, values[9]=5,000,000 and
            // values[10]=6,000,000 ns give a duration of 5,000 µs.
            val l: Long = if (values!![10] != 0L && values!![10] > values!![9]) values!![10] else values!![9]
            val l1: Long = values!![1]
            // The values are nanoseconds, and toMicros truncates, so sub-microsecond remainders
            // are dropped.
            result.durationMicros = unit.toMicros(l - l1)

            result.putMetric("ac_on_c_mus", unit.toMicros(values!![4] - values!![1]))

            result.putMetric("ac_on_st_mus", unit.toMicros(values!![7] - values!![4]))

            result.putMetric("ac_on_r_mus", unit.toMicros(values!![9] - values!![7]))

            // This is recorded only when values[10] is set, and a values[10] not after values[9]
            // records 0. In the example above it is 1,000 µs.
            if (values!![10] != 0L) {
                val l2: Long = if (values!![10] > values!![9]) values!![10] - values!![9] else 0L
                result.putMetric("esl_mus", unit.toMicros(l2))
            }
        }
        return result
    }

    override fun logEvent(bundle: Bundle?) {
        // The bundle is always ignored. Level 3 is Log.DEBUG, so the message appears only when
        // debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun zza(): Any? {
        val b8: b8_2 = c8_2.e.zza() as b8_2
        return b8.E()
    }

    override fun d(enabled: Boolean) {
        // Passing false does nothing, and a previous enable is not undone.
        if (enabled) {
            // This is skipped once CrashShield has flagged the class. Any throwable from enabling
            // is caught and passed to CrashShield.
            if (CrashShield.isCrashing(FeatureActivation::class.java)) return
            try {
                // The flag is set before start, so it stays true even if start throws.
                FeatureActivation.enabled = true
                FeatureActivation.manager.start()
            } catch (throwable: Throwable) {
                CrashShield.handleThrowable(throwable, FeatureActivation::class.java)
            }
        }
    }

    override fun create(container: ComponentContainer?): Any? {
        // Any other container type throws ClassCastException.
        val restricted: RestrictedComponentContainer = container as RestrictedComponentContainer
        return DependencyHolder(restricted.getProvider(Dependency::class.java), restricted.getProvider(com.google.mlkit.common.sdkinternal.d_2::class.java))
    }

    override fun createTables(database: SQLiteDatabase) {
        // IF NOT EXISTS lets this run on every open without failing. AUTOINCREMENT keeps the ids
        // of deleted rows from being reused.
        database.execSQL("CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)")
    }
}
