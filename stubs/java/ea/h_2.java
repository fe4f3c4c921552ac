/* Stand-in for the in-app-messaging SDK's message type (obfuscated name kept): its text. */
package ea;

public class h_2 {
    public final String text;

    public h_2(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
