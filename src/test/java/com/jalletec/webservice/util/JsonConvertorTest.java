/*
 * Checks JsonConvertor's three conversions: object to JSONObject under the JSON field names, JSON
 * text back to a typed object, and text to a JSONObject. It also covers bad input. fromJson throws
 * on broken or wrong-shaped text, while toJson and stringToJsonObject return null.
 */
package com.jalletec.webservice.util;

import com.jalletec.webservice.object.push.Life;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class JsonConvertorTest {

    /** An object to JSON under its wire names and back, and a JSON text to a JSONObject. */
    @Test
    public void roundTrip() throws Exception {
        Life life = new Life();
        life.setId("3");
        life.setTitle("مراسم هیئت");
        life.setLink1("http://media.example/live/1.m3u8");

        // The link1 property appears under its JSON name link_1.
        JSONObject json = JsonConvertor.toJson(life);
        assertEquals("3", json.getString("id"));
        assertEquals("http://media.example/live/1.m3u8", json.getString("link_1"));

        // fromJson returns a plain Object, so the result is cast; the Persian title round-trips
        // unchanged.
        Life back = (Life) JsonConvertor.fromJson(json.toString(), Life.class);
        assertEquals("3", back.getId());
        assertEquals("مراسم هیئت", back.getTitle());
        assertEquals("http://media.example/live/1.m3u8", back.getLink1());

        assertEquals("haram", JsonConvertor.stringToJsonObject("{\"section\": \"haram\"}").getString("section"));
    }

    @Test
    public void badInput() throws Exception {
        assertThrows(Exception.class, () -> JsonConvertor.fromJson("{\"id\": ", Life.class));
        assertThrows(Exception.class, () -> JsonConvertor.fromJson("[\"3\"]", Life.class));
        // Input that is not an object, or null, gives null, not an exception.
        assertNull(JsonConvertor.toJson("not an object"));
        assertNull(JsonConvertor.toJson(null));
        assertNull(JsonConvertor.stringToJsonObject("{\"id\": "));
        // An array is rejected as well, since only an object is accepted.
        assertNull(JsonConvertor.stringToJsonObject("[1, 2]"));
    }
}
