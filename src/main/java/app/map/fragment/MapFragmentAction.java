// Actions the map fragment runs once its map is ready, by kind.
package app.map.fragment;

public final class MapFragmentAction implements Runnable {
    public final AbstractMapFragment fragment;
    public final int kind;

    public MapFragmentAction(AbstractMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // a custom location button replaces the map's own
                fragment.googleMap.e().b(false);
                break;
            default:
                break;
        }
    }
}
