/*
 * Holds the recipient search screen's state in four public fields, and its nested adapter reads
 * them through the activity reference it is built with. The adapter makes each search-type row as
 * a bare TextView created from the parent's context. It wraps that view in an ItemHolder, which
 * keeps it as its label.
 */
package com.lanviren.taxi.newdriver.view.account.transfer;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import formfields.SearchTypeField;

/** The recipient search screen's state that its search-type list reads: selection, checkmark and colours. */
public class DriverRecipientSearchActivity extends AppCompatActivity {
    public int selectedTypeIndex;
    public Drawable checkmarkDrawable;
    public int selectedTextColor;
    public int defaultTextColor;

    /** The search-type options, one text row each. */
    public static final class SearchTypeListAdapter extends SearchTypeField.SearchTypeAdapter<SearchTypeListAdapter.ItemHolder> {
        /**
         * Kept so the rows can read the selection, checkmark and colours that the activity holds.
         */
        public final DriverRecipientSearchActivity activity;

        public SearchTypeListAdapter(DriverRecipientSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row has no inflated layout, so it looks like a plain TextView until something
            // styles it.
            return new ItemHolder(new TextView(parent.getContext()));
        }

        public static final class ItemHolder extends RecyclerView.ViewHolder {
            public final TextView label;

            public ItemHolder(TextView label) {
                super(label);
                this.label = label;
            }
        }
    }
}
