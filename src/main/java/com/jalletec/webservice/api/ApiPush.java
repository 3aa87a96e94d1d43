/*
 * Declares the Retrofit calls made to the web service. Every method sends a POST to the same
 * relative path, ws/ws.php, with its request object as the body, so only the type and content of
 * that body tell one operation from another. Each method returns a Call that has not started,
 * typed to the response object the converter fills in. The caller runs it with execute or enqueue,
 * and a single Call can run only once. The base URL and the converter come from the Retrofit
 * instance that creates this interface.
 */
package com.jalletec.webservice.api;

import com.jalletec.webservice.request.AnswerReq;
import com.jalletec.webservice.request.CategoriesReq;
import com.jalletec.webservice.request.CommentsReq;
import com.jalletec.webservice.request.ContentReq;
import com.jalletec.webservice.request.ForgetPassReq;
import com.jalletec.webservice.request.GetKhatmReq;
import com.jalletec.webservice.request.InformationReq;
import com.jalletec.webservice.request.LiveReq;
import com.jalletec.webservice.request.PrivateQuReq;
import com.jalletec.webservice.request.ProfileReq;
import com.jalletec.webservice.request.PublicQuReq;
import com.jalletec.webservice.request.RegisterReq;
import com.jalletec.webservice.request.SetCommentsReq;
import com.jalletec.webservice.request.SetKhatmReq;
import com.jalletec.webservice.request.SetQuestionReq;
import com.jalletec.webservice.response.AnswerRes;
import com.jalletec.webservice.response.CategoriesRes;
import com.jalletec.webservice.response.CommentsRes;
import com.jalletec.webservice.response.ContentRes;
import com.jalletec.webservice.response.EditProfileRes;
import com.jalletec.webservice.response.ForgetPassRes;
import com.jalletec.webservice.response.GetKhatmRes;
import com.jalletec.webservice.response.InformationRes;
import com.jalletec.webservice.response.LiveRes;
import com.jalletec.webservice.response.LoginReq;
import com.jalletec.webservice.response.PrivateQuRes;
import com.jalletec.webservice.response.PublicQuRes;
import com.jalletec.webservice.response.RegisterRes;
import com.jalletec.webservice.response.SetCommentsRes;
import com.jalletec.webservice.response.SetKhatmRes;
import com.jalletec.webservice.response.SetQuestionRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiPush {

    /**
     * Each operation has its own request and response types. Any operation added here would use
     * the same path and differ only by its body.
     */
    @POST("ws/ws.php")
    Call<RegisterRes> register(@Body RegisterReq req);

    /**
     * login sends a LoginReq and is typed to return a ProfileReq, which is the same type
     * editProfile sends as its body. So the object login returns already has the shape editProfile
     * accepts.
     */
    @POST("ws/ws.php")
    Call<ProfileReq> login(@Body LoginReq req);

    @POST("ws/ws.php")
    Call<ForgetPassRes> forgetPass(@Body ForgetPassReq req);

    @POST("ws/ws.php")
    Call<EditProfileRes> editProfile(@Body ProfileReq req);

    @POST("ws/ws.php")
    Call<ContentRes> getContent(@Body ContentReq req);

    @POST("ws/ws.php")
    Call<InformationRes> getInformation(@Body InformationReq req);

    @POST("ws/ws.php")
    Call<CategoriesRes> getCategories(@Body CategoriesReq req);

    @POST("ws/ws.php")
    Call<AnswerRes> getAnswer(@Body AnswerReq req);

    @POST("ws/ws.php")
    Call<PrivateQuRes> getPrivateQuestion(@Body PrivateQuReq req);

    @POST("ws/ws.php")
    Call<SetQuestionRes> setQuestion(@Body SetQuestionReq req);

    @POST("ws/ws.php")
    Call<CommentsRes> getComments(@Body CommentsReq req);

    @POST("ws/ws.php")
    Call<SetCommentsRes> setComments(@Body SetCommentsReq req);

    @POST("ws/ws.php")
    Call<PublicQuRes> getPublicQuestion(@Body PublicQuReq req);

    @POST("ws/ws.php")
    Call<LiveRes> getLive(@Body LiveReq req);

    @POST("ws/ws.php")
    Call<GetKhatmRes> getKhatm(@Body GetKhatmReq req);

    @POST("ws/ws.php")
    Call<SetKhatmRes> setKhatm(@Body SetKhatmReq req);
}
