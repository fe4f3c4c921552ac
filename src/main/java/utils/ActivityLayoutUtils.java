package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanviren.taxi.driver.vdleurope.R;

/** Sets a screen's layout (with or without the toolbar) and does the small jobs screens share. */
public class ActivityLayoutUtils {
    protected ActivityLayoutUtils() {
    }

    /**
     * The layout with a toolbar: a layout holding its own @id/toolbar keeps it, any other goes
     * under the frame's toolbar. A Toolbar there becomes the screen's action bar.
     */
    public static void setContentLayout(Activity activity, int layoutRes) {
        View content = LayoutInflater.from(activity).inflate(layoutRes, new FrameLayout(activity), false);
        if (content.findViewById(R.id.toolbar) != null) {
            activity.setContentView(content);
        } else {
            activity.setContentView(R.layout.frame_toolbar);
            ((ViewGroup) activity.findViewById(R.id.frame_content)).addView(content);
        }
        View toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar && activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar((Toolbar) toolbar);
        }
    }

    /** The layout as the whole page, without a toolbar. */
    public static void setPageContent(Activity activity, int layoutRes) {
        activity.setContentView(layoutRes);
    }

    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void dial(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }

    /** Hands the window's bottom system inset to the callback now and whenever it changes (trip). */
    public static void applyInsets(Activity activity, java.util.function.IntConsumer callback) {
        onInsets(activity, androidx.core.view.WindowInsetsCompat::getSystemWindowInsetBottom, callback);
    }

    private static void onInsets(Activity activity, java.util.function.ToIntFunction<androidx.core.view.WindowInsetsCompat> inset,
            java.util.function.IntConsumer callback) {
        View root = activity.getWindow().getDecorView();
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            callback.accept(inset.applyAsInt(insets));
            return androidx.core.view.ViewCompat.onApplyWindowInsets(v, insets);
        });
        androidx.core.view.ViewCompat.requestApplyInsets(root);
    }

    /** Shows an information message (menu). */
    public static void showInfo(Activity activity, String text) {
        showToast(activity, text);
    }

    /** Runs the task once the screen's views are laid out (menu). */
    public static void runWhenReady(Activity activity, Runnable task) {
        activity.getWindow().getDecorView().post(task);
    }

    /** Hands the window's top system inset (px, as a boxed Integer) to the listener now and whenever it changes (setup). */
    public static void observeTopInset(Activity activity, kotlin.jvm.functions.Function1 listener) {
        onInsets(activity, androidx.core.view.WindowInsetsCompat::getSystemWindowInsetTop, listener::invoke);
    }
}
