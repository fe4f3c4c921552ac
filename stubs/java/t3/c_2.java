// Stand-in for an SDK's on-device text model manager: no model is available, so no prediction is made (null).
package t3;

public final class c_2 {
    public static final c_2 a = new c_2();

    public static String[] f(a_2 task, float[][] denseFeatures, String[] texts) {
        return null;
    }

    /** Model tasks. */
    public enum a_2 {
        MTML_INTEGRITY_DETECT
    }
}
