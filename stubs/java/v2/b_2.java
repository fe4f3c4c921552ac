// Stand-in for an obfuscated image-library bytes resource.
package v2;

public final class b_2 implements n2.v_2 {
    private final byte[] bytes;

    public b_2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
