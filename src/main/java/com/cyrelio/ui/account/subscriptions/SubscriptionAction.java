/*
 * The two subscription actions, cancel and change, with no extra data.
 */
package com.cyrelio.ui.account.subscriptions;

public enum SubscriptionAction {
    CANCEL,
    CHANGE
}
