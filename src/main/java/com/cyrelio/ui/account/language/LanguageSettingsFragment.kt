/*
 * Shows a language picker in which this fragment serves as both data source and delegate of an
 * EasyRecyclerView. Every row is built from the view model's languages and its selected language.
 * Method l passes a row's language to onLanguageSelected. The view model is observed with updateUI
 * and handleError, and each error is shown in the notification bar for NotificationBar.DURATION.
 */
package com.cyrelio.ui.account.language

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.components.NotificationBar
import com.cyrelio.databinding.FragmentLanguageSettingsBinding
import com.cyrelio.sharedmodels.Language
import com.cyrelio.ui.BaseFragment
import extensions.applyDefaultTransition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.divider.b_2
import java.util.Locale

class LanguageSettingsFragment :
    BaseFragment(R.layout.fragment_language_settings),
    EasyRecyclerView.b_2,
    EasyRecyclerView.c_2 {
    private val binding by FragmentBindings.viewBinding(this, FragmentLanguageSettingsBinding::bind)
    private val viewModel by viewModel<LanguageSettingsViewModel>()
    /**
     * Error shown in the notification bar; null means the bar is hidden. Only handleError sets or
     * clears it.
     */
    private var error: Exception? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("account_language_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )
        binding.pageHeader.title = getLocalizedString("account_language_header_title")
        binding.languageOptionsRecyclerView.setDataSource(this)
        binding.languageOptionsRecyclerView.setDelegate(this)
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)
        updateUI(false)
    }

    private fun updateUI(animated: Boolean = true) {
        if (animated) {
            applyDefaultTransition()
        }
        binding.languageOptionsRecyclerView.q0()
        // A non-null error fills the bar with its title and subtitle; otherwise the bar is hidden.
        error?.let { binding.notificationBar.showInfo(getErrorTitle(it), getErrorSubtitle(it)) } ?: binding.notificationBar.hide()
    }

    private fun handleError(error: Exception) {
        // Runs in the view's lifecycle scope, so the pending delay and clear are cancelled if the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            this@LanguageSettingsFragment.error = error
            updateUI(animated = true)
            delay(NotificationBar.DURATION)
            // Only clear the error if no newer one replaced it while waiting
            if (this@LanguageSettingsFragment.error == error) {
                this@LanguageSettingsFragment.error = null
                updateUI(animated = true)
            }
        }
    }

    override fun A0() = Unit
    override fun T(recyclerView: EasyRecyclerView) = Unit
    /**
     * Row count follows the view model's language list, so an empty list gives zero rows.
     */
    override fun Z(recyclerView: EasyRecyclerView) = viewModel.languages.size
    /**
     * Gives each row a distinct value that is negative for every index from zero: row 0 gives -2,
     * row 3 gives -5.
     */
    override fun e0(
        recyclerView: EasyRecyclerView,
        row: Int,
    ): Long = -2L - row
    override fun q0(
        recyclerView: EasyRecyclerView,
        indexPath: b_2,
    ): Int = R.layout.row_selectable_with_text_field

    override fun t0(
        recyclerView: EasyRecyclerView,
        view: View,
    ): EasyRecyclerView.d_2 = SelectableLanguageRowViewHolder(view)

    override fun y0(
        recyclerView: EasyRecyclerView,
        holder: EasyRecyclerView.d_2,
        indexPath: b_2,
    ) {
        // indexPath.a is used as the list index, so it must stay below the language count.
        val language = languages[indexPath.a]
        val isSelecte = language == viewModel.selectedLanguage
        // Rows and their radio buttons are disabled while the view model reports isLoading.
        val isEnabled = !viewModel.isLoading
        val viewHolder = holder as SelectableLanguageRowViewHolder
        with(viewHolder.binding) {
            // The title is the language name in the device locale, and the subtitle is the name in
            // the language itself: code "de" on an English device gives "German" and "Deutsch".
            val locale = Locale(language.code)
            titleText.text = locale.getDisplayLanguage(Locale.getDefault())
            subtitleText.text = locale.getDisplayName(locale)
            holder.itemView.isEnabled = isEnabled
            radioButton.isEnabled = isEnabled
            radioButton.isChecked = isSelecte
            // The shared row layout has a text field that this screen does not use, so it is
            // hidden.
            textFieldTextInputLayout.visibility = View.GONE
        }
    }

    override fun l(
        recyclerView: EasyRecyclerView,
        holder: EasyRecyclerView.d_2,
        indexPath: b_2,
    ) {
        // Uses the same row lookup as y0, then hands the language to the view model.
        val language = languages[indexPath.a]
        viewModel.onLanguageSelected(language)
    }

    private val languages: List<Language>
        get() = viewModel.languages
}
