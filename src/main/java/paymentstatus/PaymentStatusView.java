// The payment result screen as its controller drives it.
package paymentstatus;

import controls.ButtonInterface;
import controls.ImageInterface;
import controls.MessageTextView;
import controls.ValueInterface;

public interface PaymentStatusView {
    /**
     * This control takes a Status value rather than an image, so the view itself picks what to
     * show for SUCCESS, ERROR or DECLINED.
     */
    ValueInterface<Status> getStatusImage();

    MessageTextView<String> getStatusText();

    ValueInterface<Float> getRatingProgress();

    MessageTextView<String> getNameText();

    ImageInterface getAvatarView();

    ButtonInterface getRateButton();

    enum Status { SUCCESS, ERROR, DECLINED }
}
