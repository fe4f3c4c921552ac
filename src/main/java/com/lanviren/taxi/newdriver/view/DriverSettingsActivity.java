/*
 * Shows the driver settings as a list of name-and-hint rows. The list wrapper is built by
 * ItemsFactory, held in lazyItems from construction, and returned by itemsView() through
 * lazyItems.getValue(). onCreate only sets the layout, the title and the row spacing. ItemsFactory looks
 * up R.id.items_list in this activity, so itemsView() must not be called before onCreate has set
 * the layout.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;

import access.SettingsLock;

import base.BaseActivity;

import binders.ItemBinder;

import controls.ChatListView;
import controls.MessageTextView;

import decorations.SpacingDecoration;

import formfields.BaseTextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import swipe.InfoRowItemFactory;

import lists.BaseRecyclerView;

import models.ItemModel;

import mvp.Screen;

import settings.SettingsView;

import utils.ActivityLayoutUtils;

public final class DriverSettingsActivity extends BaseActivity<creditinfo.CreditInfoController, creditinfo.CreditInfoState, Screen.Callback<DriverSettingsActivity>> implements SettingsView {
    public final Lazy lazyItems;

    // Builds the settings list on first access.
    final class ItemsFactory extends Lambda<Object> implements Function0<Object> {
        @Override
        public final Object invoke() {
            DriverSettingsActivity activity = DriverSettingsActivity.this;
            InfoRowItemFactory itemFactory = new InfoRowItemFactory(R.layout.driver_settings_item, SettingsRowMapper.SETTINGS_ITEM);
            // The list is found by id in this activity; it is the same RecyclerView that onCreate
            // decorates with spacing.
            return new BaseRecyclerView<>(activity, R.id.items_list, itemFactory, null, null, 120);
        }

        ItemsFactory() {
            // Arity 0, matching Function0 for a factory that takes no arguments.
            super(0);
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder implements SettingsView.Item {
        public final BaseTextView name;
        public final BaseTextView hint;

        public ItemViewHolder(View view) {
            super(view);
            View v = view.findViewById(R.id.name);
            // Views are cast straight to TextView, so the item layout must use TextViews for
            // R.id.name and R.id.hint or construction throws ClassCastException.
            this.name = new BaseTextView<>((TextView) v);
            View v2 = view.findViewById(R.id.hint);
            this.hint = new BaseTextView<>((TextView) v2);
        }

        @Override
        public final MessageTextView name() {
            return this.name;
        }

        @Override
        public final MessageTextView hint() {
            return this.hint;
        }
    }

    public DriverSettingsActivity() {
        ItemsFactory itemsFactory = new ItemsFactory();
        this.lazyItems = LazyKt.lazy(itemsFactory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutUtils.setContentLayout(this, R.layout.driver_settings);
        getSupportActionBar().setTitle(getString(R.string.Settings_Title));
        SpacingDecoration decoration = new SpacingDecoration(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.items_list);
        // 24dp converted to pixels.
        decoration.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public final void clearItems() {
    }

    @Override
    public final boolean isSettingsLocked() {
        // The lock state is checked on every call, not cached in this activity.
        return SettingsLock.isLocked(this);
    }

    @Override
    public final ChatListView<ItemBinder<SettingsView.Item, ItemModel>> itemsView() {
        // The raw cast assumes lazyItems.getValue() yields the BaseRecyclerView built by ItemsFactory.
        return (ChatListView) this.lazyItems.getValue();
    }
}
