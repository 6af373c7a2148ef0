/*
 * Supplier that passes its node to c_2.h and then returns that same node instance as the result.
 */
package ui.fragment2;

import app.async.ThrowingSupplier;

public final class ViewNodeTask implements ThrowingSupplier {

    public final ViewNode node;

    public ViewNodeTask(ViewNode node) {
        this.node = node;
    }

    @Override
    public final Object execute() {
        com.instabug.bug.screenshot.viewhierarchy.c_2.h(node);
        return node;
    }
}
