/*
 * Runs the phone-number sign-in screen. It builds its widgets lazily, hands them out through the
 * AuthView getters, and starts a phone number hint request the first time the activity resumes.
 * Each view wrapper sits behind a kotlin.Lazy whose factory runs on the first getValue call, and
 * the result is reused after that. No wrapper exists until a getter or onResume first reads it.
 * The phone input, country code button and country code input all come from one shared
 * PhoneNumberLayout. The phone number field is a plain holder with no view behind it.
 * AuthActivityCallback instances are bound to this activity for three jobs: the result launcher
 * registered in the constructor, and the success and failure listeners of the hint task.
 */
package com.lanviren.taxi.android.presentation.auth;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultRegistry$a;
import androidx.appcompat.widget.m_2;

import analytics.AnalyticsEventsLogger;

import api.ApiClient;

import apicall.ApiCall;

import authflow.AuthView;

import callbacks.AuthActivityCallback;

import checks.NullChecks;

import base.BaseActivity;

import contracts.ResultContract;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;

import dialogs.DialogManager;

import features.ApiFeature;

import formfields.BaseButtonView;
import formfields.BaseTextView;
import formfields.CheckBoxField;

import kotlin.jvm.functions.Function0;

import java.util.function.Consumer;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

import logging.AnalyticsExtensions;

import mvp.Screen;

import phonehint.PhoneHintOptions;
import phonehint.PhoneHintRequest;

import signin.SignInApiClient;
import signin.SignInFeatures;

import sizing.ViewSizing;

import tasks.MainExecutors;
import tasks.PendingTask;
import tasks.PendingTaskImpl;

import utils.ActivityLayoutUtils;

import views.ActivityDialogs;
import views.PhoneNumberLayout;
import formfields.BaseProgressView;

import controls.ButtonInterface;
import controls.CheckBoxInterface;
import controls.InputInterface;
import controls.ProgressInterface;
import controls.MessageTextView;
import controls.ValueInterface;

public final class AuthActivity extends BaseActivity<CreditInfoController<?>, CreditInfoState, Screen.Callback<?>> implements AuthView {
    public static final int DEFAULT_STATE;
    /**
     * Set to true before any of the guarded work runs in onResume. The analytics event and the
     * hint request therefore happen at most once per instance, even when the activity resumes many
     * times.
     */
    public boolean analyticsSent;
    /**
     * Each Lazy below holds a factory built in the constructor. LazyKt.lazy with no mode argument
     * synchronizes the first call, so the factory runs once and every later getValue returns the
     * same cached wrapper.
     */
    public final Lazy progressView$delegate;
    public final Lazy phoneNumberLayout$delegate;
    public final Lazy phoneNumberInput$delegate;
    public final Lazy countryCodeButton$delegate;
    public final Lazy countryCodeInput$delegate;
    public final Lazy termsAgreement$delegate;
    public final Lazy termsAgreeText$delegate;
    public final Lazy termsButton$delegate;
    public final Lazy requestCodeButton$delegate;
    public final Lazy companyInfoButton$delegate;
    public final Lazy phoneNumberField$delegate;
    public final Lazy dialogs$delegate;
    /**
     * Built in the constructor from a ResultContract and an AuthActivityCallback, then cast to
     * ActivityResultRegistry$a and kept for the activity's lifetime.
     */
    public final ActivityResultRegistry$a activityResultLauncher;

    static {
        DEFAULT_STATE = 0;
    }

    public AuthActivity() {
        // Each factory class passes arity 0 to kotlin Lambda to match Function0. Its invoke takes
        // no arguments and builds one wrapper bound to this activity and a view id in the auth
        // layout.
        final class ProgressFactory extends Lambda implements Function0 {
            public ProgressFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseProgressView(AuthActivity.this, com.lanviren.taxi.driver.vdleurope.R.id.auth_progress);
            }
        }
        ProgressFactory progressFactory = new ProgressFactory();
        progressView$delegate = LazyKt.lazy(progressFactory);
        final class PhoneLayoutFactory extends Lambda implements Function0 {
            public PhoneLayoutFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new PhoneNumberLayout(AuthActivity.this, com.lanviren.taxi.driver.vdleurope.R.id.edit_phone_layout);
            }
        }
        PhoneLayoutFactory phoneLayoutFactory = new PhoneLayoutFactory();
        phoneNumberLayout$delegate = LazyKt.lazy(phoneLayoutFactory);
        // These three factories do not look up views themselves. They read fields of the
        // PhoneNumberLayout through phoneNumberLayout$delegate, so whichever is used first also
        // creates that layout wrapper, and the others reuse it.
        final class PhoneInputFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return AuthActivity.getPhoneNumberLayout(AuthActivity.this).phoneNumberInput;
            }

            public PhoneInputFactory() {
                super(0);
            }
        }
        PhoneInputFactory phoneInputFactory = new PhoneInputFactory();
        phoneNumberInput$delegate = LazyKt.lazy(phoneInputFactory);
        final class CountryButtonFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return AuthActivity.getPhoneNumberLayout(AuthActivity.this).countryCodeButton;
            }

            public CountryButtonFactory() {
                super(0);
            }
        }
        CountryButtonFactory countryButtonFactory = new CountryButtonFactory();
        countryCodeButton$delegate = LazyKt.lazy(countryButtonFactory);
        final class CountryInputFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return AuthActivity.getPhoneNumberLayout(AuthActivity.this).countryCodeInput;
            }

            public CountryInputFactory() {
                super(0);
            }
        }
        CountryInputFactory countryInputFactory = new CountryInputFactory();
        countryCodeInput$delegate = LazyKt.lazy(countryInputFactory);
        // Unlike the other wrappers, the terms checkbox field gets only the activity, with no view
        // id passed here.
        final class CheckBoxFactory extends Lambda implements Function0 {
            public CheckBoxFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new CheckBoxField(AuthActivity.this);
            }
        }
        CheckBoxFactory checkBoxFactory = new CheckBoxFactory();
        termsAgreement$delegate = LazyKt.lazy(checkBoxFactory);
        final class TermsTextFactory extends Lambda implements Function0 {
            public TermsTextFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseTextView<>(AuthActivity.this,
                        com.lanviren.taxi.driver.vdleurope.R.id.auth_terms_and_conditions_agree_with);
            }
        }
        TermsTextFactory termsTextFactory = new TermsTextFactory();
        termsAgreeText$delegate = LazyKt.lazy(termsTextFactory);
        final class TermsButtonFactory extends Lambda implements Function0 {
            public TermsButtonFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseButtonView<>(AuthActivity.this,
                        com.lanviren.taxi.driver.vdleurope.R.id.auth_terms_and_conditions_button);
            }
        }
        TermsButtonFactory termsButtonFactory = new TermsButtonFactory();
        termsButton$delegate = LazyKt.lazy(termsButtonFactory);
        final class RequestCodeButtonFactory extends Lambda implements Function0 {
            public RequestCodeButtonFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseButtonView<>(AuthActivity.this,
                        com.lanviren.taxi.driver.vdleurope.R.id.auth_request_code_button);
            }
        }
        RequestCodeButtonFactory requestCodeButtonFactory = new RequestCodeButtonFactory();
        requestCodeButton$delegate = LazyKt.lazy(requestCodeButtonFactory);
        final class CompanyInfoButtonFactory extends Lambda implements Function0 {
            public CompanyInfoButtonFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseButtonView<>(AuthActivity.this,
                        com.lanviren.taxi.driver.vdleurope.R.id.auth_company_info_button);
            }
        }
        CompanyInfoButtonFactory companyInfoButtonFactory = new CompanyInfoButtonFactory();
        companyInfoButton$delegate = LazyKt.lazy(companyInfoButtonFactory);
        // The factory is a shared singleton, yet each activity still gets its own
        // PhoneNumberField. The Lazy caches per instance, and invoke returns a new object on every
        // call.
        PhoneNumberFieldFactory phoneNumberFieldFactory = PhoneNumberFieldFactory.INSTANCE;
        phoneNumberField$delegate = LazyKt.lazy(phoneNumberFieldFactory);
        final class DialogsFactory extends Lambda implements Function0 {
            public DialogsFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ActivityDialogs(AuthActivity.this);
            }
        }
        DialogsFactory dialogsFactory = new DialogsFactory();
        dialogs$delegate = LazyKt.lazy(dialogsFactory);
        ResultContract contract = new ResultContract(1);
        AuthActivityCallback callback = new AuthActivityCallback(this);
        // The launcher gets its own AuthActivityCallback, separate from the two instances attached
        // to the hint task in onResume.
        activityResultLauncher = (ActivityResultRegistry$a) w_3.d(new StringBuilder("activity_rq#").append(v.getAndIncrement())
                .toString(), this, contract, callback);
    }

    @Override
    public final void onResume() {
        // super.onResume runs first. The phone input is then focused on every resume, including
        // resumes after the hint has already been requested.
        super.onResume();
        ((InputInterface) phoneNumberInput$delegate.getValue()).focus();
        // The phone number hint is requested only once per activity instance.
        if (!analyticsSent) {
            analyticsSent = true;
            // The event is logged before the hint call is built, so it is recorded even if
            // building the client or the task later throws.
            AnalyticsEventsLogger logger = component.processor.getAnalyticsEventsLogger();
            NullChecks.checkExpressionNotNull(logger, "processor.analyticsEventsLogger");
            AnalyticsExtensions.logEvent(logger, "PhoneNumberRequested");
            PhoneHintRequest request = new PhoneHintRequest(0);
            ApiClient client = new SignInApiClient(this, new PhoneHintOptions());
            // The call declares the phone number hint as its required feature and carries a call
            // object made from the client and the request. execute then returns the task that the
            // listeners below attach to.
            ApiCall.Builder builder = new ApiCall.Builder<>();
            builder.features = new ApiFeature[]{SignInFeatures.PHONE_NUMBER_HINT};
            builder.call = new m_2(client, request, 11);
            builder.methodKey = 1653;
            PendingTask task = client.execute(0, builder.build());
            AuthActivityCallback successCallback = new AuthActivityCallback(this);
            // execute is typed as PendingTask, but the listener methods used here belong to
            // PendingTaskImpl. Any other task type throws ClassCastException at this cast.
            PendingTaskImpl taskImpl = (PendingTaskImpl) task;
            Objects.requireNonNull(taskImpl);
            // Success is delivered on MainExecutors.MAIN_THREAD, while the failure listener is
            // added without an executor. Each listener is a distinct AuthActivityCallback bound to
            // this activity.
            taskImpl.addSuccessListener(MainExecutors.MAIN_THREAD, successCallback);
            taskImpl.addFailureListener(new AuthActivityCallback(this));
        }
    }

    /**
     * Static accessor used by the phone input, country button and country input factories. Its
     * first call creates the shared PhoneNumberLayout.
     */
    public static final PhoneNumberLayout getPhoneNumberLayout(AuthActivity authActivity) {
        return (PhoneNumberLayout) authActivity.phoneNumberLayout$delegate.getValue();
    }

    /**
     * Each AuthView getter forces its Lazy and casts the cached wrapper to the interface the view
     * contract asks for.
     */
    @Override
    public final ButtonInterface getCountryCodeButton() {
        return (ButtonInterface) countryCodeButton$delegate.getValue();
    }

    @Override
    public final InputInterface getPhoneNumberInput() {
        return (InputInterface) phoneNumberInput$delegate.getValue();
    }

    @Override
    public final InputInterface getCountryCodeInput() {
        return (InputInterface) countryCodeInput$delegate.getValue();
    }

    @Override
    public final MessageTextView getTermsAgreeText() {
        return (MessageTextView) termsAgreeText$delegate.getValue();
    }

    @Override
    public final ValueInterface<String> getPhoneNumberField() {
        // Casts to the concrete PhoneNumberField, which implements the raw ValueInterface, and
        // returns it as ValueInterface<String> through an unchecked conversion.
        return (AuthActivity.PhoneNumberField) phoneNumberField$delegate.getValue();
    }

    @Override
    public final CheckBoxInterface getTermsAgreement() {
        return (CheckBoxInterface) termsAgreement$delegate.getValue();
    }

    @Override
    public final ButtonInterface getCompanyInfoButton() {
        return (ButtonInterface) companyInfoButton$delegate.getValue();
    }

    @Override
    public final ProgressInterface getProgress() {
        return (ProgressInterface) progressView$delegate.getValue();
    }

    @Override
    public final DialogManager getDialogs() {
        // Declared as DialogManager but cast to ActivityDialogs, the type that DialogsFactory
        // creates.
        return (ActivityDialogs) dialogs$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set right after super.onCreate, before any view in it is looked up.
        ActivityLayoutUtils.setContentLayout(this, com.lanviren.taxi.driver.vdleurope.R.layout.auth);
        getWindow().setSoftInputMode(2);
        // The auth checkbox view is sized with the size_M dimension resource as soon as the layout
        // exists.
        View view = findViewById(com.lanviren.taxi.driver.vdleurope.R.id.auth_checkbox);
        NullChecks.checkExpressionNotNull(view, "findViewById<CheckBox>(R.id.auth_checkbox)");
        ViewSizing.setSize(view, com.lanviren.taxi.driver.vdleurope.R.dimen.size_M);
    }

    @Override
    public final ButtonInterface getTermsButton() {
        return (ButtonInterface) termsButton$delegate.getValue();
    }

    @Override
    public final void openUrl(String url) {
        NullChecks.checkParameterNotNull(url, "url");
        // Opening is delegated to ActivityLayoutUtils, with this activity passed as the context.
        ActivityLayoutUtils.openUrl(this, url);
    }

    @Override
    public final ButtonInterface getRequestCodeButton() {
        return (ButtonInterface) requestCodeButton$delegate.getValue();
    }

    /**
     * Holds a single change listener, and each setChangeListener call replaces the earlier one. No
     * view is attached, and the hint, enabled and visible setters change nothing.
     */
    public static final class PhoneNumberField implements ValueInterface {
        public Consumer<String> textListener;

        @Override
        public final void setChangeListener(Consumer textListener) {
            this.textListener = textListener;
        }

        @Override
        public final void setHint(String s) {}

        @Override
        public final void setEnabled(boolean z) {}

        @Override
        public final void setValue(Object o) {
            String s = (String) o;
        }

        @Override
        public final void setVisible(boolean z) {}
    }
}
