// Stand-in for an obfuscated Play-services task completion source.
package s6;

public class j_2 {
    public Object result;

    public void b(Object result) {
        this.result = result;
    }
}
