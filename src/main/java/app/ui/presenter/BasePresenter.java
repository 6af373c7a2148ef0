/*
 * Empty final implementation of PresenterContract that adds no behavior.
 */
package app.ui.presenter;

public final class BasePresenter implements PresenterContract {
}
