// Stand-in for the StartApp native ad type; no ad is ever loaded.
package com.startapp.android.publish.ads.nativead;

public class NativeAdDetails {
}
