// Stand-in for an obfuscated coroutines continuation interface.
package sl;

public interface d_2 {
}
