/*
 * Runs a screen's controller alongside the activity. onCreate takes the controller from
 * createPresenter or mvp.Controllers and attaches it. onStart, onStop, onDestroy and
 * onActivityResult pass on to it, and back presses and other events reach it through sendEvent.
 * Only a controller that is a CreditInfoController gets these calls, though getCallback returns
 * any controller object. The navigator, title bar, host, navigation button and action button are
 * each built on first request and reused, and the alias getters return those same instances.
 */
package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;

import formfields.ToolbarNavigationView;

import java.util.Optional;

import kotlin.jvm.functions.Function1;

import mvp.Controllers;

import ui.ScreenEvent;

/**
 * Base of every screen. C is the screen's controller type, S its host (getHost), CB what its
 * controller is to the screen (getCallback). The controller comes from createPresenter() or, when
 * that gives none, from mvp.Controllers; it is told the screen's life and gets its events.
 */
public abstract class BaseActivity<C, S, CB> extends AppCompatActivity {
    public final ScreenComponent component = new ScreenComponent();
    public final AppServices services = new AppServices();
    private Object controller;
    /**
     * Makes sure the controller's onCreate runs once, on the first onStart and not on later
     * restarts.
     */
    private boolean controllerCreated;
    private Navigator navigator;
    private TitleBar titleBar;
    private CreditInfoState host;
    private ToolbarNavigationView navigationButton;
    private ToolbarAction actionButton;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Object presenter = createPresenter();
        // A controller from createPresenter wins; Controllers.create is asked only when it returns
        // null.
        controller = presenter != null ? presenter : Controllers.create(getClass());
        if (controller instanceof CreditInfoController) {
            ((CreditInfoController<?>) controller).attach(this);
        }
    }

    /** A screen that makes its own controller returns it here. */
    protected Object createPresenter() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Deferring the controller's onCreate to here means it runs after the whole onCreate
        // chain, subclasses included, has returned.
        CreditInfoController<?> c = controller();
        if (c != null) {
            if (!controllerCreated) {
                controllerCreated = true;
                c.onCreate();
            }
            c.onStart();
        }
    }

    @Override
    protected void onStop() {
        // The controller is stopped, and below destroyed, before the activity's own teardown runs.
        CreditInfoController<?> c = controller();
        if (c != null) {
            c.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        CreditInfoController<?> c = controller();
        if (c != null) {
            c.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CreditInfoController<?> c = controller();
        if (c != null) {
            c.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The default finishing is never called here, so the screen closes on back only if its
        // controller reacts to BACK_PRESSED.
        sendEvent(ScreenEvent.BACK_PRESSED);
    }

    /** Hands an event to the screen's controller, on the main thread. */
    public void sendEvent(Object event) {
        // runOnUiThread runs at once when called on the main thread and posts the call otherwise.
        runOnUiThread(() -> {
            CreditInfoController<?> c = controller();
            if (c != null) {
                c.onEvent(event);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final CB getCallback() {
        // The cast is unchecked, so a wrong CB type fails where the caller uses the value; with no
        // controller this gives null.
        return (CB) controller;
    }

    public final Optional<CB> currentState() {
        return Optional.ofNullable(getCallback());
    }

    @SuppressWarnings("unchecked")
    public final S getHost() {
        // Built on first call and then the same instance is returned; S must fit CreditInfoState
        // or the caller's use fails.
        if (host == null) {
            host = new CreditInfoState(this);
        }
        return (S) host;
    }

    public final Navigator getNavigator() {
        if (navigator == null) {
            navigator = new Navigator(this);
        }
        return navigator;
    }

    public final TitleBar getToolbar() {
        if (titleBar == null) {
            titleBar = new TitleBar(this);
        }
        return titleBar;
    }

    // The same members under the other names the screens call them by.
    public final TitleBar getTitleBar() {
        return getToolbar();
    }

    public final TitleBar getToolbarHelper() {
        return getToolbar();
    }

    public final TitleBar toolbar() {
        return getToolbar();
    }

    public final TitleBar getToolbarTitle() {
        return getToolbar();
    }

    public final ToolbarAction getScreenActions() {
        return getActionButton();
    }

    public final S getDependencies() {
        return getHost();
    }

    public final void performAction(Object action) {
        sendEvent(action);
    }

    public final void postAction(Object action) {
        sendEvent(action);
    }

    /**
     * Each call makes a new lookup over the current fragment manager.
     */
    public final FragmentLookup E5() {
        return new FragmentLookup(getSupportFragmentManager());
    }

    public final ToolbarNavigationView getNavigationButton() {
        if (navigationButton == null) {
            navigationButton = new ToolbarNavigationView(getToolbar());
        }
        return navigationButton;
    }

    public final ToolbarAction getActionButton() {
        if (actionButton == null) {
            actionButton = new ToolbarAction(this);
        }
        return actionButton;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The action button goes in the menu only if getActionButton was called before the menu
        // was created.
        if (actionButton != null) {
            actionButton.addTo(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action button gets the item first; super handles it only when the button is absent
        // or declines.
        return actionButton != null && actionButton.onSelected(item) || super.onOptionsItemSelected(item);
    }

    /** Runs action on the controller, when the screen has one. */
    public final void withCallback(Function1<? super CB, ?> action) {
        CB callback = getCallback();
        if (callback != null) {
            action.invoke(callback);
        }
    }

    private CreditInfoController<?> controller() {
        // Any controller that is not a CreditInfoController counts as none, so it gets no
        // lifecycle calls or events.
        return controller instanceof CreditInfoController ? (CreditInfoController<?>) controller : null;
    }
}
