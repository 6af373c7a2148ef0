/*
 * Runs a KeyboardEditText's editor actions. The view's own editorActionListener is called first
 * and its return value is ignored. Then, for done, go, search or send, the field loses focus and
 * the soft keyboard is hidden.
 */
package com.cyrelio.components

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

internal class KeyboardEditTextActionListener(private val editText: KeyboardEditText) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?) : Boolean {
        var consumed = false
        editText.editorActionListener?.apply {
            this.onEditorAction(view, actionId, event)
        }
        if (actionId in arrayOf(
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_SEND
            )) {
            editText.clearFocus()
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
            // Only those four actions report consumed; others, such as next, return false so the
            // default handling still runs.
            consumed = true
        }
        return consumed
    }
}
