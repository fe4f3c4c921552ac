package location;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.TurnOnActivity;

import java.util.Set;

import requirements.LocationRequirement;

/** Full-page prompt to turn on location services; its texts may be told per unmet requirement. */
public abstract class TurnOnLocationServicesActivity extends TurnOnActivity {
    /** Title when location is on but some required source of it is off. */
    public String getInaccurateLocationTitle(Set<LocationRequirement> set) {
        return getString(R.string.General_LocationServicesInaccurate_Title);
    }

    /** Message when location services are off. */
    public String getLocationServicesOffTip(Set<LocationRequirement> set) {
        return getString(R.string.General_LocationServicesOff_Tip);
    }
}
