/*
 * Lets the user pick a profile from a list whose count and row contents come from the callback's
 * ListAdapter. reloadProfiles just tells the RecyclerView that all data changed. Each row's name
 * text also carries an optional forward arrow. The callback controls that arrow through a
 * ProgressInterface whose setVisible adds or removes the arrow drawable on the same TextView.
 * Progress for the whole screen is a modal, non-cancelable dialog that the callback shows and
 * hides through getProgress.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;

import base.BaseActivity;
import base.ProgressDialog;

import creditinfo.CreditInfoState;

import decorations.SpacingItemDecoration;

import creditinfo.CreditInfoController;

import formfields.BaseTextView;

import listeners.ItemClickListener;

import listing.ListAdapter;

import profile.SelectProfileView;

import utils.ActivityLayoutUtils;

import controls.MessageTextView;
import controls.ProgressInterface;

public class SelectProfileActivity extends BaseActivity<CreditInfoController, CreditInfoState, SelectProfileView.Callback> implements SelectProfileView {
    public ProfileAdapter adapter = new ProfileAdapter();
    public ProgressInterface progress;
    public ProgressDialog progressDialog;

    public final class ProfileAdapter extends RecyclerView.Adapter {

        public final ListAdapter<SelectProfileView.ItemView> getListAdapter() {
            // The ListAdapter is fetched from the callback on every call, so count and bind always
            // reflect the callback's current list.
            return ((SelectProfileView.Callback) SelectProfileActivity.this.getCallback()).getListAdapter();
        }

        @Override
        public final int getItemCount() {
            return getListAdapter().getCount();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ProfileViewHolder profileViewHolder = (ProfileViewHolder) holder;
            getListAdapter().bind(i, profileViewHolder);
            // The listener is rebuilt on each bind so that a recycled row reports its new position
            // i.
            profileViewHolder.itemView.setOnClickListener(new ItemClickListener(this, i, 1));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Every row inflates the same layout, not attached to the parent, because RecyclerView
            // adds the view itself.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_profile_list_item, viewGroup, false);
            return new ProfileViewHolder(itemView);
        }

        public final class ProfileViewHolder extends RecyclerView.ViewHolder implements SelectProfileView.ItemView {
            public BaseTextView nameView;
            public ProfileArrowController arrowView;

            public ProfileViewHolder(View view) {
                super(view);
                // The name and the arrow wrap one shared TextView. The arrow is drawn as that
                // view's end compound drawable rather than as a separate view.
                TextView textView = (TextView) view.findViewById(R.id.profile_name);
                this.nameView = new BaseTextView<>(textView);
                this.arrowView = new ProfileArrowController(textView);
            }

            @Override
            public final MessageTextView getName() {
                return this.nameView;
            }

            @Override
            public final ProgressInterface getArrow() {
                return this.arrowView;
            }
        }
    }

    @Override
    public final ProgressInterface getProgress() {
        return this.progress;
    }

    @Override
    public final void reloadProfiles() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Unlike the company picker, this setup does not check isFinishing, so progress and the
        // list are always initialized here.
        ActivityLayoutUtils.setContentLayout(this, R.layout.select_profile);
        getToolbar().setTitle(getString(R.string.SelectProfile_Title));
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCancelable(false);
        // Only setVisible has an effect, showing or dismissing the dialog. Text and enabled state
        // are ignored.
        this.progress = new ProgressInterface() {
            @Override
            public final void setText(String str) {
            }

            @Override
            public final void setEnabled(boolean z) {
            }

            @Override
            public final void setVisible(boolean z) {
                if (z) {
                    SelectProfileActivity.this.progressDialog.show(SelectProfileActivity.this);
                } else {
                    SelectProfileActivity.this.progressDialog.dismiss();
                }
            }
        };
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.select_profile_profiles);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacingItemDecoration decoration = new SpacingItemDecoration(this);
        // The gap between profile rows is padding_full, truncated to whole pixels.
        decoration.spacing = (int) getResources().getDimension(R.dimen.padding_full);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(this.adapter);
    }
}
