/*
 * Base dialog fragment that gets a Translator from Koin, inflates an optional layout given to its
 * constructor and styles its window. onViewCreated clears the window background so the layout
 * draws its own. Each onResume then sets the width to the display's real width less a 30 dp margin
 * on each side, with the height wrapping the content. Both steps assume the dialog and its window
 * already exist.
 */
package com.cyrelio.ui

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.cyrelio.R
import com.cyrelio.Translator
import org.koin.android.ext.android.inject
import ui.fragment2.FragmentUtils

open class BaseDialogFragment : DialogFragment {

    val repository: Translator by inject()

    private val layoutId: Int?

    constructor() : super() {
        layoutId = null
    }

    constructor(layoutId: Int) : super() {
        // The given layout is inflated as this dialog's view.
        this.layoutId = layoutId
    }

    fun translate(key: String, vararg params: String): String = repository.translate(key, *params)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutId?.let { layoutId ->
            inflater.inflate(layoutId, container)
        }
    }

    final override fun onResume() {
        super.onResume()
        dialog!!.window!!.apply {
            val display = windowManager.defaultDisplay
            val minimumHorizontalPadding = FragmentUtils.dpToPx(this@BaseDialogFragment, 30)
            val point = Point()
            // getRealSize reports the full display, including space taken by system bars.
            display.getRealSize(point)
            val size = Size(point.x, point.y)
            attributes = attributes.apply {
                // If 30 dp comes to 90 px on a 1080 px wide display, the width becomes 1080 - 180
                // = 900 px.
                width = size.width - minimumHorizontalPadding * 2
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

}
