// Stand-in for Kotlin's lambda base under its obfuscated name.
package zl;

public abstract class i_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public i_2(int arity) {
        super(arity);
    }
}
