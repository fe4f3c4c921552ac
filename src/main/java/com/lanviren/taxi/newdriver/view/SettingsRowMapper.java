/* Wraps a settings row view in its holder. */
package com.lanviren.taxi.newdriver.view;

import android.view.View;

import java.util.function.Function;

public final class SettingsRowMapper {
    public static final Function<View, DriverSettingsActivity.ItemViewHolder> SETTINGS_ITEM = DriverSettingsActivity.ItemViewHolder::new;

    private SettingsRowMapper() {
    }
}
