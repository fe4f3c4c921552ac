/*
 * Replaces the location-services texts with driver-specific strings in a few cases and falls back
 * to the parent class for every other set of requirements.
 */
package com.lanviren.taxi.driver.view;

import android.content.res.Resources;

import com.lanviren.taxi.driver.vdleurope.R;

import java.util.Set;

import location.TurnOnLocationServicesActivity;

import requirements.LocationRequirement;

public class DriverTurnOnLocationServicesActivity extends TurnOnLocationServicesActivity {
    @Override
    public final String getInaccurateLocationTitle(Set<LocationRequirement> set) {
        String string;
        // Only a set with exactly one requirement gets a custom title: {LOCATION_BY_GPS,
        // LOCATION_BY_NETWORK} has size 2 and goes to the parent, while {LOCATION_BY_NETWORK}
        // alone yields the Wifi title.
        if (set.size() != 1) {
            return super.getInaccurateLocationTitle(set);
        }
        Resources resources = getResources();
        if (set.contains(LocationRequirement.LOCATION_BY_GPS)) {
            string = resources.getString(R.string.General_LocationServicesInaccurate_Title_GPS);
        } else if (!set.contains(LocationRequirement.LOCATION_BY_NETWORK)) {
            return super.getInaccurateLocationTitle(set);
        } else {
            string = resources.getString(R.string.General_LocationServicesInaccurate_Title_Wifi);
        }
        return string;
    }

    @Override
    public final String getLocationServicesOffTip(Set<LocationRequirement> set) {
        // Any set holding LOCATION_SERVICE gets the Android tip, whatever else it contains.
        return set.contains(LocationRequirement.LOCATION_SERVICE) ? getResources().getString(R.string.General_LocationServicesOff_Tip_Android) : super.getLocationServicesOffTip(set);
    }
}
