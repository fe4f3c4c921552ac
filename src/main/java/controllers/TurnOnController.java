/*
 * Checks the location sources that the store lists as required against the device's
 * LocationManager, and tells the driver which of them are off. onCreate wires the two buttons
 * once. onStart repeats the check each time the page comes back, so returning from the system
 * settings either closes the page or updates its texts. A switched-off location service outranks a
 * single provider that is off, and subclasses can replace the title and tip through the two
 * protected hooks.
 */
package controllers;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;

import com.lanviren.taxi.driver.vdleurope.R;

import creditinfo.CreditInfoController;

import java.util.EnumSet;
import java.util.Set;

import pages.TurnOnView;

import requirements.LocationRequirement;

/**
 * Controller of the turn-on-location page: shows which of the location sources that the company
 * requires are off; Settings opens the system's location settings, the other button closes. The
 * page closes by itself once nothing required is off.
 */
public class TurnOnController extends CreditInfoController<TurnOnView> {
    @Override
    public void onCreate() {
        view.getPositiveButton().setValue(getString(R.string.General_Button_Settings));
        view.getPositiveButton().setOnClickAction(() -> open(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        view.getNegativeButton().setValue(getString(R.string.General_Button_NotNow));
        view.getNegativeButton().setOnClickAction(this::close);
    }

    @Override
    public void onStart() {
        Set<LocationRequirement> unmet = unmet(store().getLocationRequirements());
        if (unmet.isEmpty()) {
            close();
        } else if (unmet.contains(LocationRequirement.LOCATION_SERVICE)) {
            show("location", getString(R.string.General_LocationServicesOff_Title), offTip(unmet));
        } else {
            show("attention", inaccurateTitle(unmet), getString(R.string.General_LocationServicesInaccurate_Tip));
        }
    }

    private void show(String icon, String title, String message) {
        view.getIconPresenter().setValue(icon);
        view.getTitleView().setValue(title);
        view.getMessageView().setValue(message);
    }

    /** The required sources that are off now. */
    public final Set<LocationRequirement> unmet(Set<LocationRequirement> required) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // An empty result means every required source is on; an empty required set also gives an
        // empty result, which closes the page.
        Set<LocationRequirement> unmet = EnumSet.noneOf(LocationRequirement.class);
        for (LocationRequirement requirement : required) {
            boolean on;
            switch (requirement) {
                case LOCATION_BY_GPS:
                    on = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    break;
                case LOCATION_BY_NETWORK:
                    on = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    break;
                default:
                    // Any other requirement, such as LOCATION_SERVICE, counts as met when location
                    // is on at all.
                    on = LocationManagerCompat.isLocationEnabled(manager);
            }
            if (!on) {
                unmet.add(requirement);
            }
        }
        return unmet;
    }

    /**
     * Hook for subclasses; the base ignores unmet and returns one fixed title.
     */
    protected String inaccurateTitle(Set<LocationRequirement> unmet) {
        return getString(R.string.General_LocationServicesInaccurate_Title);
    }

    protected String offTip(Set<LocationRequirement> unmet) {
        return getString(R.string.General_LocationServicesOff_Tip);
    }
}
