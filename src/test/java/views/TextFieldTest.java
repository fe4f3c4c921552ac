/*
 * TextField's inner TextInputLayout and edit text appear only some time after the field is built.
 * inflated() idles the main looper and sleeps 10 ms, up to 500 times (about 5 s), until a child is
 * there, and then asserts there is exactly one. The tests check that setters called before that
 * reach the inner views, that watchers hear typed text but not text set in code, and that the
 * large type puts the hint on the edit text and opens the keyboard after a delay. They also check
 * when the clear icon shows and what a touch on it does.
 */
package views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.lanviren.taxi.design.customviews.ClearableEditText;
import com.lanviren.taxi.design.customviews.DoubleHintClearableEditText;
import com.lanviren.taxi.design.customviews.TextField;
import com.lanviren.taxi.driver.vdleurope.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextFieldTest {
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Builds a field with the given type and hint and maxLength 6, and makes it the activity's
     * content so it is attached while it inflates.
     */
    private TextField field(String type, String hint) throws Exception {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.textFieldType, type)
                .addAttribute(android.R.attr.hint, hint).addAttribute(android.R.attr.maxLength, "6").build();
        TextField field = new TextField(activity, attrs);
        activity.setContentView(field);
        return field;
    }

    static void inflated(TextField field) throws Exception {
        for (int i = 0; i < 500 && field.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs whatever is still queued on the main looper once the child is there.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, field.getChildCount());
    }

    @Test
    public void settersMadeBeforeInflationReachTheInflatedViews() throws Exception {
        TextField field = field("currency", "Amount");
        // Every value is set before inflated(), and the assertions below find each one on the
        // inflated views.
        field.setText("12");
        field.setSecondHint("EUR");
        field.setErrorText("Too low");
        field.setAssistiveText("Whole euros");
        field.setPasswordType(true);
        field.setEnabled(false);
        inflated(field);
        TextInputLayout layout = field.findViewById(R.id.text_field_text_input_layout);
        DoubleHintClearableEditText edit = field.findViewById(R.id.text_field_edit_text);
        assertEquals("12", field.getText());
        assertEquals("Amount", layout.getHint().toString());
        assertEquals("EUR", edit.getSecondHintText());
        assertEquals("Too low", layout.getError().toString());
        assertEquals("Whole euros", layout.getHelperText().toString());
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(edit.isEnabled());
        // After inflation, a null error clears the layout's error, and turning password off leaves
        // no transformation method.
        field.setErrorText(null);
        field.setPasswordType(false);
        assertNull(layout.getError());
        assertNull(edit.getTransformationMethod());
        // maxLength 6 cuts seven typed digits down to the first six.
        edit.setText("1234567");
        assertEquals("123456", field.getText());
    }

    @Test
    public void fieldOfAScreenLayoutTellsWatchersTypedTextButNotTextSetInCode() throws Exception {
        activity.setContentView(R.layout.profile_deletion_confirmation);
        TextField field = activity.findViewById(R.id.profile_deletion_verification_code_text_field);
        List<String> seen = new ArrayList<>();
        field.addTextWatcher(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) { seen.add(s.toString()); }
        });
        inflated(field);
        // The watcher was added before inflation. Text set in code is not reported, but the append
        // through the EditText is, so the watcher sees only setx.
        field.setText("set");
        ((EditText) field.findViewById(R.id.text_field_edit_text)).append("x");
        assertEquals("setx", field.getText());
        assertEquals(List.of("setx"), seen);
    }

    @Test
    public void largeFieldPutsTheHintOnTheEditTextAndOpensTheKeyboardLater() throws Exception {
        TextField field = field("large", "Code");
        inflated(field);
        EditText edit = field.findViewById(R.id.text_field_edit_text);
        // The large type puts the hint on the EditText itself.
        assertEquals("Code", edit.getHint().toString());
        android.view.inputmethod.InputMethodManager imm = activity.getSystemService(android.view.inputmethod.InputMethodManager.class);
        field.requestFocus();
        // Focus alone does not show the keyboard. After 250 ms of looper time, the edit text has
        // focus and the soft input is shown.
        assertFalse(shadowOf(imm).isSoftInputVisible());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        assertTrue(edit.hasFocus());
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void clearIconShowsWhileFocusedWithTextAndClearsOnRelease() throws Exception {
        TextField field = field("normal", "Name");
        inflated(field);
        ClearableEditText edit = field.findViewById(R.id.text_field_edit_text);
        edit.setText("abc");
        // Text without focus keeps the clear icon hidden; focus with text shows it.
        assertFalse(edit.clearIconVisible);
        edit.requestFocus();
        assertTrue(edit.clearIconVisible);
        edit.layout(0, 0, 400, 60);
        // x 395 on a 400-wide edit text is at the right end, where the test expects the icon. The
        // down is consumed without clearing; the up clears the text and hides the icon; an up at x
        // 10 is not consumed.
        long t = SystemClock.uptimeMillis();
        assertTrue(edit.onTouch(edit, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 395, 30, 0)));
        assertEquals("abc", edit.getText().toString());
        edit.onTouch(edit, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 395, 30, 0));
        assertEquals("", edit.getText().toString());
        assertFalse(edit.clearIconVisible);
        assertFalse(edit.onTouch(edit, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 30, 0)));
    }
}
