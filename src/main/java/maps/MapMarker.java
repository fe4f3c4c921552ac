/* A marker to put on the map: its label, icon and, for circles and working radii, their fill and stroke colours. */
package maps;

public final class MapMarker {
    public String text;
    public MarkerIcon icon;
    public Integer fillColor;
    public Integer strokeColor;
    public boolean workingRadius;
}
