/*
 * Starts one activity of the app under Robolectric with native graphics, prints the texts it shows
 * and saves a picture of it. Without the "screen" system property it asks the package manager for
 * MAIN/LAUNCHER activities in the app's own package and takes the first. With the property it
 * scans the package's declared activities for a matching name and uses an empty explicit intent.
 * The decor view is then laid out at 1080x1920, printed depth-first by printTexts, drawn into a
 * bitmap and written as a PNG under target.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in Robolectric: resolves the manifest's MAIN/LAUNCHER activity, starts it with that
 * intent, prints the texts the screen shows and writes a picture of it to target/launcher.png.
 * Run with: mvn -q test -Dtest=StartApp
 * With -Dscreen=DriverProfileActivity it starts that manifest activity with an explicit intent instead, as
 * another part of the app would, and writes target/DriverProfileActivity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen");
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws when no launcher activity resolves, and this query runs even when a screen
        // is named, so the app must declare a launcher in every case.
        ActivityInfo found = packages.queryIntentActivities(intent, 0).get(0).activityInfo;
        if (screen != null) {
            // A fresh intent drops the MAIN action and LAUNCHER category, so the named activity
            // receives only its component.
            intent = new Intent();
            found = null;
            for (ActivityInfo info : packages.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                // The leading dot keeps suffix clashes out: "screen=DriverProfileActivity" matches
                // "a.b.DriverProfileActivity" but not "a.b.XDriverProfileActivity". When several
                // names match, the last one in the list wins.
                found = info.name.endsWith("." + screen) ? info : found;
            }
            if (found == null) {
                throw new IllegalArgumentException("no activity " + screen + " in the manifest");
            }
        }
        intent.setClassName(found.packageName, found.name);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> type = Class.forName(found.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + type.getName());
        // Texts are read before the forced layout below, from the view tree as setup left it.
        printTexts(root);
        // An exact measure and layout at the bitmap's own size make the drawing fill the 1080x1920
        // picture with no part cut off or left blank.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        String picture = "target/" + (screen == null ? "launcher" : screen) + ".png";
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + picture);
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped together
     * with its whole subtree. TextViews with empty text print nothing, and every other TextView,
     * buttons and edit fields included, prints on its own line indented by two spaces.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
