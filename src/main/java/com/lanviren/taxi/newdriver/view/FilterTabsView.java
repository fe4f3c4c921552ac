/* The scheduled jobs' filter tabs: shows the given titles and reports the selected tab's index. */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.function.Consumer;

public final class FilterTabsView implements TabLayout.OnTabSelectedListener {
    public final TabLayout view;
    private Consumer<Integer> listener;

    public FilterTabsView(TabLayout view, Activity activity) {
        this.view = view;
        view.addOnTabSelectedListener(this);
    }

    public void setTabs(List<String> titles, int selected) {
        Consumer<Integer> l = listener;
        listener = null;
        view.removeAllTabs();
        for (String title : titles) {
            view.addTab(view.newTab().setText(title), false);
        }
        TabLayout.Tab tab = view.getTabAt(selected);
        if (tab != null) {
            tab.select();
        }
        // The screen's own tab listener collapses the app bar on every selection; this first one keeps it open.
        if (view.getParent() instanceof AppBarLayout) {
            ((AppBarLayout) view.getParent()).setExpanded(true, false);
        }
        listener = l;
    }

    public void setOnTabSelectedListener(Consumer<Integer> listener) {
        this.listener = listener;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (listener != null) {
            listener.accept(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
