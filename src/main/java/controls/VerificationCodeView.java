package controls;

/** The input of a numeric verification code. */
public interface VerificationCodeView extends ChatInputView<Integer> {
}
