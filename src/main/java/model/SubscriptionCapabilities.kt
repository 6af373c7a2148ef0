package model

/** What the current subscription allows: changing the buy-off per booking, and the own risk per account. */
data class SubscriptionCapabilities(val changeBuyOffAllowedBook: Boolean, val changeOwnRiskAllowedAccount: Boolean)
