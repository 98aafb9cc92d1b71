/*
 * Builds the app's one Retrofit instance on the first getClient call and returns that same
 * instance on every later call. Requests go through an OkHttp client with fixed timeouts, and
 * their callbacks run on the main thread.
 */
package app.evsalin.earning.payout.Api;

import android.os.Handler;
import android.os.Looper;

import app.evsalin.earning.payout.Utils.RX_ConstantsValues;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for the whole app, on the server address from RX_ConstantsValues.
 */
public class RX_ApiClient {
    /**
     * Null until the first getClient call, then kept for the life of the process.
     */
    private static Retrofit retrofit;

    /**
     * synchronized so two threads calling at once cannot each build a client. The base address is
     * read only once, so a later change to RX_ConstantsValues.getUrl has no effect on this
     * instance.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            // Connecting may take up to 30 seconds, and each read or write up to 60.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(RX_ConstantsValues.getUrl())
                    .client(client)
                    // Callbacks touch views and show dialogs, so they run on the main thread.
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
