package com.jalletec.webservice.notification;

import com.jalletec.webservice.api.Init;
import com.jalletec.webservice.util.UrlWebService;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit for TokenApi on the same base URL, and in the same way, as the ApiPush
 * endpoints.
 */
public class InitNotif {

    public static Retrofit setup() {
        return Init.setup(UrlWebService.NASHR);
    }
}
