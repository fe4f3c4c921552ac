package signin;

import features.ApiFeature;

/** Stand-in for Play services' sign-in feature constants. */
public final class SignInFeatures {
    public static final ApiFeature PHONE_NUMBER_HINT = new ApiFeature("phone_number_hint", 1);
}
