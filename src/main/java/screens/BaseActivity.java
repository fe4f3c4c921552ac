package screens;

/** The screen base under this name (= base.BaseActivity). */
public abstract class BaseActivity<C, S, CB> extends base.BaseActivity<C, S, CB> {
}
