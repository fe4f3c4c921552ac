/*
 * Lets the user pick a company from a list. The list's data lives entirely on the callback side:
 * the RecyclerView adapter asks the callback's ListAdapter for the count and for binding each row,
 * and reloadCompanies only notifies the adapter that everything changed. Progress is shown as a
 * modal, non-cancelable dialog. That dialog is exposed to the callback through a ProgressInterface
 * whose visibility alone has an effect.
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

import company.SelectCompanyView;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;

import decorations.SpacingItemDecoration;

import formfields.BaseTextView;

import listeners.ItemClickListener;

import listing.ListAdapter;

import mvp.Screen;

import utils.ActivityLayoutUtils;

import controls.MessageTextView;
import controls.ProgressInterface;

public final class SelectCompanyActivity extends BaseActivity<CreditInfoController<?>, CreditInfoState, SelectCompanyView.Callback> implements SelectCompanyView {
    public final CompanyAdapter adapter = new CompanyAdapter();
    public ProgressDialog progressDialog;
    public ProgressInterface progress;

    public final class CompanyAdapter extends RecyclerView.Adapter {

        /**
         * The holder exposes the row's name text as a MessageTextView, so the callback's
         * ListAdapter writes the company name into it during bind.
         */
        public final class CompanyViewHolder extends RecyclerView.ViewHolder implements SelectCompanyView.ItemView {
            public final BaseTextView nameView;

            public CompanyViewHolder(View view) {
                super(view);
                this.nameView = new BaseTextView<>((TextView) view.findViewById(R.id.company_name));
            }

            @Override
            public final MessageTextView getName() {
                return this.nameView;
            }
        }

        /**
         * The ListAdapter is fetched from the callback on every call and never cached. A callback
         * that swaps its adapter is therefore picked up on the next count or bind.
         */
        public final ListAdapter<SelectCompanyView.ItemView> getListAdapter() {
            Screen.Callback callback = SelectCompanyActivity.this.getCallback();
            return ((SelectCompanyView.Callback) callback).getListAdapter();
        }

        @Override
        public final int getItemCount() {
            return getListAdapter().getCount();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            CompanyViewHolder companyViewHolder = (CompanyViewHolder) holder;
            // The click listener is replaced on every bind, so a recycled row always reports its
            // current position i and not the position it held before.
            getListAdapter().bind(i, companyViewHolder);
            companyViewHolder.itemView.setOnClickListener(new ItemClickListener(this, i, 0));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            // attachToRoot is false because RecyclerView attaches item views itself. The viewType
            // argument is ignored because all rows share one layout.
            View itemView = from.inflate(R.layout.select_company_list_item, viewGroup, false);
            return new CompanyViewHolder(itemView);
        }
    }

    @Override
    public final ProgressInterface getProgress() {
        return this.progress;
    }

    @Override
    public final void reloadCompanies() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the activity is already finishing, none of this runs, and progress stays null, so
        // getProgress returns null in that case.
        if (!isFinishing()) {
            ActivityLayoutUtils.setContentLayout(this, R.layout.select_company);
            getToolbar().setTitle(getString(R.string.SelectCompany_Title));
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.select_company_companies);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            SpacingItemDecoration decoration = new SpacingItemDecoration(this);
            // The spacing between company rows is read from the padding_full dimension and
            // truncated to whole pixels.
            decoration.spacing = (int) getResources().getDimension(R.dimen.padding_full);
            recyclerView.addItemDecoration(decoration);
            recyclerView.setAdapter(this.adapter);
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setCancelable(false);
            // setText and setEnabled have no effect here. Only setVisible does anything: it shows
            // or dismisses the progress dialog.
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
                        SelectCompanyActivity activity = SelectCompanyActivity.this;
                        activity.progressDialog.show(activity);
                    } else {
                        SelectCompanyActivity.this.progressDialog.dismiss();
                    }
                }
            };
        }
    }
}
