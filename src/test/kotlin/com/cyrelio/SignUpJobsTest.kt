/*
 * Drives the whole sign-up through MainActivity's screens under Robolectric. The SMS check, the
 * licence capture and the payment web view are started by MainActivity for a result. Each is
 * started here from the intent MainActivity asked with and driven, and its result is handed back
 * with receiveResult. The server object supplies the last SMS code sent to a number and serves the
 * issuer and bank pages that are fetched over HTTP. The step helpers run in the order the app asks
 * for them, since each first waits for its screen's title with shows. The account types branch at
 * the "Who will drive?" choice.
 */
package com.cyrelio

import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.ui.verification.VerificationActivity
import com.cyrelio.ui.webView.RedirectWebViewActivity
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.ixsafen.android.sdk.capture.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.time.Year

/** Signing up from the start screen to the completed account, which then logs in, as a user runs it. */
@RunWith(AndroidJUnit4::class)
class SignUpJobsTest : AppTest() {

    @Test
    fun aPrivateCustomerSignsUpPaysByCreditCardAndLogsIn() {
        // firstItem in the account type list is the choice this private-customer test takes.
        val main = signUp(accountType = R.id.firstItem)
        main.shows("Choose your subscription", "Flex", "Plus")
        main.opensPage(R.id.pricesLink, "https://carshare.example/nl/prices")
        // Row index 1 is the second subscription listed; the overview later shows it as Plus.
        main.row(R.id.subscriptionTypesRecyclerView, 1).performClick()
        main.shows("Packages", "€4.50 per hour")
        main.click(R.id.continueButton)

        // The e-mail address has an account already, and the first SMS code is mistyped.
        main.personalDetails("Pia", "anna@carshare.example", "+31612345699")
        // The in-use address is refused at this continue, so the field is retyped before
        // verifyPhone continues again.
        main.click(R.id.continueButton)
        main.shows("This e-mail address is already in use")
        main.type(R.id.emailEditText, "pia@carshare.example")
        // The lambda ignores the real code, so the check fails. The retry must wait for a new SMS,
        // because verifyPhone waits for a code different from the one seen before its click.
        main.verifyPhone("+31612345699") { "000000" }
        main.shows("Something went wrong")
        main.verifyPhone("+31612345699") { it }

        main.address("Your address")
        main.password()
        main.shows("Check your driving licence")
        main.opensPage(R.id.ixsafenFaqButton, "https://carshare.example/nl/faq/licence-check")
        // FINISH is the text of the button tapped in the capture screen, and that screen's result
        // reaches MainActivity.
        main.capture(CaptureActivity.FINISH)
        main.shows("Thank you", "Your driving licence was captured.")
        main.click(R.id.continueButton)

        // An OV chip card number that is not valid, one in use, then the customer's own.
        main.shows("Your access card", "OV-chipkaart")
        // Row 0 is the card type the overview later names. Each rejected number keeps this step
        // open, so the same field is retyped before the next continue.
        main.row(R.id.cardTypesRecyclerView, 0).performClick()
        main.type(R.id.cardNumberEditText, "3528000012345670")
        main.click(R.id.continueButton)
        main.shows("Card not valid")
        main.type(R.id.cardNumberEditText, "3528000012345678")
        main.click(R.id.continueButton)
        main.shows("Card already in use")
        main.type(R.id.cardNumberEditText, "3528000012345671")
        main.click(R.id.continueButton)
        // The repeated PIN differs from the first, so the app asks again. Typing the first PIN
        // into the same field then completes the pair.
        main.pin(confirmation = "1358")
        main.shows("The PINs do not match")
        main.type(R.id.pinCodeEditText, "1357")
        main.shows("Overview", "Plus", "€10", "OV-chipkaart", "Total", "€60")
        main.opensPage(R.id.termsAndConditionsTextView, "https://carshare.example/nl/terms")
        main.acceptTerms()

        // A card that needs 3-D Secure: the issuer's page is approved.
        main.click(R.id.creditCardPaymentSection)
        main.type(R.id.creditCardNumberEditText, "5555555555554444")
        main.type(R.id.creditCardHolderNameEditText, "Pia de Vries")
        main.type(R.id.creditCardSecurityCodeEditText, "123")
        // The expiry field opens a month and year dialog instead of taking text, so its pickers
        // are set and confirmed directly.
        main.click(R.id.creditCardExpirationDateEditText)
        val expiry = main.dialog().dialog as AlertDialog
        expiry.findViewById<NumberPicker>(R.id.picker_month)!!.value = 12
        // Two years after the current year keeps the expiry in the future whenever the test runs.
        expiry.findViewById<NumberPicker>(R.id.picker_year)!!.value = Year.now().value + 2
        expiry.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.shows("12/${Year.now().value + 2}")
        main.click(R.id.payButton)
        // The lambda plays the browser. It reposts the hidden fields of the form that the app
        // loaded into the web view to that form's action, then returns the address of the issuer
        // page's Approve link.
        main.inPaymentPage { webView ->
            val page = shadowOf(webView).lastLoadDataWithBaseURL.data
            // Only name and value attributes in that order are picked up. Values are URL-encoded
            // so the body posts as the form holds them.
            val fields = Regex("name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(page)
                .joinToString("&") { it.groupValues[1] + "=" + URLEncoder.encode(it.groupValues[2], "UTF-8") }
            val issuerPage = post(Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1], fields)
            link(issuerPage, "Approve")
        }
        // Payment also completes the account, so the welcome step follows without running the
        // clock further.
        main.shows("Welcome!", "Your account is ready. Log in to book your first car.")

        main.logIn("pia@carshare.example")
        // The licence was captured, so the home screen reports it is being checked rather than
        // asking for it.
        main.shows("Hello Pia", "We are checking your driving licence")
    }

    @Test
    fun aBusinessSignsUpWithItsCompanyAndPaysByEMandate() {
        // secondItem is the account type this business test takes.
        val main = signUp(accountType = R.id.secondItem)
        main.shows("Choose your subscription", "Business")
        main.row(R.id.subscriptionTypesRecyclerView, 0).performClick()
        main.click(R.id.continueButton)
        main.personalDetails("Bas", "bas@bakkerij.example", "+31612345698")
        // The lambda returns the code it receives, so the phone check passes the first time.
        main.verifyPhone("+31612345698") { it }

        // A chamber-of-commerce number that is not in the register, then the company's, which the customer confirms.
        main.shows("Your company")
        main.type(R.id.companyNameEditText, "Bakkerij De Molen")
        main.type(R.id.chamberOfCommerceNumberEditText, "87654321")
        main.click(R.id.continueButton)
        main.shows("This chamber of commerce number is not in the register")
        main.type(R.id.chamberOfCommerceNumberEditText, "12345678")
        main.click(R.id.continueButton)
        // The register's company name comes back in a confirmation dialog, and its positive button
        // accepts it.
        dialogShown("Bakkerij De Molen B.V.").getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        main.address("Your company's address")
        main.password()
        // The capture is cancelled, and the licence is left for later.
        main.capture(CaptureActivity.CANCEL)
        main.shows("Check your driving licence")
        main.click(R.id.skipVerificationRow)
        main.shows("Your access card", "Cyrelio card")
        // Row 1 is a card type that needs no number, so continue goes straight to the PIN.
        main.row(R.id.cardTypesRecyclerView, 1).performClick()
        main.click(R.id.continueButton)
        main.pin(confirmation = "1357")
        main.shows("Overview", "Cyrelio card", "€10")
        main.acceptTerms()

        main.click(R.id.eMandatePaymentSection)
        // The bank is tapped in the field's drop-down list.
        val banks = main.findViewById<MaterialAutoCompleteTextView>(R.id.eMandateBanksTextView)
        // All three banks must be loaded before index 1 can be chosen.
        settleUntil { banks.adapter.count == 3 }
        // Filtering is off, so the text is set without reopening the drop-down. Calling the item
        // click listener then runs what a tap on bank 1 would do.
        banks.setText(banks.adapter.getItem(1).toString(), false)
        banks.onItemClickListener.onItemClick(null, null, 1, 1)
        main.shows("ING")
        main.click(R.id.payButton)
        main.inPaymentPage { webView ->
            link(get(shadowOf(webView).lastLoadedUrl), "Sign")
        }
        main.shows("Welcome!")

        main.logIn("bas@bakkerij.example")
        // The licence step was skipped, so the home screen asks for an upload.
        main.shows("Hello Bas", "Upload your driving licence")
    }

    @Test
    fun aFreelancerCanLeavePayingForLaterAndIsAskedAfterLogIn() {
        val main = signUp(accountType = R.id.thirdItem)
        main.shows("Choose your subscription", "Freelancer")
        main.row(R.id.subscriptionTypesRecyclerView, 0).performClick()
        main.click(R.id.continueButton)
        main.personalDetails("Tom", "tom@carshare.example", "+31612345697")
        main.verifyPhone("+31612345697") { it }
        main.shows("Your company")
        main.type(R.id.companyNameEditText, "Tom Bouwt")
        main.type(R.id.chamberOfCommerceNumberEditText, "24681357")
        main.click(R.id.continueButton)
        dialogShown("Tom Bouwt").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.address("Your company's address")
        main.password()
        main.shows("Check your driving licence")
        main.click(R.id.skipVerificationRow)
        main.row(R.id.cardTypesRecyclerView, 1).performClick()
        main.click(R.id.continueButton)
        main.pin(confirmation = "1357")
        main.acceptTerms()
        // Skipping payment still registers the account, which takes some seconds, so the looper
        // clock is run until the welcome shows.
        main.click(R.id.skipPaymentButton)
        main.runClockUntil { main.texts().contains("Welcome!") }
        main.shows("Welcome!", "Your account is ready. Complete your payment after you log in to start booking.")

        main.logIn("tom@carshare.example")
        // The home screen asks for the payment that was left out.
        main.shows("Hello Tom", "Your payment is not complete")
    }

    @Test
    fun germanyShowsThatSignUpThereIsNoLongerPossible() {
        // Germany is the second country listed. Choosing it ends the flow with a notice instead of
        // the account type step.
        returningDevice()
        val main = start(MainActivity::class.java)
        main.shows("Sign up")
        main.click(R.id.signupButton)
        main.shows("The Netherlands", "Germany")
        main.click(R.id.secondItem)
        main.shows("We no longer drive in Germany")
    }

    // ----- the steps a user goes through

    private fun signUp(accountType: Int): MainActivity {
        returningDevice()
        val main = start(MainActivity::class.java)
        main.shows("Sign up")
        main.click(R.id.signupButton)
        main.shows("Where do you want to drive?")
        // firstItem here is the country choice; the same id is reused for the account type list
        // that follows.
        main.click(R.id.firstItem)
        main.shows("Who will drive?")
        main.click(accountType)
        return main
    }

    private fun MainActivity.row(listId: Int, index: Int): View {
        // getChildAt only returns rows that are laid out. Waiting until childCount exceeds the
        // index makes sure the row at that index exists.
        settleUntil { (findViewById<RecyclerView>(listId)?.childCount ?: 0) > index }
        return findViewById<RecyclerView>(listId).getChildAt(index)
    }

    private fun MainActivity.personalDetails(firstName: String, email: String, phone: String) {
        shows("Your details")
        type(R.id.firstNameEditText, firstName)
        type(R.id.lastNameEditText, "de Vries")
        // The date of birth is picked: the picker is switched to typing, as a user may do.
        click(R.id.dateOfBirthEditText)
        // The picker is the Material date picker, so its header toggle, text field and confirm
        // button are found by the library's own ids.
        val picker = dialog().dialog!!
        picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        // In text mode the field takes the date typed month first.
        picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!.setText("01/15/1990")
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        type(R.id.emailEditText, email)
        type(R.id.phoneNumberEditText, phone)
    }

    /** Continues to the SMS check and types the code that the phone got, as typed returns it. */
    private fun MainActivity.verifyPhone(phone: String, typed: (String) -> String) {
        // Read before the click, so the wait below can tell a newly sent code from an older one
        // for the same number.
        val earlier = server.lastSmsCode(phone)
        click(R.id.continueButton)
        // Robolectric only records an activity started for a result. VerificationActivity is
        // therefore started here from the recorded intent.
        settleUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val started = shadowOf(this).nextStartedActivityForResult
        val verification = start(VerificationActivity::class.java, started.intent)
        verification.shows("Verify your phone number")
        settleUntil { server.lastSmsCode(phone) != earlier }
        verification.type(R.id.verificationCodeEditText, typed(server.lastSmsCode(phone)))
        // The verification screen's result code and data reach MainActivity as if that screen had
        // finished, which moves sign-up on.
        shadowOf(this).receiveResult(started.intent, shadowOf(verification).resultCode, shadowOf(verification).resultIntent)
    }

    /** The postcode and house number fill in the street and city. */
    private fun MainActivity.address(title: String) {
        shows(title)
        type(R.id.postcodeEditText, "1017AB")
        type(R.id.houseNumberEditText, "12")
        // Focusing the field and then taking focus away leaves it as a user would, before the
        // filled street and city are checked.
        findViewById<EditText>(R.id.houseNumberEditText).apply { requestFocus(); clearFocus() }
        shows("Leidsestraat", "Amsterdam")
        click(R.id.continueButton)
    }

    private fun MainActivity.password() {
        shows("Choose a password")
        type(R.id.passwordEditText, "Drives-2026!")
        type(R.id.confirmPasswordEditText, "Drives-2026!")
        click(R.id.continueButton)
    }

    /** Starts the licence check and, in the identity SDK's screen, taps the button named. */
    private fun MainActivity.capture(button: String) {
        shows("Check your driving licence")
        click(R.id.verifyDriversLicenseRow)
        settleUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val started = shadowOf(this).nextStartedActivityForResult
        val capture = start(CaptureActivity::class.java, started.intent)
        // The button is found by its text, and single() fails the test unless exactly one view
        // carries it.
        ArrayList<View>().also { capture.window.decorView.findViewsWithText(it, button, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // The capture screen's result goes back to MainActivity the same way as the SMS check's.
        shadowOf(this).receiveResult(started.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
    }

    private fun MainActivity.pin(confirmation: String) {
        shows("Choose a PIN")
        // Both entries go into the same field: the first PIN, then the repeat once the prompt
        // changes.
        type(R.id.pinCodeEditText, "1357")
        shows("Repeat your PIN")
        type(R.id.pinCodeEditText, confirmation)
    }

    /** The link opens its page in the app's web view, and back returns to the step. */
    private fun MainActivity.opensPage(link: Int, url: String) {
        click(link)
        settleUntil { findViewById<WebView>(R.id.webView) != null }
        // The page opens in the app's web view, so the link's address is read from the view's last
        // loaded URL.
        assertEquals(url, shadowOf(findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        onBackPressedDispatcher.onBackPressed()
        // Waiting for the link's view again makes sure the step is back before the test goes on.
        settleUntil { findViewById<View>(link) != null }
    }

    private fun MainActivity.acceptTerms() {
        shows("I accept the terms and conditions")
        click(R.id.termsAndConditionsSwitch)
        click(R.id.continueButton)
        shows("How do you want to pay?")
    }

    /**
     * The bank's or card issuer's page opens in the payment web view; the browser part is played here: browse
     * returns the address of the link the customer follows, whose answer sends the web view back to the app.
     */
    private fun MainActivity.inPaymentPage(browse: (WebView) -> String) {
        // The clock is run rather than only waited on, because the redirect activity is requested
        // only after the delayed registration.
        runClockUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val started = shadowOf(this).nextStartedActivityForResult
        val page = start(RedirectWebViewActivity::class.java, started.intent)
        // The web view is the root view of the redirect fragment.
        val webView = page.supportFragmentManager.findFragmentById(R.id.redirectWebViewFragment)!!.view as WebView
        // Redirects are not followed, so the Location header is read as it stands. That header
        // holds the address the page sends the browser back to.
        val back = (URL(browse(webView)).openConnection() as HttpURLConnection).run {
            instanceFollowRedirects = false
            getHeaderField("Location")
        }
        // That address is passed to the web view's client as a main-frame redirect, the way the
        // web view would report it. The page activity's result is then handed to MainActivity.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(back)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        shadowOf(this).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        // Two seconds of looper time let MainActivity act on the result before the next screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** The payment first registers the account and waits a few seconds, so the clock runs here. */
    private fun MainActivity.runClockUntil(done: () -> Boolean) {
        // The 20-second bound is wall time. Each pass advances the looper by half a second and
        // sleeps 20 ms so background work can finish. It returns once done holds or time runs out,
        // without failing.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
    }

    /**
     * Finds the link by its exact text and appends its path, without the leading slash, to the
     * server's address. The pattern needs the href directly before the text.
     */
    private fun link(html: String, text: String) = server.url() + Regex("href=\"/([^\"]+)\">$text<").find(html)!!.groupValues[1]

    private fun get(url: String) = URL(url).readText()

    /**
     * Writes the form as the raw request body and returns the response text.
     */
    private fun post(url: String, form: String) = (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        outputStream.use { it.write(form.toByteArray()) }
        inputStream.use { String(it.readBytes()) }
    }

    private fun dialogShown(message: String): AlertDialog {
        // Only the latest dialog can match, and only when it is an AlertDialog with exactly this
        // message, so an older dialog does not end the wait.
        val shown = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.findViewById<TextView>(android.R.id.message)?.text == message } }
        settleUntil { shown() != null }
        return shown()!!
    }

    private fun MainActivity.logIn(username: String) {
        // Continue on the welcome step leads back to the start screen, from which log in is
        // opened.
        click(R.id.continueButton)
        shows("Log in", "Sign up")
        click(R.id.loginButton)
        shows("Forgot your password?")
        type(R.id.username_edit_text, username)
        type(R.id.password_edit_text, "Drives-2026!")
        click(R.id.login_button)
    }
}
