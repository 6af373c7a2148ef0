/*
 * Functional interface for a value-returning call that may throw any checked exception.
 */
package app.async;

@FunctionalInterface
public interface ThrowingSupplier<T> {
    T execute() throws Exception;
}
