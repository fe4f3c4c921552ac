// The map presenter under the name the on-the-way screen uses (= presentation.MapPresenter).
package binders;

public final class MapPresenter extends presentation.MapPresenter {
    public MapPresenter(Object host, Object owner, Object dependencies) {
        super(host, owner, dependencies);
    }
}
