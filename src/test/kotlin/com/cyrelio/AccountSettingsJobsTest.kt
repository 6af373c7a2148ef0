/*
 * Drives the account menu's remaining screens end to end under Robolectric: each test signs in
 * through accountMenu, then taps views, enters text and answers dialogs, pickers and started
 * activities as a user would. Tests check what the screen shows and also what the repositories,
 * fetched through Koin's get, report afterwards, so a change on screen must have reached the
 * server side before those assertions pass. Private helpers find list rows by their visible texts,
 * pick entries of an action sheet, hand back a picked file through a registered content provider,
 * and play the identity capture screen. Each helper waits with settleUntil before acting, because
 * screens load and save after the tap returns.
 */
package com.cyrelio

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.components.CommunicationSection
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.repository.configuration.ConfigurationRepository
import com.cyrelio.repository.configuration.FeatureFlag
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.stubs.StartApp
import com.google.android.material.textfield.TextInputLayout
import com.ixsafen.android.sdk.capture.CaptureActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.ByteArrayInputStream

/**
 * The account menu's other entries, as a private driver (Anna), a business driver who manages a fleet (Otto) and a
 * private driver on a free subscription whose licence was rejected (Lisa) run them.
 */
@RunWith(AndroidJUnit4::class)
class AccountSettingsJobsTest : AppTest() {
    /** The rows of a list: each one's texts. */
    private fun MainActivity.rows(id: Int): List<List<String>> {
        // A list id that is missing from the current screen gives no rows instead of failing, so
        // settleUntil can poll rows before the list is inflated.
        val list = findViewById<RecyclerView>(id) ?: return emptyList()
        // Only children the RecyclerView has laid out are read, so rows scrolled out of view are
        // not in the result.
        return (0 until list.childCount).map { StartApp.visibleTexts(list.getChildAt(it)) }
    }

    /** Taps the list's row that shows the text, or the view with this id in it. */
    private fun MainActivity.tapInRow(listId: Int, text: String, id: Int? = null) {
        // Waiting for a matching row first keeps the first call below from throwing
        // NoSuchElementException while the list is still loading.
        settleUntil { rows(listId).any { text in it } }
        val list = findViewById<RecyclerView>(listId)
        // Rows match by containment in their visible texts, so when several rows show the text,
        // the topmost laid-out one is taken.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in StartApp.visibleTexts(it) }
        (if (id == null) row else row.findViewById<View>(id)).performClick()
    }

    /** The settings the stand-in keeps for the account, as the app reads them after a new log-in. */
    private fun savedSettings() = runBlocking { get<UserRepository>().fetchUser().userSettings }

    @Test
    fun aFleetManagerSetsNoShowsAfterACancelledPickAndLetsDriversShortenNoMore() {
        val otto = accountMenu("otto@carshare.example", "Otto")
        otto.tap(R.id.fleetManagerButton)
        otto.shows("Your fleet", "No-shows", "Shorten bookings")
        otto.tap(R.id.noShowsButton)
        otto.shows("Cancel bookings that nobody picks up", "0h 30m")

        // The picker is closed with Cancel first: the time stays.
        otto.tap(R.id.noShowTimeEditText)
        (otto.dialog().dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        otto.shows("0h 30m")
        otto.tap(R.id.noShowTimeEditText)
        val picker = otto.dialog().dialog as AlertDialog
        // The value is set directly rather than scrolled to; the assertions below require value 3
        // to read as 1h 00m and to be saved as 60 minutes.
        picker.findViewById<NumberPicker>(R.id.picker)!!.value = 3
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        otto.shows("1h 00m")
        // The screen shows the new time before the save completes, so the repository is polled
        // until it reports 60 rather than read once.
        settleUntil { savedSettings().automaticCancelNoShowExclusiveFleetTime == 60 }
        assertEquals(60, savedSettings().automaticCancelNoShowExclusiveFleetTime)

        // Switched off, no time is kept and the field goes.
        otto.tap(R.id.settingSwitch)
        // isShown is false once the view or any ancestor is not visible, so this waits for the
        // time field to be hidden, not merely emptied.
        settleUntil { !otto.findViewById<View>(R.id.noShowTimeTextInputLayout).isShown }
        settleUntil { !savedSettings().automaticCancelNoShowExclusiveFleet }
        // Switching off clears the stored time as well as the flag: it becomes null, not the last
        // 60.
        assertEquals(null, savedSettings().automaticCancelNoShowExclusiveFleetTime)

        // Back returns to the fleet menu, whose shorten entry is tapped next; that screen reuses
        // the settingSwitch id, so tap finds its own switch.
        otto.onBackPressedDispatcher.onBackPressed()
        otto.tap(R.id.shortenButton)
        otto.shows("Drivers may shorten their bookings")
        otto.tap(R.id.settingSwitch)
        // The save lands after the click, so the flag is polled before it is asserted.
        settleUntil { !savedSettings().exclusiveFleetReservationShortenAllowed }
        assertEquals(false, savedSettings().exclusiveFleetReservationShortenAllowed)
    }

    @Test
    fun aFavouriteRemovedElsewhereStaysUntilTheListReloadsAndAnotherIsRemoved() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.favoriteCarsButton)
        anna.shows("Your favourite cars", "Toyota Corolla Touring Sports", "Volkswagen Golf", "GX-123-K", "Stationsplein 1, Amsterdam")

        // The Corolla is removed on another device first: removing it here again is refused.
        val repository = get<CarRepository>()
        // The favourite is cleared through the repository only; the open screen keeps its loaded
        // rows, so the delete tapped next targets a car the server no longer lists.
        runBlocking { repository.setFavorite(repository.getFavoriteCars().first { it.model.startsWith("Toyota") }, false) }
        // The row's delete indicator is tapped, not the row itself.
        anna.tapInRow(R.id.favoriteCarsRecyclerView, "Toyota Corolla Touring Sports", R.id.delete_indicator)
        // After the error the row is still listed: a refused removal leaves the list as it was.
        anna.shows("Something went wrong", "Toyota Corolla Touring Sports")

        anna.tapInRow(R.id.favoriteCarsRecyclerView, "Volkswagen Golf", R.id.delete_indicator)
        // Waiting on the row's absence covers both the removal request and the list update that
        // follows it.
        settleUntil { anna.rows(R.id.favoriteCarsRecyclerView).none { "Volkswagen Golf" in it } }
        // Only each row's first visible text is compared; the car removed elsewhere still shows,
        // because the list has not reloaded.
        assertEquals(listOf("Toyota Corolla Touring Sports"), anna.rows(R.id.favoriteCarsRecyclerView).map { it.first() })
        // The server now holds no favourites, so both removals reached it.
        assertEquals(emptyList<Any>(), runBlocking { repository.getFavoriteCars() })
    }

    @Test
    fun aVoucherUsedByAnotherCustomerIsRefusedAndAnUnusedOneIsClaimed() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.vouchersButton)
        anna.shows("Your vouchers", "Welcome voucher", "€10.00")
        anna.tap(R.id.addVoucherButton)
        // The first code is refused by the server, as the message below expects.
        anna.enter(R.id.voucherCodeEditText, "LOGISTIEK50")
        anna.tap(R.id.activateButton)
        anna.shows("This code is unknown or has been used")
        // enter replaces the field's text through setText, so the second code is not appended to
        // the first.
        anna.enter(R.id.voucherCodeEditText, "SPRING25")
        anna.tap(R.id.activateButton)
        anna.shows("€25.00 added to your account")
        // Continuing returns to the account menu; reopening vouchers reloads the list, which then
        // holds the claimed voucher next to the first.
        anna.tap(R.id.continueButton)
        anna.shows("Anna Jansen", "Log out")
        anna.tap(R.id.vouchersButton)
        anna.shows("Welcome voucher", "Spring ride voucher", "€25.00")
    }

    @Test
    fun theAccountIsWrittenToInTheLanguagePicked() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.languageSettingsButton)
        anna.shows("In which language do we write to you?", "Dutch", "Nederlands", "English", "German", "Deutsch")
        val list = anna.findViewById<RecyclerView>(R.id.languageOptionsRecyclerView)
        // Collects the first visible text of each laid-out row whose radio button is checked; with
        // one language selected, the list has a single entry.
        fun checked() = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<RadioButton>(R.id.radioButton).isChecked }.map { StartApp.visibleTexts(it).first() }
        // Before any tap, the account's current language is preselected.
        assertEquals(listOf("English"), checked())

        anna.tapInRow(R.id.languageOptionsRecyclerView, "Dutch")
        // The wait needs both the stored language code and the checked row to change, so the
        // selection on screen and the save are covered together.
        settleUntil { get<UserRepository>().getUser().language.code == "nl" && checked() == listOf("Dutch") }
        assertEquals(listOf("Dutch"), checked())
        // Read back in a coroutine, the code confirms the choice was saved and not only shown.
        assertEquals("nl", runBlocking { get<UserRepository>().fetchUser().language.code })
    }

    /** The row of a communication section that shows the text. */
    private fun MainActivity.rowOf(sectionId: Int, text: String): View {
        // Only the option container's direct children count as rows, so views nested deeper in a
        // row are never candidates.
        settleUntil { findViewById<View>(sectionId).isShown }
        val rows = findViewById<CommunicationSection>(sectionId).findViewById<ViewGroup>(R.id.option_container).children
        // first throws when no row shows the text, failing at once rather than after a wait.
        return rows.first { text in StartApp.visibleTexts(it) }
    }

    /**
     * Every row's switch has the settings_switch id, so the lookup starts from the row to get the
     * right one.
     */
    private fun MainActivity.switchOf(sectionId: Int, text: String): CompoundButton = rowOf(sectionId, text).findViewById(R.id.settings_switch)

    /** The preferences the stand-in keeps for the account: group to channel to on or off. */
    private fun savedPreferences() = runBlocking { get<UserRepository>().fetchNotificationSettings() }

    @Test
    fun pushNotificationsNeedTheSystemSettingAndTheOtherChoicesAreKept() {
        val otto = accountMenu("otto@carshare.example", "Otto")
        otto.tap(R.id.communicationSettingsButton)
        otto.shows("otto@carshare.example", "+31612345672", "Offers and news", "Your trips", "Reservations of your drivers")
        assertTrue(otto.switchOf(R.id.commercialNotification, "E-mail").isChecked)
        // The service's e-mails go to the e-mail address.
        assertEquals(listOf("E-mail", "To your e-mail address."), StartApp.visibleTexts(otto.rowOf(R.id.personalServiceNotifications, "E-mail")))
        val push = otto.switchOf(R.id.commercialNotification, "Push notifications")
        assertFalse(push.isChecked)

        // With the app's notifications off in the system, turning push on leads to the system's settings instead.
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The shadow notification manager reports the app's notifications as blocked, which the
        // screen checks before turning push on.
        notifications.setNotificationsEnabled(false)
        push.performClick()
        // The settings screen is started after the click returns, so the next started activity is
        // polled for.
        settleUntil { shadowOf(otto).peekNextStartedActivity() != null }
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(otto).nextStartedActivity.action)
        // After the detour to the system's settings, the switch is still off.
        assertFalse(push.isChecked)
        // With notifications allowed again, the same click saves push as on.
        notifications.setNotificationsEnabled(true)
        push.performClick()
        settleUntil { savedPreferences().commercialNotifications?.pushNotification == true }
        // E-mail in the same group is still on: turning push on did not overwrite the other
        // channel.
        assertEquals(true, savedPreferences().commercialNotifications?.email)

        // Trips: a text message or a push notification, not both.
        val tabs = otto.findViewById<CommunicationSection>(R.id.tripNotification).binding.tabLayout
        // The trip section starts with tab 0 selected.
        assertEquals(0, tabs.selectedTabPosition)
        // A TabLayout's first child is its strip of tab views, so child 1 of that strip is the
        // second tab.
        val pushTab = (tabs.getChildAt(0) as ViewGroup).getChildAt(1)
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point and time make a tap, so the tab goes through the
        // touch handling a finger would.
        pushTab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        pushTab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        settleUntil { savedPreferences().tripNotifications?.pushNotification == true }
        // Choosing push turns text messages off, since the two trip channels exclude each other.
        assertEquals(false, savedPreferences().tripNotifications?.sms)
        // The selected tab follows the saved choice and moves to position 1.
        assertEquals(1, tabs.selectedTabPosition)

        otto.switchOf(R.id.additionalDriversReservationDetails, "A copy of your drivers' confirmations by e-mail").performClick()
        // The copy for drivers is saved under its own group, apart from the commercial and trip
        // choices.
        settleUntil { savedPreferences().reservationNotificationsForAdditionalDrivers?.email == true }
    }

    @Test
    fun anInvoiceIsOpenedOnceItsDocumentIsMade() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.invoicesButton)
        anna.shows("Your invoices", "Invoice 2024-000231", "€18.75", "Invoice 2024-000117", "€42.50", "01 Apr 2024")
        anna.tapInRow(R.id.invoicesRecyclerView, "Invoice 2024-000231", R.id.downloadButton)
        // This invoice's document is not made yet, so the download shows a message instead of
        // starting an activity.
        anna.shows("This invoice cannot be downloaded yet")

        anna.tapInRow(R.id.invoicesRecyclerView, "Invoice 2024-000117", R.id.downloadButton)
        settleUntil { shadowOf(anna).peekNextStartedActivity() != null }
        // The app wraps its view intent in a chooser, so the intent to check is the chooser's
        // EXTRA_INTENT.
        val chooser = shadowOf(anna).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("content://com.cyrelio/downloads/Cyrelio-2024-000117.pdf"), view.data)
        // Masking with the flag checks that read access is granted, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The app that opens it reads the PDF through the provider (left open: closing a provider's stream needs
        // java.io opened to Robolectric).
        val pdf = String(context.contentResolver.openInputStream(view.data!!)!!.readBytes(), Charsets.ISO_8859_1)
        // ISO-8859-1 maps each byte to one char, so the binary PDF decodes without errors and its
        // header and text can be searched.
        assertTrue(pdf.startsWith("%PDF-") && "Invoice 2024-000117 of 2024-04-01: EUR 42.50" in pdf)
    }

    @Test
    fun aSubscriptionThatAllowsItLowersItsOwnRiskAndOneThatDoesNotTellsWhy() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.deductableButton)
        anna.shows("Your own risk", "Own risk of €500", "€8 a month")
        // The switch only previews the lower own risk; confirm saves it, as the reopened screen
        // shows.
        anna.tap(R.id.deductableSwitch)
        anna.shows("Own risk of €100")
        anna.tap(R.id.confirmButton)
        anna.shows("Anna Jansen", "Log out")
        anna.tap(R.id.deductableButton)
        anna.shows("Own risk of €100")
        // On the reopened screen the switch is on again, loaded from the saved choice.
        assertTrue(anna.findViewById<CompoundButton>(R.id.deductableSwitch).isChecked)

        // Lisa's Flex subscription keeps its own risk: the switch is off limits, and the link tells why.
        val lisa = accountMenu("lisa@carshare.example", "Lisa")
        lisa.tap(R.id.deductableButton)
        lisa.shows("Your subscription keeps its own risk. Why?")
        assertFalse(lisa.findViewById<View>(R.id.deductableSwitch).isEnabled)
        val explanation = lisa.findViewById<TextView>(R.id.deductableExplanation)
        (explanation.text as Spanned).getSpans(0, explanation.text.length, ClickableSpan::class.java).single().onClick(explanation)
        // The web view appears before it loads a page, so the two waits must come in this order;
        // the shadow's lastLoadedUrl holds what loadUrl was given.
        settleUntil { lisa.findViewById<WebView>(R.id.webView) != null }
        settleUntil { shadowOf(lisa.findViewById<WebView>(R.id.webView)).lastLoadedUrl != null }
        assertEquals("https://www.carshare.example/nl/own-risk", shadowOf(lisa.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /** Picks an action of the action sheet that the screen shows. */
    private fun MainActivity.pickAction(action: String) {
        // dialog() returns the first dialog fragment anywhere in the fragment tree; the sheet's
        // list fills after the dialog appears, hence the wait.
        val actions = dialog().dialog!!.findViewById<RecyclerView>(R.id.actionsRecyclerview)
        settleUntil { actions.childCount > 0 }
        // Entries match by visible text, and first throws when none shows it.
        actions.children.first { action in StartApp.visibleTexts(it) }.performClick()
    }

    /**
     * The device's files app hands back the file the user picked: its content uri, whose provider tells its name,
     * size and type and gives its bytes.
     */
    private fun MainActivity.pickFile(id: Int, name: String, type: String, bytes: ByteArray) {
        // The id makes each picked document's uri distinct.
        val uri = Uri.parse("content://com.android.providers.downloads.documents/document/$id")
        // Registering a provider for this authority sends the app's queries on the uri to the
        // object below.
        ShadowContentResolver.registerProviderInternal(uri.authority, object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: Uri) = type
            // One row answers any projection: _size gets the byte count as a Long and every other
            // column gets the name, so for a 20-byte file both name and size lookups succeed.
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                MatrixCursor(projection).apply { addRow(projection!!.map { if (it == "_size") bytes.size.toLong() else name }) }
            // Writes change nothing and report zero rows.
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        // openInputStream on the uri returns these bytes; a ByteArrayInputStream's position
        // advances as it is read, so the stream serves one full read.
        shadowOf(contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        // A result can only be handed back once the app has asked for a file.
        settleUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The result carries just the uri; name, size and type come from the provider registered
        // above.
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun aDocumentOfAnotherKindIsRefusedAPdfIsSentAndTheFeaturesShowWhereTheFlagAllows() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.customerSupportButton)
        anna.shows("How can we help?", "Send us a document")
        // The feature flags entry stays hidden until the flag is set later in this test.
        assertFalse(anna.findViewById<View>(R.id.activatedFeatureButton).isShown)
        anna.tap(R.id.documentUploadButton)
        anna.shows("Send us a document", "A PDF or a picture of at most 10 MB.")

        anna.tap(R.id.documentNameEditText)
        anna.pickAction("From your files")
        // A 20-byte file of a word processing type, so it is refused for its type, not its size.
        anna.pickFile(7, "notes.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", ByteArray(20))
        anna.shows("notes.docx", "Pick a PDF or a picture")
        anna.tap(R.id.documentNameEditText)
        anna.pickAction("From your files")
        anna.pickFile(8, "receipt.pdf", "application/pdf", aPdf)
        anna.shows("receipt.pdf")
        // Once a PDF is picked, the type error is gone.
        assertFalse("Pick a PDF or a picture" in anna.texts())
        val types = anna.findViewById<AutoCompleteTextView>(R.id.documentTypeTextView)
        // The type list fills after the file is picked; position 2 is first checked to be Receipt,
        // then chosen through the item click listener as a tap on it would.
        settleUntil { types.adapter?.count == 3 }
        assertEquals("Receipt", types.adapter.getItem(2))
        types.onItemClickListener.onItemClick(null, null, 2, 2)
        anna.type(R.id.documentDescriptionTextView, "Parking at Utrecht Centraal")
        // Upload is polled for until enabled, then tapped.
        settleUntil { anna.findViewById<View>(R.id.uploadButton).isEnabled }
        anna.tap(R.id.uploadButton)
        anna.shows("Document sent")
        // After sending, the file field is empty again.
        assertEquals("", anna.findViewById<TextView>(R.id.documentNameEditText).text.toString())

        // Where the remote configuration switches the diagnostic screen on, customer support leads to it.
        get<ConfigurationRepository>().featureFlags[FeatureFlag.FEATURE_FLAGS_SCREEN_ENABLED] = true
        anna.onBackPressedDispatcher.onBackPressed()
        anna.onBackPressedDispatcher.onBackPressed()
        anna.tap(R.id.customerSupportButton)
        anna.tap(R.id.activatedFeatureButton)
        anna.shows("What is switched on", "FF_FEATURE_FLAG_DIAGNOSTIC_SCREEN_ENABLED", "FF_SKIP_PAYMENT_ENABLED")
        val rows = anna.findViewById<RecyclerView>(R.id.activatedFeaturesRecyclerView).children
        val flag = rows.first { "FF_FEATURE_FLAG_DIAGNOSTIC_SCREEN_ENABLED" in StartApp.visibleTexts(it) }
        // The diagnostic flag's own row shows its switch on.
        assertTrue(flag.findViewById<CompoundButton>(R.id.settings_switch).isChecked)
    }

    /** A small PDF file. */
    private val aPdf = "%PDF-1.4\n1 0 obj << >> endobj\n%%EOF\n".toByteArray()

    /** Picks an action from the options of the list's row that shows the text. */
    private fun MainActivity.rowAction(listId: Int, text: String, buttonId: Int, action: String) {
        // The row's options button opens the action sheet that pickAction then reads.
        tapInRow(listId, text, buttonId)
        pickAction(action)
    }

    @Test
    fun aSubscriptionChangesToATypeWithRoomForTheDrivers() {
        // Otto's company has two drivers: the freelancer's subscription allows one.
        val otto = accountMenu("otto@carshare.example", "Otto")
        otto.tap(R.id.subscriptionsButton)
        otto.rowAction(R.id.subscriptionsRecyclerView, "Business", R.id.optionsButton, "Change subscription")
        otto.shows("Choose your new subscription", "Your subscription", "Business", "Business ZZP")
        otto.tapInRow(R.id.possibleSubscriptionsRecyclerView, "Business ZZP")
        otto.tap(R.id.changeButton)
        // The type offered in the list allows fewer drivers than this account has, so the change
        // is refused.
        otto.shows("Too many drivers")

        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.subscriptionsButton)
        anna.shows("Your subscriptions", "Plus", "€10 a month")
        anna.rowAction(R.id.subscriptionsRecyclerView, "Plus", R.id.optionsButton, "Change subscription")
        anna.tapInRow(R.id.possibleSubscriptionsRecyclerView, "Flex")
        anna.tap(R.id.changeButton)
        anna.shows("Subscription changed")
        anna.tap(R.id.confirmButton)
        // Both subscriptions are listed after the change, the new one and the old one.
        anna.shows("Your subscriptions", "Flex", "Plus")
        // single fails unless exactly one subscription has no end date, and that open one must be
        // the new type.
        assertEquals("Flex", runBlocking { get<UserRepository>().getSubscriptions() }.single { it.endDate == null }.type.name)
    }

    @Test
    fun aPaidSubscriptionIsCancelledAfterTheFreeAlternativeFromADateItMayEnd() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.subscriptionsButton)
        anna.rowAction(R.id.subscriptionsRecyclerView, "Plus", R.id.optionsButton, "Cancel subscription")
        anna.shows("Before you go", "Plus", "Flex")
        anna.tap(R.id.cancelButton)
        anna.shows("We are sorry to see you go")

        // The picker takes no end date before the first one the subscription allows (1 March 2024).
        anna.click(R.id.endDateEditText)
        // The material date picker opens as a dialog; its header toggle switches it from the
        // calendar to text input.
        val picker = anna.dialog().dialog!!
        picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        val date = picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!
        // Text input is month/day/year; a date before the earliest allowed end keeps confirm
        // disabled.
        date.setText("02/01/2024")
        assertFalse(picker.findViewById<View>(com.google.android.material.R.id.confirm_button).isEnabled)
        date.setText("06/30/2031")
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        anna.shows("Jun 30, 2031")
        val reasons = anna.findViewById<AutoCompleteTextView>(R.id.reasonForCancellationTextView)
        // The reasons fill in after the screen opens; position 1 is chosen through the listener as
        // a tap on the second entry would.
        settleUntil { reasons.adapter?.count == 3 }
        reasons.onItemClickListener.onItemClick(null, null, 1, 1)
        anna.tap(R.id.confirmButton)
        anna.shows("Subscription cancelled", "Your subscription ends on 30 Jun 2031.")
        anna.tap(R.id.confirmButton)
        anna.shows("Your subscriptions", "Plus")
        // The row's end text is matched by prefix, as more may follow the date.
        settleUntil { anna.texts().any { it.startsWith("Ends: Jun 30, 2031") } }
    }

    /** The identity SDK's capture screen, started for the screen's result: the user finishes the capture or cancels it. */
    private fun MainActivity.capture(button: String) {
        settleUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val started = shadowOf(this).nextStartedActivityForResult
        // The capture screen starts from the intent the app sent, so it sees the app's request.
        val capture = start(CaptureActivity::class.java, started.intent)
        (capture.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).children
            .filterIsInstance<Button>().first { it.text == button }.performClick()
        // The capture's result code and intent go back to the screen as the system would deliver
        // them.
        shadowOf(this).receiveResult(started.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
    }

    @Test
    fun aRejectedLicenceIsCheckedAgainOnceTheCaptureIsFinished() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.driversLicenseButton)
        anna.shows("Your driving licence", "Checked", "Netherlands", "5012345671")
        // A checked licence offers no new verification.
        assertFalse(anna.findViewById<View>(R.id.startVerificationButton).isShown)

        val lisa = accountMenu("lisa@carshare.example", "Lisa")
        lisa.tap(R.id.driversLicenseButton)
        lisa.shows("Licence not accepted", "Your licence was not accepted. Please try again.")
        // A capture left halfway changes nothing.
        lisa.tap(R.id.startVerificationButton)
        // A cancelled capture still returns a result, and the rejection message stays.
        lisa.capture(CaptureActivity.CANCEL)
        lisa.shows("Your licence was not accepted. Please try again.")
        lisa.tap(R.id.startVerificationButton)
        lisa.capture(CaptureActivity.FINISH)
        // Finishing the capture hides the verification button once the app has processed the
        // result.
        settleUntil { !lisa.findViewById<View>(R.id.startVerificationButton).isShown }
        lisa.shows("Checked")
        // The licence on file is the one she captured, once the screen loads it again.
        lisa.onBackPressedDispatcher.onBackPressed()
        lisa.tap(R.id.driversLicenseButton)
        lisa.shows("Checked", "Netherlands", "5012345686")
    }
}
