// Stand-in for an obfuscated coroutines continuation with its context (q) and cached intercepted continuation (r).
package ul;

public abstract class c_2 implements sl.d_2 {
    public sl.f_2 q;
    public sl.d_2 r;
}
