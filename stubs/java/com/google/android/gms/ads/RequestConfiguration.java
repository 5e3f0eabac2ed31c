/*
 * Stand-in for Google Mobile Ads' RequestConfiguration (the ads SDK is not served here): the
 * builder takes the app's settings but no ad request is ever made with them.
 */
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    public static final String MAX_AD_CONTENT_RATING_G = "G";

    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    private RequestConfiguration() {
    }

    public static class Builder {

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public Builder setMaxAdContentRating(String maxAdContentRating) {
            return this;
        }

        public Builder setTagForChildDirectedTreatment(int tagForChildDirectedTreatment) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
