package com.google.android.gms.internal.mlkit_vision_text_common

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlin.reflect.KClass

/**
 * Short names of two helpers the app calls by them: a photo's JPEG bytes and a Kotlin class's Java
 * class.
 */
object z9_2 {
    /** The photo as JPEG bytes. */
    @JvmStatic
    fun n(image: Bitmap): ByteArray =
        ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

    /** The Java class of a Kotlin class. */
    @JvmStatic
    fun i(kClass: KClass<*>): Class<*> = kClass.java
}
