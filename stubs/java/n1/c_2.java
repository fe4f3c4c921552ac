// Stand-in for Kotlin's no-when-branch exception under its obfuscated name (the argument is a constructor marker).
package n1;

public final class c_2 extends kotlin.NoWhenBranchMatchedException {
    public c_2(a6.a5_2 marker) {
    }
}
