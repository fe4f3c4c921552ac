package signin;

/** Buttons of the sign-in status screen, in the order its labels are picked by. */
public enum SignInButtonType {
    CHANGE_ACCOUNT, LOGIN, LOGIN_AGAIN, TRY_AGAIN, UPDATE, REGISTER, TRY_NOW, SKIP, OK, DOWNLOAD
}
