/*
 * Generic marker interface with a nested generic marker; neither declares methods.
 */
package camera;

public interface TypedHolder<T> {

    interface TypedHolderEntry<T> {
    }
}
