/* The menu screens' reading of a job from the server: times, addresses and the rows grouped under day headers. */
package controllers;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import maps.DriverMap;

import model.GeoPoint;

import lists.SectionedData;

import presentation.MapPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

final class Jobs {
    /** Intent extra: the id of the job a screen shows. */
    static final String EXTRA_ID = "jobId";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH);

    private Jobs() {
    }

    static LocalDateTime time(JSONObject job) {
        return LocalDateTime.parse(job.optString("time"));
    }

    static String day(JSONObject job) {
        return time(job).format(DAY);
    }

    static String clock(JSONObject job) {
        return time(job).format(CLOCK);
    }

    /** Line i (0 or 1) of an address given as [line1, line2]. */
    static String line(JSONArray address, int i) {
        return address == null ? "" : address.optString(i);
    }

    static JSONArray dropOffs(JSONObject job) {
        JSONArray dropOffs = job.optJSONArray("dropOffs");
        return dropOffs == null ? new JSONArray() : dropOffs;
    }

    static JSONArray lastDropOff(JSONObject job) {
        JSONArray dropOffs = dropOffs(job);
        return dropOffs.optJSONArray(dropOffs.length() - 1);
    }

    /** Pickup then drop-offs, one text each. */
    static List<String> addresses(JSONObject job) {
        List<String> addresses = new ArrayList<>();
        if (job != null) {
            addresses.add(join(job.optJSONArray("pickup")));
            JSONArray dropOffs = dropOffs(job);
            for (int i = 0; i < dropOffs.length(); i++) {
                addresses.add(join(dropOffs.optJSONArray(i)));
            }
        }
        return addresses;
    }

    private static String join(JSONArray address) {
        String second = line(address, 1);
        return second.isEmpty() ? line(address, 0) : line(address, 0) + ", " + second;
    }

    /** Pins the job's pickup point ("location": [latitude, longitude]), if it has one, and shows it at street zoom. */
    static void showPickup(DriverMap map, JSONObject job) {
        JSONArray location = job.optJSONArray("location");
        if (location != null) {
            MapPresenter presenter = new MapPresenter();
            presenter.attach(map);
            presenter.showPoints(List.of(new GeoPoint(location.optDouble(0), location.optDouble(1))));
        }
    }

    static JSONObject find(JSONArray jobs, String id) {
        for (int i = 0; i < jobs.length(); i++) {
            if (jobs.optJSONObject(i).optString("id").equals(id)) {
                return jobs.optJSONObject(i);
            }
        }
        return null;
    }

    /** The jobs in time order (newest first when descending). */
    static List<JSONObject> sorted(JSONArray jobs, boolean descending) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < jobs.length(); i++) {
            list.add(jobs.optJSONObject(i));
        }
        Comparator<JSONObject> byTime = Comparator.comparing(Jobs::time);
        list.sort(descending ? byTime.reversed() : byTime);
        return list;
    }

    /** The jobs in the given order, each day's jobs under one header row that shows the day. */
    static <H, I, VT extends Enum<VT>> SectionedData<H, I, VT> grouped(List<JSONObject> jobs, VT headerType, VT itemType,
            BiConsumer<H, String> header, BiConsumer<I, JSONObject> item, Consumer<JSONObject> click) {
        SectionedData<H, I, VT> data = new SectionedData<>();
        String lastDay = null;
        for (JSONObject job : jobs) {
            String day = day(job);
            if (!day.equals(lastDay)) {
                data.addHeader(headerType, day, holder -> header.accept(holder, day));
                lastDay = day;
            }
            data.addItem(itemType, job.optString("id"), holder -> item.accept(holder, job), () -> click.accept(job));
        }
        return data;
    }
}
