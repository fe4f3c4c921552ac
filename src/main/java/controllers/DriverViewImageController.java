/* Controller of the full-screen image: shows the image given by the opening screen (a Base64 image or a drawable id). */
package controllers;

import creditinfo.CreditInfoController;

import image.ViewImageScreen;

import images.Image;

public class DriverViewImageController extends CreditInfoController<ViewImageScreen> {
    /** Intent extra: the image as Base64 text. */
    public static final String EXTRA_IMAGE = "image";
    /** Intent extra: the image as a drawable resource id. */
    public static final String EXTRA_IMAGE_RES = "imageRes";

    @Override
    public void onCreate() {
        String base64 = activity.getIntent().getStringExtra(EXTRA_IMAGE);
        int res = activity.getIntent().getIntExtra(EXTRA_IMAGE_RES, 0);
        if (base64 != null) {
            view.getImagePresenter().setValue(Image.fromBase64(base64).bitmap);
        } else if (res != 0) {
            view.getImagePresenter().setValue(res);
        }
    }
}
