package app.util5

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import attachments.AttachmentFiles
import coil.ImageLoader
import com.facebook.appevents.ml.ModelManager
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.mlkit_vision_barcode.ha_2
import com.google.android.gms.internal.mlkit_vision_common.x1_2
import com.google.android.gms.measurement.internal.o_2
import com.google.android.gms.measurement.internal.s1_2
import com.google.gson.internal.f_2
import com.cyrelio.R
import com.instabug.library.d_2
import com.instabug.library.encryption.iv.StaticIVProvider
import com.instabug.survey.models.Survey
import com.ixsafen.android.sdk.c0
import crashshield.CrashShield
import io.reactivex.rxjava3.functions.Predicate
import java.io.ByteArrayInputStream
import java.io.IOException
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import json.JsonTransform
import keystore.KeyStoreHelper
import kotlin.coroutines.c_2
import listeners.ValueListener
import logging.CoreLogger
import migration.DatabaseMigration
import valralin.ValraLin
import preferences.CorePreferences
import reactive.ValueConsumer
import surveys.SurveyStore

class AppUtils : JsonTransform.ValueParser<Any>, s1_2<Any>, f_2<Any>, Predicate<Any>, ValueConsumer<Any>,
    ValueListener<Any>, DatabaseMigration {

    companion object {
        @JvmField
        var enabledFlag: Boolean = false

        @JvmField
        var initializedFlag: Boolean = false

        @JvmField
        var imageLoader: ImageLoader? = null

        lateinit var iv: ByteArray

        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val PREVIEW_VIEW_ATTRS = intArrayOf(R.attr.implementationMode, R.attr.scaleType)

        @JvmField
        val SHARED = AppUtils()

        @JvmField
        val IMAGE_LOADER_LOCK = AppUtils()

        @JvmField
        val DEFAULT = AppUtils()

        @JvmField
        val VISION_COMMON_INSTANCE = x1_2(1)

        @JvmField
        val RECYCLER_VIEW_ATTRS = intArrayOf(
            android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount,
            R.attr.stackFromEnd
        )

        @JvmField
        val EMPTY_CONTINUATIONS = arrayOfNulls<c_2<Unit>?>(0)

        /**
         * Returns the encryption IV, creating and storing an RSA-encrypted one on first use and
         * falling back to the static IV when it can't be decrypted.
         */
        @JvmStatic
        fun getEncryptionIv(): ByteArray {
            // Only the generate-and-store step is under the KeyStoreHelper lock; the read and
            // decrypt below run outside it.
            if (!this::iv.isInitialized) {
                val storedIv = CorePreferences.preferences?.getString("ib_encryption_iv", "") ?: ""
                // An empty stored value, including a missing preferences object, triggers creating
                // a new IV.
                if (storedIv.isEmpty()) {
                    synchronized(KeyStoreHelper) {
                        val keyStore = KeyStoreHelper.keyStore
                        // RSA keys are generated only when a keystore exists and the alias is
                        // absent.
                        if (keyStore != null && !keyStore.containsAlias("iv_rsa_keys")) {
                            KeyStoreHelper.generateKeys()
                        }
                        // Twelve random bytes form the IV before RSA encryption.
                        val ivBytes = ByteArray(12)
                        SecureRandom().nextBytes(ivBytes)
                        // If encryption fails, an empty string is stored, and the decrypt below
                        // then falls back to the static IV.
                        val encrypted = KeyStoreHelper.encrypt(ivBytes) ?: ""
                        val editor = CorePreferences.editor
                        if (editor != null) {
                            editor.putString("ib_encryption_iv", encrypted)
                            editor.apply()
                        }
                    }
                }
                // The value is read back from preferences rather than taken from ivBytes, so a
                // first run and a later run decrypt the same way. With no editor, this read is
                // still empty.
                val encryptedIv = CorePreferences.preferences?.getString("ib_encryption_iv", "") ?: ""
                val keyStore = KeyStoreHelper.keyStore
                val decrypted: ByteArray? = if (keyStore != null) {
                    try {
                        val encryptedBytes = Base64.decode(encryptedIv, Base64.DEFAULT)
                        val entry = keyStore.getEntry("iv_rsa_keys", null) as KeyStore.PrivateKeyEntry
                        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                        cipher.init(Cipher.DECRYPT_MODE, entry.privateKey)
                        val stream = CipherInputStream(ByteArrayInputStream(encryptedBytes), cipher)
                        val values = ArrayList<Byte>()
                        // Reads one byte at a time until the stream returns -1 at end of input.
                        while (true) {
                            val read = stream.read()
                            if (read == -1) {
                                break
                            }
                            values.add(read.toByte())
                        }
                        val bytes = ByteArray(values.size)
                        for (index in 0 until values.size) {
                            bytes[index] = values[index]
                        }
                        bytes
                    } catch (e: Exception) {
                        CoreLogger.logError("IBG-Core", "Error while decrypting encryption IV using RSA", e)
                        ValraLin.report(e, "Error while decrypting encryption IV using RSA")
                        null
                    } catch (e: OutOfMemoryError) {
                        CoreLogger.logError("IBG-Core", "OOM while decrypting IV using RSA", e)
                        ValraLin.report(e, "OOM while decrypting encryption IV using RSA")
                        null
                    }
                } else {
                    null
                }
                // A null or empty result uses the static IV. Either way the value is cached in iv
                // for later calls.
                iv = decrypted?.takeIf { it.isNotEmpty() } ?: StaticIVProvider.a()
            }
            return iv
        }

        @JvmStatic
        fun getImageLoader(context: Context): ImageLoader {
            imageLoader?.let { return it }
            synchronized(IMAGE_LOADER_LOCK) {
                // Checked again under the lock so that callers racing past the first check build
                // only one loader.
                imageLoader?.let { return it }
                // If the application context is a coil.c_2, its a() supplies the loader; otherwise
                // a default builder is used.
                val factory = context.applicationContext as? coil.c_2
                val newLoader = if (factory != null) {
                    factory.a()
                } else {
                    ImageLoader.Builder(context).a()
                }
                imageLoader = newLoader
                return newLoader
            }
        }
    }

    override fun onValue(value: Any) {
        // The value must be a String; any other type throws ClassCastException.
        val newValue = value as String
        val surveys: List<Survey> = SurveyStore.getSurveys()
        // When there are no surveys, nothing is changed or written back.
        if (surveys.isNotEmpty()) {
            ha_2.d(surveys, newValue)
            for (survey in surveys) {
                survey.Z()
                survey.Y()
            }
            SurveyStore.updateSurveys(surveys)
        }
    }

    fun isIntegrityViolation(text: String): Boolean {
        // An object already marked as crashing is reported as no violation.
        if (CrashShield.isObjectCrashing(this)) {
            return false
        }
        try {
            var result: String? = null
            if (!CrashShield.isObjectCrashing(this)) {
                try {
                    val dense = FloatArray(30)
                    for (index in 0 until 30) {
                        dense[index] = 0.0f
                    }
                    val output = ModelManager.f(
                        ModelManager.Task.MTML_INTEGRITY_DETECT, arrayOf(dense),
                        arrayOf(text)
                    )
                    // A null output or a null first label counts as "none".
                    result = if (output != null) output[0] ?: "none" else "none"
                } catch (t: Throwable) {
                    CrashShield.handleThrowable(t, this)
                }
            }
            // Any label other than "none" counts as a violation.
            return "none" != result
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this)
            return false
        }
    }

    override fun migrate(database: SQLiteDatabase?) {
        CoreLogger.logDebug("IBG-Core", "migration 20_21")
        // When d_2.b() is null, the method returns before anything is cleared, including both
        // tables.
        if (d_2.b() == null) {
            return
        }
        if (database != null) {
            CoreLogger.logDebug("IBG-Core", "clearBugsAndCrashesTables")
            // Only rows are deleted; the tables remain.
            database.execSQL("DELETE FROM crashes_table")
            database.execSQL("DELETE FROM bugs_table")
        }
        val context = d_2.b()
        CoreLogger.logDebug("IBG-Core", "clearInstabugAttachmentDirectory started")
        val directory = AttachmentFiles.getAttachmentsDirectory(context)
        if (directory != null) {
            AttachmentFiles.deleteDirectory(directory)
            CoreLogger.logDebug("IBG-Core", "clearInstabugAttachmentDirectory finished")
        }
    }

    override fun zza(): Any {
        o_2.a
        return (c8_2.e.zza() as b8_2).zzg().toInt()
    }

    override fun accept(o: Any) {
        // The argument must be a Throwable, or the cast throws.
        CoreLogger.logError("IBG-BR", "something went wrong while getting Visual User Steps File Observable", o as Throwable)
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        return JsonTransform.parseValue(reader)
    }

    override fun c(): Any {
        // Returns a new empty list on each call.
        return ArrayList<Any>()
    }

    override fun test(o: Any): Boolean {
        // True only for instances of c0.a_2.
        return o is c0.a_2
    }
}
