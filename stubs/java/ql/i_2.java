// Stand-in for Kotlin's Unit under its obfuscated name.
package ql;

public final class i_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private i_2() {
    }
}
