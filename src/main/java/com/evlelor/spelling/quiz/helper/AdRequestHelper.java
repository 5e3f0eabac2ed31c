/*
 * Builds a plain ad request and two request configurations that register the same two test device
 * identifiers. The family variant also caps ad content at rating G and tags every request for
 * child-directed treatment, while the other variant sets only the test devices.
 */
package com.evlelor.spelling.quiz.helper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

public class AdRequestHelper {

  /**
   * The default request has no extra targeting, so content limits come only from whichever
   * configuration has been applied globally.
   */
  public static AdRequest buildAdRequest() {
    return new AdRequest.Builder().build();
  }

  public static RequestConfiguration buildFamilyDesignedAdvertRequestConfig() {
    return new RequestConfiguration.Builder().setTestDeviceIds(Arrays
            .asList("B3E703D5FC1D280D185A3D46EBAB3878",
                    "F07DC459CF99B2F1BF662217CDC8FBAC")).setMaxAdContentRating
            (RequestConfiguration.MAX_AD_CONTENT_RATING_G).setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
            .build();
  }


  public static RequestConfiguration buildAdvertRequestConfig() {
    return new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList
            ("B3E703D5FC1D280D185A3D46EBAB3878",
                    "F07DC459CF99B2F1BF662217CDC8FBAC")).build();
  }

}
