/*
 * Tests the chat screen of the current order against the in-process server. Each test resets the
 * server and moves order 7001 to ON_THE_WAY before ChatActivity starts. It reads message bubbles
 * from the RecyclerView, types into the input field, taps send, and checks the list and the
 * server's "chat" list.
 */
package trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.driver.vdleurope.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.Server;
import server.TripOps;

/** The chat of the current order. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    @Before
    public void setUp() {
        Server.reset();
        TripOps.acceptOffer("7001", "ON_THE_WAY");
    }

    /**
     * The list is measured and laid out again on every call so that view holders exist.
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, which
     * would end in a NullPointerException here.
     */
    private static String bubble(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.chat_message_item_text)).getText().toString();
    }

    @Test
    public void sentMessageGoesToTheServerAndShowsAtTheBottom() throws InterruptedException {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        // Runs the posted main-thread work so the seeded message is in the adapter before the
        // first bubble is read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = chat.findViewById(R.id.chat_list);
        assertEquals("Hello, I am waiting at the main entrance", bubble(list, 0));
        EditText input = null;
        // the text field inflates its layout off the main thread
        for (int i = 0; i < 100 && input == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            input = chat.findViewById(R.id.chat_input_message).findViewById(R.id.text_field_edit_text);
        }
        input.setText("Coming in two minutes");
        chat.findViewById(R.id.chet_send_message_button).performClick();
        // Two items: the seeded message and the one just sent.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Coming in two minutes", bubble(list, 0));
        // On the server the new message is at index 1, after the seeded one, while the screen
        // shows it at adapter position 0.
        JSONObject sent = Server.get().list("chat").optJSONObject(1);
        assertEquals("Coming in two minutes", sent.optString("text"));
        assertFalse(sent.optBoolean("incoming"));
    }
}
