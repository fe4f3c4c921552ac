/* Holds a model and attaches presenters to it. */
package host;

import presenter.Presenter;

public class PresenterHost<C, S> {
    public final C model;

    public PresenterHost(C model) {
        this.model = model;
    }

    public void attach(Presenter<C, S> presenter) {
        presenter.attach(this);
    }
}
