package androidx.core.view.inputmethod

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import app.evsalin.earning.payout.Activity.RX_Scan
import app.evsalin.earning.payout.Async.RX_ValidateUpi_Async
import app.evsalin.earning.payout.R
import app.evsalin.earning.payout.Utils.RX_Common

import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.pubscale.sdkone.offerwall.utils.images.MediaFilePicker

import java.io.IOException

// One result callback shared by the scan screen and the offer-wall media picker: c selects the behaviour, d is the object it acts on.
class a_2(
    o: Any?,
    i: Int,
) : ActivityResultCallback<Any> {

    /**
     * The value of c must match the runtime type of d. Every branch casts d without checking, so a
     * mismatch throws ClassCastException only when the callback fires, not when this object is
     * built.
     */
    @JvmField
    val c: Int = i

    @JvmField
    val d: Any? = o

    override fun onActivityResult(o: Any) {
        // Only 4 is the scan path. Any other c treats d as a MediaFilePicker and o as a list of
        // Uris.
        when (c) {
            4 -> {
                val scan = d as RX_Scan
                val activityResult = o as ActivityResult
                // Any other result code, such as a cancelled pick, does nothing.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    try {
                        if (activityResult.data != null) {
                            val data = activityResult.data!!.data
                            if (data != null) {
                                try {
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
                                    multiFormatReader.setHints(null)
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
                        e2.printStackTrace()
                    }
                }
            }

            else -> {
                val picker = d as MediaFilePicker
                val list = o as List<Uri>
                val callback = picker.f
                // With no callback set on the picker, the list is dropped.
                callback?.invoke(list)
            }
        }
    }
}
