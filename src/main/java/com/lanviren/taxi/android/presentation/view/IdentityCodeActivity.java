/*
 * Activity for the identity code screen that implements IdentityCodeView, with lazily built
 * wrappers for its message, submessage, hint, code edit field and code input. onCreate sets the
 * identity_code layout and focuses the code field. It then starts the SMS retriever through the
 * Play Services client and registers the retriever's receiver for the retrieved-message broadcast;
 * onDestroy unregisters that receiver. When onActivityResult gets a result carrying the receiver's
 * request code, it pulls the code digits out of the SMS text and hands them to a ClickAction bound
 * to this activity. The submessage picks its text color from its field style.
 */
package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.m_2;
import androidx.core.content.ContextCompat;

import actions.ClickAction;

import apicalls.ApiCall;

import base.BaseActivity;

import checks.Preconditions;

import codeinput.CodeInputView;

import com.lanviren.taxi.driver.vdleurope.R;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;

import features.ApiFeature;

import formfields.BaseTextView;
import formfields.ChatInputWidget;
import formfields.CreditAmountField;

import kotlin.jvm.functions.Function0;

import identitycode.IdentityCodeView;

import input.CodeInput;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

import mvp.Screen;

import playservices.ApiClient;
import playservices.ApiDescriptor;

import sms.SmsCodeReceiver;
import sms.SmsCodeRetriever;

import smsretriever.SmsRetrieverApiClient;
import smsretriever.SmsRetrieverFeatures;

import theme.Palette;

import controls.ChatInputView;
import controls.FieldValueInterface;
import controls.MessageTextView;

import utils.ActivityLayoutUtils;

public final class IdentityCodeActivity
        extends BaseActivity<CreditInfoController<?>, CreditInfoState, Screen.Callback<?>>
        implements IdentityCodeView {
    public static final int DEFAULT_CODE = 0;
    public final Lazy messageView = LazyKt.lazy(new MessageViewProvider());
    public final Lazy submessageView = LazyKt.lazy(new SubmessageViewProvider());
    public final Lazy hintView = LazyKt.lazy(new HintViewProvider());
    public final Lazy codeEdit = LazyKt.lazy(new CodeEditProvider());
    public final Lazy codeInput = LazyKt.lazy(new CodeInputProvider());
    /**
     * The receiver is read through its lazy in both onCreate and onDestroy, and the lazy returns
     * the same instance each time, so unregisterReceiver removes exactly the receiver registered
     * earlier.
     */
    public final SmsCodeRetriever smsRetriever = new SmsCodeRetriever(this);

    @Override
    public MessageTextView getMessageView() {
        return (BaseTextView) messageView.getValue();
    }

    @Override
    public FieldValueInterface getSubmessageView() {
        return (FieldValueInterface) submessageView.getValue();
    }

    @Override
    public MessageTextView getHintView() {
        return (BaseTextView) hintView.getValue();
    }

    @Override
    public ChatInputView getCodeEditInput() {
        // getCodeEditInput and getCodeEdit return the same lazy instance; the typed getter lets
        // onCreate call requestInputFocus without a cast.
        return getCodeEdit();
    }

    public final ChatInputWidget getCodeEdit() {
        return (ChatInputWidget) codeEdit.getValue();
    }

    @Override
    public CodeInput getCodeInput() {
        return (CodeInputView) codeInput.getValue();
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        ActivityLayoutUtils.setPageContent(this, R.layout.identity_code);
        // Focus goes to the code field right after the layout is set, and this is also the first
        // read of its lazy.
        getCodeEdit().requestInputFocus();
        // Start the SMS retriever and listen for the retrieved message broadcast
        SmsCodeRetriever retriever = smsRetriever;
        Activity activity = retriever.activity;
        ApiClient<ApiDescriptor.Options.NoOptions> client = new SmsRetrieverApiClient(activity);
        // The call lists the retriever feature and is submitted on an SmsRetrieverApiClient built
        // from the retriever's activity, which is this activity.
        ApiCall.Builder builder = new ApiCall.Builder<>();
        builder.remoteCall = new m_2(client, null, 10);
        builder.features = new ApiFeature[]{SmsRetrieverFeatures.RETRIEVER};
        builder.methodKey = 1568;
        client.submit(1, builder.build());
        // The action is the SMS retriever's retrieved-message broadcast; the receiver only gets
        // intents with exactly this action.
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Only senders holding the Play Services SEND permission can deliver to this receiver. The
        // null handler makes the receiver run on the main thread.
        // From Android 14 a receiver of a non-system broadcast must say it is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Context.RECEIVER_EXPORTED is passed only from API 26 up; older releases use the
            // four-argument overload, which takes no flags.
            retriever.activity.registerReceiver((SmsCodeReceiver) retriever.receiver.getValue(), filter,
                    "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_EXPORTED);
        } else
        retriever.activity.registerReceiver((SmsCodeReceiver) retriever.receiver.getValue(), filter,
                "com.google.android.gms.auth.api.phone.permission.SEND", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SmsCodeRetriever retriever = smsRetriever;
        // This pairs with the registration in onCreate; without it the receiver would stay
        // registered on an activity that has been destroyed.
        retriever.activity.unregisterReceiver((SmsCodeReceiver) retriever.receiver.getValue());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SmsCodeRetriever retriever = smsRetriever;
        // The action is created for every result, including ones that are ignored below; only a
        // matched code reaches its accept call.
        ClickAction onCodeReceived = new ClickAction(this, 28);
        Objects.requireNonNull(retriever);
        // The code is the last number of four or more digits in the received SMS
        if (requestCode == SmsCodeReceiver.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            // The greedy .* pushes the match to the last run of four or more digits on the first
            // line that has one, since . does not cross a newline. The word boundaries reject
            // digits joined to letters. For example, "Code 1234, ref 567890" yields 567890, while
            // "Pin 123" and "A1234" yield nothing.
            Matcher matcher = Pattern.compile(".*\\b(\\d{4,})\\b").matcher(message);
            if (matcher.find()) {
                String code = matcher.group(1);
                if (code != null) {
                    onCodeReceived.accept(code);
                }
            }
        }
    }

    /**
     * Submessage wrapper that recolors its text by field style: ERROR uses the accent_negative
     * color resource, and any other style uses shade 2 of the palette's text color for the view's
     * context.
     */
    public static final class SubmessageView
            extends CreditAmountField<TextView> {
        public SubmessageView(Activity activity) {
            super(activity, R.id.identity_code_submessage);
            Preconditions.checkParameterNotNull(activity, "activity");
        }

        @Override
        public final void renderAmount(FieldValueInterface.FieldStyle style) {
            Preconditions.checkParameterNotNull(style, "style");
            TextView textView = (TextView) view;
            int color;
            if (style == FieldValueInterface.FieldStyle.ERROR) {
                color = ContextCompat.getColor(textView.getContext(), R.color.accent_negative);
            } else {
                Context context = textView.getContext();
                Preconditions.checkExpressionNotNull(context, "view.context");
                color = Palette.Companion.from(context).text().shade(2);
            }
            textView.setTextColor(color);
        }
    }

    private final class MessageViewProvider extends Lambda implements Function0 {
        MessageViewProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new BaseTextView<>(IdentityCodeActivity.this, R.id.identity_code_message);
        }
    }

    private final class SubmessageViewProvider extends Lambda implements Function0 {
        SubmessageViewProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new SubmessageView(IdentityCodeActivity.this);
        }
    }

    private final class HintViewProvider extends Lambda implements Function0 {
        HintViewProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new BaseTextView<>(IdentityCodeActivity.this, R.id.identity_code_hint);
        }
    }

    private final class CodeEditProvider extends Lambda implements Function0 {
        CodeEditProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ChatInputWidget(IdentityCodeActivity.this, R.id.identity_code_edit);
        }
    }

    private final class CodeInputProvider extends Lambda implements Function0 {
        CodeInputProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new CodeInputView(IdentityCodeActivity.this);
        }
    }
}
