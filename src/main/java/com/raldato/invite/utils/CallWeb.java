/*
 * Wraps each remote request the app makes in one asynchronous Retrofit call on a single ApiPush
 * service, and reports the outcome to a WebServiceResult supplied by the caller. Each public
 * method builds or tags a request object, usually with a WebType string, and enqueues it. On a
 * response whose code is "100", several methods first write the returned data into a local data
 * source, then call success with the raw body. When Retrofit reports a failure, every method calls
 * failed, and most of them also show a network Toast. A Snackbar held in the shared progress field
 * is set only by getLive but dismissed by several callbacks, so all calls on one instance share
 * that spinner.
 */
package com.raldato.invite.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jalletec.database.table.CategoryDataSource;
import com.jalletec.database.table.ContentDataSource;
import com.jalletec.database.table.InformationDataSource;
import com.jalletec.database.table.LiveDataSource;
import com.jalletec.database.table.MyQuestionDataSource;
import com.jalletec.database.table.UserDataSource;
import com.jalletec.webservice.api.ApiPush;
import com.jalletec.webservice.api.Init;
import com.jalletec.webservice.object.DeviceInfo;
import com.jalletec.webservice.request.CategoriesReq;
import com.jalletec.webservice.request.CommentsReq;
import com.jalletec.webservice.request.ContentReq;
import com.jalletec.webservice.request.ForgetPassReq;
import com.jalletec.webservice.request.GetKhatmReq;
import com.jalletec.webservice.request.InformationReq;
import com.jalletec.webservice.request.LiveReq;
import com.jalletec.webservice.request.PrivateQuReq;
import com.jalletec.webservice.request.ProfileReq;
import com.jalletec.webservice.request.RegisterReq;
import com.jalletec.webservice.request.SetCommentsReq;
import com.jalletec.webservice.request.SetKhatmReq;
import com.jalletec.webservice.request.SetQuestionReq;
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
import com.jalletec.webservice.response.RegisterRes;
import com.jalletec.webservice.response.SetCommentsRes;
import com.jalletec.webservice.response.SetKhatmRes;
import com.jalletec.webservice.response.SetQuestionRes;
import com.jalletec.webservice.util.UrlWebService;
import com.jalletec.widgets.snakbar.CustomSnakBar;
import com.raldato.invite.R;
import com.raldato.invite.constant.CountType;
import com.raldato.invite.constant.QuestionType;
import com.raldato.invite.constant.WebType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CallWeb {

    /**
     * Callback contract for every request. success receives the parsed response body, which may be
     * null. failed is called only from Retrofit's onFailure path, and neither method is given the
     * request.
     */
    public interface WebServiceResult {
        public void success(Object resultWeb);

        public void failed();
    }

    private Context context;
    /**
     * Retrofit-generated proxy for the ApiPush endpoints; every request method in this class goes
     * through it.
     */
    private ApiPush service;
    private Retrofit retrofit;
    /**
     * Holds the signed-in user id. It is written after a login or registration that returns code
     * "100" and read by getPrivateQuestion.
     */
    private PreferencesInvite pref;

    /**
     * Builds the Retrofit client for UrlWebService.NASHR once per instance, so a caller making
     * several requests can reuse one CallWeb instead of repeating this setup.
     */
    public CallWeb(Context context) {
        this.context = context;
        pref = new PreferencesInvite(context);
        retrofit = Init.setup(UrlWebService.NASHR);
        service = retrofit.create(ApiPush.class);
    }

    /**
     * Loading Snackbar, null until getLive shows one; the null checks in the callbacks rely on
     * that. A later getLive replaces the reference, so dismiss calls act on the most recent
     * Snackbar.
     */
    private Snackbar progress = null;

    /**
     * Collects device details into a one-element list for the login request. sim is sent as the
     * string "1" when AppHelper reports a SIM and "0" otherwise.
     */
    private List<DeviceInfo> getDeviceInfo() {
        AppDetail ap = new AppDetail(context);
        List<DeviceInfo> deviceInfo = new ArrayList<>();
        DeviceInfo d = new DeviceInfo();
        int simStatuse = (AppHelper.isExistSim(context)) ? 1 : 0;
        d.setModel(ap.getDevice());
        d.setOS(ap.getVersionRELEASE());
        d.setResolution(AppHelper.getResulotion(context));
        d.setSim(simStatuse + "");
        d.setSui(AppDetail.getSui(context));
        // If the package lookup fails, the stack trace is printed and the app version is left
        // unset, and the login request still goes out.
        try {
            d.setSppVersion(ap.getVersionApp());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        deviceInfo.add(d);
        return deviceInfo;
    }


    /**
     * Clears the stored live items for the section before sending the request, so if the call
     * fails that section stays empty rather than keeping the earlier data.
     */
    public void getLive(final WebServiceResult webServiceResult, View view, final String section) {
        final LiveDataSource liveDataSource = new LiveDataSource(context);
        liveDataSource.clearInfo(section);
        // Showing the spinner is best-effort. Any exception is swallowed and the request still
        // goes out, with progress left at whatever value it already had.
        try {
            progress = CustomSnakBar.loading(context, view, LayoutInflater.from(context));
            progress.show();
        } catch (Exception e) {
        }
        LiveReq liveReq = new LiveReq();
        liveReq.setType(WebType.LIVE.toString());
        liveReq.setSection(section);
        Call<LiveRes> callObj = service.getLive(liveReq);
        // Retrofit calls onResponse for every HTTP reply, including error statuses where body() is
        // null, so success can receive null and callers must check for it.
        callObj.enqueue(new Callback<LiveRes>() {
            @Override
            public void onResponse(Call<LiveRes> call, Response<LiveRes> getLiveRes) {
                // Only a non-empty lives list is stored. An empty or missing list leaves the
                // section cleared, but success is still called with the body.
                if (getLiveRes.body() != null && getLiveRes.body().getLives() != null && getLiveRes.body().getLives().size() > 0) {
                    liveDataSource.addInfo(getLiveRes.body().getLives(), section);
                }
                if (webServiceResult != null)
                    webServiceResult.success(getLiveRes.body());
                if (progress != null)
                    progress.dismiss();
            }

            @Override
            public void onFailure(Call<LiveRes> call, Throwable t) {
                error(R.string.error_network);
            }

            // Shared failure path: hide the spinner first, then show the message, then notify the
            // caller.
            void error(int mess) {
                if (progress != null)
                    progress.dismiss();
                Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
                if (webServiceResult != null)
                    webServiceResult.failed();
            }
        });

    }

    /**
     * Sends the credentials together with device info. On code "100" the returned profile is
     * stored as the local user and its user id is saved to preferences.
     */
    public void login(final WebServiceResult webServiceResult, final String userName, final String password) {
        UserDataSource userDataSource = new UserDataSource(context);
        LoginReq loginReq = new LoginReq();
        loginReq.setDeviceInfo(getDeviceInfo());
        loginReq.setType(WebType.LOGIN.toString());
        loginReq.setUsername(userName);
        loginReq.setPassword(password);

        Call<ProfileReq> callObj = service.login(loginReq);
        callObj.enqueue(new Callback<ProfileReq>() {
            @Override
            public void onResponse(Call<ProfileReq> call, Response<ProfileReq> getLoginRes) {
                // Both the non-null body and the "100" code are required before anything is
                // stored; any other code leaves the local user and preferences as they were.
                if (getLoginRes.body() != null && getLoginRes.body().getCode().equalsIgnoreCase("100")) {
                    // The username and password passed in are set on the returned profile before
                    // it is stored, so the local record holds exactly what the user typed.
                    getLoginRes.body().setPassword(password);
                    getLoginRes.body().setUsername(userName);
                    userDataSource.addInfo(getLoginRes.body());
                    pref.setUserId(getLoginRes.body().getUserId());
                }
                if (webServiceResult != null)
                    webServiceResult.success(getLoginRes.body());
                // login never shows a Snackbar itself; this dismisses whatever getLive last left
                // in progress, if anything.
                if (progress != null)
                    progress.dismiss();
            }

            @Override
            public void onFailure(Call<ProfileReq> call, Throwable t) {
                error(R.string.error_network);
            }

            void error(int mess) {
                if (progress != null)
                    progress.dismiss();
                Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
                if (webServiceResult != null)
                    webServiceResult.failed();
            }
        });

    }

    /**
     * Sends the caller-built request as given, with no WebType set here. On code "100" it builds a
     * ProfileReq from the submitted fields plus the server's user id and stores that as the local
     * user.
     */
    public void register(final WebServiceResult webServiceResult, final RegisterReq registerReq) {
        UserDataSource userDataSource = new UserDataSource(context);
        Call<RegisterRes> callObj = service.register(registerReq);
        callObj.enqueue(new Callback<RegisterRes>() {
            @Override
            public void onResponse(Call<RegisterRes> call, Response<RegisterRes> getRegisterRes) {
                if (getRegisterRes.body() != null && getRegisterRes.body().getCode().equalsIgnoreCase("100")) {
                    ProfileReq req = new ProfileReq();
                    req.setPassword(registerReq.getPassword());
                    req.setFullname(registerReq.getFullname());
                    req.setEmail(registerReq.getEmail());
                    req.setMobile(registerReq.getMobile());
                    req.setUsername(registerReq.getUsername());
                    // Concatenating with "" turns the returned id into a String whatever its
                    // declared type, for example 42 becomes "42".
                    req.setUserId("" + getRegisterRes.body().getUserId());
                    userDataSource.addInfo(req);
                    pref.setUserId(req.getUserId());
                } else if (getRegisterRes.body() != null && getRegisterRes.body().getCode().equalsIgnoreCase("116")) {
                    // code 116: the user is already registered
                    Toast.makeText(context, context.getResources().getString(R.string.this_user_already_exist), Toast.LENGTH_SHORT).show();
                }
                // success is called in every response case, the already-registered case included,
                // so the caller must read the body's code to tell the cases apart.
                if (webServiceResult != null)
                    webServiceResult.success(getRegisterRes.body());

                if (progress != null)
                    progress.dismiss();
            }

            @Override
            public void onFailure(Call<RegisterRes> call, Throwable t) {
                error(R.string.error_network);
            }

            void error(int mess) {
                if (progress != null)
                    progress.dismiss();
                Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
                if (webServiceResult != null)
                    webServiceResult.failed();
            }
        });

    }

    /**
     * Tags the caller's ProfileReq with the edit-profile type and passes the response body
     * straight to the caller. No local data is updated and the spinner is not touched.
     */
    public void editProfile(final WebServiceResult webServiceResult, ProfileReq profileReq) {
        new UserDataSource(context);
        profileReq.setType(WebType.EDIT_PROFILE.toString());
        Call<EditProfileRes> callObj = service.editProfile(profileReq);
        callObj.enqueue(new Callback<EditProfileRes>() {
            @Override
            public void onResponse(Call<EditProfileRes> call, Response<EditProfileRes> getEditProfileRes) {
                // This handler calls success without a null check, so webServiceResult must not be
                // null for this method.
                webServiceResult.success(getEditProfileRes.body());
            }

            @Override
            public void onFailure(Call<EditProfileRes> call, Throwable t) {
                error(R.string.error_network);
            }

            void error(int mess) {
                Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
                if (webServiceResult != null)
                    webServiceResult.failed();
            }
        });
    }

    /**
     * Fetches the category list and stores it on code "100". On failure it only dismisses the
     * spinner and calls failed; no Toast is shown on this path.
     */
    public void getCategory(final WebServiceResult webServiceResult) {
        final CategoryDataSource categoryDataSource = new CategoryDataSource(context);
        CategoriesReq categories = new CategoriesReq();
        categories.setType(WebType.GET_CATEGORIES.toString());
        Call<CategoriesRes> callObj = service.getCategories(categories);
        callObj.enqueue(new Callback<CategoriesRes>() {
            @Override
            public void onResponse(Call<CategoriesRes> call, Response<CategoriesRes> categoriesRes) {
                if (categoriesRes.body() != null && categoriesRes.body().getCode().equalsIgnoreCase("100")) {
                    categoryDataSource.addInfo(categoriesRes.body().getCategories());
                }
                if (webServiceResult != null)
                    webServiceResult.success(categoriesRes.body());
                if (progress != null)
                    progress.dismiss();
            }

            @Override
            public void onFailure(Call<CategoriesRes> call, Throwable t) {
                error(R.string.error_network);
                if (webServiceResult != null)
                    webServiceResult.failed();
            }

            void error(int mess) {
                if (progress != null)
                    progress.dismiss();
            }
        });
    }

    /**
     * Follows the same pattern as getCategory for information entries, but never touches the
     * spinner. A failure shows the network Toast and then calls failed.
     */
    public void getInformation(final WebServiceResult webServiceResult) {
        final InformationDataSource informationDataSource = new InformationDataSource(context);
        InformationReq informationReq = new InformationReq();
        informationReq.setType(WebType.GET_INFORMATION.toString());
        Call<InformationRes> callObj = service.getInformation(informationReq);
        callObj.enqueue(new Callback<InformationRes>() {
            @Override
            public void onResponse(Call<InformationRes> call, Response<InformationRes> informationRes) {
                if (informationRes.body() != null && informationRes.body().getCode().equalsIgnoreCase("100")) {
                    informationDataSource.addInfo(informationRes.body().getInformation());
                }
                if (webServiceResult != null)
                    webServiceResult.success(informationRes.body());
            }

            @Override
            public void onFailure(Call<InformationRes> call, Throwable t) {
                error(R.string.error_network);
                if (webServiceResult != null)
                    webServiceResult.failed();
            }

            void error(int mess) {
                Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Requests the content for one id and stores the returned content on code "100". The body is
     * passed to success whatever the code.
     */
    public void getContent(final WebServiceResult webServiceResult, String id) {
        final ContentDataSource contentDataSource = new ContentDataSource(context);
        ContentReq contentReq = new ContentReq();
        contentReq.setType(WebType.GET_CONTENT.toString());
        contentReq.setId(id);
        Call<ContentRes> callObj = service.getContent(contentReq);
        callObj.enqueue(new Callback<ContentRes>() {
            @Override
            public void onResponse(Call<ContentRes> call, Response<ContentRes> contentRes) {
                if (contentRes.body() != null && contentRes.body().getCode().equalsIgnoreCase("100")) {
                    contentDataSource.addInfo(contentRes.body().getContent());
                }
                if (webServiceResult != null)
                    webServiceResult.success(contentRes.body());
            }

            @Override
            public void onFailure(Call<ContentRes> call, Throwable t) {
                error(R.string.error_network);
                if (webServiceResult != null)
                    webServiceResult.failed();
            }

            void error(int mess) {
                Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Submits a question. When the server returns code "100" with a non-empty id, the same request
     * object is saved locally as one of the user's questions.
     */
    public void setQuestion(final WebServiceResult webServiceResult, final SetQuestionReq setQuestionReq) {
        final MyQuestionDataSource myQuestionDataSource = new MyQuestionDataSource(context);
        setQuestionReq.setType(WebType.SET_QUESTION.toString());
        Call<SetQuestionRes> callObj = service.setQuestion(setQuestionReq);
        callObj.enqueue(new Callback<SetQuestionRes>() {
            @Override
            public void onResponse(Call<SetQuestionRes> call, Response<SetQuestionRes> setQuestionRes) {
                if (setQuestionRes.body() != null && setQuestionRes.body().getCode().equalsIgnoreCase("100")) {
                    // An empty id leaves nothing to key the local record on, so a no-response
                    // Toast is shown instead; success is still called afterwards.
                    if (!TextUtils.isEmpty(setQuestionRes.body().getId())) {
                        // The returned id must be numeric. Integer.parseInt throws
                        // NumberFormatException on input such as "12a", and that exception is not
                        // caught inside this callback.
                        setQuestionReq.set_id(Integer.parseInt(setQuestionRes.body().getId()));
                        // The local record is marked INPROCCESS and stamped with the device's
                        // current date and time from AppHelper, since no answer exists yet.
                        setQuestionReq.setStatus(QuestionType.INPROCCESS.toString());
                        setQuestionReq.setDate_question(AppHelper.getiranianDate());
                        setQuestionReq.setTime_question(AppHelper.getTime(null));
                        myQuestionDataSource.addObj(setQuestionReq);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.no_response_from_server), Toast.LENGTH_SHORT).show();
                    }
                }
                if (webServiceResult != null)
                    webServiceResult.success(setQuestionRes.body());
            }

            @Override
            public void onFailure(Call<SetQuestionRes> call, Throwable t) {
                error(R.string.error_network);
                if (webServiceResult != null)
                    webServiceResult.failed();
            }

            void error(int mess) {
                Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Downloads the signed-in user's questions and converts each one into a SetQuestionReq for
     * local storage. The user id comes from preferences, so a successful login or register must
     * have stored it first.
     */
    public void getPrivateQuestion(final WebServiceResult webServiceResult) {
        final MyQuestionDataSource myQuestionDataSource = new MyQuestionDataSource(context);
        PrivateQuReq privateQuReq = new PrivateQuReq();
        privateQuReq.setType(WebType.GET_PRIVATE_QUESTION.toString());
        // id and num are the same fixed strings on every call; only the user id varies between
        // requests.
        privateQuReq.setId("0");
        privateQuReq.setNum("100");
        privateQuReq.setUser_id(pref.getUserId());
        Call<PrivateQuRes> callObj = service.getPrivateQuestion(privateQuReq);
        callObj.enqueue(new Callback<PrivateQuRes>() {
            @Override
            public void onResponse(Call<PrivateQuRes> call, Response<PrivateQuRes> privateQuRes) {
                if (privateQuRes.body() != null && privateQuRes.body().getCode().equalsIgnoreCase("100")) {
                    // On code "100", addInfo runs even when the questions list is null or empty,
                    // in which case it receives an empty list.
                    ArrayList<SetQuestionReq> req = new ArrayList<SetQuestionReq>();
                    if (privateQuRes.body().getQuestions() != null && privateQuRes.body().getQuestions().size() > 0) {
                        for (int i = 0; i < privateQuRes.body().getQuestions().size(); i++) {
                            SetQuestionReq temp = new SetQuestionReq();
                            // Each question id must parse as an int; a non-numeric id throws and
                            // stops the loop before anything is stored.
                            temp.set_id(Integer.parseInt(privateQuRes.body().getQuestions().get(i).getId()));
                            temp.setCatIds(privateQuRes.body().getQuestions().get(i).getCatIds());
                            temp.setContent(privateQuRes.body().getQuestions().get(i).getQuestion());
                            temp.setTags(privateQuRes.body().getQuestions().get(i).getTags());
                            temp.setDate_question(privateQuRes.body().getQuestions().get(i).getQ_date());
                            temp.setTime_question(privateQuRes.body().getQuestions().get(i).getQ_time());
                            temp.setDate_answer(privateQuRes.body().getQuestions().get(i).getA_date());
                            temp.setTime_answer(privateQuRes.body().getQuestions().get(i).getA_time());
                            // A question with a non-empty answer is stored as ACTIVE together with
                            // that answer; a null or "" answer leaves it INPROCCESS with no answer
                            // set.
                            if (privateQuRes.body().getQuestions().get(i).getAnswer() != null && !TextUtils.isEmpty(privateQuRes.body().getQuestions().get(i).getAnswer())) {
                                temp.setAnswer(privateQuRes.body().getQuestions().get(i).getAnswer());
                                temp.setStatus(QuestionType.ACTIVE.toString());
                            } else temp.setStatus(QuestionType.INPROCCESS.toString());
                            req.add(temp);
                        }
                    }
                    myQuestionDataSource.addInfo(req);
                }
                if (webServiceResult != null)
                    webServiceResult.success(privateQuRes.body());
            }

            @Override
            public void onFailure(Call<PrivateQuRes> call, Throwable t) {
                error(R.string.error_network);
                if (webServiceResult != null)
                    webServiceResult.failed();
            }

            void error(int mess) {
                Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the mobile number in the username field. The code check has an empty body, so the
     * response is only handed on to the caller.
     */
    public void forgetPass(final WebServiceResult webServiceResult, String mobile) {
        ForgetPassReq forgetPassReq = new ForgetPassReq();
        forgetPassReq.setType(WebType.FORGET_PASS.toString());
        forgetPassReq.setUsername(mobile);
        Call<ForgetPassRes> callObj = service.forgetPass(forgetPassReq);
        callObj.enqueue(new Callback<ForgetPassRes>() {
            @Override
            public void onResponse(Call<ForgetPassRes> call, Response<ForgetPassRes> forgetPassResResponse) {
                if (forgetPassResResponse.body() != null && forgetPassResResponse.body().getCode().equalsIgnoreCase("100")) {
                }
                if (webServiceResult != null)
                    webServiceResult.success(forgetPassResResponse.body());
            }

            @Override
            public void onFailure(Call<ForgetPassRes> call, Throwable t) {
                error(R.string.error_network);
                if (webServiceResult != null)
                    webServiceResult.failed();
            }

            void error(int mess) {
                Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Requests comments for a section and item starting at from, with the count taken from
     * CountType.DEFULT. Nothing is cached, so the caller gets the body as it arrives.
     */
    public void getComment(final WebServiceResult webServiceResult, String section, String typeId, String from) {
        CommentsReq commentsReq = new CommentsReq();
        commentsReq.setType(WebType.GET_COMMENTS.toString());
        commentsReq.setSection(section);
        commentsReq.setTypeId(typeId);
        commentsReq.setFrom(from);
        commentsReq.setNum(CountType.DEFULT.toString());

        Call<CommentsRes> getComm = service.getComments(commentsReq);
        getComm.enqueue(new Callback<CommentsRes>() {
            @Override
            public void onResponse(Call<CommentsRes> call, Response<CommentsRes> getCommentRes) {
                if (webServiceResult != null)
                    webServiceResult.success(getCommentRes.body());
            }

            @Override
            public void onFailure(Call<CommentsRes> callObj, Throwable t) {
                error(R.string.error_network);
                if (webServiceResult != null)
                    webServiceResult.failed();
            }

            void error(int mess) {
                Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts the caller's comment request as given, with no type set here. Whatever the code, the
     * result is only forwarded.
     */
    public void setComment(final WebServiceResult webServiceResult, SetCommentsReq setCommentsReq) {
        Call<SetCommentsRes> callObj = service.setComments(setCommentsReq);
        callObj.enqueue(new Callback<SetCommentsRes>() {
            @Override
            public void onResponse(Call<SetCommentsRes> call, Response<SetCommentsRes> setCommentRes) {
                if (setCommentRes.body() != null && setCommentRes.body().getCode().equalsIgnoreCase("100")) {
                }
                if (webServiceResult != null)
                    webServiceResult.success(setCommentRes.body());
            }

            @Override
            public void onFailure(Call<SetCommentsRes> call, Throwable t) {
                error(R.string.error_network);
                if (webServiceResult != null)
                    webServiceResult.failed();
            }

            void error(int mess) {
                Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the mobile number and page count as strings. The response goes straight to success
     * whatever its code.
     */
    public void setKhatm(final WebServiceResult webServiceResult, String mobile, String pageCount) {
        SetKhatmReq setKhatmReq = new SetKhatmReq();
        setKhatmReq.setType(WebType.SET_KHATM.toString());
        setKhatmReq.setMobile(mobile);
        setKhatmReq.setPageCount(pageCount);
        Call<SetKhatmRes> callObj = service.setKhatm(setKhatmReq);
        callObj.enqueue(new Callback<SetKhatmRes>() {
            @Override
            public void onResponse(Call<SetKhatmRes> call, Response<SetKhatmRes> setKhatmRes) {
                if (setKhatmRes.body() != null && setKhatmRes.body().getCode().equalsIgnoreCase("100")) {
                }
                if (webServiceResult != null)
                    webServiceResult.success(setKhatmRes.body());
            }

            @Override
            public void onFailure(Call<SetKhatmRes> call, Throwable t) {
                error(R.string.error_network);
                if (webServiceResult != null)
                    webServiceResult.failed();
            }

            void error(int mess) {
                Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches content for the GET_KHATM_CONTENT type and forwards the body without storing it.
     */
    public void getKhatm(final WebServiceResult webServiceResult) {
        GetKhatmReq getKhatmReq = new GetKhatmReq();
        getKhatmReq.setType(WebType.GET_KHATM_CONTENT.toString());
        Call<GetKhatmRes> callObj = service.getKhatm(getKhatmReq);
        callObj.enqueue(new Callback<GetKhatmRes>() {
            @Override
            public void onResponse(Call<GetKhatmRes> call, Response<GetKhatmRes> getKhatmRes) {
                if (getKhatmRes.body() != null && getKhatmRes.body().getCode().equalsIgnoreCase("100")) {
                }
                if (webServiceResult != null)
                    webServiceResult.success(getKhatmRes.body());
            }

            @Override
            public void onFailure(Call<GetKhatmRes> call, Throwable t) {
                error(R.string.error_network);
                if (webServiceResult != null)
                    webServiceResult.failed();
            }

            void error(int mess) {
                Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
            }
        });
    }

}
