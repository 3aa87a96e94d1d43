/*
 * Runs each data source under Robolectric against the SQLite database in the test's application
 * context. Each test stores objects made by the helper factories at the end of the class,
 * sometimes several times, and then reads them back through the source's list, cursor and lookup
 * methods. A later store that leaves a field null is expected to keep the stored value, while a
 * later non-null value replaces it. The upgrade test creates the live table itself, so the tests
 * expect every test to start without the database on disk.
 */
package com.jalletec.database.table;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalletec.webservice.object.push.Category;
import com.jalletec.webservice.object.push.Content;
import com.jalletec.webservice.object.push.Information;
import com.jalletec.webservice.object.push.Life;
import com.jalletec.webservice.request.ProfileReq;
import com.jalletec.webservice.request.SetQuestionReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's own tables, each stored and read back as CallWeb and the screens do, in
 * the schema DBAdapter creates: a second store with the same key updates the row, and an item
 * stored after another never takes over that item's values.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {

    /**
     * The upgrade test shows that the data sources open the database named erfan in this context.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void liveByIdAndSection() {
        LiveDataSource ds = new LiveDataSource(ctx);
        // Item 2 has no note, so the life helper also gives it no link.
        ds.addInfo(Arrays.asList(life("1", "t1", "n1"), life("2", "t2", null)), "haram");
        ds.addInfo(Collections.singletonList(life("3", "t3", "n3")), "heyat");
        // Same id and section with a new title and a null note: the row's title changes, but its
        // note and link stay as they were.
        ds.addInfo(Collections.singletonList(life("1", "t1b", null)), "haram");

        // getAllObj filters by the section passed to addInfo. Item 1 is still at index 0, so the
        // update kept the row in place and did not add a new row at the end.
        List<Life> haram = ds.getAllObj("haram");
        assertEquals(2, haram.size());
        assertEquals("t1b", haram.get(0).getTitle());
        assertEquals("n1", haram.get(0).getNote());
        assertEquals("http://l/1", haram.get(0).getLink1());
        // The section is taken from the addInfo argument, since the helper never sets it on the
        // Life.
        assertEquals("haram", haram.get(0).getSection());
        assertNull(haram.get(1).getNote());
        assertEquals("3", ds.getAllObj("heyat").get(0).getId());
        // getAll spans both sections; convertToObj reads its first row, which is the updated item
        // 1.
        assertEquals("t1b", ds.convertToObj(ds.getAll()).getTitle());
    }

    /** An install with an older database version gets the current schema when it opens it. */
    @Test
    public void upgradeFromOlderVersion() {
        // Builds an erfan database at version 3 with a bare live table, so opening it through the
        // data source has to bring both the live and the user tables up to the current schema.
        SQLiteDatabase old = ctx.openOrCreateDatabase("erfan", Context.MODE_PRIVATE, null);
        old.execSQL("create table live (_id integer primary key autoincrement, title text)");
        old.setVersion(3);
        old.close();

        LiveDataSource ds = new LiveDataSource(ctx);
        Life life = life("1", "t1", "n1");
        life.setPlace("p");
        ds.addInfo(Collections.singletonList(life), "haram");
        // Reading place back proves the live table gained that column.
        assertEquals("p", ds.getAllObj("haram").get(0).getPlace());
        // The old file had no user table, so an empty list shows it was created.
        assertEquals(0, new UserDataSource(ctx).getAllObj().size());
    }

    @Test
    public void contentById() {
        ContentDataSource ds = new ContentDataSource(ctx);
        // The first store returns 2, the same as the content id. A store that updates an existing
        // row returns -1, and the row count stays 1.
        assertEquals(2, ds.addInfo(content("2", "about", "<p>a</p>")));
        assertEquals(-1, ds.addInfo(content("2", "about us", null)));
        assertEquals(1, ds.getAllData().getCount());

        Content c = ds.convertToObj(ds.getByID("2"));
        assertEquals("about us", c.getTitle());
        // The second store's null content left the stored HTML unchanged.
        assertEquals("<p>a</p>", c.getContent());
        // An unknown id gives an empty cursor, and convertToObj turns that into an object with
        // null fields, not into null.
        assertNull(ds.convertToObj(ds.getByID("3")).getId());
    }

    @Test
    public void userByUserId() {
        UserDataSource ds = new UserDataSource(ctx);
        ProfileReq p = new ProfileReq();
        p.setUserId("5");
        p.setUsername("ali");
        p.setPassword("pw");
        p.setFullname("Ali");
        ds.addInfo(p);
        ProfileReq again = new ProfileReq();
        again.setUserId("5");
        again.setFullname("Ali R");
        // Second store with user id 5 carries only a new full name.
        ds.addInfo(again);

        List<ProfileReq> all = ds.getAllObj();
        assertEquals(1, all.size());
        assertEquals("Ali R", all.get(0).getFullname());
        assertEquals("Ali R", ds.convertToObj(ds.getAll()).getFullname());
        // Username and password come from the first store, so the merge kept them.
        Cursor c = ds.getIdByUserNameAndPass("ali", "pw");
        assertEquals("5", ds.convertToObj(c).getUserId());
        // A wrong password matches no row and gives an empty cursor.
        assertEquals(0, ds.getIdByUserNameAndPass("ali", "bad").getCount());

        again.setEmail("a@b.c");
        // editByUserId returns true once the row with user id 5 is rewritten. getIdByUserId takes
        // the id as an int.
        assertTrue(ds.editByUserId(again));
        assertEquals("a@b.c", ds.convertToObj(ds.getIdByUserId(5)).getEmail());
    }

    @Test
    public void categoryById() {
        CategoryDataSource ds = new CategoryDataSource(ctx);
        // Parents are "0", "1" and null; only item 2 has parent 1.
        ds.addInfo(Arrays.asList(category("1", "a", "0"), category("2", "b", "1"), category("3", "c", null)));
        // Re-storing item 2 with a null parent keeps parent "1", as the assertion two lines below
        // shows.
        ds.addInfo(Collections.singletonList(category("2", "b2", null)));

        // In this source getAll returns a list, not a cursor.
        assertEquals(3, ds.getAll().size());
        Category b = ds.getObjById(2);
        assertEquals("b2", b.getTitle());
        assertEquals("1", b.getParentId());
        List<Category> children = ds.getByParentId(1);
        assertEquals(1, children.size());
        assertEquals("2", children.get(0).getId());
    }

    @Test
    public void informationByIdAndType() {
        InformationDataSource ds = new InformationDataSource(ctx);
        ds.addInfo(Arrays.asList(information("1", "a", "1"), information("2", "b", null)));
        // A null type id is stored and read back as null.
        assertNull(ds.getAllObj(ds.getAllData()).get(1).getTypeId());
        // A later non-null type replaces the stored null.
        ds.addInfo(Collections.singletonList(information("2", "b2", "2")));

        assertEquals(2, ds.getAllData().getCount());
        // The assertions show that getIdByTitle("2") selects by type id "2": it matches item 2 and
        // not item 1.
        List<Information> type2 = ds.getAllObj(ds.getIdByTitle("2"));
        assertEquals(1, type2.size());
        assertEquals("b2", type2.get(0).getTitle());
        assertEquals("2", type2.get(0).getTypeId());
    }

    @Test
    public void myQuestionById() {
        MyQuestionDataSource ds = new MyQuestionDataSource(ctx);
        // as CallWeb.setQuestion stores it: request type set, with the server's id
        SetQuestionReq asked = new SetQuestionReq();
        // Fields set as the question request has them when it is sent, plus the server's id 7 and
        // a status.
        asked.setType("set_question");
        asked.setGetType("1");
        asked.setUserId("5");
        asked.setContent("q");
        asked.set_id(7);
        asked.setStatus("in_process");
        ds.addObj(asked);
        // as CallWeb.getPrivateQuestion stores the user's list: one answered, one not
        ds.addInfo(Arrays.asList(question(7, "ans", "active"), question(8, null, "in_process")));

        // The list store above updated row 7, adding answer and status but keeping content and
        // getType, which the list items never set; id 8 became a new row.
        List<SetQuestionReq> all = ds.getAllObj(ds.getAllData());
        assertEquals(2, all.size());
        SetQuestionReq q7 = all.get(0);
        assertEquals(7, q7.get_id());
        assertEquals("active", q7.getStatus());
        assertEquals("ans", q7.getAnswer());
        assertEquals("q", q7.getContent());
        assertEquals("1", q7.getGetType());
        assertNull(all.get(1).getAnswer());
        // getIdById takes the id as a string.
        assertEquals(1, ds.getIdById("8").getCount());
    }

    private static Life life(String id, String title, String note) {
        Life l = new Life();
        l.setId(id);
        l.setTitle(title);
        l.setNote(note);
        // A link is set only together with a note, so a later store with a null note can also show
        // the link survives.
        if (note != null) l.setLink1("http://l/" + id);
        return l;
    }

    private static Content content(String id, String title, String text) {
        Content c = new Content();
        c.setId(id);
        c.setTitle(title);
        c.setContent(text);
        return c;
    }

    private static Category category(String id, String title, String parent) {
        Category c = new Category();
        c.setId(id);
        c.setTitle(title);
        c.setParentId(parent);
        return c;
    }

    private static Information information(String id, String title, String type) {
        Information i = new Information();
        i.setId(id);
        i.setTitle(title);
        i.setTypeId(type);
        return i;
    }

    /**
     * Only id, answer and status are set, the way a fetched list item arrives, so the stored
     * content must come from the earlier addObj.
     */
    private static SetQuestionReq question(int id, String answer, String status) {
        SetQuestionReq q = new SetQuestionReq();
        q.set_id(id);
        q.setAnswer(answer);
        q.setStatus(status);
        return q;
    }
}
