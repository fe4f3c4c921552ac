package viewparts;

import controls.ImageInterface;

/** The profile photo: shows the photo and reports taps so a new one can be picked. */
public interface AvatarPicker extends ImageInterface {
}
