package com.cyrelio.ui.account.drivers;

/**
 * The three actions that can be applied to a connected driver.
 */
public enum DriverAction {
    ACTIVATE,
    DEACTIVATE,
    DELETE
}
