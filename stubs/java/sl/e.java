// Stand-in for an obfuscated coroutines continuation interceptor.
package sl;

public interface e {
    int n = 0;

    d_2 s(d_2 continuation);

    final class a_2 {
        public static final a_2 p = new a_2();

        private a_2() {
        }
    }
}
