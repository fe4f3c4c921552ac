package icons;

/** One of the app's icons: its drawable. */
public final class Icon {
    public final int resId;

    public Icon(int resId) {
        this.resId = resId;
    }
}
