/*
 * Stand-in for the PubScale offer-wall SDK (com.pubscale.sdkone:offerwall), which can't be had
 * here, with only the members this app calls. `f` is the SDK's shipped, obfuscated name of the
 * picker's callback; Activity/MediaPickCallback.kt hands it the picked files.
 */
package com.pubscale.sdkone.offerwall.utils.images;

import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Picks media files for the offer wall. The picked files go to {@link #f}, which may be null.
 */
public class MediaFilePicker {

    public Function1<List<Uri>, Unit> f;
}
