/*
 * Shows the time-synchronisation screen by handing out wrappers for a progress indicator, four
 * text areas and two buttons through the SyncTimeView getters. None of the wrappers is created in
 * the constructor; each is built on its first getter call and reused after that, so those calls
 * should come after onCreate has set the sync_time layout the ids refer to. onCreate wires the
 * settings button's click itself. openDateSettings sends the user to the system date and time
 * settings.
 */
package com.lanviren.taxi.driver.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import actions.ActivityRunnable;

import base.BaseActivity;

import com.lanviren.taxi.driver.vdleurope.R;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;

import controls.ButtonInterface;
import controls.MessageTextView;
import controls.ProgressInterface;

import formfields.BaseButtonView;
import formfields.BaseProgressView;
import formfields.BaseTextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

import clicks.ClickListenerAdapter;

import mvp.Screen;

import synctime.SyncTimeView;

import utils.ActivityLayoutUtils;

public final class DriverSyncTimeActivity extends BaseActivity<CreditInfoController, CreditInfoState, Screen.Callback<?>> implements SyncTimeView {
    public static final int INITIAL_STATE = 0;
    /**
     * Each of these seven holders runs its factory on the first getValue() and returns the same
     * instance afterwards; Kotlin's default lazy also synchronises that first creation.
     */
    public final Lazy workingView$delegate;
    public final Lazy messageView$delegate;
    public final Lazy correctTimeView$delegate;
    public final Lazy correctTimezoneView$delegate;
    public final Lazy incorrectTimezoneView$delegate;
    public final Lazy settingsButton$delegate;
    public final Lazy verifyAgainButton$delegate;

    /**
     * Each nested factory captures this activity and one view id, and the constructor only stores
     * the factories in lazy holders, so creating the activity creates no wrapper.
     */
    public DriverSyncTimeActivity() {
        final class WorkingViewFactory extends Lambda implements Function0 {
            public WorkingViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseProgressView<>(DriverSyncTimeActivity.this, R.id.sync_time_working);
            }
        }
        WorkingViewFactory workingViewFactory = new WorkingViewFactory();
        this.workingView$delegate = LazyKt.lazy(workingViewFactory);
        final class MessageViewFactory extends Lambda implements Function0 {
            public MessageViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseTextView<>(DriverSyncTimeActivity.this, R.id.sync_time_message);
            }
        }
        MessageViewFactory messageViewFactory = new MessageViewFactory();
        this.messageView$delegate = LazyKt.lazy(messageViewFactory);
        final class CorrectTimeViewFactory extends Lambda implements Function0 {
            public CorrectTimeViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseTextView<>(DriverSyncTimeActivity.this, R.id.sync_time_correct_time);
            }
        }
        CorrectTimeViewFactory correctTimeViewFactory = new CorrectTimeViewFactory();
        this.correctTimeView$delegate = LazyKt.lazy(correctTimeViewFactory);
        final class CorrectTimezoneViewFactory extends Lambda implements Function0 {
            public CorrectTimezoneViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseTextView<>(DriverSyncTimeActivity.this, R.id.sync_time_correct_timezone);
            }
        }
        CorrectTimezoneViewFactory correctTimezoneViewFactory = new CorrectTimezoneViewFactory();
        this.correctTimezoneView$delegate = LazyKt.lazy(correctTimezoneViewFactory);
        final class IncorrectTimezoneViewFactory extends Lambda implements Function0 {
            public IncorrectTimezoneViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseTextView<>(DriverSyncTimeActivity.this, R.id.sync_time_incorrect_timezone);
            }
        }
        IncorrectTimezoneViewFactory incorrectTimezoneViewFactory = new IncorrectTimezoneViewFactory();
        this.incorrectTimezoneView$delegate = LazyKt.lazy(incorrectTimezoneViewFactory);
        final class SettingsButtonFactory extends Lambda implements Function0 {
            public SettingsButtonFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseButtonView<>(DriverSyncTimeActivity.this, R.id.sync_time_button_settings);
            }
        }
        SettingsButtonFactory settingsButtonFactory = new SettingsButtonFactory();
        this.settingsButton$delegate = LazyKt.lazy(settingsButtonFactory);
        final class VerifyAgainButtonFactory extends Lambda implements Function0 {
            public VerifyAgainButtonFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseButtonView<>(DriverSyncTimeActivity.this, R.id.sync_time_button_verify_again);
            }
        }
        VerifyAgainButtonFactory verifyAgainButtonFactory = new VerifyAgainButtonFactory();
        this.verifyAgainButton$delegate = LazyKt.lazy(verifyAgainButtonFactory);
    }

    @Override
    public final ProgressInterface getWorkingView() {
        // The first call runs the factory and later calls return the cached wrapper; the cast
        // matches the concrete type the factory builds.
        return (BaseProgressView) this.workingView$delegate.getValue();
    }

    @Override
    public final MessageTextView getMessageView() {
        return (BaseTextView) this.messageView$delegate.getValue();
    }

    @Override
    public final MessageTextView getCorrectTimeView() {
        return (BaseTextView) this.correctTimeView$delegate.getValue();
    }

    @Override
    public final MessageTextView getCorrectTimezoneView() {
        return (BaseTextView) this.correctTimezoneView$delegate.getValue();
    }

    @Override
    public final MessageTextView getIncorrectTimezoneView() {
        return (BaseTextView) this.incorrectTimezoneView$delegate.getValue();
    }

    /**
     * The same BaseButtonView is returned on every call and exposed only through the
     * ButtonInterface the view contract names.
     */
    @Override
    public final ButtonInterface getSettingsButton() {
        return (BaseButtonView) this.settingsButton$delegate.getValue();
    }

    @Override
    public final ButtonInterface getVerifyAgainButton() {
        return (BaseButtonView) this.verifyAgainButton$delegate.getValue();
    }

    @Override
    public final void openDateSettings() {
        // The intent carries no extras, so the system opens its general date and time settings,
        // and this activity stays beneath it on the back stack.
        startActivity(new Intent("android.settings.DATE_SETTINGS"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setPageContent must come before the findViewById below, since the settings button only
        // exists once the sync_time layout is in place; its click goes through an ActivityRunnable
        // built from this activity and a fixed code.
        ActivityLayoutUtils.setPageContent(this, R.layout.sync_time);
        ((Button) findViewById(R.id.sync_time_button_settings)).setOnClickListener(new ClickListenerAdapter(new ActivityRunnable(this, 11)));
    }
}
