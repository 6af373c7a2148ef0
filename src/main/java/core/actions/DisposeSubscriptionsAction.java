/*
 * Action that disposes everything held by one or more descriptors. run first removes duplicate
 * descriptors and gathers the items each one returns from a(). Only after all items are collected
 * does it call dispose on each of them.
 */
package core.actions;

import com.instabug.library.internal.dataretention.core.b_2;
import com.instabug.library.internal.dataretention.core.c_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class DisposeSubscriptionsAction implements Action {

    public final Collection<b_2<?>> subscriptions;

    /**
     * At least one descriptor is required. A single descriptor is stored as an immutable
     * singleton, and several are stored as a LinkedList in argument order.
     */
    public DisposeSubscriptionsAction(b_2<?> descriptor, b_2<?>... other) {
        if (other.length == 0) {
            subscriptions = Collections.singleton(descriptor);
        } else {
            LinkedList<b_2<?>> descriptors = new LinkedList<b_2<?>>();
            this.subscriptions = descriptors;
            descriptors.add(descriptor);
            descriptors.addAll(Arrays.asList(other));
        }
    }

    @Override
    public final void run() {
        // Duplicates collapse here by equals and hashCode, so passing (x, x) queries x only once.
        // The iteration order of the set is unspecified.
        Set<b_2<?>> subscriptions = new HashSet<b_2<?>>();
        for (b_2<?> subscription : this.subscriptions) {
            subscriptions.add(subscription);
        }

        List disposables = new LinkedList();
        for (b_2<?> subscription : subscriptions) {
            disposables.addAll(subscription.a());
        }

        // Each item must be a c_2. Otherwise the cast throws ClassCastException and the items
        // after it are not disposed.
        for (Object disposable : disposables) {
            ((c_2) disposable).dispose();
        }
    }

}
