package controls;

/** An avatar image field. */
public interface AvatarInterface extends ImageInterface {
}
