// Stand-in for an obfuscated coroutines-library type.
package gl;

public interface i1_2 {
}
