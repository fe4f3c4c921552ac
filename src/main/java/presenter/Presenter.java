/* A presenter that follows a host's model while attached to it. */
package presenter;

import host.PresenterHost;

public interface Presenter<C, S> {
    void attach(PresenterHost<C, S> host);

    void detach(PresenterHost<C, S> host);
}
