// The passenger's photo under the name the on-the-way screen uses (= widgets.AvatarWidget).
package binders;

import com.lanviren.taxi.driver.widget.UserAvatarView;

import widgets.AvatarWidget;

public final class UserAvatarBinder extends AvatarWidget {
    public UserAvatarBinder(UserAvatarView view) {
        super(view);
    }
}
