/*
 * Holds customer and subscription context, filled by setCustomer, and attaches it to every event
 * that track sends. track merges that context with the caller's pairs into a string Bundle for
 * bundleLogger. tertiaryLogger always receives the event with no parameters, and secondaryLogger
 * does too, but only after setEnabled(true). setEnabled also switches the Facebook SDK's automatic
 * logging and advertiser id collection, so the consent flag governs both paths.
 */
package com.cyrelio.common.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import java.util.HashMap

class AnalyticsTracker(private val context: Context) {
    var country: String? = null
    var customerType: String? = null
    var customerId: Int = 0
    var subscriptionId: String? = null
    var subscriptionType: String? = null
    var subscriptionName: String? = null
    private val bundleLogger = AnalyticsLogger(context)
    private val secondaryLogger = FacebookTracker(context)
    private val tertiaryLogger = AdjustTracker()
    private var enabled: Boolean = false

    /** The sign-up screens call track by this name. */
    fun trackEvent(analyticsEvent: AnalyticsEvent) = track(analyticsEvent)

    fun track(analyticsEvent: AnalyticsEvent, vararg pairs: Pair<String, Any?>) {
        val map = HashMap<String, Any?>()
        map["country"] = country
        map["customerType"] = customerType
        map["customerId"] = customerId
        map["subscriptionType"] = subscriptionType
        for (pair in pairs) {
            map[pair.first] = pair.second
        }
        // Written after the caller's pairs, so these three keys always win over same-named pairs.
        // A null field becomes the string "null" here, so unlike country these keys are never
        // dropped.
        val init = mapOf(
            "subscriptionId" to subscriptionId.toString(),
            "subscriptionType" to subscriptionType.toString(),
            "subscriptionName" to subscriptionName.toString()
        )
        for (entry in init) {
            map[entry.key] = entry.value
        }
        val bundle = Bundle()
        for (entry in map) {
            // Null values, such as country before setCustomer, are left out of the bundle;
            // everything else is stored via toString, so customerId 0 becomes "0".
            entry.value?.let {
                bundle.putString(entry.key, it.toString())
            }
        }
        bundleLogger.logEvent(analyticsEvent, bundle)
        // Sent on every call, whatever the consent flag.
        tertiaryLogger.trackEvent(analyticsEvent, null)
        if (enabled) {
            secondaryLogger.trackEvent(analyticsEvent, null)
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Facebook's automatic event logging follows the consent, then the app's sessions are
        // activated (only when enabled), then the advertiser id collection follows it too.
        FacebookSdk.setAutoLogAppEventsEnabled(enabled)
        if (enabled) {
            AppEventsLogger.activateApp(context.applicationContext as Application)
        }
        FacebookSdk.setAdvertiserIDCollectionEnabled(enabled)
    }

    fun setCustomer(
        country: String,
        isBusiness: Boolean,
        customerId: Int,
        subscriptionId: String?,
        subscriptionName: String?
    ) {
        this.country = country
        // isBusiness true gives "BUSINESS" here and "b2b" below; false gives "PRIVATE" and "b2c".
        this.customerType = if (isBusiness) "BUSINESS" else "PRIVATE"
        this.customerId = customerId
        this.subscriptionId = subscriptionId
        this.subscriptionType = if (isBusiness) "b2b" else "b2c"
        this.subscriptionName = subscriptionName
    }
}
