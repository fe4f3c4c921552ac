// Stand-in for an obfuscated Play-services remote-call interface (client, task).
package g5;

public interface m_2 {
    void accept(Object client, Object task);
}
