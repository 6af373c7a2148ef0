package app.communication

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets a tap choose the segment at index unless canSelect (given the index and whether the segment is
 * already selected) vetoes it by returning true; a segment that was not selected yet is reported to onSelected.
 */
class SegmentTouchListener(
    private val canSelect: (Int, Boolean) -> Boolean,
    private val index: Int,
    private val onSelected: (Int, Boolean) -> Unit
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return false
        val alreadySelected = view.isSelected
        if (canSelect(index, alreadySelected)) return true
        if (!alreadySelected) onSelected(index, true)
        return false
    }
}
