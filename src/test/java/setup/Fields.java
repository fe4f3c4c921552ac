package setup;

import android.widget.EditText;

import com.lanviren.taxi.design.customviews.TextField;

import org.robolectric.shadows.ShadowLooper;

/** Waits for a TextField's inner EditText, which is inflated off the main thread, and runs its queued setters. */
final class Fields {
    private Fields() {
    }

    static EditText edit(TextField field) {
        for (int i = 0; field.editTextSlot.view == null && i < 500; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return field.editTextSlot.view;
    }
}
