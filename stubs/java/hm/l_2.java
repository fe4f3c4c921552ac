// Stand-in for an obfuscated coroutines "completed exceptionally" state.
package hm;

public class l_2 {
    public final Throwable a;

    public l_2(Throwable cause) {
        this.a = cause;
    }
}
