// Stand-in for an obfuscated Play-services last-location request.
package e6;

public final class a_2 {
    public a_2(long maxAge, int granularity, boolean bypass, Object moduleId, Object impersonation) {
    }
}
