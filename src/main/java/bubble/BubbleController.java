package bubble;

/** The floating order bubble's controller; the code reads only its class-init flag. */
public final class BubbleController {
    public static int initFlag;

    private BubbleController() {
    }
}
