/*
 * Shows a card 3-D Secure page in a WebView and raises a UI event when the page reports that it is
 * done. The WebView is found lazily by id. onCreate sets the layout first, then attaches a
 * WebViewClient, enables JavaScript and exposes a completion hook to page script. The client shows
 * a loading dialog when a page starts and hides it when the page finishes. loadPage loads whatever
 * URL it is given into that same WebView. showProgress keeps one reusable dialog for the life of
 * the activity.
 */
package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import billing.BillingHost;

import checks.NullChecks;

import childscreen.ChildController;

import common.BaseChildActivity;
import common.LoadingDialog;

import events.UiEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

import payment.Card3DSecureView;

import util.ActivityUtils;

public final class Card3DSecureActivity extends BaseChildActivity<ChildController<?>, BillingHost, Card3DSecureView.Callback> implements Card3DSecureView {
    public LoadingDialog progressDialog;
    public final Lazy webView;
    /**
     * Created once per activity and attached in onCreate, so every page load in this WebView
     * toggles the same dialog.
     */
    public final WebViewClient webViewClient;

    public Card3DSecureActivity() {
        final class WebViewFactory extends Lambda implements Function0 {
            public WebViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // findViewById returns null before the layout is set, and the Lazy would keep that
                // null. The first getValue must therefore come after setLayoutWithToolbar, as it
                // does in onCreate.
                return (WebView) Card3DSecureActivity.this.findViewById(com.lanviren.taxi.driver.vdleurope.R.id.card_3d_secure_webview);
            }
        }
        WebViewFactory webViewFactory = new WebViewFactory();
        webView = LazyKt.lazy(webViewFactory);
        webViewClient = new WebViewClient() {
            @Override
            public final void onPageFinished(WebView view, String url) {
                NullChecks.checkParameterNotNull(view, "view");
                NullChecks.checkParameterNotNull(url, "url");
                super.onPageFinished(view, url);
                Card3DSecureActivity.this.showProgress(false);
            }

            @Override
            public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
                NullChecks.checkParameterNotNull(view, "view");
                NullChecks.checkParameterNotNull(url, "url");
                super.onPageStarted(view, url, bitmap);
                Card3DSecureActivity.this.showProgress(true);
            }
        };
    }

    @Override
    public final void loadPage(String url) {
        // Loads into the cached WebView, so the activity must already have run onCreate.
        NullChecks.checkParameterNotNull(url, "url");
        ((WebView) webView.getValue()).loadUrl(url);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setLayoutWithToolbar(this, com.lanviren.taxi.driver.vdleurope.R.layout.card_3d_secure);
        WebView view = (WebView) webView.getValue();
        view.setWebViewClient(webViewClient);
        // JavaScript is turned on before the interface is added. The page's script is what calls
        // on3dsRequestCompleted, so with JavaScript off no completion event would arrive.
        view.getSettings().setJavaScriptEnabled(true);
        // The 3DS page calls back into this object when the check is done.
        view.addJavascriptInterface(new Object() {
            // Only methods marked with @JavascriptInterface are reachable from page script. The
            // isFinishing check drops a completion that arrives while the activity is closing.
            @JavascriptInterface
            public final void on3dsRequestCompleted() {
                if (!Card3DSecureActivity.this.isFinishing()) {
                    Card3DSecureActivity.this.sendEvent(UiEvent.CARD_3DS_COMPLETED);
                }
            }
        }, "callback_3ds");
    }

    @Override
    public final void showProgress(boolean show) {
        // Trace: show set to true while the activity is finishing falls to the else branch and
        // dismisses any existing dialog. show set to false dismisses the dialog if one was ever
        // created, and otherwise does nothing.
        if (show && !isFinishing()) {
            // The dialog is created on first use with the General_Progress string as its message,
            // then reused for later pages.
            if (progressDialog == null) {
                LoadingDialog dialog = new LoadingDialog(this);
                dialog.setMessage(getString(com.lanviren.taxi.driver.vdleurope.R.string.General_Progress));
                progressDialog = dialog;
            }
            Dialog dialog = progressDialog;
            NullChecks.checkNotNull(dialog);
            // Cancelable is set to false on every show, so the user cannot back out of the dialog
            // while a page loads.
            dialog.setCancelable(false);
            LoadingDialog loadingDialog = progressDialog;
            NullChecks.checkNotNull(loadingDialog);
            loadingDialog.showIn(this);
        } else {
            LoadingDialog loadingDialog = progressDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }
}
