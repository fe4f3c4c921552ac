package frametmp;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void startAll() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo("com.lanviren.taxi.driver.vdleurope", PackageManager.GET_ACTIVITIES);
        for (ActivityInfo a : info.activities) {
            try {
                Class<? extends Activity> c = Class.forName(a.name).asSubclass(Activity.class);
                Activity act = Robolectric.buildActivity(c).setup().get();
                System.out.println("OK   " + a.name + " finishing=" + act.isFinishing() + " title=" + act.getTitle());
            } catch (Throwable t) {
                Throwable r = t;
                while (r.getCause() != null) r = r.getCause();
                StackTraceElement[] st = r.getStackTrace();
                System.out.println("FAIL " + a.name + " " + r + (st.length > 0 ? " @ " + st[0] : "") + (st.length > 1 ? " / " + st[1] : "") + (st.length > 2 ? " / " + st[2] : ""));
            }
        }
    }
}
