/*
 * Stand-in for the PubScale offer-wall SDK (com.pubscale.sdkone:offerwall), which can't be had
 * here, with only the members this app calls. `d` is the SDK's shipped, obfuscated name of a
 * static field of its offer-wall WebView; app/webview/ResultCallback reads it and does not use
 * the value.
 */
package com.pubscale.sdkone.offerwall.ui.webview;

public final class CustomWebView {

    public static int d;

    private CustomWebView() {
    }
}
