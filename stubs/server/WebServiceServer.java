// A small working replacement of the publisher's web service, for running and testing the app here.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Answers POST ws/ws.php, where the body's "type" names the action, and POST ws/index.php, which
 * takes the gcm_token. It starts from the data file and keeps in memory what it is sent.
 * Result codes: "100" done, "101" a required field is missing, "102" unknown user or wrong
 * password, "103" the question has no answer yet, "104" no such item, "105" no khatm pages left,
 * "116" the user name is taken, "400" the body is not a JSON object, "404" unknown action,
 * "405" not a POST.
 */
public class WebServiceServer {

    private static final int QURAN_PAGES = 604;
    private static final String[] PROFILE = {"username", "password", "fullname", "email", "mobile",
            "birth_date", "gender", "marriage", "education", "field", "image", "religon"};
    private static final String[] QUESTION = {"id", "cat_ids", "question", "tags", "q_date", "q_time",
            "a_date", "a_time", "answer"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private JsonArray users;
    private JsonArray lives;
    private JsonArray contents;
    private JsonArray categories;
    private JsonArray information;
    private JsonArray comments;
    private JsonArray questions;
    private JsonObject tokens = new JsonObject();
    private int pagesGiven;
    private Set<String> participants = new LinkedHashSet<>();

    /**
     * Loads the data file (system property "invite.server.data", default stubs/server/data.json)
     * and listens on 127.0.0.1; port 0 takes any free port.
     */
    public static WebServiceServer start(int port) throws IOException {
        WebServiceServer server = new WebServiceServer();
        server.load(System.getProperty("invite.server.data", "stubs/server/data.json"));
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handle(exchange);
            }
        };
        server.http.createContext("/ws/ws.php", handler);
        server.http.createContext("/ws/index.php", handler);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        WebServiceServer server = start(port);
        System.out.println("Web service at http://127.0.0.1:" + server.getPort() + "/");
    }

    private void load(String path) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        JsonObject data = gson.fromJson(text, JsonObject.class);
        users = array(data, "users");
        lives = array(data, "lives");
        contents = array(data, "contents");
        categories = array(data, "categories");
        information = array(data, "information");
        comments = array(data, "comments");
        questions = array(data, "questions");
        if (data.has("khatm")) {
            JsonObject khatm = data.getAsJsonObject("khatm");
            pagesGiven = number(str(khatm, "pages_given"), 0);
            for (JsonElement mobile : array(khatm, "participants")) {
                participants.add(mobile.getAsString());
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject req = null;
        try {
            req = gson.fromJson(read(exchange.getRequestBody()), JsonObject.class);
        } catch (RuntimeException e) {
            // not a JSON object: answered with "400" below
        }
        String action = req == null ? "" : String.valueOf(str(req, "type"));
        boolean post = exchange.getRequestMethod().equals("POST");
        JsonObject res;
        synchronized (this) {
            if (!post) {
                res = result("405");
            } else if (req == null) {
                res = result("400");
            } else if (path.equals("/ws/index.php")) {
                res = action.equals("gcm_token") ? gcmToken(req) : result("404");
            } else {
                res = dispatch(action, req);
            }
        }
        byte[] body = gson.toJson(res).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(post ? 200 : 405, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
        System.out.println(path + " " + action + " -> " + summary(res));
    }

    private JsonObject dispatch(String action, JsonObject req) {
        switch (action) {
            case "register":
                return register(req);
            case "login":
                return login(req);
            case "edit_profile":
                return editProfile(req);
            case "recover_password":
                return recoverPassword(req);
            case "get_live":
                return getLive(req);
            case "get_comments":
                return getComments(req);
            case "set_comments":
                return setComments(req);
            case "get_content":
                return getContent(req);
            case "get_categories":
                JsonObject cats = result("100");
                cats.add("categories", categories);
                return cats;
            case "get_information":
                JsonObject info = result("100");
                info.add("information", information);
                return info;
            case "set_question":
                return setQuestion(req);
            case "get_private_questions":
                return getQuestions(req, true);
            case "get_public_questions":
                return getQuestions(req, false);
            case "get_answer":
                return getAnswer(req);
            case "set_khatm":
                return setKhatm(req);
            case "get_khatm_content":
                return getKhatmContent();
            default:
                return result("404");
        }
    }

    private JsonObject register(JsonObject req) {
        String username = str(req, "username");
        if (isEmpty(username) || isEmpty(str(req, "password")))
            return result("101");
        if (find(users, "username", username) != null)
            return result("116");
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(nextId(users, "user_id")));
        for (String name : PROFILE) {
            if (!isEmpty(str(req, name)))
                user.addProperty(name, str(req, name));
        }
        users.add(user);
        JsonObject res = result("100");
        res.addProperty("user_id", str(user, "user_id"));
        return res;
    }

    /**
     * Answers with the stored profile, less the password.
     */
    private JsonObject login(JsonObject req) {
        JsonObject user = find(users, "username", str(req, "username"));
        if (user == null || !matches(user, "password", str(req, "password")))
            return result("102");
        JsonObject res = result("100");
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!e.getKey().equals("password"))
                res.add(e.getKey(), e.getValue());
        }
        return res;
    }

    /**
     * Updates the non-empty fields of the user named by user_id. The user name stays as it is, as
     * login looks users up by it.
     */
    private JsonObject editProfile(JsonObject req) {
        JsonObject user = find(users, "user_id", str(req, "user_id"));
        if (user == null)
            return result("102");
        for (String name : PROFILE) {
            if (!name.equals("username") && !isEmpty(str(req, name)))
                user.addProperty(name, str(req, name));
        }
        return result("100");
    }

    private JsonObject recoverPassword(JsonObject req) {
        return result(find(users, "username", str(req, "username")) != null ? "100" : "102");
    }

    private JsonObject getLive(JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : lives) {
            if (matches(e.getAsJsonObject(), "section", str(req, "section")))
                list.add(e);
        }
        JsonObject res = result("100");
        res.add("lives", list);
        return res;
    }

    /**
     * The comments on one item with an id above "from", oldest first, at most "num" of them.
     */
    private JsonObject getComments(JsonObject req) {
        JsonArray list = new JsonArray();
        int from = number(str(req, "from"), 0);
        int max = number(str(req, "num"), Integer.MAX_VALUE);
        for (JsonElement e : comments) {
            JsonObject comment = e.getAsJsonObject();
            if (list.size() < max && number(str(comment, "id"), 0) > from
                    && matches(comment, "section", str(req, "section"))
                    && matches(comment, "type_id", str(req, "type_id")))
                list.add(comment);
        }
        JsonObject res = result("100");
        res.add("comments", list);
        return res;
    }

    private JsonObject setComments(JsonObject req) {
        if (isEmpty(str(req, "content")) || isEmpty(str(req, "type_id")))
            return result("101");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(nextId(comments, "id")));
        comment.addProperty("section", str(req, "section"));
        comment.addProperty("type_id", str(req, "type_id"));
        comment.addProperty("user_fullname", str(req, "fullname"));
        comment.addProperty("content", str(req, "content"));
        comment.addProperty("date", now("yyyy/MM/dd"));
        comment.addProperty("time", now("HH:mm"));
        comments.add(comment);
        JsonObject res = result("100");
        res.addProperty("id", str(comment, "id"));
        return res;
    }

    private JsonObject getContent(JsonObject req) {
        JsonObject content = find(contents, "id", str(req, "id"));
        if (content == null)
            return result("104");
        JsonObject res = result("100");
        res.add("content", content);
        return res;
    }

    private JsonObject setQuestion(JsonObject req) {
        if (isEmpty(str(req, "user_id")) || isEmpty(str(req, "content")))
            return result("101");
        JsonObject question = new JsonObject();
        question.addProperty("id", String.valueOf(nextId(questions, "id")));
        question.addProperty("user_id", str(req, "user_id"));
        question.addProperty("question", str(req, "content"));
        for (String name : new String[]{"cat_ids", "tags", "show_type", "marja", "get_type"}) {
            question.addProperty(name, str(req, name));
        }
        question.addProperty("q_date", now("yyyy/MM/dd"));
        question.addProperty("q_time", now("HH:mm"));
        questions.add(question);
        JsonObject res = result("100");
        res.addProperty("id", str(question, "id"));
        return res;
    }

    /**
     * A user's own questions (answered or not), or else the answered ones of everybody; in both
     * cases those with an id above "id", at most "num" of them.
     */
    private JsonObject getQuestions(JsonObject req, boolean ofUser) {
        if (ofUser && isEmpty(str(req, "user_id")))
            return result("101");
        JsonArray list = new JsonArray();
        int from = number(str(req, "id"), 0);
        int max = number(str(req, "num"), Integer.MAX_VALUE);
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            boolean wanted = ofUser ? matches(q, "user_id", str(req, "user_id")) : !isEmpty(str(q, "answer"));
            if (wanted && number(str(q, "id"), 0) > from && list.size() < max) {
                JsonObject out = new JsonObject();
                for (String name : QUESTION) {
                    if (q.has(name))
                        out.add(name, q.get(name));
                }
                list.add(out);
            }
        }
        JsonObject res = result("100");
        res.add("questions", list);
        return res;
    }

    private JsonObject getAnswer(JsonObject req) {
        JsonObject question = find(questions, "id", str(req, "id"));
        if (question == null)
            return result("104");
        if (isEmpty(str(question, "answer")))
            return result("103");
        JsonObject res = result("100");
        res.addProperty("answer", str(question, "answer"));
        return res;
    }

    /**
     * Hands the next page_count pages (fewer when not so many are left) to the mobile number.
     */
    private JsonObject setKhatm(JsonObject req) {
        String mobile = str(req, "mobile");
        int count = number(str(req, "page_count"), 0);
        if (isEmpty(mobile) || count <= 0)
            return result("101");
        if (pagesGiven >= QURAN_PAGES)
            return result("105");
        int first = pagesGiven + 1;
        pagesGiven = Math.min(QURAN_PAGES, pagesGiven + count);
        participants.add(mobile);
        JsonObject res = result("100");
        res.addProperty("pages_msg", "صفحات " + first + " تا " + pagesGiven + " قرآن کریم برای شماره "
                + mobile + " ثبت شد.");
        return res;
    }

    private JsonObject getKhatmContent() {
        JsonObject res = result("100");
        res.addProperty("content", "تعداد شرکت کنندگان: " + participants.size()
                + "<br/>صفحات واگذار شده: " + pagesGiven
                + "<br/>صفحات باقی مانده: " + (QURAN_PAGES - pagesGiven));
        return res;
    }

    /**
     * Keeps the last token object sent from each device (sui).
     */
    private JsonObject gcmToken(JsonObject req) {
        if (isEmpty(str(req, "sui")))
            return result("101");
        tokens.add(str(req, "sui"), req);
        return result("100");
    }

    private static boolean matches(JsonObject item, String name, String value) {
        return value != null && value.equals(str(item, name));
    }

    private static JsonObject find(JsonArray items, String name, String value) {
        for (JsonElement e : items) {
            if (matches(e.getAsJsonObject(), name, value))
                return e.getAsJsonObject();
        }
        return null;
    }

    private static int nextId(JsonArray items, String name) {
        int max = 0;
        for (JsonElement e : items) {
            max = Math.max(max, number(str(e.getAsJsonObject(), name), 0));
        }
        return max + 1;
    }

    private static JsonObject result(String code) {
        JsonObject res = new JsonObject();
        res.addProperty("code", code);
        return res;
    }

    private static String summary(JsonObject res) {
        StringBuilder text = new StringBuilder(String.valueOf(str(res, "code")));
        for (Map.Entry<String, JsonElement> e : res.entrySet()) {
            if (e.getValue().isJsonArray())
                text.append(' ').append(e.getKey()).append('=').append(e.getValue().getAsJsonArray().size());
            else if (e.getKey().endsWith("id") || e.getKey().equals("pages_msg"))
                text.append(' ').append(e.getKey()).append('=').append(e.getValue().getAsString());
        }
        return text.toString();
    }

    private static JsonArray array(JsonObject data, String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
