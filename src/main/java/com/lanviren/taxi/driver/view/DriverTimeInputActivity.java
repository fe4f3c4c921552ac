/*
 * Shows a screen where the driver enters a time: a label, an edit field and a button, each wrapped
 * on first use through a lazy holder and exposed through the TimeInputView getters. onCreate sets
 * the layout, the toolbar title and the window's soft input mode, but only when the activity is
 * not already finishing.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import base.BaseActivity;

import com.lanviren.taxi.driver.vdleurope.R;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;

import controls.ButtonInterface;
import controls.InputInterface;
import controls.MessageTextView;

import formfields.BaseButtonView;
import formfields.BaseEditTextView;
import formfields.BaseTextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

import mvp.Screen;

import timeinput.TimeInputView;

import utils.ActivityLayoutUtils;

public final class DriverTimeInputActivity extends BaseActivity<CreditInfoController, CreditInfoState, Screen.Callback<TimeInputView>> implements TimeInputView {
    /**
     * Each holder builds its wrapper on the first getter call and reuses it; the edit field gets a
     * BaseEditTextView, the label a text wrapper and the button a button wrapper.
     */
    public final Lazy timeInputLabel$delegate;
    public final Lazy timeInputButton$delegate;
    public final Lazy timeInputEdit$delegate;

    public DriverTimeInputActivity() {
        final class TimeInputLabelFactory extends Lambda implements Function0 {
            public TimeInputLabelFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseTextView<>(DriverTimeInputActivity.this, R.id.time_input_label);
            }
        }
        TimeInputLabelFactory timeInputLabelFactory = new TimeInputLabelFactory();
        this.timeInputLabel$delegate = LazyKt.lazy(timeInputLabelFactory);
        final class TimeInputButtonFactory extends Lambda implements Function0 {
            public TimeInputButtonFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseButtonView<>(DriverTimeInputActivity.this, R.id.time_input_button);
            }
        }
        TimeInputButtonFactory timeInputButtonFactory = new TimeInputButtonFactory();
        this.timeInputButton$delegate = LazyKt.lazy(timeInputButtonFactory);
        final class TimeInputEditFactory extends Lambda implements Function0 {
            public TimeInputEditFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseEditTextView(DriverTimeInputActivity.this, R.id.time_input_edit);
            }
        }
        TimeInputEditFactory timeInputEditFactory = new TimeInputEditFactory();
        this.timeInputEdit$delegate = LazyKt.lazy(timeInputEditFactory);
    }

    @Override
    public final MessageTextView getTimeInputLabel() {
        // The cast gives the interface the view contract asks for; the first call creates the
        // wrapper from this activity and time_input_label.
        return (MessageTextView) this.timeInputLabel$delegate.getValue();
    }

    @Override
    public final InputInterface getTimeInputEdit() {
        return (InputInterface) this.timeInputEdit$delegate.getValue();
    }

    @Override
    public final ButtonInterface getTimeInputButton() {
        return (ButtonInterface) this.timeInputButton$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate may already have started finishing this activity; returning here skips
        // the layout, the title and the soft input mode, so a finishing activity gets no content
        // set.
        if (isFinishing()) {
            return;
        }
        // The toolbar layout has to be in place before getToolbar() is used on the next
        // line.
        ActivityLayoutUtils.setContentLayout(this, R.layout.driver_time_input);
        getToolbar().setTitle(getString(R.string.TimeInput_Title));
        getWindow().setSoftInputMode(5);
    }
}
