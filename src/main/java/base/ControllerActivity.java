package base;

/** The screen base under this name (= base.BaseActivity). */
public abstract class ControllerActivity<C, S, CB> extends BaseActivity<C, S, CB> {
}
