// Stand-in for an obfuscated Kotlin two-argument function interface.
package yl;

public interface p_2 {
}
