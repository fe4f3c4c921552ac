// The passenger's photo under the name the payment result screen uses (= widgets.AvatarWidget).
package viewhelpers;

import com.lanviren.taxi.driver.widget.UserAvatarView;

import widgets.AvatarWidget;

public final class AvatarImage extends AvatarWidget {
    public AvatarImage(UserAvatarView view) {
        super(view);
    }
}
