/*
 * A Robolectric shadow whose getBitmap reads the bitmap from the resolver's stream for the URI, so
 * an image registered for a content URI can be decoded.
 */
package app.evsalin.earning.payout;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * MediaStore.Images.Media.getBitmap as the framework has it (decode the content's stream);
 * Robolectric's own answers a blank bitmap, so a picked QR image could not be read.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaStoreImages {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // try-with-resources closes the stream even if decoding throws. Bytes that are not an
        // image make decodeStream return null rather than throw.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
