/*
 * Stand-in for the taxi company's server, which is not part of this project: one in-process store
 * of the driver's data (one key per domain), loaded from /server.json on the classpath
 * (stubs/server.json, edited by hand to give input) and changed in memory only. Each domain's
 * operations live beside it in server/*Ops.java; the app reaches them through store.AppStore.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Server {
    private static Server instance;
    private final JSONObject data;

    private Server(JSONObject data) {
        this.data = data;
    }

    public static synchronized Server get() {
        if (instance == null) {
            instance = new Server(read("/server.json"));
        }
        return instance;
    }

    /** Drops what was changed in memory: the next get() loads the file again. */
    public static synchronized void reset() {
        instance = null;
    }

    private static JSONObject read(String resource) {
        try (InputStream in = Server.class.getResourceAsStream(resource)) {
            if (in == null) {
                return new JSONObject();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    /** The domain's object (made empty when the file has none). */
    public synchronized JSONObject object(String key) {
        JSONObject value = data.optJSONObject(key);
        if (value == null) {
            value = new JSONObject();
            put(key, value);
        }
        return value;
    }

    /** The domain's list (made empty when the file has none). */
    public synchronized JSONArray list(String key) {
        JSONArray value = data.optJSONArray(key);
        if (value == null) {
            value = new JSONArray();
            put(key, value);
        }
        return value;
    }

    public synchronized void put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    /** The item of list key whose field equals value, or null. */
    public synchronized JSONObject find(String key, String field, Object value) {
        JSONArray items = list(key);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null && String.valueOf(value).equals(item.optString(field, null))) {
                return item;
            }
        }
        return null;
    }

    /** Adds item to list key and returns it. */
    public synchronized JSONObject add(String key, JSONObject item) {
        list(key).put(item);
        return item;
    }

    /** A new id for list key: one above the highest numeric "id" there. */
    public synchronized String nextId(String key) {
        long max = 0;
        JSONArray items = list(key);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                max = Math.max(max, item.optLong("id", 0));
            }
        }
        return String.valueOf(max + 1);
    }

    /** Sets a field of a JSON object without the checked exception. */
    public static JSONObject set(JSONObject object, String field, Object value) {
        try {
            return object.put(field, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(field, e);
        }
    }
}
