// Reads the parts of an offer or order (the server stand-in's JSON) that the trip screens show.
package controllers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import model.GeoPoint;

public final class TripPoints {
    private TripPoints() {
    }

    /**
     * Returns the address strings in array order. A null order or a missing "addresses" array
     * gives an empty list.
     */
    public static List<String> addresses(JSONObject order) {
        List<String> result = new ArrayList<>();
        JSONArray list = order == null ? null : order.optJSONArray("addresses");
        for (int i = 0; list != null && i < list.length(); i++) result.add(list.optString(i));
        return result;
    }

    /**
     * Unlike addresses, this needs a non-null order. A point missing lat or lng gets NaN there,
     * because optDouble has no default here.
     */
    public static List<GeoPoint> points(JSONObject order) {
        List<GeoPoint> result = new ArrayList<>();
        JSONArray list = order.optJSONArray("points");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject p = list.optJSONObject(i);
            result.add(new GeoPoint(p.optDouble("lat"), p.optDouble("lng")));
        }
        return result;
    }

    /**
     * Never returns null: a missing or non-object "passenger" gives a fresh empty object, so
     * callers can read it with opt calls; payment works the same way.
     */
    public static JSONObject passenger(JSONObject order) {
        JSONObject p = order.optJSONObject("passenger");
        return p != null ? p : new JSONObject();
    }

    public static JSONObject payment(JSONObject order) {
        JSONObject p = order.optJSONObject("payment");
        return p != null ? p : new JSONObject();
    }
}
