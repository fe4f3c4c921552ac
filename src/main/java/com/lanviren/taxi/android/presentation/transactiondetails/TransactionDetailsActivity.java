/*
 * Activity for the transaction details screen that implements TransactionDetailsView by exposing
 * wrappers around its toolbar, title, field list and comment views. A provider inner class builds
 * each wrapper inside a Kotlin lazy, so it is created on the first getter call and the same
 * instance is returned after that. onCreate sets the transaction_details layout, and each getter
 * casts its lazy value back to the type its provider builds. The field list pairs a row layout
 * with FieldViewHolderFactory, which gives each row a FieldViewHolder holding a name and a value.
 */
package com.lanviren.taxi.android.presentation.transactiondetails;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.SimpleListAdapter;

import base.BaseActivity;

import checks.Preconditions;

import com.lanviren.taxi.driver.vdleurope.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import utils.ActivityLayoutUtils;

import details.DetailsManager;
import details.DetailsModel;

import detailsview.TransactionDetailsView;

import formfields.BaseButtonView;
import formfields.BaseIconView;
import formfields.BaseTextView;
import formfields.ToolbarIcon;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import lists.SimpleRecyclerList;

import manager.ManagerContext;
import manager.ManagerEvents;

import theme.ThemeColors;

import controls.ButtonInterface;
import controls.ImageInterface;
import ui.ListInterface;
import controls.MessageTextView;

public final class TransactionDetailsActivity
        extends BaseActivity<DetailsManager<DetailsModel>, ManagerContext, ManagerEvents.Listener<?>>
        implements TransactionDetailsView {
    /**
     * Each lazy runs its provider once, on the first getValue call, so no wrapper is built while
     * the activity is being constructed, before onCreate has set the layout.
     */
    public final Lazy toolbarLeftIcon = LazyKt.lazy(new ToolbarLeftIconProvider());
    public final Lazy toolbarRightButton = LazyKt.lazy(new ToolbarRightButtonProvider());
    public final Lazy pageTitle = LazyKt.lazy(new PageTitleProvider());
    public final Lazy fieldsList = LazyKt.lazy(new FieldsListProvider());
    public final Lazy commentTitle = LazyKt.lazy(new CommentTitleProvider());
    public final Lazy commentValue = LazyKt.lazy(new CommentValueProvider());

    @Override
    public ImageInterface getToolbarLeftIcon() {
        // The cast must match the type the provider returns; any other type throws
        // ClassCastException on first access.
        return (ToolbarIcon) toolbarLeftIcon.getValue();
    }

    @Override
    public ButtonInterface getToolbarRightButton() {
        return (ButtonInterface) toolbarRightButton.getValue();
    }

    @Override
    public MessageTextView getPageTitle() {
        return (BaseTextView) pageTitle.getValue();
    }

    @Override
    public ListInterface getFieldsList() {
        return (SimpleRecyclerList) fieldsList.getValue();
    }

    @Override
    public MessageTextView getCommentTitle() {
        return (CommentTitleView) commentTitle.getValue();
    }

    @Override
    public MessageTextView getCommentValue() {
        return (BaseTextView) commentValue.getValue();
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // The ids the providers resolve live in this layout, including the comment divider that
        // CommentTitleView looks up, so the view getters and CommentTitleView.setVisible depend on
        // this call having run.
        ActivityLayoutUtils.setContentLayout(this, R.layout.transaction_details);
    }

    /**
     * Row holder for the fields list: each inflated transaction_details_item row gets a name and a
     * value text wrapper, found by id inside that row rather than in the activity.
     */
    public static final class FieldViewHolder
            extends RecyclerView.ViewHolder
            implements TransactionDetailsView.Field {
        public final BaseTextView name;
        public final BaseTextView value;

        public FieldViewHolder(View v) {
            super(v);
            Preconditions.checkParameterNotNull(v, "itemView");
            name = new BaseTextView<>(v, R.id.transaction_details_field_name);
            value = new BaseTextView<>(v, R.id.transaction_details_field_value);
        }

        @Override
        public MessageTextView name() {
            return name;
        }

        @Override
        public MessageTextView value() {
            return value;
        }
    }

    /**
     * Right toolbar button whose text color is set from the activity's theme colors when it is
     * built, replacing whatever color the layout gives the text.
     */
    public static final class ToolbarRightButton
            extends BaseButtonView<TextView> {
        public ToolbarRightButton(Activity activity) {
            super(activity, R.id.toolbar_button_right);
            Preconditions.checkParameterNotNull(activity, "activity");
            view.setTextColor(ThemeColors.from(activity).buttonText());
        }
    }

    private final class ToolbarLeftIconProvider extends Lambda implements Function0 {
        ToolbarLeftIconProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The left icon receives the activity's navigator when it is created, so getNavigator
            // is called only on the first read of this lazy.
            return new ToolbarIcon(new BaseIconView(TransactionDetailsActivity.this, R.id.toolbar_icon_left),
                    TransactionDetailsActivity.this.getNavigator());
        }
    }

    private final class ToolbarRightButtonProvider extends Lambda implements Function0 {
        ToolbarRightButtonProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ToolbarRightButton(TransactionDetailsActivity.this);
        }
    }

    private final class PageTitleProvider extends Lambda implements Function0 {
        PageTitleProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new BaseTextView<>(TransactionDetailsActivity.this, R.id.page_title);
        }
    }

    private final class FieldsListProvider extends Lambda implements Function0 {
        FieldsListProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Builds the adapter from the row layout and the shared constructor-reference factory,
            // then binds it to the RecyclerView found under transaction_details_fields.
            TransactionDetailsActivity activity = TransactionDetailsActivity.this;
            FieldViewHolderFactory factory = FieldViewHolderFactory.INSTANCE;
            SimpleListAdapter adapter = new SimpleListAdapter(R.layout.transaction_details_item, factory);
            return new SimpleRecyclerList<>(activity, R.id.transaction_details_fields, adapter);
        }
    }

    private final class CommentTitleProvider extends Lambda implements Function0 {
        CommentTitleProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // CommentTitleView gets the activity itself, not just a view id, because its
            // setVisible also has to find the comment divider on the activity.
            return new CommentTitleView(TransactionDetailsActivity.this);
        }
    }

    private final class CommentValueProvider extends Lambda implements Function0 {
        CommentValueProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new BaseTextView<>(TransactionDetailsActivity.this, R.id.transaction_details_comment_value);
        }
    }
}
