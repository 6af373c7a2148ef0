/*
 * Generic callback that receives either a failure Throwable or a success value of type T.
 */
package app.comments;

public interface ResultCallback<T> {
    void onFailure(Throwable t);

    void onSuccess(T t);
}
