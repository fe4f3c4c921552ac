/*
 * Shows a contact screen with a message, a list of tappable text items, social network icons and a
 * powered-by area, under a toolbar whose navigation button shows an arrow or a cross. onCreate
 * binds the views once, and the GetInTouchView methods then fill or toggle them. The list and icon
 * methods clear their container before refilling it, so a repeated call replaces the content.
 * Clicks and back presses become callbacks or screen events. Phone and URL requests go to helpers,
 * and email is sent by building a SENDTO intent.
 */
package com.lanviren.taxi.newdriver.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import actions.ActivityClickListener;

import creditinfo.CreditInfoController;

import base.BaseActivity;

import callbacks.ActivityCallback;

import clicks.ClickListenerAdapter;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.ToolbarNavigationView;

import getintouch.GetInTouchView;

import intents.IntentLauncher;

import java.util.List;

import creditinfo.CreditInfoState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import social.SocialClickAction;
import social.SocialSettings;

import ui.ItemClickAction;
import ui.ScreenEvent;

import utils.ActivityLayoutUtils;

import util.ViewUtils;

/**
 * Screen backed by CreditInfoController and CreditInfoState; each GetInTouchView call rebuilds or
 * toggles one part of the layout.
 */
public final class DriverGetInTouchActivity extends BaseActivity<CreditInfoController, CreditInfoState, GetInTouchView.Listener> implements GetInTouchView {
    /**
     * The toolbar is looked up on the first getValue, not in the constructor, because findViewById
     * finds nothing before onCreate sets the layout; only showMessage reads it.
     */
    public final Lazy toolbarLazy;

    public DriverGetInTouchActivity() {
        final class ToolbarSupplier extends Lambda implements Function0 {
            public ToolbarSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DriverGetInTouchActivity.this.findViewById(com.lanviren.taxi.driver.vdleurope.R.id.toolbar);
            }
        }

        ToolbarSupplier toolbarSupplier = new ToolbarSupplier();
        toolbarLazy = LazyKt.lazy(toolbarSupplier);
    }

    public static final int ZERO_INDEX = 0;

    public TextView messageTextView;
    public ViewGroup itemsContainer;
    public ViewGroup socialContainer;
    public View bottomExpanderView;
    public View poweredByContainer;

    @Override
    public final void callPhone(String phone) {
        ActivityLayoutUtils.dial(this, phone);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below and before the toolbar lazy is
        // first read.
        ActivityLayoutUtils.setContentLayout(this, R.layout.driver_get_in_touch);

        // Starts with a visible arrow icon because isCross is false; later calls can switch it to
        // the cross.
        setNavigationButton(true, false);
        ((ToolbarNavigationView) getNavigationButton()).setListener(new ActivityCallback(this, 0));
        getActionButton().setListener(new ActivityCallback(this, 1));

        View messageTextViewView = findViewById(com.lanviren.taxi.driver.vdleurope.R.id.get_in_touch_message);
        messageTextView = (TextView) messageTextViewView;
        View itemsContainerView = findViewById(com.lanviren.taxi.driver.vdleurope.R.id.get_in_touch_items_container);
        itemsContainer = (ViewGroup) itemsContainerView;
        View bottomExpanderViewView = findViewById(com.lanviren.taxi.driver.vdleurope.R.id.get_in_touch_bottom_expander);
        bottomExpanderView = bottomExpanderViewView;
        View socialContainerView = findViewById(com.lanviren.taxi.driver.vdleurope.R.id.get_in_touch_social_container);
        socialContainer = (ViewGroup) socialContainerView;
        View poweredByContainerView = findViewById(com.lanviren.taxi.driver.vdleurope.R.id.get_in_touch_powered_by_container);
        poweredByContainer = poweredByContainerView;
        // Only the powered-by container gets its listener here; item and social views get theirs
        // when showItems and showSocialLinks create them.
        poweredByContainer.setOnClickListener(new ActivityClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {
        // Back is sent to the screen logic as an event instead of calling super, so the activity
        // does not close by itself.
        sendEvent(ScreenEvent.BACK_PRESSED);
    }

    @Override
    public final void openUrl(String url) {
        ActivityLayoutUtils.openUrl(this, url);
    }

    @Override
    public final void sendEmail(String address, String subject, String message) {
        // SENDTO with a bare mailto URI limits the choice to apps that handle mail; the address,
        // subject and body go in as extras, the address wrapped in a one-element array as
        // EXTRA_EMAIL expects.
        Intent intent = new Intent("android.intent.action.SENDTO").setData(Uri.parse(("mailto:")));

        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });

        intent.putExtra(Intent.EXTRA_SUBJECT, subject);

        intent.putExtra(Intent.EXTRA_TEXT, message);

        // The launch is passed along with a string resource saying no app can send the email.
        IntentLauncher.startActivityOrNotify(this, intent, com.lanviren.taxi.driver.vdleurope.R.string.General_Notification_NoAppToSendEmail);
    }

    @Override
    public final void setNavigationButton(boolean visible, boolean isCross) {
        // isCross picks the CROSS icon, otherwise ARROW_LEFT; visibility is applied after the icon
        // in both cases.
        if (isCross) {
            ((ToolbarNavigationView) getNavigationButton()).setValue(services.assets.icons.get("CROSS"));
        } else {
            ((ToolbarNavigationView) getNavigationButton()).setValue(services.assets.icons.get("ARROW_LEFT"));
        }
        ((ToolbarNavigationView) getNavigationButton()).setVisible(visible);
    }

    @Override
    public final void setTitle(String titleText) {
        getToolbar().setTitle(titleText);
    }

    @Override
    public final void showItems(List<String> items) {
        // Clearing first makes each call replace the list; an empty list leaves the container
        // empty.
        itemsContainer.removeAllViews();

        int i = ZERO_INDEX;
        for (String str : items) {
            // Each row keeps its own copy of the position, so tapping the second row of ["A", "B"]
            // reports index 1 whatever later loop steps do.
            int clickedItemIndex = i;
            // The row is inflated with the container as parent for its layout params but not
            // attached, so addView below adds it exactly once.
            View v = getLayoutInflater().inflate(R.layout.driver_get_in_touch_item, itemsContainer, false);

            ((TextView) v.findViewById(com.lanviren.taxi.driver.vdleurope.R.id.get_in_touch_item_text)).setText(str);

            v.setOnClickListener(new ClickListenerAdapter(new ItemClickAction(DriverGetInTouchActivity.this, clickedItemIndex, 2)));

            itemsContainer.addView(v);

            ++i;
        }
    }

    @Override
    public final void showMessage(String message) {
        messageTextView.setText(message);
        // A null message hides the text and shows the bottom expander and the toolbar; any
        // non-null text, even an empty one, shows the text and hides both.
        boolean noMessage = (message == null);
        ViewUtils.setVisible(messageTextView, !noMessage);
        ViewUtils.setVisible(bottomExpanderView, noMessage);
        ViewUtils.setVisible((View) toolbarLazy.getValue(), noMessage);
    }

    @Override
    public final void showSocialLinks(List<? extends SocialSettings.Network> socialLinksList) {
        // Old icons are removed first; a null list leaves the section empty.
        socialContainer.removeAllViews();
        if (socialLinksList != null) {
            for (SocialSettings.Network item : socialLinksList) {
                Pair iconAndId;
                // Networks are mapped by ordinal position, so reordering the enum constants
                // changes which icon each one gets; ordinals past 3 get the (-1, -1) pair.
                switch (item.ordinal()) {
                    case 0:
                        iconAndId = new Pair<>(com.lanviren.taxi.driver.vdleurope.R.drawable.ic_social_facebook_a, Integer.valueOf(com.lanviren.taxi.driver.vdleurope.R.id.get_in_touch_social_facebook));
                        break;
                    case 1:
                        iconAndId = new Pair<>(com.lanviren.taxi.driver.vdleurope.R.drawable.ic_social_twitter_a, Integer.valueOf(com.lanviren.taxi.driver.vdleurope.R.id.get_in_touch_social_twitter));
                        break;
                    case 2:
                        iconAndId = new Pair<>(com.lanviren.taxi.driver.vdleurope.R.drawable.ic_social_instagram_a, Integer.valueOf(com.lanviren.taxi.driver.vdleurope.R.id.get_in_touch_social_instagram));
                        break;
                    case 3:
                        iconAndId = new Pair<>(com.lanviren.taxi.driver.vdleurope.R.drawable.ic_social_vk_a, Integer.valueOf(com.lanviren.taxi.driver.vdleurope.R.id.get_in_touch_social_vk));
                        break;
                    default:
                        iconAndId = new Pair<>(-1, -1);
                        break;
                }
                int iconResourceId = ((Number) iconAndId.getFirst()).intValue();
                int idResourceId = ((Number) iconAndId.getSecond()).intValue();

                // A negative icon marks an unmapped network, which is skipped and adds no view.
                if (iconResourceId >= 0) {
                    LayoutInflater layoutInflater = getLayoutInflater();

                    View v = layoutInflater.inflate(R.layout.driver_get_in_touch_social, socialContainer, false);

                    ImageView imageView = (ImageView) v.findViewById(com.lanviren.taxi.driver.vdleurope.R.id.get_in_touch_social_image_view);

                    imageView.setImageResource(iconResourceId);
                    if (idResourceId >= 0) {
                        // Gives each icon a per-network view id in place of the shared id from the
                        // layout.
                        imageView.setId(idResourceId);
                    }

                    // The listener carries the network item itself, not its position in the list.
                    v.setOnClickListener(new ClickListenerAdapter(new SocialClickAction(DriverGetInTouchActivity.this, item, 13)));

                    socialContainer.addView(v);
                }
            }
        }
    }

    @Override
    public final void setPoweredByVisible(boolean isVisible) {
        ViewUtils.setVisible(poweredByContainer, isVisible);
    }
}
