// Stand-in for an obfuscated Play-services location client: no feature is supported.
package y5;

public class o {
    public boolean I(Object feature) {
        return false;
    }

    public Object w() {
        return null;
    }
}
