/*
 * Adapts RegionPickerActivity.createViewHolder into a Kotlin Function2 bound to one activity
 * instance. Callers pass an item type and a function that inflates a layout id. invoke checks
 * both, picks the layout by the type's ordinal, inflates it through that function and wraps the
 * view in the activity's header or item view holder.
 */
package com.lanviren.taxi.android.presentation.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import regionpicker.RegionPickerView;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReference;

// Function reference to RegionPickerActivity.createViewHolder.
public final class RegionPickerViewHolderFactory extends FunctionReference implements Function2 {
    /**
     * Maps an item type to a view holder by ordinal. Ordinal 0 inflates a list item and ordinal 1
     * a header. Any other ordinal throws NoWhenBranchMatchedException, so reordering or adding
     * ItemType constants changes this mapping.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        RegionPickerView.ItemType itemType = (RegionPickerView.ItemType) p1;
        Function1 inflater = (Function1) p2;
        // Null arguments fail here, before any inflation, and the exception names them p0 and p1.
        Intrinsics.checkNotNullParameter(itemType, "p0");
        Intrinsics.checkNotNullParameter(inflater, "p1");
        // The receiver given to the constructor must be a RegionPickerActivity, or this cast
        // throws ClassCastException.
        RegionPickerActivity activity = (RegionPickerActivity) this.receiver;
        Objects.requireNonNull(activity);
        int ordinal = itemType.ordinal();
        RecyclerView.ViewHolder viewHolder;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            viewHolder = new RegionPickerActivity.HeaderViewHolder((View) inflater.invoke(R.layout.region_picker_list_header_item));
        } else {
            viewHolder = new RegionPickerActivity.ItemViewHolder((View) inflater.invoke(R.layout.region_picker_list_item));
        }

        return viewHolder;
    }

    public RegionPickerViewHolderFactory(Object superCall) {
        // Passes arity 2, the bound receiver and the JVM descriptor of createViewHolder, which
        // Kotlin reflection uses to resolve the referenced member.
        super(2, superCall, RegionPickerActivity.class, "createViewHolder", "createViewHolder(Lcom/lanviren/core/client/presenter/regionpicker/RegionPickerView$ItemType;Lkotlin/jvm/functions/Function1;)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", 0);
    }
}
