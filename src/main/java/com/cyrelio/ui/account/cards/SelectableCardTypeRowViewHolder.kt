/*
 * Shows one choosable card type as a row in a list: a translated title, an icon, a description, a
 * price and a radio button. When the OV chip card row is selected, it also shows a field for the
 * card number. Text typed there goes out through onCardNumberChanged. On each bind the owner's
 * number is written back into the field, but only if it differs from what the field shows. The row
 * also implements Translator by passing every lookup on to translationsProvider.
 */
package com.cyrelio.ui.account.cards

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.cyrelio.R
import com.cyrelio.Translator
import com.cyrelio.common.analytics.AnalyticsTracker
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Card
import databinding.SelectableCardTypeRowBinding

class SelectableCardTypeRowViewHolder(itemView: View,
                                      private val translationsProvider: Translator,
                                      analyticsTracker: AnalyticsTracker
) : EasyRecyclerView.d_2(itemView), Translator {

    /**
     * Starts as a no-op. It fires after every edit, including the setText call in bind, so it also
     * receives values the owner supplied itself.
     */
    var onCardNumberChanged: (String) -> Unit = { }

    private val binding = SelectableCardTypeRowBinding.bind(itemView)

    init {
        // The hint and helper text are set once, when the holder is created, not on each bind.
        binding.cardNumberTextInputLayout.hint = translate("field_ov_card_title")
        binding.cardNumberTextInputLayout.helperText = translate("field_ov_card_description")
        binding.cardNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                onCardNumberChanged(editable.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        binding.cardNumberEditText.onFocusChangeListener =
            CardFreeNumberFocusListener(
                analyticsTracker
            )
    }

    fun bind(cardType: CardType, selected: Boolean, ovCardNumber: String, numberIsValid: Boolean) {
        binding.titleTextView.text =
            when (cardType.cardType) {
                Card.Type.OV_CHIP_CARD -> translate("card_ov_title")
                Card.Type.MIFARE -> translate("card_mifare_title")
                Card.Type.PASPARTOE -> translate("card_paspartoe_title")
                else -> cardType.cardName
            }
        binding.cardIconImageView.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                when {
                    // Only the OV chip card gets its own logo, and every other type, MIFARE
                    // included, uses the default logo.
                    cardType.cardType == Card.Type.OV_CHIP_CARD -> R.drawable.ic_ov_chipcard_logo
                    else -> R.drawable.ic_cyrelio_card_logo
                }
            )
        )
        binding.descriptionTextView.text =
            when (cardType.cardType) {
                Card.Type.OV_CHIP_CARD -> translate("card_ov_subtitle")
                Card.Type.MIFARE -> translate("card_mifare_subtitle")
                Card.Type.PASPARTOE -> translate("card_paspartoe_subtitle")
                else -> null
            }
        // Types other than the three named ones get a null description, so the view is hidden; an
        // empty translation hides it too.
        binding.descriptionTextView.visibility =
            if (binding.descriptionTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.priceTextView.text = ca_2.n(cardType.priceInEuros, 0)
        binding.radioButton.isChecked = selected
        // The number section is visible only when this row is the OV chip card and is selected.
        binding.cardNumberSection.visibility =
            if (cardType.cardType != Card.Type.OV_CHIP_CARD || !selected) View.GONE else View.VISIBLE

        val editTextText = binding.cardNumberEditText.text.toString()
        // setText would re-fire afterTextChanged and reset the cursor, so it runs only when the
        // value passed in differs from the field's text.
        if (editTextText != ovCardNumber)
            binding.cardNumberEditText.setText(ovCardNumber)

        binding.cardNumberTextInputLayout.error =
            if (numberIsValid || ovCardNumber.length < 16)
                null
            else
                translate("field_ov_card_error")
    }

    /**
     * Passes the arguments on as a spread vararg, so each one reaches translationsProvider
     * separately.
     */
    override fun translate(key: String, vararg arguments: String): String {
        return translationsProvider.translate(key, *arguments)
    }
}
