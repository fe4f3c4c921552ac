// Stand-in for an obfuscated library supplier interface.
package m6;

public interface t1_2 {
    Object a();
}
