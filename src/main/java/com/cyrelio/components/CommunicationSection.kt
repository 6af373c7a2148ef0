/*
 * A settings section that shows a title, subtitle, optional footer, a tab layout and a column of
 * switch rows, all inflated from one layout in init. The title, subtitle, footer and footerShown
 * setters each call updateViews, which rewrites all three texts and the footer's visibility.
 * populateRows sets onSwitchToggled, hides the tabs and rebuilds the rows. Each row's listener
 * forwards its index and new state to onSwitchToggled. setSwitchChecked and set change switches in
 * code, which also reaches that handler through the same listeners.
 */
package com.cyrelio.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding.TabTextsBinding
import app.communication.SwitchSectionData
import com.google.android.material.switchmaterial.SwitchMaterial
import com.cyrelio.R

class CommunicationSection(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Every row listener calls this with its row index; being lateinit, a toggle before
     * populateRows or another assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onSwitchToggled: (Int, Boolean) -> Unit

    var title = ""
        set(value) {
            field = value
            // updateViews pushes all texts and the footer visibility, not only this field.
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
            // Old rows are cleared so child positions restart at 0 and match the indices captured
            // by the new listeners.
            option_container.removeAllViews()
            value.forEachIndexed { index, s ->
                val switchView = LayoutInflater.from(context).inflate(R.layout.settings_row_switch, option_container, false).apply {
                    findViewById<TextView>(R.id.settings_title_text_view).text = s
                    // The listener keeps the row's list position, e.g. the third title toggles
                    // with index 2.
                    findViewById<SwitchMaterial>(R.id.settings_switch).setOnCheckedChangeListener(CheckedChangeListener(index, this@CommunicationSection))

                }
                option_container.addView(switchView)
            }
            updateViews()
        }

    // The section's texts, and the segments that a section with one choice of several shows instead of switches.
    val binding: TabTextsBinding

    private val option_container: LinearLayout

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_settings_communication_topic, this)
        // firstText, secondText and thirdText are the title, subtitle and footer views that
        // updateViews writes to.
        binding = TabTextsBinding(findViewById(R.id.section_title), findViewById(R.id.section_subtitle), findViewById(R.id.section_footer), findViewById(R.id.tab_layout))
        option_container = findViewById(R.id.option_container)
    }

    /**
     * One switch row per entry, its description under its title. A toggle is first offered to switchOnClicked, which
     * vetoes it by returning true (the switch then goes back); otherwise radioButtonOnClicked gets it. A section of
     * switches shows no segments.
     */
    fun populateRows(
        switches: List<SwitchSectionData>,
        radioButtonOnClicked: (Int, Boolean) -> Unit,
        switchOnClicked: (Int, Boolean) -> Boolean
    ) {
        // A local guard captured by the handler, fresh for each populateRows call.
        var reverting = false
        onSwitchToggled = { index, isChecked ->
            if (!reverting) {
                if (switchOnClicked(index, isChecked)) {
                    // Flipping the switch back fires the row listener again. While the flag is
                    // set, that nested call is ignored, so the revert reaches neither callback.
                    // E.g. row 1 turned on, switchOnClicked(1, true) returns true, the switch is
                    // set off, and the nested (1, false) is dropped.
                    reverting = true
                    try {
                        setSwitchChecked(index, !isChecked)
                    } finally {
                        reverting = false
                    }
                } else radioButtonOnClicked(index, isChecked)
            }
        }
        binding.tabLayout.isVisible = false
        // This rebuilds the rows, so the description loop below must run after it.
        switchTitles = switches.map { it.title }
        switches.forEachIndexed { index, row ->
            option_container.getChildAt(index).findViewById<TextView>(R.id.settings_subtitle_text_view).apply {
                text = row.description
                // A null description hides the subtitle line for that row.
                isVisible = row.description != null
            }
        }
    }

    // Selects the segment at index when checked is true; a null or false value leaves the selection.
    fun selectSegmentIfChecked(index: Int, checked: Boolean?) {
        if (checked == true) binding.tabLayout.selectTab(binding.tabLayout.getTabAt(index))
    }


    fun setSwitchChecked(index: Int, checked: Boolean?) {
        // A null value unchecks the switch; a missing row does nothing. A real state change fires
        // the row listener and so onSwitchToggled.
        option_container.getChildAt(index)?.findViewById<SwitchMaterial>(R.id.settings_switch)?.isChecked = checked != null && checked
    }

    fun updateViews() {
        binding.firstText.text = title
        binding.secondText.text = subtitle
        binding.thirdText.text = footer

        binding.thirdText.visibility = if(footerShown) View.VISIBLE else View.GONE
    }

    private class CheckedChangeListener(
        private val index: Int,
        private val section: CommunicationSection
    ) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            section.onSwitchToggled(index, isChecked)
        }
    }
    /**
     * Acts like setSwitchChecked(0, b) and reaches onSwitchToggled the same way.
     */
    fun set(b: Boolean?) {
        option_container.getChildAt(0)?.findViewById<SwitchMaterial>(R.id.settings_switch)?.isChecked = b != null && b
    }
}
