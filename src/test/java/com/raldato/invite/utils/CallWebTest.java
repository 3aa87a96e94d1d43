/*
 * Robolectric tests of CallWeb against the TestServer rule. They check what each call hands its
 * WebServiceResult and what lands in the local tables and in PreferencesInvite. Result records
 * success or failure, and await polls the looper until one of them has arrived. serverUser and the
 * direct ApiPush calls put data on the server through Retrofit without going through CallWeb, so
 * only a later CallWeb call can fill the local store. Result codes are compared as strings, and
 * every successful call here gets "100".
 */
package com.raldato.invite.utils;

import android.content.Context;

import com.jalletec.database.table.CategoryDataSource;
import com.jalletec.database.table.InformationDataSource;
import com.jalletec.database.table.MyQuestionDataSource;
import com.jalletec.database.table.UserDataSource;
import com.jalletec.webservice.api.ApiPush;
import com.jalletec.webservice.api.Init;
import com.jalletec.webservice.object.push.Category;
import com.jalletec.webservice.object.push.Information;
import com.jalletec.webservice.request.ProfileReq;
import com.jalletec.webservice.request.RegisterReq;
import com.jalletec.webservice.request.SetQuestionReq;
import com.jalletec.webservice.response.EditProfileRes;
import com.jalletec.webservice.response.ForgetPassRes;
import com.jalletec.webservice.response.RegisterRes;
import com.jalletec.webservice.response.SetQuestionRes;
import com.jalletec.webservice.util.UrlWebService;
import com.raldato.invite.R;
import com.raldato.invite.TestServer;
import com.raldato.invite.constant.WebType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * CallWeb against the web-service replacement, with the local store.
 */
@RunWith(RobolectricTestRunner.class)
public class CallWebTest {

    @Rule
    public TestServer server = new TestServer();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Collects what CallWeb hands its caller. */
    private static class Result implements CallWeb.WebServiceResult {
        Object body;
        boolean done, failed;

        public void success(Object resultWeb) {
            body = resultWeb;
            done = true;
        }

        public void failed() {
            failed = true;
            done = true;
        }

        <T> T await() {
            TestServer.idleUntil(() -> done);
            return (T) body;
        }
    }

    /**
     * Builds a complete register request with WebType.REGISTER as its type and a fixed full name
     * and email, used both by serverUser and by CallWeb.register.
     */
    private static RegisterReq newUser(String username, String password, String mobile) {
        RegisterReq req = new RegisterReq();
        req.setType(WebType.REGISTER.toString());
        req.setUsername(username);
        req.setPassword(password);
        req.setFullname("Ali Rezaei");
        req.setEmail("ali@mail.example");
        req.setMobile(mobile);
        return req;
    }

    /** Puts a user on the server only, not in the local store. */
    private static String serverUser(String username, String password) throws Exception {
        // A synchronous Retrofit call; a null body would throw here and fail the test before its
        // real checks.
        ApiPush api = Init.setup(UrlWebService.NASHR).create(ApiPush.class);
        return api.register(newUser(username, password, "09120000000")).execute().body().getUserId();
    }

    /**
     * Runs CallWeb.login and returns what it handed to success.
     */
    private ProfileReq login(String username, String password) {
        Result result = new Result();
        new CallWeb(context).login(result, username, password);
        return result.await();
    }

    @Test
    public void loginStoresUserAndHandsOnItsId() throws Exception {
        String id = serverUser("ali", "secret");
        // "100" is the code of a good login.
        assertEquals("100", login("ali", "secret").getCode());
        // Exactly one stored row, holding the server's id and the given username and password.
        List<ProfileReq> stored = new UserDataSource(context).getAllObj();
        assertEquals(1, stored.size());
        assertEquals(id, stored.get(0).getUserId());
        assertEquals("ali", stored.get(0).getUsername());
        assertEquals("secret", stored.get(0).getPassword());
        assertEquals("Ali Rezaei", stored.get(0).getFullname());
        // The id is also kept in preferences.
        assertEquals(id, new PreferencesInvite(context).getUserId());
    }

    @Test
    public void loginErrorsStoreNothing() throws Exception {
        serverUser("ali", "secret");
        // wrong password: the server's code reaches the caller as it came, nothing is kept
        ProfileReq answer = login("ali", "wrong");
        // The server's "102" is passed on unchanged.
        assertEquals("102", answer.getCode());
        // The username and password are not filled in from the request.
        assertNull(answer.getUsername());
        assertNull(answer.getPassword());
        assertTrue(new UserDataSource(context).getAllObj().isEmpty());
        // No row is stored and no id is kept.
        assertNull(new PreferencesInvite(context).getUserId());

        // network failure: error_network shown and failed() called
        int closed;
        // Port 0 asks the OS for a free port; closing the socket at once leaves a port nobody
        // listens on, so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The invite.server property points the client at that closed port.
        System.setProperty("invite.server", "http://127.0.0.1:" + closed + "/");
        Result result = new Result();
        new CallWeb(context).login(result, "ali", "secret");
        result.await();
        // The failure reaches failed() rather than success, and the network error is shown as a
        // toast.
        assertTrue(result.failed);
        assertEquals(context.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        assertTrue(new UserDataSource(context).getAllObj().isEmpty());
    }

    @Test
    public void registerStoresNewUserAndRefusesTakenName() {
        Result result = new Result();
        // A new user, registered through CallWeb.
        new CallWeb(context).register(result, newUser("sara", "pw1", "09121234567"));
        RegisterRes res = result.await();
        assertEquals("100", res.getCode());
        List<ProfileReq> stored = new UserDataSource(context).getAllObj();
        assertEquals(1, stored.size());
        assertEquals(res.getUserId(), stored.get(0).getUserId());
        assertEquals("sara", stored.get(0).getUsername());
        assertEquals("09121234567", stored.get(0).getMobile());
        // The request never set a marriage value, so it stays null in the stored row.
        assertNull(stored.get(0).getMarriage());
        assertEquals(res.getUserId(), new PreferencesInvite(context).getUserId());

        // the same name again: 116 reaches the caller, shows this_user_already_exist and stores nothing
        Result taken = new Result();
        new CallWeb(context).register(taken, newUser("sara", "pw2", "09350000000"));
        // "116" for a username that is already taken, passed on to the caller.
        assertEquals("116", taken.<RegisterRes>await().getCode());
        assertEquals(context.getString(R.string.this_user_already_exist), ShadowToast.getTextOfLatestToast());
        // There is still one row, and the stored id is still the first user's.
        assertEquals(1, new UserDataSource(context).getAllObj().size());
        assertEquals(res.getUserId(), new PreferencesInvite(context).getUserId());
    }

    @Test
    public void editProfileIsSeenAtNextLogin() throws Exception {
        // The edit is sent for a user who exists only on the server.
        String id = serverUser("ali", "secret");
        ProfileReq edit = new ProfileReq();
        edit.setUserId(id);
        edit.setFullname("Ali Mohammadi");
        edit.setEducation("PhD");
        Result result = new Result();
        new CallWeb(context).editProfile(result, edit);
        assertEquals("100", result.<EditProfileRes>await().getCode());

        // Logging in afterwards returns the edited profile.
        ProfileReq user = login("ali", "secret");
        assertEquals("Ali Mohammadi", user.getFullname());
        assertEquals("PhD", user.getEducation());
        // The stored row carries the new name as well.
        assertEquals("Ali Mohammadi", new UserDataSource(context).getAllObj().get(0).getFullname());
    }

    @Test
    public void forgetPassTellsKnownFromUnknownUser() throws Exception {
        serverUser("ali", "secret");
        Result known = new Result(), unknown = new Result();
        // Both calls are in flight at once, and each Result collects only its own answer.
        new CallWeb(context).forgetPass(known, "ali");
        new CallWeb(context).forgetPass(unknown, "nobody");
        assertEquals("100", known.<ForgetPassRes>await().getCode());
        // "102" for an unknown username.
        assertEquals("102", unknown.<ForgetPassRes>await().getCode());
    }

    @Test
    public void categoriesAndInformationAreStored() {
        Result categories = new Result(), information = new Result();
        CallWeb callWeb = new CallWeb(context);
        // Both requests are started before either is awaited.
        callWeb.getCategory(categories);
        callWeb.getInformation(information);
        categories.await();
        information.await();

        List<String> rows = new ArrayList<>();
        for (Category c : new CategoryDataSource(context).getAll()) {
            // Each category as "id title parentId", in the order getAll returns them.
            rows.add(c.getId() + " " + c.getTitle() + " " + c.getParentId());
        }
        assertEquals("[1 احکام 0, 2 نماز 1, 3 روزه 1, 4 اعتقادات 0]", rows.toString());
        rows.clear();
        InformationDataSource info = new InformationDataSource(context);
        // getAllData gives the raw rows, which getAllObj turns into Information objects.
        for (Information i : info.getAllObj(info.getAllData())) {
            rows.add(i.getId() + " " + i.getTitle() + " " + i.getTypeId());
        }
        // The three information items, in stored order.
        assertEquals("[1 ساعات زیارت 1, 2 اماکن متبرکه 2, 3 خدمات زائران 3]", rows.toString());
    }

    /**
     * A question for the given user, in category 2 with one tag.
     */
    private static SetQuestionReq question(String userId, String content) {
        SetQuestionReq req = new SetQuestionReq();
        req.setUserId(userId);
        req.setContent(content);
        req.setCatIds("2");
        req.setTags("نماز");
        return req;
    }

    /**
     * Reads every question in the local MyQuestionDataSource table.
     */
    private List<SetQuestionReq> storedQuestions() {
        MyQuestionDataSource source = new MyQuestionDataSource(context);
        return source.getAllObj(source.getAllData());
    }

    @Test
    public void setQuestionIsStoredInProcess() {
        Result result = new Result();
        new CallWeb(context).setQuestion(result, question("5", "نماز قضا چگونه است؟"));
        SetQuestionRes res = result.await();
        assertEquals("100", res.getCode());
        List<SetQuestionReq> stored = storedQuestions();
        assertEquals(1, stored.size());
        SetQuestionReq q = stored.get(0);
        // The local _id is the id the server assigned.
        assertEquals(res.getId(), String.valueOf(q.get_id()));
        assertEquals("نماز قضا چگونه است؟", q.getContent());
        // A new question starts as in_process.
        assertEquals("in_process", q.getStatus());
        // The date has a 13xx or 14xx year and slash separators; the time uses the spaced "hh : mm
        // : ss" form.
        assertTrue(q.getDate_question(), q.getDate_question().matches("1[34]\\d\\d/\\d\\d/\\d\\d"));
        assertTrue(q.getTime_question(), q.getTime_question().matches("\\d\\d : \\d\\d : \\d\\d"));

        // refused by the server (no content): the answer reaches the caller, nothing is stored
        Result refused = new Result();
        // Empty content is refused with "101", passed on unchanged.
        new CallWeb(context).setQuestion(refused, question("5", ""));
        assertEquals("101", refused.<SetQuestionRes>await().getCode());
        // The table still holds only the first question.
        assertEquals(1, storedQuestions().size());
    }

    /** The server can't answer questions: the answered one is data.json's question 1 (user "0"). */
    @Test
    public void privateQuestionsStoredActiveOnceAnswered() throws Exception {
        // Asked directly on the server, so the local table starts empty.
        ApiPush api = Init.setup(UrlWebService.NASHR).create(ApiPush.class);
        SetQuestionReq ask = question("0", "روزه مسافر چیست؟");
        ask.setType(WebType.SET_QUESTION.toString());
        String askedId = api.setQuestion(ask).execute().body().getId();
        // Stores user id "0", the owner of data.json's question 1, so getPrivateQuestion fetches
        // that user's questions.
        new PreferencesInvite(context).setUserId("0");

        Result result = new Result();
        new CallWeb(context).getPrivateQuestion(result);
        result.await();
        List<SetQuestionReq> stored = storedQuestions();
        // The answered question and the newly asked one.
        assertEquals(2, stored.size());
        // The answered question comes first.
        SetQuestionReq answered = stored.get(0);
        assertEquals(1, answered.get_id());
        // Its status is active, and it carries the answer and the answer date from the server.
        assertEquals("active", answered.getStatus());
        assertEquals("تا طلوع آفتاب.", answered.getAnswer());
        assertEquals("1396/01/13", answered.getDate_answer());
        SetQuestionReq open = stored.get(1);
        // The open question keeps the server's id and the in_process status, and has no answer.
        assertEquals(askedId, String.valueOf(open.get_id()));
        assertEquals("روزه مسافر چیست؟", open.getContent());
        assertEquals("in_process", open.getStatus());
        assertNull(open.getAnswer());
    }
}
