// The view animations under the name the payment and scheduled-job screens use (= anim.ViewAnimations).
package app.notification;

import anim.ViewAnimations;

public final class ImageRotation extends ViewAnimations {
}
