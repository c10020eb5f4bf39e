package com.fentenor.superstore.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.fentenor.superstore.Constants;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Retrofit clients of the legacy ApiInterface, one per host. The session token
 * goes in the "token" header; the base URLs come from Constants, which the settings config fills.
 */
public class ApiClient {

    /** Main backend URL; refreshed from Constants whenever a main client is built. */
    public static String BASE_URL = "";

    private static final int TIMEOUT = 120;

    /** Replies reach their callbacks on the main thread, where Retrofit delivers them on Android. */
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    /** Thrown before a request when the device has no active network. */
    public static class NoConnectivityException extends IOException {
        @Override
        public String getMessage() {
            return "No internet connection";
        }
    }

    /** Main backend. */
    public static Retrofit getClient(String token, Context context) {
        BASE_URL = Constants.getDevelopmentUrl();
        return build(BASE_URL, "token", token, context);
    }

    /** Config / access-code host; a non-empty baseUrl or path replaces its address. */
    public static Retrofit getClient(String token, Context context, String baseUrl, String path) {
        String url = (baseUrl == null || baseUrl.isEmpty() ? Constants.getConfigUrl() : baseUrl)
                + (path == null ? "" : path);
        return build(url, "token", token, context);
    }

    /** Config host for /apiconfig. */
    public static Retrofit getClientConfig(Context context) {
        return getClient(null, context, "", "");
    }

    /** Fast API. */
    public static Retrofit getClientFastApi(String token, Context context) {
        return build(Constants.getFastApiUrl(), "token", token, context);
    }

    /** Wallet authenticator; the signed JWT goes as a bearer token. */
    public static Retrofit getWalletAuthenticator(String jwt, Context context) {
        return build(Constants.getWalletApiUrl(), "Authorization", jwt == null ? null : "Bearer " + jwt, context);
    }

    /** SQLite generator, served beside the main backend. */
    public static Retrofit mcandres_getClient(String token, Context context) {
        return build(Constants.getDevelopmentUrl(), "token", token, context);
    }

    /** Staging SQLite generator, for configs whose _id names staging. */
    public static Retrofit mcandres_getClientStaging(String token, Context context) {
        return build(Constants.getDevelopmentUrl(), "token", token, context);
    }

    /** ePay gateway: XML in and out, beside the main backend. */
    public static Retrofit getXmlClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(Constants.getDevelopmentUrl())
                .client(http(null, null, context))
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();
    }

    /** Any image URL used as its own base. */
    public static Retrofit getImageClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(http(null, null, null))
                .callbackExecutor(MAIN_THREAD)
                .build();
    }

    private static Retrofit build(String baseUrl, String header, String value, Context context) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(http(header, value, context))
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
    }

    private static OkHttpClient http(String header, String value, Context context) {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    if (context != null && !isOnline(context)) throw new NoConnectivityException();
                    Request.Builder request = chain.request().newBuilder();
                    if (header != null && value != null && !value.isEmpty()) request.header(header, value);
                    return chain.proceed(request.build());
                })
                .build();
    }

    private static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
