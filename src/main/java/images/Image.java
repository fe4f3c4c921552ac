package images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/** A picture to show in an image view, such as a profile photo; the bitmap is null when there is none. */
public final class Image {
    public final Bitmap bitmap;

    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** A photo sent by the server as Base64 image bytes; empty or unreadable text gives an Image without bitmap. */
    public static Image fromBase64(String data) {
        if (data == null || data.isEmpty()) {
            return new Image(null);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return new Image(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } catch (IllegalArgumentException e) {
            return new Image(null);
        }
    }

    /** Image bytes as Base64 text (PNG), the form fromBase64 reads back. */
    public static String toBase64(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
