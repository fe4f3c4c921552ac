/*
 * Shows a driver's subscription details as two titled sections, plus a text for when there is
 * nothing to list. Each section has a container that supports progress and a list of name/value
 * rows. The SubscriptionDetailsView getters hand these widgets to the callback side. Each getter
 * reads its own delegate field through a() and casts the result to the widget type that the
 * matching initializer in the constructor builds. The initializers bind ids against this activity,
 * so they depend on the content view that onCreate sets.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;

import base.BaseActivity;

import core.BaseView;

import driver.CreditInfoController;
import driver.DriverChildManager;

import formfields.BaseProgressView;
import formfields.BaseTextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import listfields.RecyclerListView;

import listitems.ItemLayoutSpec;

import subscription.SubscriptionDetailsView;

import viewsetup.ContentViews;

import ui.ListInterface;
import controls.MessageTextView;
import controls.ProgressInterface;

public final class DriverSubscriptionDetailsActivity extends BaseActivity<CreditInfoController, DriverChildManager, BaseView.Callback<?>> implements SubscriptionDetailsView {
    /**
     * The seven delegate fields are assigned once in the constructor and never replaced. Each
     * getter below casts the result of its field's a() to the concrete type its initializer
     * returns, so an initializer that changes its widget type must also change that cast.
     */
    public final Lazy noElementsText$delegate;
    public final Lazy firstContainer$delegate;
    public final Lazy firstTitle$delegate;
    public final Lazy firstFields$delegate;
    public final Lazy secondContainer$delegate;
    public final Lazy secondTitle$delegate;
    public final Lazy secondFields$delegate;

    // Each view is looked up lazily on its first access.
    public DriverSubscriptionDetailsActivity() {
        // Every initializer is a zero-argument Lambda, which is what super(0) declares. Its
        // invoke() builds exactly one widget bound to an id on this activity.
        final class NoElementsTextInitializer extends Lambda implements Function0 {
            public NoElementsTextInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseTextView<>(DriverSubscriptionDetailsActivity.this, R.id.subscription_details_no_elements_text);
            }
        }
        NoElementsTextInitializer noElementsTextInitializer = new NoElementsTextInitializer();
        noElementsText$delegate = LazyKt.lazy(noElementsTextInitializer);

        final class FirstContainerInitializer extends Lambda implements Function0 {
            public FirstContainerInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseProgressView<>(DriverSubscriptionDetailsActivity.this, R.id.subscription_details_first_container);
            }
        }
        FirstContainerInitializer firstContainerInitializer = new FirstContainerInitializer();
        firstContainer$delegate = LazyKt.lazy(firstContainerInitializer);

        final class FirstTitleInitializer extends Lambda implements Function0 {
            public FirstTitleInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseTextView<>(DriverSubscriptionDetailsActivity.this, R.id.subscription_details_first_title);
            }
        }
        FirstTitleInitializer firstTitleInitializer = new FirstTitleInitializer();
        firstTitle$delegate = LazyKt.lazy(firstTitleInitializer);

        final class FirstFieldsInitializer extends Lambda implements Function0 {
            public FirstFieldsInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The first list's rows inflate driver_subscription_details_field, and
                // FieldHolderFactory.INSTANCE is passed as the factory that the RecyclerListView
                // gets for those rows.
                DriverSubscriptionDetailsActivity activity = DriverSubscriptionDetailsActivity.this;
                FieldHolderFactory factory = FieldHolderFactory.INSTANCE;
                ItemLayoutSpec itemLayout = new ItemLayoutSpec(R.layout.driver_subscription_details_field, factory);
                return new RecyclerListView<>(activity, R.id.subscription_details_first_fields, itemLayout);
            }
        }
        FirstFieldsInitializer firstFieldsInitializer = new FirstFieldsInitializer();
        firstFields$delegate = LazyKt.lazy(firstFieldsInitializer);

        final class SecondContainerInitializer extends Lambda implements Function0 {
            public SecondContainerInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseProgressView<>(DriverSubscriptionDetailsActivity.this, R.id.subscription_details_second_container);
            }
        }
        SecondContainerInitializer secondContainerInitializer = new SecondContainerInitializer();
        secondContainer$delegate = LazyKt.lazy(secondContainerInitializer);

        final class SecondTitleInitializer extends Lambda implements Function0 {
            public SecondTitleInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseTextView<>(DriverSubscriptionDetailsActivity.this, R.id.subscription_details_second_title);
            }
        }
        SecondTitleInitializer secondTitleInitializer = new SecondTitleInitializer();
        secondTitle$delegate = LazyKt.lazy(secondTitleInitializer);

        final class SecondFieldsInitializer extends Lambda implements Function0 {
            public SecondFieldsInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The second list uses the same row layout as the first but passes
                // SubscriptionFieldRowFactory.INSTANCE as its factory. A change to the row layout therefore
                // affects both sections.
                DriverSubscriptionDetailsActivity activity = DriverSubscriptionDetailsActivity.this;
                SubscriptionFieldRowFactory factory = SubscriptionFieldRowFactory.INSTANCE;
                ItemLayoutSpec itemLayout = new ItemLayoutSpec(R.layout.driver_subscription_details_field, factory);
                return new RecyclerListView<>(activity, R.id.subscription_details_second_fields, itemLayout);
            }
        }
        SecondFieldsInitializer secondFieldsInitializer = new SecondFieldsInitializer();
        secondFields$delegate = LazyKt.lazy(secondFieldsInitializer);
    }

    /**
     * Holder for one name/value row. Both text widgets are bound to the row view once, at
     * construction. name() and value() return those same instances on every call, so the callback
     * fills a row by writing into them instead of creating new widgets.
     */
    public static final class FieldViewHolder extends RecyclerView.ViewHolder implements SubscriptionDetailsView.FieldItem {
        public final BaseTextView nameView;
        public final BaseTextView valueView;

        public FieldViewHolder(View itemView) {
            super(itemView);
            this.nameView = new BaseTextView<>(itemView, R.id.subscription_details_field_name);
            this.valueView = new BaseTextView<>(itemView, R.id.subscription_details_field_value);
        }

        @Override
        public final MessageTextView name() {
            return this.nameView;
        }

        @Override
        public final MessageTextView value() {
            return this.valueView;
        }
    }

    @Override
    public final MessageTextView getNoElementsText() {
        // All seven getters work the same way: delegate.a() followed by a cast to the type the
        // matching initializer constructs. The declared return type is the narrower interface that
        // SubscriptionDetailsView asks for.
        return (BaseTextView) this.noElementsText$delegate.getValue();
    }

    @Override
    public final ProgressInterface getFirstContainer() {
        return (BaseProgressView) this.firstContainer$delegate.getValue();
    }

    @Override
    public final ListInterface getFirstFields() {
        return (RecyclerListView) this.firstFields$delegate.getValue();
    }

    @Override
    public final MessageTextView getFirstTitle() {
        return (BaseTextView) this.firstTitle$delegate.getValue();
    }

    @Override
    public final ProgressInterface getSecondContainer() {
        return (BaseProgressView) this.secondContainer$delegate.getValue();
    }

    @Override
    public final ListInterface getSecondFields() {
        return (RecyclerListView) this.secondFields$delegate.getValue();
    }

    @Override
    public final MessageTextView getSecondTitle() {
        return (BaseTextView) this.secondTitle$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the base onCreate has already started finishing the activity, the layout and title
        // are skipped. No screen content is built for an activity that is closing.
        if (!isFinishing()) {
            ContentViews.setContent(this, R.layout.driver_subscription_details);
            // The title comes from a fixed string resource, not from the callback.
            getTitleBar().setTitle(getString(R.string.SubscriptionDetails_Title));
        }
    }
}
