// Stand-in for an obfuscated image-library resource transcoder interface.
package z2;

public interface b_2 {
    n2.v_2 e(n2.v_2 resource, k2.h_2 options);
}
