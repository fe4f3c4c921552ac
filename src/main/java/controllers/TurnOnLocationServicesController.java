package controllers;

import java.util.Set;

import location.TurnOnLocationServicesActivity;

import requirements.LocationRequirement;

/** The turn-on-location page whose screen tells its own texts per unmet requirement. */
public class TurnOnLocationServicesController extends TurnOnController {
    @Override
    protected String inaccurateTitle(Set<LocationRequirement> unmet) {
        return ((TurnOnLocationServicesActivity) activity).getInaccurateLocationTitle(unmet);
    }

    @Override
    protected String offTip(Set<LocationRequirement> unmet) {
        return ((TurnOnLocationServicesActivity) activity).getLocationServicesOffTip(unmet);
    }
}
