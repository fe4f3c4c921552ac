package base;

/** The screen base under this name (= base.BaseActivity). */
public abstract class SimpleActivity<C, S, CB> extends BaseActivity<C, S, CB> {
}
