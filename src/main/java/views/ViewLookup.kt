package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup under the name the binders call it by. */
object ViewLookup {
    /** The view with this id among rootView's descendants (rootView itself is not matched). */
    @JvmStatic
    fun <T : View> findChildView(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
