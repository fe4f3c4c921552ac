// Stand-in for an obfuscated image-library options holder.
package k2;

public final class h_2 {
}
