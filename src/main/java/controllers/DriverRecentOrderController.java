/* Controller of a finished order's details: its map, addresses, passenger, payment and fee rows from the server. */
package controllers;

import addresses.AddressSource;

import binders.ItemBinder;

import creditinfo.CreditInfoController;

import inforow.InfoRow;

import java.util.ArrayList;
import java.util.List;

import models.ItemModel;

import org.json.JSONArray;
import org.json.JSONObject;

import recentjob.MapCallbacks;

/**
 * Shows one finished job, looked up by the id that the recent jobs list puts in the intent.
 */
public class DriverRecentOrderController extends CreditInfoController<MapCallbacks> implements AddressSource {
    /**
     * Cached by job(); it stays null when no job matches, so each later call searches again.
     */
    private JSONObject job;

    @Override
    public List<String> getAddresses() {
        // Goes through job(), so it works whether it is called before or after onCreate, and both
        // share the cached lookup.
        return Jobs.addresses(job());
    }

    private JSONObject job() {
        if (job == null) {
            // Searches the store's recent jobs for the id in the Jobs.EXTRA_ID extra.
            job = Jobs.find(store().recentJobs(), activity.getIntent().getStringExtra(Jobs.EXTRA_ID));
        }
        return job;
    }

    @Override
    public void onCreate() {
        JSONObject job = job();
        if (job == null) {
            // An id that matches no recent job closes the screen.
            close();
            return;
        }
        JSONObject passenger = job.optJSONObject("passenger");
        // Without a passenger object the name is "" and the photo null.
        view.passengerName().setValue(passenger == null ? "" : passenger.optString("name"));
        view.passengerPhoto().setValue(passenger == null ? null : passenger.optString("photo"));
        view.date().setValue(Jobs.day(job) + ", " + Jobs.clock(job));
        view.paymentStatus().setValue(job.optString("paymentStatus"));
        view.totalCost().setValue(job.optString("total"));
        view.tips().setValue(job.optString("tips"));
        view.extras().setValue(job.optString("extras"));
        view.cancellationFee().setValue(job.optString("cancellationFee"));
        view.channelName().setValue(job.optString("channel"));
        view.distanceDuration().setValue(job.optString("distance") + " · " + job.optString("duration"));
        List<ItemBinder<InfoRow, ItemModel>> fees = new ArrayList<>();
        JSONArray feeRows = job.optJSONArray("fees");
        // A missing "fees" array gives an empty fee list.
        for (int i = 0; feeRows != null && i < feeRows.length(); i++) {
            fees.add(new FeeRow(new ItemModel(feeRows.optJSONObject(i).optString("name"), feeRows.optJSONObject(i).optString("value"))));
        }
        view.feesList().setItems(fees);
        // The map callback uses the job found here and shows its pickup.
        view.subscribeMap(map -> Jobs.showPickup(map, job));
    }

    /**
     * Binds a fee's name and value to one info row.
     */
    static final class FeeRow implements ItemBinder<InfoRow, ItemModel> {
        private final ItemModel model;

        FeeRow(ItemModel model) {
            this.model = model;
        }

        @Override
        public ItemModel getModel() {
            return model;
        }

        @Override
        public void bind(InfoRow row) {
            row.name().setValue(model.name);
            row.value().setValue(model.value);
        }
    }
}
