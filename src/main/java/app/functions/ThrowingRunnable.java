/*
 * Task with no result whose run may throw any exception.
 */
package app.functions;

@FunctionalInterface
public interface ThrowingRunnable {
    void run() throws Exception;
}
