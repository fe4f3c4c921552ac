/*
 * Stand-in for the taxi company's server, menu domain (replaces its job history, scheduled jobs, channels, companies,
 * profiles, settings and support-contacts calls): keys "recentJobs", "scheduledJobs", "channels", "companies",
 * "profiles", "settings", "contacts" of stubs/server.json.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MenuOps {
    private MenuOps() {
    }

    public static JSONArray list(String key) {
        return Server.get().list(key);
    }

    public static JSONObject object(String key) {
        return Server.get().object(key);
    }

    /** Sets one field of the element id of list key (accepting a scheduled job...). */
    public static void set(String key, String id, String field, Object value) {
        JSONObject item = Server.get().find(key, "id", id);
        if (item != null) {
            put(item, field, value);
        }
    }

    /** Marks the element id of list key as the selected one, and no other. */
    public static void select(String key, String id) {
        JSONArray list = list(key);
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            put(item, "selected", item.optString("id").equals(id));
        }
    }

    /** Saves the driver's channel choice: channel i on or off. */
    public static void saveChannels(boolean[] enabled) {
        JSONArray channels = list("channels");
        for (int i = 0; i < channels.length() && i < enabled.length; i++) {
            put(channels.optJSONObject(i), "enabled", enabled[i]);
        }
    }

    /** Starting an accepted scheduled job makes it the current order (key "orders"), at the given first status, and the driver BUSY. */
    public static void startScheduledJob(String id, String status) {
        JSONArray jobs = list("scheduledJobs");
        for (int i = 0; i < jobs.length(); i++) {
            JSONObject job = jobs.optJSONObject(i);
            if (job.optString("id").equals(id)) {
                jobs.remove(i);
                JSONObject order = new JSONObject();
                JSONArray addresses = new JSONArray().put(join(job.optJSONArray("pickup")));
                JSONArray dropOffs = job.optJSONArray("dropOffs");
                for (int j = 0; dropOffs != null && j < dropOffs.length(); j++) {
                    addresses.put(join(dropOffs.optJSONArray(j)));
                }
                JSONArray location = job.optJSONArray("location");
                JSONArray points = new JSONArray();
                if (location != null) {
                    JSONObject point = new JSONObject();
                    put(point, "lat", location.optDouble(0));
                    put(point, "lng", location.optDouble(1));
                    points.put(point);
                }
                for (String field : new String[] {"id", "channel", "message", "cost", "costType", "passenger"}) {
                    put(order, field, job.opt(field));
                }
                put(order, "addresses", addresses);
                put(order, "points", points);
                put(order, "status", status);
                put(order, "current", true);
                TripOps.setShift("BUSY");
                Server.get().add("orders", order);
                return;
            }
        }
    }

    private static String join(JSONArray address) {
        String second = address == null ? "" : address.optString(1);
        String first = address == null ? "" : address.optString(0);
        return second.isEmpty() ? first : first + ", " + second;
    }

    public static void setSetting(String field, Object value) {
        put(object("settings"), field, value);
    }

    private static void put(JSONObject object, String field, Object value) {
        try {
            object.put(field, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
