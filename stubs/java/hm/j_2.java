// Stand-in for an obfuscated coroutines job interface.
package hm;

public interface j_2 {
}
