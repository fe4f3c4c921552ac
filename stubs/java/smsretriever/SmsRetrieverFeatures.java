package smsretriever;

import features.ApiFeature;

/** Stand-in for Play services' SMS retriever feature constants. */
public final class SmsRetrieverFeatures {
    public static final ApiFeature RETRIEVER = new ApiFeature("sms_retrieve", 1);
}
