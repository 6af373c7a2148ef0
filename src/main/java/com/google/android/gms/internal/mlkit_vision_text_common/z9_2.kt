package com.google.android.gms.internal.mlkit_vision_text_common

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream
import kotlin.reflect.KClass

/** Short names of the view helpers beside it. */
object z9_2 {
    @JvmStatic
    fun <T : Any> q(fragment: Fragment, bind: (View) -> T) = FragmentBindings.viewBinding(fragment, bind)

    /** The photo as JPEG bytes. */
    @JvmStatic
    fun n(image: Bitmap): ByteArray =
        ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

    /** The Java class of a Kotlin class. */
    @JvmStatic
    fun i(kClass: KClass<*>): Class<*> = kClass.java
}
