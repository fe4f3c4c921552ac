// Stand-in for an obfuscated shape-path builder: records the path's current end point.
package app.sdk;

public class k_2 {
    public float endX;
    public float endY;

    public void e(float x, float y) {
        endX = x;
        endY = y;
    }
}
