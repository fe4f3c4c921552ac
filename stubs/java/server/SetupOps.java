/*
 * Stand-in for the taxi company's server, profile and setup domain (replaces its profile, work
 * profile, profile deletion, server time and arrival time calls): the profile fields of "driver"
 * and the keys "profileDeletion" and "syncTime" in stubs/server.json.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SetupOps {
    private SetupOps() {
    }

    public static JSONObject driver() {
        return Server.get().object("driver");
    }

    public static void update(String field, Object value) {
        Server.set(driver(), field, value);
    }

    public static void updateCustomField(String value) {
        JSONObject custom = driver().optJSONObject("customField");
        if (custom == null) {
            custom = new JSONObject();
            update("customField", custom);
        }
        Server.set(custom, "value", value);
    }

    /** Sends the deletion code by SMS to the driver's phone and gives that number. */
    public static String requestDeletion() {
        String phone = driver().optString("phone");
        Server.set(Server.get().object("profileDeletion"), "sentTo", phone);
        return phone;
    }

    /** Deletes the driver's profile when code is the one sent; false (nothing deleted) otherwise. */
    public static boolean confirmDeletion(Integer code) {
        JSONObject deletion = Server.get().object("profileDeletion");
        if (code == null || !deletion.has("sentTo") || !String.valueOf(code).equals(deletion.optString("code"))) {
            return false;
        }
        JSONObject deleted = new JSONObject();
        Server.set(deleted, "deleted", true);
        Server.set(deleted, "signedIn", false);
        Server.get().put("driver", deleted);
        deletion.remove("sentTo");
        return true;
    }

    /** The server's clock (ms): this machine's clock moved by "offsetSeconds". */
    public static long time() {
        return System.currentTimeMillis() + Server.get().object("syncTime").optLong("offsetSeconds") * 1000L;
    }

    public static String timeZone() {
        return Server.get().object("syncTime").optString("zone", "UTC");
    }

    /** How far (ms) the device's clock may be from the server's. */
    public static long maxSkew() {
        return Server.get().object("syncTime").optLong("maxSkewSeconds", 60) * 1000L;
    }

    /** The arrival times (minutes) the driver can pick from. */
    public static int[] timeChoices() {
        JSONArray list = driver().optJSONArray("timeChoices");
        int[] choices = new int[list == null ? 0 : list.length()];
        for (int i = 0; i < choices.length; i++) {
            choices[i] = list.optInt(i);
        }
        return choices;
    }
}
