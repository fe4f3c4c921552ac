// Hears the map's camera on behalf of a map presenter.
package maps;

public interface CameraListener {
}
