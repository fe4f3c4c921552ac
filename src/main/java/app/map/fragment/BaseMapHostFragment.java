// Hosts the map: builds it (the renderer stand-in) once the view exists and, as Google's getMapAsync does, hands it over later on
// the main thread once the view is in place; keeps its size and padding, and runs actions once it is ready.
package app.map.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import geo.LatLngMapper;
import model.GeoBounds;

public abstract class BaseMapHostFragment extends Fragment {
    public h6.b_2 googleMap;
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;
    public final List<Runnable> pendingActions = new ArrayList<>();
    // The fragment's view, its child fragments by id, and 7 while resumed: the names the map code reads
    public View T;
    public final ChildFragments G = new ChildFragments();
    public int p;

    public abstract void initMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        // the map takes the gestures made on it
        view.setClickable(true);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        T = view;
        h6.b_2 map = googleMap != null ? googleMap : new h6.b_2();
        map.context = view.getContext();
        map.width = view.getWidth();
        map.height = view.getHeight();
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            map.width = r - l;
            map.height = b - t;
        });
        // Runs once the view is attached to its parent (after its first layout)
        view.post(() -> {
            googleMap = map;
            initMap();
            List<Runnable> actions = new ArrayList<>(pendingActions);
            pendingActions.clear();
            for (Runnable action : actions) action.run();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        p = 7;
    }

    @Override
    public void onPause() {
        p = 5;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        T = null;
        if (googleMap != null) googleMap.setOnMyLocationChangeListener(null);
    }

    public final void runOnMap(Runnable action) {
        if (googleMap != null) {
            action.run();
        } else {
            pendingActions.add(action);
        }
    }

    public int getBoundsPadding() {
        return (int) (16 * getResources().getDisplayMetrics().density);
    }

    public h6.a_2 toCameraUpdate(GeoBounds bounds) {
        return h6.d_2.e(LatLngMapper.toLatLng(bounds.center), bounds.size.latSpan, bounds.size.lngSpan, getBoundsPadding());
    }

    public final class ChildFragments {
        public Fragment H(int id) {
            return getChildFragmentManager().findFragmentById(id);
        }
    }
}
