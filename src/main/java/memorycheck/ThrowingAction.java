/*
 * Pairs an action with its undo; both may throw any Throwable.
 */
package memorycheck;

public interface ThrowingAction {
    void perform() throws Throwable;

    void rollback() throws Throwable;
}
