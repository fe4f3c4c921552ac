package apicall;

import features.ApiFeature;

/** Stand-in for Play services' TaskApiCall: the remote call with the features it needs. */
public final class ApiCall {
    public final Object call;
    public final ApiFeature[] features;
    public final int methodKey;

    ApiCall(Builder<?> builder) {
        call = builder.call;
        features = builder.features;
        methodKey = builder.methodKey;
    }

    public static final class Builder<T> {
        public Object call;
        public ApiFeature[] features;
        public int methodKey;

        public ApiCall build() {
            return new ApiCall(this);
        }
    }
}
