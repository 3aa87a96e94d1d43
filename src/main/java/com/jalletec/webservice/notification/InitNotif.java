package com.jalletec.webservice.notification;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalletec.webservice.util.UrlWebService;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for TokenApi on the same base URL as the other endpoints. Only fields marked
 * @Expose go on the wire, and every callback runs on the main thread.
 */
public class InitNotif {

    public static Retrofit setup() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(UrlWebService.NASHR.getUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }
}
