/*
 * Backs the payment screen by implementing DriverPaymentView, handing the presenter wrappers
 * around the layout's icon, texts, buttons, toggle and detail list. Each wrapper is built lazily
 * on its first getter call. onCreate sets the layout and toolbar title and configures a
 * PaymentWaitState with two colours and a target view. onStart, onStop and onDestroy flip that
 * state's active flag and call update, so the waiting animation is tied to the started period of
 * the activity. Rows of the detail list expose a name and a value text through
 * PaymentItemViewHolder.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;

import activities.BaseActivity;

import actors.CreditInfoController;
import actors.CreditInfoState;

import controls.ButtonInterface;
import controls.ChatListView;
import controls.ToggleInterface;
import controls.ImageInterface;
import controls.MessageTextView;

import decoration.DividerDecoration;

import formfields.BaseButtonView;
import formfields.BaseImageView;
import formfields.BaseTextView;

import framework.Presenter;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;
import lists.ChatListAdapterWidget;

import payment.DriverPaymentView;

import style.StyleProvider;

import swipe.SingleLayoutAdapter;

import utils.ActivityLayoutUtils;

import viewhelpers.PaymentWaitState;

public final class DriverPaymentActivity extends BaseActivity<CreditInfoController, CreditInfoState, Presenter.Callback<?>> implements DriverPaymentView {

    /**
     * Shared by onCreate, which gives it colours and a view, and by the start, stop and destroy
     * callbacks, which toggle it; created eagerly so it exists before any of them run.
     */
    public final PaymentWaitState waitingAnimation = new PaymentWaitState();

    /**
     * Kotlin lazy delays building the wrapper until getInfoIcon is first called, instead of at
     * field initialization when onCreate has not yet set the content layout; later calls reuse the
     * same instance.
     */
    public final Lazy infoIcon = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new BaseImageView<>(DriverPaymentActivity.this, R.id.driver_payment_info_icon);
        }
    });

    @Override
    public final ImageInterface getInfoIcon() {
        // The Lazy field is untyped, so the stored value is cast back to its concrete wrapper type
        // before being returned through the interface.
        return (BaseImageView) infoIcon.getValue();
    }

    public final Lazy infoText = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new BaseTextView<>(DriverPaymentActivity.this, R.id.driver_payment_info_text);
        }
    });

    @Override
    public final MessageTextView getInfoText() {
        return (BaseTextView) infoText.getValue();
    }

    public final Lazy totalText = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new BaseTextView<>(DriverPaymentActivity.this, R.id.driver_payment_total_text);
        }
    });

    @Override
    public final MessageTextView getTotalText() {
        return (BaseTextView) totalText.getValue();
    }

    public final Lazy tripCost = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new BaseButtonView<>(DriverPaymentActivity.this, R.id.driver_payment_trip_cost);
        }
    });

    @Override
    public final ButtonInterface getTripCost() {
        return (BaseButtonView) tripCost.getValue();
    }

    /**
     * Unlike the neighbouring fields, this wrapper is a dedicated DriverPaymentShowDetailsView
     * built from the activity alone, with no layout id passed here.
     */
    public final Lazy passengerInfo = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new DriverPaymentShowDetailsView(DriverPaymentActivity.this);
        }
    });

    @Override
    public final ToggleInterface getPassengerInfo() {
        return (DriverPaymentShowDetailsView) passengerInfo.getValue();
    }

    public final Lazy discountText = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new BaseTextView<>(DriverPaymentActivity.this, R.id.driver_payment_discount);
        }
    });

    @Override
    public final MessageTextView getDiscountText() {
        return (BaseTextView) discountText.getValue();
    }

    /**
     * The detail list combines a single-row-layout adapter fed by DriverPaymentItemFactory, a
     * vertical non-reversed LinearLayoutManager, and a divider sized by R.dimen.size_M and
     * coloured with entry 5 of the style provider's colours.
     */
    public final Lazy detailsList = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new ChatListAdapterWidget<>(DriverPaymentActivity.this, R.id.driver_payment_details_list,
                    new SingleLayoutAdapter(R.layout.driver_payment_details_item, DriverPaymentItemFactory.INSTANCE), new LinearLayoutManager(DriverPaymentActivity.this, RecyclerView.VERTICAL, false),
                    new DividerDecoration(DriverPaymentActivity.this, R.dimen.size_M,
                            StyleProvider.Companion.get(DriverPaymentActivity.this).colors.getColor(5)), 80);
        }
    });

    @Override
    public final ChatListView getDetailsList() {
        return (ChatListAdapterWidget) detailsList.getValue();
    }

    public final Lazy extraText = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new BaseButtonView<>(DriverPaymentActivity.this, R.id.driver_payment_extra);
        }
    });

    @Override
    public final ButtonInterface getExtraText() {
        return (BaseButtonView) extraText.getValue();
    }

    public final Lazy confirmButton = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new BaseButtonView<>(DriverPaymentActivity.this, R.id.driver_payment_confirm_button);
        }
    });

    @Override
    public final ButtonInterface getConfirmButton() {
        return (BaseButtonView) confirmButton.getValue();
    }

    public final Lazy cashButton = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new BaseButtonView<>(DriverPaymentActivity.this, R.id.driver_payment_paid_by_cash_button);
        }
    });

    @Override
    public final ButtonInterface getCashButton() {
        return (BaseButtonView) cashButton.getValue();
    }

    public final Lazy terminalButton = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new BaseButtonView<>(DriverPaymentActivity.this, R.id.driver_payment_paid_by_terminal_button);
        }
    });

    @Override
    public final ButtonInterface getTerminalButton() {
        return (BaseButtonView) terminalButton.getValue();
    }

    public final Lazy statusErrorText = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new BaseTextView<>(DriverPaymentActivity.this, R.id.driver_payment_status_error);
        }
    });

    @Override
    public final MessageTextView getStatusErrorText() {
        return (BaseTextView) statusErrorText.getValue();
    }

    /**
     * Despite the field name, the value is a DriverPaymentWaitView, returned to the presenter as a
     * MessageTextView.
     */
    public final Lazy statusErrorView = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new DriverPaymentWaitView(DriverPaymentActivity.this);
        }
    });

    @Override
    public final MessageTextView getStatusErrorView() {
        return (DriverPaymentWaitView) statusErrorView.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any lazy getter is used, since the wrappers refer to view ids inside
        // this layout.
        ActivityLayoutUtils.setContentLayout(this, R.layout.driver_payment);

        getToolbar().setTitle(getString(R.string.Payment_Title));

        // Colours and the target view are stored before onStart runs, so the first update call
        // already has everything it draws with.
        PaymentWaitState animationState = waitingAnimation;
        int firstColor = ContextCompat.getColor(this, R.color.driver_payment_waiting_first_color);
        int secondColor = ContextCompat.getColor(this, R.color.driver_payment_waiting_second_color);
        animationState.firstColor = firstColor;
        animationState.secondColor = secondColor;
        // The wait view is looked up once here and kept in the state until onDestroy clears it.
        animationState.view = findViewById(R.id.driver_payment_status_wait);
    }

    @Override
    public final void onStart() {
        super.onStart();

        PaymentWaitState animationState = waitingAnimation;
        // Setting active and then calling update starts the animation whenever the activity
        // becomes visible.
        animationState.active = true;
        animationState.update();
    }

    @Override
    public final void onStop() {
        super.onStop();

        PaymentWaitState animationState = waitingAnimation;
        // Switching active off on stop halts the animation while the screen is hidden; onStart
        // turns it back on.
        animationState.active = false;
        animationState.update();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Deactivating and updating happen while the view is still attached to the state, and only
        // then is the view reference dropped so the state does not keep the destroyed activity's
        // view.
        PaymentWaitState waitingAnimation = this.waitingAnimation;
        waitingAnimation.active = false;
        waitingAnimation.update();
        waitingAnimation.view = null;
    }

    @Override
    public final void showToast(String msg) {
        // Short-duration toast, shown with this activity as context.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Binds one detail row: its two text views are wrapped once in the constructor and then
     * returned by name and value on every bind.
     */
    public static final class PaymentItemViewHolder extends RecyclerView.ViewHolder implements DriverPaymentView.ItemView {

        public final BaseTextView<TextView> nameText;

        public final BaseTextView<TextView> valueText;

        public PaymentItemViewHolder(View itemView) {
            super(itemView);

            nameText = new BaseTextView<>(itemView, R.id.driver_payment_item_name);
            valueText = new BaseTextView<>(itemView, R.id.driver_payment_item_value);
        }

        @Override
        public final MessageTextView name() {
            return nameText;
        }

        @Override
        public final MessageTextView value() {
            return valueText;
        }
    }
}
