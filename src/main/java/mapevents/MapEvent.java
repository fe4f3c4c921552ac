// Something that happened on a screen's map.
package mapevents;

import maps.DriverMap;

public final class MapEvent {
    public final Type type;
    public final DriverMap map;

    public MapEvent(Type type, DriverMap map) {
        this.type = type;
        this.map = map;
    }

    public enum Type { READY }
}
