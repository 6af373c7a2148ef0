/*
 * Generic task producing a result; FlowAdapter wraps one in checked execution.
 */
package app.functions;

@FunctionalInterface
public interface ResultTask<T> {
    T run();
}
