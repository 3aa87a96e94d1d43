/*
 * Posts a GcmObj to ws/index.php and expects a GcmObjResponse back.
 */
package com.jalletec.webservice.notification;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TokenApi {
    @POST("ws/index.php")
    Call<GcmObjResponse> tokenSender(@Body GcmObj gcmObj);
}
