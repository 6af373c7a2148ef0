package com.cyrelio.ui.account.cards;

/**
 * Six card actions; CardActionSuccessEvent parcels each one by its constant name.
 */
public enum CardAction {
    CHANGE_PIN, REQUEST_PIN, REPLACE, ACTIVATE, SUSPEND, PERMANENTLY_BLOCK;
}
