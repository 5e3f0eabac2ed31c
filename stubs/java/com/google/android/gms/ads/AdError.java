/*
 * Stand-in for Google Mobile Ads' AdError (the ads SDK is not served here). The stand-in adverts
 * never fail, so none is made.
 */
package com.google.android.gms.ads;

public class AdError {
}
