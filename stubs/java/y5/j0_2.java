// Stand-in for an obfuscated Play-services location service interface.
package y5;

public interface j0_2 {
    void Z0(Object request, g_2 callback);

    Object c();
}
