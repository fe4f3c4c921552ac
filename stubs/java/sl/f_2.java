// Stand-in for an obfuscated coroutines context: looks up an element by key.
package sl;

public interface f_2 {
    e get(Object key);
}
