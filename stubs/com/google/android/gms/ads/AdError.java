// Stand-in for Google Mobile Ads (not served).
package com.google.android.gms.ads;

public class AdError {
}
