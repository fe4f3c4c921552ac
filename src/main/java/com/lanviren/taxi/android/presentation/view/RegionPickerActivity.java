/*
 * Activity for the region picker screen that implements RegionPickerView with a search box and a
 * list, each built lazily on its first getter call. onCreate sets the region_picker layout and
 * keeps the soft keyboard hidden when the screen opens. The list adapter is given every
 * RegionPickerView.ItemType value and a RegionPickerViewHolderFactory bound to this activity.
 * ItemViewHolder supplies the wrappers for region rows and HeaderViewHolder those for header rows.
 */
package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import swipe.TransactionListAdapter;

import base.BaseActivity;

import checks.Preconditions;

import com.lanviren.taxi.driver.vdleurope.R;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;

import formfields.BaseImageView;
import formfields.BaseTextView;
import formfields.ChatInputWidget;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import lists.TransactionRecyclerList;

import mvp.Screen;

import regionpicker.RegionPickerView;

import controls.ChatInputView;
import controls.FieldValueInterface;
import controls.ImageInterface;
import ui.ListInterface;
import controls.MessageTextView;

import utils.ActivityLayoutUtils;

public final class RegionPickerActivity
        extends BaseActivity<CreditInfoController<?>, CreditInfoState, Screen.Callback<?>>
        implements RegionPickerView {
    public static final int DEFAULT_CODE = 0;
    /**
     * Each lazy is created once for the life of the activity: the search box on the first
     * getSearchBox call, the list on the first getList call.
     */
    public final Lazy searchBox = LazyKt.lazy(new SearchBoxProvider());
    public final Lazy listView = LazyKt.lazy(new ListProvider());

    @Override
    public ListInterface getList() {
        return (TransactionRecyclerList) listView.getValue();
    }

    @Override
    public ChatInputView getSearchBox() {
        return (ChatInputWidget) searchBox.getValue();
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        ActivityLayoutUtils.setPageContent(this, R.layout.region_picker);
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the window first shows, even if
        // the search box has focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Holder for one region row: a flag image, a country name whose text appearance depends on its
     * style, and a code text, all found by id inside the row view.
     */
    public static final class ItemViewHolder
            extends RecyclerView.ViewHolder
            implements RegionPickerView.RegionItem {
        public final BaseImageView<ImageView> flag;
        public final CountryNameView countryName;
        public final BaseTextView<TextView> code;

        public ItemViewHolder(View itemView) {
            super(itemView);
            Preconditions.checkParameterNotNull(itemView, "itemView");
            flag = new BaseImageView<>(itemView, R.id.region_picker_list_item_flag);
            countryName = new CountryNameView(itemView);
            code = new BaseTextView<>(itemView, R.id.region_picker_list_item_code);
        }

        @Override
        public ImageInterface getFlag() {
            return flag;
        }

        @Override
        public FieldValueInterface getCountryName() {
            return countryName;
        }

        @Override
        public MessageTextView getCode() {
            return code;
        }
    }

    /**
     * Holder for a header row, with only the header text found inside the row view.
     */
    public static final class HeaderViewHolder
            extends RecyclerView.ViewHolder
            implements RegionPickerView.HeaderItem {
        public final BaseTextView<TextView> header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            Preconditions.checkParameterNotNull(itemView, "itemView");
            header = new BaseTextView<>(itemView, R.id.region_picker_list_item_header);
        }

        @Override
        public MessageTextView getHeader() {
            return header;
        }
    }

    private final class ListProvider extends Lambda implements Function0 {
        ListProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            RegionPickerActivity activity = RegionPickerActivity.this;
            // The adapter gets the full ItemType array along with the view holder factory. Both
            // are built each time this provider runs, and the lazy lets it run only once.
            RegionPickerView.ItemType[] typeEnumValues = RegionPickerView.ItemType.values();
            RegionPickerActivity factoryActivity = RegionPickerActivity.this;
            RegionPickerViewHolderFactory viewHolderFactory = new RegionPickerViewHolderFactory(factoryActivity);
            Preconditions.checkParameterNotNull(typeEnumValues, "typeEnumValues");
            TransactionListAdapter adapter = new TransactionListAdapter<>(typeEnumValues, viewHolderFactory);
            return new TransactionRecyclerList<>(activity, R.id.region_picker_list, adapter, null,
                    null, 184);
        }
    }

    private final class SearchBoxProvider extends Lambda implements Function0 {
        SearchBoxProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Wraps the region_picker_search_box view in this activity as a ChatInputWidget, the
            // same widget type the identity code screen uses for its code field.
            return new ChatInputWidget(RegionPickerActivity.this,
                    R.id.region_picker_search_box);
        }
    }
}
