// Stand-in for an obfuscated coroutines dispatched continuation.
package jm;

public abstract class d_2 implements sl.d_2 {
}
