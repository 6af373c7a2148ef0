/*
 * Starts and stops the presenter's updates around the view's start and stop.
 */
package chat.list;

import app.ui.screen.BasePresenter;

public interface ChatsListPresenter extends BasePresenter {

    void subscribe();

    void unsubscribe();
}
