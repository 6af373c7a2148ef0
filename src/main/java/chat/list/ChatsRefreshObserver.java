/*
 * Calls presenter.onTick() once for each value received. Each value is cast to Long first, and
 * errors and completion are ignored.
 */
package chat.list;

public final class ChatsRefreshObserver extends io.reactivex.observers.c_2 {

    public final ChatsPresenter presenter;

    public ChatsRefreshObserver(ChatsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object value) {
        Long tick = (Long) value;
        presenter.onTick();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }
}
