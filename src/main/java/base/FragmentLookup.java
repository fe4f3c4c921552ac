package base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** The screen's fragments found by id, under the short names a screen calls (E5().H(id)). */
public final class FragmentLookup {
    private final FragmentManager manager;

    FragmentLookup(FragmentManager manager) {
        this.manager = manager;
    }

    public final Fragment H(int id) {
        return manager.findFragmentById(id);
    }
}
