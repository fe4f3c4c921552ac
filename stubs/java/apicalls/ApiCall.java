package apicalls;

import features.ApiFeature;

/** Stand-in for Play services' TaskApiCall as the SMS retriever client builds it. */
public final class ApiCall {
    public final Object remoteCall;
    public final ApiFeature[] features;
    public final int methodKey;

    ApiCall(Builder<?> builder) {
        remoteCall = builder.remoteCall;
        features = builder.features;
        methodKey = builder.methodKey;
    }

    public static final class Builder<T> {
        public Object remoteCall;
        public ApiFeature[] features;
        public int methodKey;

        public ApiCall build() {
            return new ApiCall(this);
        }
    }
}
