/*
 * Gathers static helpers in one companion object: null checks that throw NullPointerException,
 * IllegalStateException, IllegalArgumentException, KotlinNullPointerException or
 * UninitializedPropertyAccessException, plus equality, comparison, byte-range checks and a lazily
 * built coil ImageLoader. Every throwing check builds its exception, passes it through
 * sanitizeStackTrace with this class's name so the trace starts outside AppUtils, then throws it.
 * The only shared state the methods use is the imageLoader field, which getImageLoader fills once
 * under IMAGE_LOADER_LOCK and returns afterwards.
 */
package app.util5

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.cyrelio.R
import java.util.Arrays
import kotlin.KotlinNullPointerException
import kotlin.UninitializedPropertyAccessException
import kotlin.coroutines.Continuation
import okio.ByteString

/**
 * Static helpers: the Kotlin null checks under the names the callers use, equality, stack-trace
 * trimming, okio range checks and the shared coil image loader.
 */
class AppUtils {

    companion object {
        @JvmField
        var enabledFlag: Boolean = false

        @JvmField
        var initializedFlag: Boolean = false

        @JvmField
        var imageLoader: ImageLoader? = null

        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val PREVIEW_VIEW_ATTRS = intArrayOf(R.attr.implementationMode, R.attr.scaleType)

        @JvmField
        val SHARED = AppUtils()

        /**
         * Monitor held by getImageLoader while it builds the loader, so only one thread creates
         * it.
         */
        @JvmField
        val IMAGE_LOADER_LOCK = AppUtils()

        @JvmField
        val DEFAULT = AppUtils()

        @JvmField
        val RECYCLER_VIEW_ATTRS = intArrayOf(
            android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount,
            R.attr.stackFromEnd
        )

        /**
         * Has length zero, so it holds no elements and one instance can be handed to any number of
         * callers.
         */
        @JvmField
        val EMPTY_CONTINUATIONS = arrayOfNulls<Continuation<Unit>?>(0)

        @JvmStatic
        fun getImageLoader(context: Context): ImageLoader {
            // Fast path without the lock: once a loader is stored, every later call returns it,
            // whatever context is passed.
            imageLoader?.let { return it }
            synchronized(IMAGE_LOADER_LOCK) {
                // Checked again under the lock because another thread may have stored a loader
                // between the first check and taking the lock; without it two loaders could be
                // built.
                imageLoader?.let { return it }
                // If the application context is a ImageLoaderFactory, its a() supplies the loader; otherwise
                // a default builder is used.
                val factory = context.applicationContext as? ImageLoaderFactory
                val newLoader = if (factory != null) {
                    factory.newImageLoader()
                } else {
                    ImageLoader.Builder(context).build()
                }
                // Stored before returning so the next call takes the unlocked path above.
                imageLoader = newLoader
                return newLoader
            }
        }

        @JvmField
        val instance: AppUtils = AppUtils()

        @JvmField
        val sharedInstance: AppUtils = AppUtils()

        @JvmField
        val defaultInstance: AppUtils = AppUtils()

        @JvmStatic
        fun checkNotNullState(value: Any?, expression: String?) {
            // Same trimming as the other checks but an IllegalStateException; for expression "x"
            // the message is "x must not be null".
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
                // The message names the method and parameter read from the stack, e.g. "Parameter
                // specified as non-null is null: method Foo.bar, parameter name".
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
            // For propertyName "adapter" the message is "lateinit property adapter has not been
            // initialized".
            val message = "lateinit property $propertyName has not been initialized"
            val exception = UninitializedPropertyAccessException(message)
            sanitizeStackTrace(exception, AppUtils::class.java.name)
            throw exception
        }

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            // Null equals only null; otherwise the first argument's equals decides, so an
            // asymmetric equals makes the result depend on argument order.
            return if (first == null) second == null else first.equals(second)
        }

        @JvmStatic
        fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            // No bounds checks beyond the arrays' own: a range past either end throws
            // ArrayIndexOutOfBoundsException, and a byteCount of zero or less compares nothing and
            // returns true.
            for (index in 0 until byteCount) {
                if (a[index + aOffset] != b[index + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // ORing gives a negative value whenever either one is negative, since the sign bit
            // survives; size - offset < byteCount avoids the overflow offset + byteCount could
            // hit. Example: size 10, offset 4 leaves 6 bytes, so byteCount 7 throws and 6 passes.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun compare(first: Int, second: Int): Int {
            // Returns only -1, 0 or 1 rather than a difference, so extreme values cannot overflow.
            return if (first < second) -1 else if (first == second) 0 else 1
        }

        // Frame 4 is expected to be the method whose parameter was null.
        @JvmStatic
        fun createParameterIsNullMessage(paramName: String?): String {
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
            // Only the exact uppercase "GET" and "HEAD" give false; any other string, "get"
            // included, gives true.
            return !areEqual(method, "GET") && !areEqual(method, "HEAD")
        }

        @JvmStatic
        fun throwReifiedCallError() {
            throw UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.")
        }

        // -1234567890 stands for "use the whole size".
        @JvmStatic
        fun ByteString.resolveDefaultSize(position: Int): Int {
            // Any other value, negative ones included, is returned unchanged without a range
            // check.
            if (position == -1234567890) {
                return size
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
            // If the class never appears, lastIndex goes from -1 to 0 and the whole trace is kept.
            // Example: frames [AppUtils.checkNotNull, Caller.run, Main.main] end with lastIndex 0,
            // then 1, keeping [Caller.run, Main.main]; the same throwable is changed and returned.
            lastIndex++
            throwable.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, length)
            return throwable
        }

        @JvmStatic
        fun stringPlus(prefix: String?, value: Any?): String {
            // Kotlin's nullable String plus writes null as "null", so stringPlus(null, 5) gives
            // "null5".
            return prefix + value
        }

        @JvmStatic
        fun toHexString(value: Byte): String {
            val chars = CharArray(2)
            val digits = "0123456789abcdef".toCharArray()
            // The mask also clears the sign bits that shr keeps for negative bytes. Example: byte
            // -1 becomes int -1, shr 4 is still -1, and 0xf gives 15, so both digits are 'f' and
            // the result is "ff"; 0x3A gives "3a".
            chars[0] = digits[value.toInt() shr 4 and 0xf]
            chars[1] = digits[value.toInt() and 0xf]
            return String(chars)
        }

        // The names below are the ones the callers use for the checks above. The parameter check
        // repeats its body, as createParameterIsNullMessage reads a fixed stack depth.
        @JvmStatic
        fun checkParameterIsNotNull(value: Any?, paramName: String?) {
            if (value == null) {
                val exception = NullPointerException(createParameterIsNullMessage(paramName))
                sanitizeStackTrace(exception, AppUtils::class.java.name)
                throw exception
            }
        }

        /**
         * Delegating adds an AppUtils frame, but sanitizeStackTrace drops every AppUtils frame, so
         * the caller still heads the trace.
         */
        @JvmStatic
        fun checkExpressionValueIsNotNull(value: Any?, expression: String?) = checkNotNullExpression(value, expression)

        @JvmStatic
        fun requireNotNullWithSuffix(value: Any?, expression: String?) = checkNotNullExpression(value, expression)

        @JvmStatic
        fun requireNotNull(value: Any?) = checkNotNull(value)

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean = areEqual(first, second)
    }
}
