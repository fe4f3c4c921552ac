package events;

import android.content.Intent;

/** Requests that a screen hands to another app (a photo pick) and gets back in onActivityResult. */
public final class ActivityResult {
    private ActivityResult() {
    }

    /** The intent to start, its request code, and the size (px) a returned image is scaled to. */
    public static final class Request {
        public final Intent intent;
        public final int requestCode;
        public final int imageSize;

        public Request(Intent intent, int requestCode, int imageSize) {
            this.intent = intent;
            this.requestCode = requestCode;
            this.imageSize = imageSize;
        }

        /** Picks an image from the gallery or the camera app, returned scaled to imageSize. */
        public static Request pickImage(int requestCode, int imageSize) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            Intent chooser = Intent.createChooser(pick, null);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { new Intent("android.media.action.IMAGE_CAPTURE") });
            return new Request(chooser, requestCode, imageSize);
        }
    }
}
