package resultparsing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import results.Result;

/** Reads an activity result into a Result: the picked or captured image, scaled to fit width x height. */
public final class ActivityResultParser {
    private ActivityResultParser() {
    }

    /** Null when the result is not for the stored request, was cancelled, or holds no readable image. */
    public static Result<?> parse(int requestCode, int resultCode, Intent data, Activity activity, int storedRequestCode, int width, int height) {
        if (requestCode != storedRequestCode || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        Bitmap bitmap = data.getParcelableExtra("data");
        Uri uri = data.getData();
        if (bitmap == null && uri != null) {
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return new Result<>(requestCode, bitmap);
    }
}
