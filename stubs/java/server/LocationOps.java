/*
 * Stand-in for the taxi company's server, location domain (replaces the company setting of which
 * location sources a driver must have on): key "location" of stubs/server.json, {"required": [names]}.
 */
package server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class LocationOps {
    private LocationOps() {
    }

    public static List<String> requiredLocation() {
        List<String> names = new ArrayList<>();
        JSONArray required = Server.get().object("location").optJSONArray("required");
        for (int i = 0; required != null && i < required.length(); i++) {
            names.add(required.optString(i));
        }
        return names;
    }
}
