package widgets;

/** A toolbar icon button (formfields.IconButtonView is the one kind). */
public interface IconButton {
}
