package requirements;

/** What the driver's location must have on: location at all, GPS, or Wi-Fi and mobile networks. */
public enum LocationRequirement {
    LOCATION_SERVICE,
    LOCATION_BY_GPS,
    LOCATION_BY_NETWORK
}
