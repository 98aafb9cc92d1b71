package androidx.core.view.inputmethod

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Display
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.a
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController

import app.evsalin.earning.payout.Activity.RX_Scan
import app.evsalin.earning.payout.Async.RX_ValidateUpi_Async

import com.applovin.exoplayer2.c.i_2
import com.applovin.exoplayer2.e.p_2
import com.applovin.exoplayer2.i.c_2
import com.applovin.exoplayer2.i.d_2
import com.applovin.exoplayer2.i.k
import com.applovin.exoplayer2.m.m_2
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import com.google.firebase.inappmessaging.internal.TestDeviceHelper
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.pubscale.sdkone.offerwall.utils.images.MediaFilePicker

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import java.io.IOException
import java.util.concurrent.CountDownLatch

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.completeWith

// One callback object shared by many listener types: c selects the behaviour, d is the object it acts on.
class a_2(
    o: Any?,
    i: Int,
) : InputConnectionCompat.OnCommitContentListener, FragmentResultListener,
    CancellationSignal.OnCancelListener, NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Any>,
    com.applovin.exoplayer2.e.a_2.d_2, i_2.a_2, m_2.b_2.a_2, SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler<Any>, Continuation<Any, Any>,
    Predicate<Any>, Function<Any, Any?>, ProgramaticContextualTriggers.Listener, FlowableOnSubscribe<Any>,
    MetricsLoggerClient.EngagementMetricsLoggerInterface, SuccessContinuation<Any, Any>, OnCompleteListener<Any>,
    Consumer<Any> {

    /**
     * The value of c must match the runtime type of d. Every branch casts d without checking, so a
     * mismatch throws ClassCastException only when the callback fires, not when this object is
     * built.
     */
    @JvmField
    val c: Int = i

    @JvmField
    val d: Any? = o

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat?,
        flags: Int,
        opts: Bundle?
    ): Boolean
    {
        return InputConnectionCompat.a(d as View, inputContentInfo, flags, opts)
    }

    override fun then(task: Task<Any>): Any?
    {
        // Only 17 is matched. Every other c treats d as a CountDownLatch.
        when (c) {
            17 -> return SessionReportingCoordinator.a(d as SessionReportingCoordinator, task)
            else -> {
                return Utils.c(d as CountDownLatch, task)
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle)
    {
        a(d as Function2<String, Bundle, Unit>, requestKey, result)
    }

    override fun onCancel()
    {
        SpecialEffectsController.Operation.a(d as SpecialEffectsController.Operation)
    }

    override fun execute(): Any?
    {
        // Values 9 to 11 are matched. Any other c treats d as a WorkInitializer.
        when (c) {
            9 -> {
                return (d as EventStore).d()
            }

            10 -> {
                (d as Uploader).i.a()
                return null
            }

            11 -> {
                return (d as ClientHealthMetricsStore).c()
            }

            else -> {
                val initializer = d as WorkInitializer
                // Each context from initializer.b.m() is passed with the value 1. An empty
                // collection makes no calls.
                for (transportContext in initializer.b.m() as Iterable<TransportContext>) {
                    initializer.c.a(transportContext, 1)
                }
                return null
            }
        }
    }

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
                                    multiFormatReader.c(null)
                                    val text = multiFormatReader.b(binaryBitmap).a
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
                                } catch (e: Exception) {
                                    e.printStackTrace()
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

    override fun then(result: Any?): Task<Any>
    {
        return ConfigFetchHandler.d(d as ConfigFetchHandler.FetchResponse, result as ConfigContainer) as Task<Any>
    }

    override fun onDefaultDisplayChanged(display: Display) {
        m_2.a(d as m_2, display)
    }

    override fun b(flowableEmitter: FlowableEmitter<Any>)
    {
        ProgrammaticContextualTriggerFlowableModule.a(d as ProgrammaticContextualTriggerFlowableModule, flowableEmitter)
    }

    override fun onEventTrigger(trigger: String)
    {
        ProgrammaticContextualTriggerFlowableModule.b(d as FlowableEmitter<String>, trigger)
    }

    override fun accept(o: Any)
    {
        // Values 0 to 3 are matched. Any other c expects a CampaignProto.ThickContent with a
        // Boolean value.
        when (c) {
            0 -> FirebaseInAppMessaging.a(d as FirebaseInAppMessaging, o as TriggeredInAppMessage)
            1 -> (d as TaskCompletionSource<Any>).setResult(o)
            2 -> (d as AnalyticsEventsManager).updateContextualTriggers(o as FetchEligibleCampaignsResponse)
            3 -> (d as TestDeviceHelper).processCampaignFetch(o as FetchEligibleCampaignsResponse)
            else -> InAppMessageStreamManager.u(d as CampaignProto.ThickContent, o as Boolean)
        }
    }

    override fun perform(view: View?, commandArguments: AccessibilityViewCommand.CommandArguments?): Boolean
    {
        val handleView = d as BottomSheetDragHandleView
        // Returning false reports the action as not handled, and the sheet state is left
        // unchanged.
        if (!handleView.e) {
            return false
        }
        val bottomSheetBehavior: BottomSheetBehavior<*> = handleView.c
        val canHalfExpand = !bottomSheetBehavior.d
        val state = bottomSheetBehavior.N
        // State 4 goes to 6 when half expansion is allowed, otherwise to 3. State 3 goes to 6 or 4
        // the same way. Any other state goes to 3 or 4 depending on handleView.f. For example,
        // state 6 with handleView.f false gives 4.
        val newState = if (state == 4) {
            if (canHalfExpand) 6 else 3
        } else if (state != 3) {
            if (handleView.f) 3 else 4
        } else {
            if (canHalfExpand) 6 else 4
        }
        bottomSheetBehavior.c(newState)
        return true
    }

    override fun apply(any: Any): Any?
    {
        return RateLimiterClient.g(d as RateLimiterClient, any as RateLimitProto.RateLimit)
    }

    override fun a(canvas: Canvas)
    {
        NavigationView.g(d as NavigationView, canvas)
    }

    override fun logEvent(counters: ByteArray)
    {
        TransportClientModule.b(d as Transport<Any>, counters)
    }

    override fun onComplete(task: Task<Any>)
    {
        val completableDeferred = d as CompletableDeferred<Any>
        if (task.isSuccessful) {
            completableDeferred.completeWith(Result.success((task.result as AppSetIdInfo).id))
        } else {
            // The task's own exception is not passed on; callers only see this fixed message.
            completableDeferred.completeWith(Result.failure(IllegalStateException("Unable to fetch App Set Id.")))
        }
    }

    override fun releaseOutputBuffer(outputBuffer: i_2)
    {
        // Only 6 is matched. Any other c treats d as a d_2.
        when (c) {
            6 -> c_2.a(d as c_2, outputBuffer as k)
            else -> (d as d_2).a(outputBuffer as k)
        }
    }

    override fun handle(provider: Provider<Any>)
    {
        // Only 16 is matched. Any other c treats d as a ProxyAnalyticsConnector.
        when (c) {
            16 -> CrashlyticsNativeComponentDeferredProxy.a(d as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> ProxyAnalyticsConnector.a(d as ProxyAnalyticsConnector, provider)
        }
    }

    override fun test(any: Any): Boolean
    {
        return CampaignCacheClient.c(d as CampaignCacheClient, any as FetchEligibleCampaignsResponse)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (d as p_2).a(timeUs)
    }
}
