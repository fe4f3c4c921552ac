/*
 * Shows the profile deletion screen and gives the controller its delete button, cancel button and
 * progress view through ProfileDeletionView. Each of the three wrappers is built by its own
 * factory the first time its getter forces the Lazy, and is reused after that. onCreate sets the
 * page content before registering a top-inset listener with ActivityLayoutUtils.observeTopInset.
 * That listener looks up the content view on each call and adjusts only its top padding.
 */
package com.lanviren.taxi.android.presentation.profiledeletion;

import android.os.Bundle;
import android.view.View;

import checks.NullChecks;

import base.BaseActivity;

import formfields.BaseButtonView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;
import mvp.Screen;

import profile.ProfileDeletionView;

import utils.ActivityLayoutUtils;

import formfields.BaseProgressView;

import controls.ButtonInterface;
import controls.ProgressInterface;

public final class ProfileDeletionActivity extends BaseActivity<CreditInfoController<?>, CreditInfoState, Screen.Callback<?>> implements ProfileDeletionView {
    /**
     * Lazy wrappers bound to view ids in the profile_deletion layout. None is created until its
     * getter runs.
     */
    public final Lazy deleteButton$delegate;
    public final Lazy cancelButton$delegate;
    public final Lazy progressView$delegate;

    public ProfileDeletionActivity() {
        // Arity 0 in the super call matches Function0, whose invoke takes no arguments.
        final class DeleteButtonFactory extends Lambda implements Function0 {
            public DeleteButtonFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseButtonView<>(ProfileDeletionActivity.this,
                        com.lanviren.taxi.driver.vdleurope.R.id.profile_deletion_delete_button);
            }
        }
        DeleteButtonFactory deleteButtonFactory = new DeleteButtonFactory();
        deleteButton$delegate = LazyKt.lazy(deleteButtonFactory);
        final class CancelButtonFactory extends Lambda implements Function0 {
            public CancelButtonFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseButtonView<>(ProfileDeletionActivity.this,
                        com.lanviren.taxi.driver.vdleurope.R.id.profile_deletion_cancel_button);
            }
        }
        CancelButtonFactory cancelButtonFactory = new CancelButtonFactory();
        cancelButton$delegate = LazyKt.lazy(cancelButtonFactory);
        final class ProgressFactory extends Lambda implements Function0 {
            public ProgressFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseProgressView(ProfileDeletionActivity.this,
                        com.lanviren.taxi.driver.vdleurope.R.id.profile_deletion_progress);
            }
        }
        ProgressFactory progressFactory = new ProgressFactory();
        progressView$delegate = LazyKt.lazy(progressFactory);
    }

    @Override
    public final ProgressInterface getProgress() {
        return (ProgressInterface) progressView$delegate.getValue();
    }

    @Override
    public final ButtonInterface getCancelButton() {
        return (ButtonInterface) cancelButton$delegate.getValue();
    }

    @Override
    public final ButtonInterface getDeleteButton() {
        return (ButtonInterface) deleteButton$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before observeTopInset is called, because the listener looks up
        // profile_deletion_content in it.
        ActivityLayoutUtils.setPageContent(this, com.lanviren.taxi.driver.vdleurope.R.layout.profile_deletion);
        // Applies the reported top inset as the content's top padding.
        final class TopInsetListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // The inset arrives boxed as a Number. intValue drops any fraction, and an
                // argument that is not a Number throws ClassCastException.
                int intValue = ((Number) o).intValue();
                // The view is looked up again on every call rather than being cached.
                View view = ProfileDeletionActivity.this.findViewById(com.lanviren.taxi.driver.vdleurope.R.id.profile_deletion_content);
                NullChecks.checkExpressionNotNull(view, "findViewById<View>(R.id.profile_deletion_content)");
                // Only the top value changes. With padding left 16, top 0, right 16, bottom 24 and
                // an inset of 48, the result is 16, 48, 16, 24. A later call replaces the top
                // value rather than adding to it.
                view.setPadding(view.getPaddingLeft(), intValue, view.getPaddingRight(), view.getPaddingBottom());
                // Nothing is returned to the caller. Unit fills the function's return slot.
                return Unit.INSTANCE;
            }

            /**
             * Arity 1 matches the single argument that Function1 passes to invoke.
             */
            public TopInsetListener() {
                super(1);
            }
        }
        ActivityLayoutUtils.observeTopInset(this, new TopInsetListener());
    }
}
