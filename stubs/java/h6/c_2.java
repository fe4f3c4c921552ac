// Stand-in for Google's point-of-interest click listener under the obfuscated name the app calls.
package h6;

public interface c_2 {
    default void onPoiClick(Object poi) {}
}
