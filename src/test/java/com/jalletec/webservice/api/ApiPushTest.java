/*
 * Builds ApiPush with Init.setup for the NASHR base URL while the TestServer rule is in place,
 * sends typed requests, and checks the parsed responses. Each call goes through answer, which
 * enqueues it and waits until the callback has stored the body. The test then uses the id of the
 * question from the list to ask for that question's answer.
 */
package com.jalletec.webservice.api;

import android.os.Looper;

import com.jalletec.webservice.request.AnswerReq;
import com.jalletec.webservice.request.PublicQuReq;
import com.jalletec.webservice.response.AnswerRes;
import com.jalletec.webservice.response.PrivateQuRes;
import com.jalletec.webservice.response.PublicQuRes;
import com.jalletec.webservice.util.UrlWebService;
import com.raldato.invite.TestServer;
import com.raldato.invite.constant.WebType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * getPublicQuestion and getAnswer, called as CallWeb calls ApiPush.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiPushTest {

    @Rule
    public TestServer server = new TestServer();

    /** Enqueues the call and waits on the main looper for its answer, which must land there. */
    private static <T> T answer(Call<T> call) {
        // The callback can only add to a final list, not assign a local. onFailure throws, so a
        // network or parsing error fails the test and does not hang it.
        List<T> body = new ArrayList<>();
        call.enqueue(new Callback<T>() {
            public void onResponse(Call<T> c, Response<T> response) {
                // Retrofit delivers the callback on the main looper on Android, and this assertion
                // checks it.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                body.add(response.body());
            }

            public void onFailure(Call<T> c, Throwable t) {
                throw new AssertionError(t);
            }
        });
        TestServer.idleUntil(() -> !body.isEmpty());
        // Only one response arrives per call, so index 0 holds it.
        return body.get(0);
    }

    @Test
    public void publicQuestionsAndAnswersComeFromServer() {
        ApiPush api = Init.setup(UrlWebService.NASHR).create(ApiPush.class);
        PublicQuReq req = new PublicQuReq();
        req.setType(WebType.GET_PUBLIC_QUESTION.toString());
        req.setId("0");
        req.setNum("10");
        // Asks from id 0 for up to 10 questions; the server returns one.
        PublicQuRes list = answer(api.getPublicQuestion(req));
        assertEquals("100", list.getCode());
        assertEquals(1, list.getQuestions().size());
        PrivateQuRes.Question q = list.getQuestions().get(0);
        assertEquals("1", q.getId());
        // The Persian text is compared exactly as received.
        assertEquals("وقت نماز صبح تا کی است؟", q.getQuestion());
        assertEquals("تا طلوع آفتاب.", q.getAnswer());
        assertEquals("1396/01/13", q.getA_date());

        AnswerReq ask = new AnswerReq();
        ask.setType(WebType.GET_ANSWER.toString());
        ask.setId("1");
        AnswerRes found = answer(api.getAnswer(ask));
        assertEquals("100", found.getCode());
        // The answer matches the one in the question list for id 1.
        assertEquals("تا طلوع آفتاب.", found.getAnswer());
    }
}
