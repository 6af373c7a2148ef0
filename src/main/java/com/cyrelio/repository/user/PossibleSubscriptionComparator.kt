/*
 * Orders possible subscriptions ascending by their type's sortOrder. Equal orders compare as ties,
 * so a stable sort keeps their input order.
 */
package com.cyrelio.repository.user

import com.cyrelio.sharedmodels.subscription.PossibleSubscription

class PossibleSubscriptionComparator : Comparator<PossibleSubscription> {
    override fun compare(o1: PossibleSubscription, o2: PossibleSubscription): Int {
        return compareValues(o1.type.sortOrder, o2.type.sortOrder)
    }
}
