// Stand-in for an obfuscated coroutines job with an optional parent.
package hm;

public class k0_2 implements j_2 {
    public final Object parent;

    public k0_2(Object parent) {
        this.parent = parent;
    }
}
