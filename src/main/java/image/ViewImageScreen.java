/* Contract of the full-screen image viewer (DriverViewImageActivity). */
package image;

import controls.ImageInterface;

public interface ViewImageScreen {
    ImageInterface getImagePresenter();
}
