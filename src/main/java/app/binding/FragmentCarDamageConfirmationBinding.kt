package app.binding

import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import databinding.ToolbarBinding

/** The damage is reported (fragment_car_damage_confirmation), as CarDamageConfirmationBinder finds its views. */
class FragmentCarDamageConfirmationBinding(
    val carImageView: ImageView,
    val continueButton: MaterialButton,
    val messageTextView: TextView,
    val reportAnotherDamageButton: MaterialButton,
    val titleTextView: TextView,
    val toolbar: ToolbarBinding
)
