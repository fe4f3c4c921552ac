/*
 * Robolectric tests of the in-app message check. Before a message is shown, its image URL is
 * probed by a WorkManager job, and only a reachable image of acceptable size lets the message
 * appear, seen here as a toast. A local HTTP server answers with headers only. Each test clears
 * the WorkManager and startup singletons and sets them up again as a process start would. check
 * hands a message to the checker and polls WorkManager until that new job has ended, and the tests
 * then compare the job state, toasts, request count and the checker's pending-message map.
 */
package bg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.lanviren.taxi.android.service.InAppMessagesChecker;
import com.lanviren.taxi.driver.view.SignInStatusActivity;
import com.sun.net.httpserver.HttpServer;

import ea.h_2;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import q9.o;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class InAppMessagesTest {
    HttpServer images;
    Application app;
    int requests;

    /** Images on this machine's loopback: /small.png (1 KiB), /large.png (3 MiB), /unsized.png (no length), anything else 404. */
    @Before
    public void serveImagesAndShowAScreen() throws Exception {
        // Port 0 lets the system pick a free port, which url reads back later.
        images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/", exchange -> {
            requests++;
            String path = exchange.getRequestURI().getPath();
            // 3 << 20 is 3 MiB. /unsized.png gets 0, so no Content-Length header is set, and any
            // other path gets -1 and a 404.
            long length = path.equals("/small.png") ? 1024 : path.equals("/large.png") ? 3 << 20 : path.equals("/unsized.png") ? 0 : -1;
            if (length > 0) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            }
            // A response length of -1 means no body is sent, so only the status and headers reach
            // the client.
            exchange.sendResponseHeaders(length < 0 ? 404 : 200, -1);
            exchange.close();
        });
        images.start();
        Server.reset();
        app = RuntimeEnvironment.getApplication();
        // A new process: no WorkManager or startup components from an earlier test's application.
        for (Field single : new Field[]{AppInitializer.class.getDeclaredField("sInstance"),
                WorkManagerImpl.class.getDeclaredField("sDefaultInstance")}) {
            single.setAccessible(true);
            single.set(null, null);
        }
        // The system starts the manifest's providers before any screen; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.buildActivity(SignInStatusActivity.class).setup();
    }

    @After
    public void stopImages() {
        images.stop(0);
        // Cancels work still queued, such as the retry from the failed-connection test, so it
        // cannot run into the next test.
        WorkManager.getInstance(app).cancelAllWork();
    }

    List<WorkInfo> checks() throws Exception {
        // WorkManager tags each request with its worker's class name, so this lists every image
        // check made so far.
        return WorkManager.getInstance(app).getWorkInfosByTag(InAppMessagesChecker.ImageChecker.class.getName()).get();
    }

    /** Hands the message to the checker as the in-app SDK does, and waits until its worker's run has ended. */
    WorkInfo check(long id, String imageUrl) throws Exception {
        // Jobs that already exist are remembered so that only the job started by this call is
        // returned.
        List<WorkInfo> earlier = checks();
        // The id given here is the key later looked up in pendingMessages.
        InAppMessagesChecker.INSTANCE.check(app, new h_2("Message " + id), new o(), id, imageUrl);
        // Polls up to 200 times, 50 ms apart, giving a check about 10 seconds before the assertion
        // error.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (WorkInfo info : checks()) {
                // A run counts as ended when the job has finished, or when it is enqueued again
                // after at least one attempt, which is how a retry shows.
                boolean ended = info.getState().isFinished() || info.getState() == WorkInfo.State.ENQUEUED && info.getRunAttemptCount() > 0;
                if (ended && earlier.stream().noneMatch(e -> e.getId().equals(info.getId()))) {
                    // Idling once more lets main-thread work posted by the job, such as showing
                    // the message, run before the caller checks it.
                    shadowOf(Looper.getMainLooper()).idle();
                    return info;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the image check did not end");
    }

    String url(String path) {
        return "http://127.0.0.1:" + images.getAddress().getPort() + path;
    }

    @Test
    public void aMessageWithAnImageOnLoopbackIsShownOnTheScreen() throws Exception {
        assertEquals(WorkInfo.State.SUCCEEDED, check(1, url("/small.png")).getState());
        assertEquals("Message 1", ShadowToast.getTextOfLatestToast());
        // Exactly one request shows that the image was probed once.
        assertEquals(1, requests);
    }

    @Test
    public void anImageOfUnknownSizeIsShown() throws Exception {
        assertEquals(WorkInfo.State.SUCCEEDED, check(2, url("/unsized.png")).getState());
        assertEquals("Message 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTooLargeImageIsSkipped() throws Exception {
        // The 3 MiB image is over the checker's limit, so the job fails and the message is dropped
        // from pendingMessages without a toast.
        assertEquals(WorkInfo.State.FAILED, check(3, url("/large.png")).getState());
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(InAppMessagesChecker.pendingMessages.containsKey(3L));
    }

    @Test
    public void aMissingImageIsSkipped() throws Exception {
        assertEquals(WorkInfo.State.FAILED, check(4, url("/missing.png")).getState());
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(InAppMessagesChecker.pendingMessages.containsKey(4L));
    }

    @Test
    public void aMalformedUrlIsSkipped() throws Exception {
        // Text that is not a URL fails the job outright instead of leaving it for a retry.
        assertEquals(WorkInfo.State.FAILED, check(5, "not a url").getState());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailedConnectionIsRetriedWithTheMessageKept() throws Exception {
        String url = url("/small.png");
        // Stopping the server first makes the connection fail. That ends in a retry, enqueued
        // after one attempt, with the message kept pending.
        images.stop(0);
        WorkInfo info = check(6, url);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        assertEquals(1, info.getRunAttemptCount());
        assertTrue(InAppMessagesChecker.pendingMessages.containsKey(6L));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
