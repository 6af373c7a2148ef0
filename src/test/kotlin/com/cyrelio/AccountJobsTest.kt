/*
 * Robolectric tests that walk the account menu and the screens behind it for a private and a
 * business account. They check the texts on screen and also the state underneath: the user
 * repository, the auth cache and the SMS messages the test server recorded. Shared helpers log in
 * directly, feed the server's SMS code back through the verification activity, read list rows and
 * pick row actions from an options dialog. Every test starts from accountMenu for one account. It
 * then taps through a flow in order, because each step acts on the screen that the previous tap
 * opened.
 */
package com.cyrelio

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.stubs.StartApp
import com.cyrelio.ui.verification.VerificationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import storage.AuthCache

/** The account menu and the account screens it leads to, as a private (Anna) and a business driver (Otto) run them. */
@RunWith(AndroidJUnit4::class)
class AccountJobsTest : AppTest() {
    /**
     * True when the repository login with these credentials and a fixed captcha value returns
     * without throwing; any exception counts as false. runBlocking makes the suspend call
     * synchronous so the result can be asserted at once.
     */
    private fun canLogIn(email: String, password: String) = runBlocking {
        runCatching { get<AuthorizationRepository>().login(email, password, "captcha") }.isSuccess
    }

    /**
     * isShown is false when the view or any of its ancestors is not visible, so this checks what
     * the user can see rather than the view's own visibility flag; an id absent from the layout
     * fails with a null dereference.
     */
    private fun MainActivity.isShown(id: Int) = findViewById<View>(id).isShown

    /** The screen's verification activity gets the SMS code that the account was sent, as the user types it in. */
    private fun MainActivity.verifyWithSmsCode(email: String): VerificationActivity {
        // Waits until the screen has started an activity for a result; peeking leaves the start
        // queued so that the next line can take it.
        settleUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        // Taking the start removes it from the shadow's queue, so a later call in the same test
        // sees only starts made after this one.
        val started = shadowOf(this).nextStartedActivityForResult
        // The verification activity is launched with the same intent, so it receives the extras
        // the screen passed.
        val verification = start(VerificationActivity::class.java, started.intent)
        // The SMS may only be recorded after the activity has started, so the test settles until a
        // code exists rather than typing null.
        settleUntil { server.lastSmsCode(email) != null }
        // Enters the code the server recorded for this account, as the user would.
        verification.type(R.id.verificationCodeEditText, server.lastSmsCode(email))
        // The shadow exposes the result code and result intent that the verification activity set.
        val result = shadowOf(verification)
        // Robolectric does not deliver activity results by itself, so the result is handed to the
        // calling screen here; only then does the flow that asked for verification go on.
        shadowOf(this).receiveResult(started.intent, result.resultCode, result.resultIntent)
        // Returned so that callers can also check what the SMS screen showed, as the phone-number
        // check does.
        return verification
    }

    /** The SMS screen names Otto's own phone number. */
    private fun VerificationActivity.sentToOttosPhone() =
        assertTrue(texts().toString(), texts().any { it.startsWith("We sent a 6-digit code by text message to ********5672.") })

    /** The rows of a list: each one's texts. */
    private fun MainActivity.rows(id: Int): List<List<String>> {
        // The rows are the RecyclerView's attached children, so rows that have not been laid out
        // are not included.
        val list = findViewById<RecyclerView>(id)
        // Each row becomes the list of its visible texts; callers take the first entry as the
        // row's name.
        return (0 until list.childCount).map { StartApp.visibleTexts(list.getChildAt(it)) }
    }

    /** The card list shows what a flow did half a second after it opens again. */
    private fun afterHalfASecond() = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Picks an action from the options of a row (its button with this id), and confirms it when asked. */
    private fun MainActivity.rowAction(listId: Int, row: Int, buttonId: Int, action: String, confirm: Boolean = false) {
        // Waits until at least row + 1 children are laid out, so row 1 needs a childCount of 2; a
        // list that is not found yet counts as zero children.
        settleUntil { (findViewById<RecyclerView>(listId)?.childCount ?: 0) > row }
        // Opens the row's options menu; the button id differs per list (options_button for cards,
        // optionsButton for drivers), which is why callers pass it in.
        findViewById<RecyclerView>(listId).getChildAt(row).findViewById<View>(buttonId).performClick()
        // The options appear in a dialog with its own actions list; the !! fails the test when no
        // dialog is showing.
        val actions = dialog().dialog!!.findViewById<RecyclerView>(R.id.actionsRecyclerview)
        // The actions are filled in after the dialog appears, and clicking before they are laid
        // out would find none.
        settleUntil { actions.childCount > 0 }
        (0 until actions.childCount).map { actions.getChildAt(it) }
            .first { StartApp.visibleTexts(it).contains(action) }.performClick()
        // Suspend, block and remove ask for confirmation in an AlertDialog; once it is the latest
        // dialog, its positive button is clicked.
        if (confirm) {
            settleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
    }

    /**
     * Logging out must clear the access token from both the user repository and the auth cache,
     * not only switch the screen.
     */
    @Test
    fun theMenuShowsWhatTheRoleMayDoAndLogOutEndsTheSession() {
        // The business account's menu includes the fleet-manager and own-risk entries.
        val otto = accountMenu("otto@carshare.example", "Otto")
        otto.shows("Otto van Dijk", "Fleet manager", "Drivers", "Cards", "Own risk")
        otto.tap(R.id.logoutButton)
        otto.shows("Log in", "Explore cars")
        // Both stores are checked: the repository must report no token and the cached token must
        // be null or empty.
        assertFalse(get<UserRepository>().hasAccessToken())
        assertTrue(get<AuthCache>().accessToken.isNullOrEmpty())

        // Anna is a private driver: no fleet manager.
        otto.tap(R.id.loginButton)
        // The same activity logs in again as the private account, so the menu is rebuilt for
        // another role without a restart.
        otto.enter(R.id.username_edit_text, "anna@carshare.example")
        otto.enter(R.id.password_edit_text, "Welcome123!")
        otto.tap(R.id.login_button)
        otto.shows("Hello Anna")
        otto.tap(R.id.account_menu_button)
        otto.shows("Anna Jansen", "Drivers", "Cards")
        // The fleet-manager entry must not be visible for a private driver.
        assertFalse(otto.isShown(R.id.fleetManagerButton))
    }

    @Test
    fun aPrivateDriverChangesTheHomeAddressAfterAWrongPostcode() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.accountDetailsButton)
        anna.shows("Personal details", "Change password", "Delete account")
        // Company details exist only for business accounts, so their button is not visible here.
        assertFalse(anna.isShown(R.id.companyDetailsButton))
        anna.tap(R.id.personalDetailsButton)
        anna.shows("Anna Jansen", "anna@carshare.example", "+31612345671", "Netherlands", "Keizersgracht")

        // '10150' fails postcode validation and shows a message; '1016 GV' is accepted on the
        // second save.
        anna.enter(R.id.postcodeEditText, "10150")
        anna.tap(R.id.saveButton)
        anna.shows("Please enter a valid postcode")
        anna.enter(R.id.postcodeEditText, "1016 GV")
        anna.enter(R.id.streetEditText, "Prinsengracht")
        anna.enter(R.id.houseNumberEditText, "263")
        anna.tap(R.id.saveButton)
        anna.shows("Changes saved")
        // Reads the customer back from the repository, so the assertion checks what was stored
        // rather than what the form shows.
        val address = runBlocking { get<UserRepository>().getCustomer().postalAddress }
        // The house number compares as an Int (263), while street and postcode compare as strings.
        assertEquals(listOf("Prinsengracht", 263, "1016 GV"), listOf(address.street, address.houseNumber, address.postalCode))

        // Back leaves personal details for account details, where the delete entry is.
        anna.onBackPressedDispatcher.onBackPressed()
        anna.tap(R.id.deleteAccountButton)
        anna.shows("Delete your account")
    }

    @Test
    fun aBusinessDriverChangesTheCompanyAddress() {
        val otto = accountMenu("otto@carshare.example", "Otto")
        otto.tap(R.id.accountDetailsButton)
        otto.tap(R.id.companyDetailsButton)
        otto.shows("Van Dijk Logistiek B.V.", "Netherlands", "Stationsplein")
        // An empty street triggers the required-field message when saving.
        otto.enter(R.id.streetEditText, "")
        otto.tap(R.id.saveButton)
        otto.shows("Please enter a street")
        otto.enter(R.id.streetEditText, "Catharijnesingel")
        otto.enter(R.id.houseNumberEditText, "70")
        otto.tap(R.id.saveButton)
        otto.shows("Changes saved")
        assertEquals("Catharijnesingel", runBlocking { get<UserRepository>().getCustomer().postalAddress.street })
    }

    /**
     * The first address already belongs to the other test account, so that change is refused
     * before the free one is accepted.
     */
    @Test
    fun aPrivateDriverChangesTheEmailAddressOnceItIsFree() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.accountDetailsButton)
        anna.tap(R.id.personalDetailsButton)
        anna.tap(R.id.changeEmailTextView)
        anna.shows("Your new e-mail address")
        anna.enter(R.id.emailEditText, "otto@carshare.example")
        anna.tap(R.id.continueButton)
        anna.shows("This e-mail address is already in use")
        anna.enter(R.id.emailEditText, "anna.jansen@carshare.example")
        anna.tap(R.id.continueButton)
        anna.shows("E-mail address changed", "anna.jansen@carshare.example")
        // Login with the new address succeeds and with the old one fails, so the change reached
        // the server and not only the screen.
        assertTrue(canLogIn("anna.jansen@carshare.example", "Welcome123!"))
        assertFalse(canLogIn("anna@carshare.example", "Welcome123!"))
    }

    @Test
    fun aBusinessDriverChangesTheEmailAddressWithTheSmsCode() {
        val otto = accountMenu("otto@carshare.example", "Otto")
        otto.tap(R.id.accountDetailsButton)
        otto.tap(R.id.personalDetailsButton)
        otto.tap(R.id.changeEmailTextView)
        otto.enter(R.id.emailEditText, "o.vandijk@carshare.example")
        otto.tap(R.id.continueButton)
        // The SMS code is looked up under the account's current e-mail, because the new address is
        // not in effect until verification finishes.
        otto.verifyWithSmsCode("otto@carshare.example")
        otto.shows("E-mail address changed")
        assertTrue(canLogIn("o.vandijk@carshare.example", "Welcome123!"))
    }

    @Test
    fun aPhoneNumberChangeIsRequestedOnceWhileTheMailIsValid() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.accountDetailsButton)
        anna.tap(R.id.personalDetailsButton)
        anna.tap(R.id.changePhoneNumberTextView)
        anna.shows("Tap the button below to request the change.")
        anna.tap(R.id.changePhoneNumberButton)
        anna.shows("E-mail sent", "Follow the link in the e-mail to change your phone number.")
        // A second request while the first mail is still valid is refused with an 'already sent'
        // message instead of sending another.
        anna.tap(R.id.changePhoneNumberTextView)
        anna.tap(R.id.changePhoneNumberButton)
        anna.shows("E-mail already sent")
    }

    @Test
    fun anUnverifiedPhoneNumberIsVerifiedWithTheSmsCode() {
        val lisa = accountMenu("lisa@carshare.example", "Lisa")
        lisa.tap(R.id.accountDetailsButton)
        lisa.tap(R.id.personalDetailsButton)
        // This account's phone number is unverified, so its details screen shows a notification
        // bar that starts verification.
        lisa.shows("Verify your phone number", "Tap here to get a code by text message.")
        lisa.tap(R.id.notificationBar)
        lisa.verifyWithSmsCode("lisa@carshare.example")
        // The user object updates only after the verification result has been handled, so the test
        // settles before asserting.
        settleUntil { get<UserRepository>().getUser().phoneVerified == true }
        assertEquals(true, get<UserRepository>().getUser().phoneVerified)
        // Both the cached user and the driver fetched from the repository must report the phone as
        // verified.
        assertEquals(true, runBlocking { get<UserRepository>().getDriver().phoneVerified })
    }

    @Test
    fun passwordsChangeAfterAWrongCurrentOneAndWithTheSmsCode() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.accountDetailsButton)
        anna.tap(R.id.changePasswordButton)
        anna.shows("A new password")
        // A wrong current password makes the save fail with a generic error message.
        anna.enter(R.id.oldPasswordEditText, "Welcome124!")
        anna.enter(R.id.newPasswordEditText, "Summer-Drive-7")
        anna.enter(R.id.repeatNewPasswordEditText, "Summer-Drive-7")
        anna.tap(R.id.saveButton)
        anna.shows("Something went wrong")
        // The new password must not work after the failed attempt.
        assertFalse(canLogIn("anna@carshare.example", "Summer-Drive-7"))
        // Only the current-password field is corrected; the new-password fields keep the values
        // entered earlier.
        anna.enter(R.id.oldPasswordEditText, "Welcome123!")
        anna.tap(R.id.saveButton)
        // A successful change returns to the account details screen.
        anna.shows("Personal details", "Change password")
        assertTrue(canLogIn("anna@carshare.example", "Summer-Drive-7"))
    }

    @Test
    fun aBusinessDriverChangesThePasswordWithTheSmsCode() {
        val otto = accountMenu("otto@carshare.example", "Otto")
        otto.tap(R.id.accountDetailsButton)
        otto.tap(R.id.changePasswordButton)
        otto.enter(R.id.oldPasswordEditText, "Welcome123!")
        otto.enter(R.id.newPasswordEditText, "Winter-Fleet-9")
        otto.enter(R.id.repeatNewPasswordEditText, "Winter-Fleet-9")
        otto.tap(R.id.saveButton)
        // For a business account the password change goes through SMS verification before the new
        // password works.
        otto.verifyWithSmsCode("otto@carshare.example")
        otto.shows("Personal details", "Company details")
        assertTrue(canLogIn("otto@carshare.example", "Winter-Fleet-9"))
    }

    @Test
    fun aCardsPinIsSentAndTheCardSuspendedActivatedAndBlockedForGood() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.cardsButton)
        anna.shows("Your cards", "3528000012345678", "Active")
        // Every card action in this test is picked from the options of the first row.
        anna.rowAction(R.id.cardsRecyclerView, 0, R.id.options_button, "Send PIN by text message")
        anna.shows("PIN sent")
        // The SMS text ends with the card's PIN; the !! fails the test when no SMS was recorded.
        assertTrue(server.lastSmsText("anna@carshare.example")!!.endsWith("is 2580"))

        // Suspending and blocking need confirmation; activating does not.
        anna.rowAction(R.id.cardsRecyclerView, 0, R.id.options_button, "Suspend card", confirm = true)
        anna.shows("Card suspended", "Suspended")
        anna.rowAction(R.id.cardsRecyclerView, 0, R.id.options_button, "Activate card")
        anna.shows("Card activated", "Active")
        anna.rowAction(R.id.cardsRecyclerView, 0, R.id.options_button, "Block card for good", confirm = true)
        anna.shows("Card blocked", "Blocked for good")
        // A card blocked for good cannot be activated again.
        anna.rowAction(R.id.cardsRecyclerView, 0, R.id.options_button, "Activate card")
        // The refused activation leaves the card's status at Blocked for good.
        anna.shows("Something went wrong", "Blocked for good")
    }

    @Test
    fun aPrivateDriverAddsAnOvChipkaartAfterANumberInUseAndPinsThatDiffer() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.cardsButton)
        anna.shows("3528000012345678")
        anna.tap(R.id.addCardButton)
        anna.shows("Who is the card for?", "Anna Jansen")
        // The drivers list fills in after the screen opens, so the test waits for a row before
        // clicking it.
        settleUntil { anna.findViewById<RecyclerView>(R.id.driversRecyclerView).childCount > 0 }
        anna.findViewById<RecyclerView>(R.id.driversRecyclerView).getChildAt(0).performClick()
        anna.tap(R.id.continueButton)
        anna.shows("Choose a card", "OV-chipkaart", "Cyrelio card")
        // Picks the first card type in the list.
        anna.findViewById<RecyclerView>(R.id.cardTypesRecyclerView).getChildAt(0).performClick()
        // A card number that is already registered is refused.
        anna.enter(R.id.cardNumberEditText, "3528000012345678")
        anna.tap(R.id.continueButton)
        anna.shows("Card already in use")
        anna.enter(R.id.cardNumberEditText, "3528000099990001")
        anna.tap(R.id.continueButton)
        anna.shows("Choose a PIN")
        // '1234' is rejected at the first PIN step, so the flow stays there and '2468' is entered
        // as the first PIN.
        anna.enter(R.id.pinCodeEditText, "1234")
        anna.shows("Choose a PIN without repeated or consecutive digits")
        anna.enter(R.id.pinCodeEditText, "2468")
        anna.shows("Repeat the PIN")
        // A repeat that differs is refused and the flow stays on the repeat step, so the next
        // entry counts as the repeat.
        anna.enter(R.id.pinCodeEditText, "2467")
        anna.shows("The PINs do not match")
        anna.enter(R.id.pinCodeEditText, "2468")
        anna.shows("Add this card?", "The card is for Anna Jansen.")
        anna.tap(R.id.confirmButton)
        // The new card appears in the list first; the success message only shows after half a
        // second.
        anna.shows("3528000099990001")
        afterHalfASecond()
        anna.shows("Card added", "Anna Jansen can open cars with the new card.")
        // From the app's next start, her Plus subscription holds two cards, one for each driver it allows: no room for another.
        val again = accountMenu("anna@carshare.example", "Anna")
        // This second accountMenu models a fresh app start, after which the subscription's card
        // limit applies.
        again.tap(R.id.cardsButton)
        again.tap(R.id.addCardButton)
        // With both card slots in use, adding a card shows an alert instead of starting the card
        // flow.
        settleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        // The title is read from the AppCompat alert title view.
        assertEquals("No room for another card", (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
    }

    @Test
    fun aBusinessDriverReplacesACardWithTheSmsCode() {
        val otto = accountMenu("otto@carshare.example", "Otto")
        otto.tap(R.id.cardsButton)
        otto.shows("5001000000000011", "Otto van Dijk")
        otto.rowAction(R.id.cardsRecyclerView, 0, R.id.options_button, "Replace card")
        otto.shows("Choose a card", "Cyrelio card")
        // Index 1 picks the second card type.
        otto.findViewById<RecyclerView>(R.id.cardTypesRecyclerView).getChildAt(1).performClick()
        otto.tap(R.id.continueButton)
        otto.enter(R.id.pinCodeEditText, "3692")
        otto.shows("Repeat the PIN")
        otto.enter(R.id.pinCodeEditText, "3692")
        // The confirmation names the card being replaced and its holder.
        otto.shows("Replace this card?", "Card 5001000000000011 of Otto van Dijk is blocked and a new card takes its place.")
        otto.tap(R.id.confirmButton)
        // The SMS screen must name the business account's own phone number.
        otto.verifyWithSmsCode("otto@carshare.example").sentToOttosPhone()
        // After verification the old card shows as blocked for good and the new one as not active
        // yet.
        otto.shows("Blocked for good", "Not active yet")
        afterHalfASecond()
        otto.shows("Card requested")
    }

    @Test
    fun aWrongCurrentPinSendsTheDriverBackBeforeThePinChanges() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.cardsButton)
        anna.rowAction(R.id.cardsRecyclerView, 0, R.id.options_button, "Change PIN")
        anna.shows("Your current PIN")
        // A wrong current PIN is not checked at this step; the check only comes after the new PIN
        // has been repeated.
        anna.enter(R.id.pinCodeEditText, "1357")
        anna.shows("Your new PIN")
        anna.enter(R.id.pinCodeEditText, "4862")
        anna.shows("Repeat the new PIN")
        anna.enter(R.id.pinCodeEditText, "4862")
        settleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        // The wrong-PIN alert's title is read from the AppCompat alert title view.
        assertEquals("Wrong PIN", (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Dismissing the alert goes back to the current-PIN step, so all three PINs have to be
        // entered again.
        anna.shows("Your current PIN")
        // The PIN the server holds for this card, the same value the send-PIN test reads from the
        // SMS.
        anna.enter(R.id.pinCodeEditText, "2580")
        anna.enter(R.id.pinCodeEditText, "4862")
        anna.shows("Repeat the new PIN")
        anna.enter(R.id.pinCodeEditText, "4862")
        // Success returns to the cards list; the confirmation follows after half a second.
        anna.shows("Your cards")
        afterHalfASecond()
        anna.shows("PIN changed", "Card 3528000012345678 has a new PIN.")
    }

    @Test
    fun aPrivateDriverInvitesADriverWhileASlotIsFree() {
        val anna = accountMenu("anna@carshare.example", "Anna")
        anna.tap(R.id.driversButton)
        anna.shows("Drivers on your account", "Anna Jansen")
        anna.tap(R.id.addDriverButton)
        anna.shows("Who do you want to invite?")
        anna.enter(R.id.firstNameEditText, "Bram")
        // The prefix appears between first and last name in the invitation message and in the
        // driver list.
        anna.enter(R.id.lastNamePrefixEditText, "de")
        anna.enter(R.id.lastNameEditText, "Vries")
        anna.enter(R.id.emailEditText, "bram@carshare.example")
        anna.tap(R.id.continueButton)
        anna.shows("Invitation sent", "Bram de Vries gets an e-mail to join your account.")
        anna.tap(R.id.confirmButton)
        anna.tap(R.id.driversButton)
        // The invited driver is listed with an Invited status next to the account holder.
        anna.shows("Anna Jansen", "Bram de Vries", "Invited")
        // Anna's subscription allows two drivers.
        anna.tap(R.id.addDriverButton)
        // The invitation takes the second slot, so another driver is refused.
        anna.shows("No room for another driver")
    }

    @Test
    fun aBusinessDriverInvitesADriverWithTheSmsCodeSentToHisOwnPhone() {
        val otto = accountMenu("otto@carshare.example", "Otto")
        otto.tap(R.id.driversButton)
        otto.tap(R.id.addDriverButton)
        otto.enter(R.id.firstNameEditText, "Bram")
        // Without a prefix, the message joins just the first and last name.
        otto.enter(R.id.lastNameEditText, "Vries")
        otto.enter(R.id.emailEditText, "bram@carshare.example")
        otto.tap(R.id.continueButton)
        otto.verifyWithSmsCode("otto@carshare.example").sentToOttosPhone()
        otto.shows("Invitation sent", "Bram Vries gets an e-mail to join your account.")
    }

    @Test
    fun aBusinessDriverRemovesADriverWhoThenLeavesTheList() {
        val otto = accountMenu("otto@carshare.example", "Otto")
        otto.tap(R.id.driversButton)
        otto.shows("Otto van Dijk", "Ines Bakker")
        // Row 1 is the second driver; removal needs confirmation.
        otto.rowAction(R.id.driversRecyclerView, 1, R.id.optionsButton, "Remove driver", confirm = true)
        otto.shows("Driver removed")
        // The list updates after the success message, so the test waits until only one row is
        // left.
        settleUntil { otto.rows(R.id.driversRecyclerView).size == 1 }
        // Only the first text of each row, the driver's name, is compared.
        assertEquals(listOf("Otto van Dijk"), otto.rows(R.id.driversRecyclerView).map { it.first() })
    }
}
