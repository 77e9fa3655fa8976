/*
 * The application: keeps itself as a static instance, starts Realm and the font components, and
 * builds the one Retrofit client for the back end whose address is the base_url setting. Replies
 * are handed to the callers on the main thread, as Retrofit does on a device.
 */
package com.branevan.mobile;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.branevan.mobile.api.ApiInterface;
import com.raizlabs.universalfontcomponents.UniversalFontComponents;

import java.util.concurrent.Executor;

import io.realm.Realm;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppController extends Application {

    private static AppController instance;
    private ApiInterface apiInterface;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        UniversalFontComponents.init(this);

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        apiInterface = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(ApiInterface.class);
    }

    public ApiInterface getApiInterface() {
        return apiInterface;
    }
}
