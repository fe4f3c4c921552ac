// Stand-in for an obfuscated Kotlin one-argument function interface.
package yl;

public interface l_2 {
}
