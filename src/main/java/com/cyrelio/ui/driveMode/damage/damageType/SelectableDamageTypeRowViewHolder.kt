/*
 * Renders one damage-type row with its radio state and translated title. DENT and SCRATCH also get
 * a subtitle, and only the selected OTHER row shows a description field. Finished edits in that
 * field go to onDescriptionChanged, which is wired once in init, while the owner replaces the
 * callback on each bind.
 */
package com.cyrelio.ui.driveMode.damage.damageType

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.Translator
import com.cyrelio.databinding.RowSelectableWithTextFieldBinding
import com.cyrelio.sharedmodels.booking.CarDamage
import com.cyrelio.sharedmodels.booking.CarDamage.Type.DENT
import com.cyrelio.sharedmodels.booking.CarDamage.Type.OTHER
import com.cyrelio.sharedmodels.booking.CarDamage.Type.SCRATCH
import com.cyrelio.sharedmodels.booking.CarDamage.Type.WINDOW
import com.cyrelio.utils.viewBinding

class SelectableDamageTypeRowViewHolder(itemView: View, private val translationsProvider: Translator) :
    EasyRecyclerView.d_2(itemView), Translator {

    private val binding by viewBinding(RowSelectableWithTextFieldBinding::bind)

    /**
     * Starts as a no-op, so edits made before the owner assigns a callback are dropped.
     */
    var onDescriptionChanged: (String) -> Unit = {}

    init {
      binding.textFieldEditText.setOnDoneEditing {
        onDescriptionChanged(it)
      }
    }

    fun bind(damageType: CarDamage.Type, selected: Boolean, description: String?, isOther: Boolean) {
        binding.radioButton.isChecked = selected
        // There is no else branch, so a new CarDamage.Type value won't compile until it gets a
        // title here.
        binding.titleText.text = when (damageType) {
          DENT -> translate("car_damage_type_dent")
          SCRATCH -> translate("car_damage_type_scratch")
          WINDOW -> translate("car_damage_type_window")
          OTHER -> translate("car_damage_type_other")
        }

        binding.subtitleText.text = when (damageType) {
          DENT, SCRATCH -> translate("car_damage_type_small_damage_subtitle")
          else -> null
        }
        // WINDOW and OTHER get a null subtitle, so for them the view is removed from the layout
        // instead of leaving an empty line.
        binding.subtitleText.isGone = binding.subtitleText.text.isNullOrEmpty()

        // A null description empties the field, so no text from an earlier bind of this reused
        // view remains.
        binding.textFieldEditText.setText(description)
        binding.textFieldTextInputLayout.hint = translate("field_damage_description_title")
        binding.textFieldTextInputLayout.isVisible = selected && isOther
    }

    /**
     * Forwards to the injected provider, so the when branches above can call translate directly.
     */
    override fun translate(key: String, vararg arguments: String): String =
        translationsProvider.translate(key, *arguments)
}
