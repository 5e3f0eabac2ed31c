/*
 * Stand-in for Google Mobile Ads' InitializationStatus (the ads SDK is not served here): there are
 * no ad network adapters to report on.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
