package screen;

/** What a screen shows (type slot only). */
public interface ScreenModel {
}
