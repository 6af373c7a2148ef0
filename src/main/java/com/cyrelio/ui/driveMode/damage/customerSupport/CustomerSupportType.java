/*
 * Names the two reasons a damage report is routed to customer support.
 */
package com.cyrelio.ui.driveMode.damage.customerSupport;

public enum  CustomerSupportType {
    CAR_NOT_OPERATIONAL,
    OTHER_PARTY_INVOLVED;
}
