/*
 * Declares three notification option constants, SMS, PUSH and EMAIL, and holds no other state.
 */
package com.cyrelio.ui.account.communication;

public enum NotificationOption {
    SMS, PUSH, EMAIL
}
