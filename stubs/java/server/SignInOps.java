/*
 * Stand-in for the taxi company's server, sign-in domain (replaces its app status, phone sign-in,
 * one-time SMS code and region calls): key "signin" and the sign-in fields of "driver"
 * ("signedIn", "sessionExpired") in stubs/server.json.
 */
package server;

import org.json.JSONObject;

public final class SignInOps {
    private SignInOps() {
    }

    /** Server environment, connection, update and the data of the sign-in screens. */
    public static JSONObject status() {
        return Server.get().object("signin");
    }

    public static JSONObject driver() {
        return Server.get().object("driver");
    }

    /** Sends the code by SMS when a driver has this phone number (digits compared); false otherwise. */
    public static boolean requestCode(String phone) {
        String digits = phone.replaceAll("\\D", "");
        if (digits.isEmpty() || !digits.equals(driver().optString("phone").replaceAll("\\D", ""))) {
            return false;
        }
        Server.set(status(), "codeSentTo", phone);
        return true;
    }

    /** Signs the driver in when code is the one sent; false otherwise. */
    public static boolean verifyCode(String code) {
        if (!status().has("codeSentTo") || !status().optString("smsCode").equals(code)) {
            return false;
        }
        Server.set(driver(), "signedIn", true);
        Server.set(driver(), "sessionExpired", false);
        status().remove("codeSentTo");
        return true;
    }

    public static void signOut() {
        Server.set(driver(), "signedIn", false);
        Server.set(driver(), "sessionExpired", false);
    }

    public static void selectRegion(String code) {
        Server.set(status(), "region", code);
    }
}
