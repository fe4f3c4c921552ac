package userinfo;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.vdleurope.R;

import controls.ButtonInterface;
import controls.ChatInputView;
import controls.ImageInterface;
import formfields.BaseButtonView;
import formfields.ChatInputWidget;
import widgets.AvatarView;

/** A contact block of the profile (layout user_info_contact, included under the given id): photo, phone input, button. */
public final class ContactLayout {
    public final ChatInputView field;
    public final ImageInterface avatar;
    public final ButtonInterface button;

    public ContactLayout(Activity activity, int id) {
        View root = activity.findViewById(id);
        this.field = new ChatInputWidget(root);
        this.avatar = new AvatarView(root, R.id.contact_avatar);
        this.button = new BaseButtonView<>(root, R.id.contact_button);
    }
}
