// Stand-in for the Ixsafen identity-verification SDK (see Ixsafen): the capture screen. It lists
// the steps of the flow it was started with; the user finishes the capture or cancels it (the back
// key cancels too). No camera is used and nothing is uploaded.
package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class CaptureActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val steps = intent.getStringArrayExtra(STEPS).orEmpty()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = steps.joinToString("\n") })
            addView(Button(context).apply {
                text = FINISH
                setOnClickListener {
                    setResult(RESULT_OK)
                    finish()
                }
            })
            addView(Button(context).apply {
                text = CANCEL
                setOnClickListener { finish() }
            })
        })
    }

    companion object {
        const val STEPS = "ixsafen_steps"
        const val FINISH = "Finish capture"
        const val CANCEL = "Cancel"
    }
}
