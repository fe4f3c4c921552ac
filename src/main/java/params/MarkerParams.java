/* Extra options of a marker request, handed through to the marker provider. */
package params;

public final class MarkerParams {
}
