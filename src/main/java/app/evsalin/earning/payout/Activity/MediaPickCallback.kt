/*
 * Receives activity results for two callers and routes each one by mode. In mode 4, the Uri of a
 * picked image is loaded into a Bitmap, and its pixels are turned into a ZXing luminance source,
 * binarized and decoded. Any decoded text goes to RX_ValidateUpi_Async for the RX_Scan screen,
 * guarded by that screen's isScanned flag. In every other mode the result is treated as a list of
 * Uris and passed on to the MediaFilePicker target. Decoding failures show a toast on the scan
 * screen, while failures reading the returned result are only logged.
 */
package app.evsalin.earning.payout.Activity

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import app.evsalin.earning.payout.Async.RX_ValidateUpi_Async
import app.evsalin.earning.payout.R
import app.evsalin.earning.payout.Utils.RX_Common

import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.pubscale.sdkone.offerwall.utils.images.MediaFilePicker

import java.io.IOException

// One result callback shared by the scan screen and the offer-wall media picker: mode selects the
// behaviour, target is the object it acts on.
class MediaPickCallback(
    target: Any?,
    mode: Int,
) : ActivityResultCallback<Any> {

    /**
     * The value of mode must match the runtime type of target. Every branch casts target without
     * checking, so a mismatch throws ClassCastException only when the callback fires, not when this
     * object is built.
     */
    @JvmField
    val mode: Int = mode

    @JvmField
    val target: Any? = target

    override fun onActivityResult(result: Any) {
        // Only 4 is the scan path. Any other mode treats target as a MediaFilePicker and result as a list of
        // Uris.
        when (mode) {
            4 -> {
                val scan = target as RX_Scan
                val activityResult = result as ActivityResult
                // Any other result code, such as a cancelled pick, does nothing.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    try {
                        if (activityResult.data != null) {
                            val data = activityResult.data!!.data
                            if (data != null) {
                                try {
                                    // getBitmap loads the full-size image; an unreadable Uri
                                    // throws IOException, which is caught below with the no-code
                                    // toast.
                                    val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(scan.getContentResolver(), data)
                                    // One Int per pixel. A 1080 by 1920 image needs 2,073,600
                                    // entries, about 8 MB.
                                    val pixels = IntArray(bitmap.width * bitmap.height)
                                    val height = bitmap.height
                                    // The stride equals the width, so rows are packed end to end.
                                    // This is the layout RGBLuminanceSource reads for the given
                                    // width and height.
                                    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, height)
                                    val binaryBitmap =
                                        BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
                                    val multiFormatReader = MultiFormatReader()
                                    // Null hints leave the reader trying its default set of
                                    // barcode formats.
                                    multiFormatReader.setHints(null)
                                    // decodeWithState throws when no barcode is found in the
                                    // image; the generic catch below turns that into the same
                                    // no-code toast as an unreadable file.
                                    val text = multiFormatReader.decodeWithState(binaryBitmap).text
                                    if (text != null) {
                                        // Setting isScanned before starting validation means later
                                        // results are ignored while one is in progress. Empty
                                        // decoded text is ignored and leaves isScanned false.
                                        if (text.length > 0 && !scan.isScanned) {
                                            scan.isScanned = true
                                            RX_ValidateUpi_Async(scan, text)
                                        }
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    RX_Common.showToast(scan, scan.getString(R.string.scan_no_code))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    RX_Common.showToast(scan, scan.getString(R.string.scan_no_code))
                                }
                            }
                        }
                    } catch (e2: Exception) {
                        // Failures outside the decode, such as reading the returned Intent, are
                        // only logged and the user sees nothing.
                        e2.printStackTrace()
                    }
                }
            }

            else -> {
                val picker = target as MediaFilePicker
                // Generic types are erased, so this cast checks only that result is a List; a list
                // holding something else fails later, where its elements are read as Uri.
                val list = result as List<Uri>
                val callback = picker.f
                // With no callback set on the picker, the list is dropped.
                callback?.invoke(list)
            }
        }
    }
}
