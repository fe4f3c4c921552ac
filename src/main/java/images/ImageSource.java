package images;

/** Where an image comes from; only passed through. */
public interface ImageSource<T> {
}
