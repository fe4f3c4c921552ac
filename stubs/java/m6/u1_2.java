// Stand-in for an obfuscated library flag type.
package m6;

public final class u1_2 {
}
