// Stand-in for an obfuscated image-library resource interface.
package n2;

public interface v_2 {
    Object get();
}
