package controls;

import images.ImageSource;

/** An image field that can be clicked. */
public interface ImageInterface extends MessageTextView<Object> {
    void setImageSource(ImageSource<?> source);

    void setOnClickAction(Runnable action);
}
