package com.cyrelio.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.cyrelio.R
import kotlinx.android.synthetic.main.settings_row_switch.view.*
import kotlinx.android.synthetic.main.widget_settings_communication_topic.view.*

class CommunicationSection(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    // Must be assigned before any switch changes state, including programmatic changes; otherwise
    // reading it throws UninitializedPropertyAccessException.
    lateinit var onSwitchToggled: (Int, Boolean) -> Unit

    var title = ""
        set(value) {
            field = value
            updateViews()
        }

    var subtitle = ""
        set(value) {
            field = value
            updateViews()
        }

    var footer = ""
        set(value) {
            field = value
            updateViews()
        }

    var footerShown = false
        set(value) {
            field = value
            updateViews()
        }

    // Inflates one switch row per title and appends it to the option container
    var switchTitles = listOf<String>()
        set(value) {
            field = value
            value.forEachIndexed { index, s ->
                val switchView = LayoutInflater.from(context).inflate(R.layout.settings_row_switch, option_container, false).apply {
                    settings_title_text_view.text = s
                    // The captured index lets the callback report which row changed, counting in
                    // the order of switchTitles.
                    settings_switch.setOnCheckedChangeListener(CheckedChangeListener(index, this@CommunicationSection))

                }
                option_container.addView(switchView)
            }
            updateViews()
        }

    init {
        // Inflating into this attaches the layout's views here. Property defaults don't run
        // setters, so no view is touched before this.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_settings_communication_topic, this)
    }


    // A null value unchecks the row, and an out-of-range index does nothing. Changing isChecked
    // also fires onSwitchToggled.
    fun setSwitchChecked(index: Int, checked: Boolean?) {
        option_container.getChildAt(index)?.settings_switch?.isChecked = checked != null && checked
    }

    fun updateViews() {
        section_title.text = title
        section_subtitle.text = subtitle
        section_footer.text = footer

        // GONE removes the footer's space from the layout instead of only hiding it.
        section_footer.visibility = if(footerShown) View.VISIBLE else View.GONE
    }

    private class CheckedChangeListener(
        private val index: Int,
        private val section: CommunicationSection
    ) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            section.onSwitchToggled(index, isChecked)
        }
    }
    // Acts on the first row only, treating null as unchecked.
    fun set(b: Boolean?) {
        option_container.getChildAt(0)?.settings_switch?.isChecked = b != null && b
    }
}
