/*
 * Stand-in for Google Mobile Ads' LoadAdError (the ads SDK is not served here). The stand-in
 * adverts always load, so none is made.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
