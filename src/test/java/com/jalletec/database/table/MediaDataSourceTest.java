/*
 * Each test stores objects through one DataSource, stores them again with the same key, and reads
 * the rows back under Robolectric through list, cursor and id lookups. Repeat stores often carry
 * nulls or new titles, which shows which values a merge keeps. The helpers at the end fill only
 * the fields that are checked. The getLast… methods and the lookups that take a database opened by
 * the test are also covered here.
 */
package com.jalletec.database.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.ArticleObj;
import com.jalletec.webservice.object.CatAudioObj;
import com.jalletec.webservice.object.CatGalleryObj;
import com.jalletec.webservice.object.GalleryObj;
import com.jalletec.webservice.object.OtherImage;
import com.jalletec.webservice.object.QuestionObj;
import com.jalletec.webservice.object.SubCatAudioObj;
import com.jalletec.webservice.object.VideoObj;
import com.jalletec.webservice.object.VijeObj;
import com.jalletec.webservice.object.push.NewsObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import object.AllGalleryObj;
import object.DownloadObj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The content tables in the schema DBAdapter creates: each stored and read back
 * through its DataSource; a second store with the same key leaves one row.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaDataSourceTest {

    /**
     * The application context Robolectric creates for the test; each DataSource opens the database
     * through it.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void articleById() {
        ArticleDataSource ds = new ArticleDataSource(ctx);
        ArticleObj a = new ArticleObj();
        a.setId("4");
        a.setTitle("t");
        a.setResourceUrl("http://r");
        ds.addInfo(a);
        a.setTitle("t2");
        // The re-stored article has a new title and a null resource URL; the lookup below shows
        // the URL survived.
        a.setResourceUrl(null);
        ds.addInfo(a);

        List<ArticleObj> all = ds.getAllObj();
        assertEquals(1, all.size());
        assertEquals("t2", all.get(0).getTitle());
        // getIdById takes the id as an int.
        assertEquals("http://r", ds.convertToObj(ds.getIdById(4)).getResourceUrl());
        // getAll hands back a readable cursor; getLastId gives the last row's id
        a.setId("5");
        ds.addInfo(a);
        // convertToObj reads the first row of the cursor from getAll.
        assertEquals("t2", ds.convertToObj(ds.getAll()).getTitle());
        // Id 5 is the last row stored, and getLastId returns it as an int.
        assertEquals(5, ds.getLastId());
    }

    @Test
    public void catAudioByCatId() {
        CatAudioDataSource ds = new CatAudioDataSource(ctx);
        ds.addInfo(catAudio("1", "5", "a"));
        // Same id and cat id, so this replaces the title of the first row.
        ds.addInfo(catAudio("1", "5", "a2"));
        ds.addInfo(catAudio("2", "6", "b"));

        assertEquals(2, ds.getAll().size());
        assertEquals("a2", ds.getCatId("5").getTitle());
        // Returns the cat id of the last row stored, 6, as an int.
        assertEquals(6, ds.getLastCatId());
        // getNewData gives only the ten newest of twelve rows
        for (int i = 3; i <= 12; i++) ds.addInfo(catAudio("" + i, "" + (i + 4), "c"));
        // The loop adds ids 3 to 12 with cat ids 7 to 16, making twelve rows. The expected ten are
        // those with cat ids 7 to 16, oldest first, so the first is cat id 7 (i = 3 gives 3 + 4).
        List<CatAudioObj> newest = ds.getNewData();
        assertEquals(10, newest.size());
        assertEquals("7", newest.get(0).getCatId());
    }

    @Test
    public void subCatAudioByLink() {
        SubCatAudioDataSource ds = new SubCatAudioDataSource(ctx);
        ds.addInfo(sound("1", "10", "l1"));
        // An identical repeat; category 5 still holds two rows afterwards.
        ds.addInfo(sound("1", "10", "l1"));
        ds.addInfo(sound("2", "12", "l2"));

        List<SubCatAudioObj> cat5 = ds.convertToObj(ds.getByCatId("5"));
        assertEquals(2, cat5.size());
        assertEquals("l1", cat5.get(0).getLink_sound());
        assertEquals("10", cat5.get(0).getIdSound());
        // Returns 12, the idSound of the last item in category 5, as an int.
        assertEquals(12, ds.getLastCatIdByCatId("5"));
    }

    @Test
    public void catGalleryByCategoryIdWithCurrentAll() {
        CatGalleryDataSource ds = new CatGalleryDataSource(ctx);
        ds.addInfo(catGallery("1", "10", "0", "A"));
        ds.addInfo(catGallery("2", "11", "10", "A child"));
        ds.addInfo(catGallery("3", "20", "0", "B"));
        // Re-stores id 1 with a new title, so three rows remain.
        ds.addInfo(catGallery("1", "10", "0", "A2"));

        assertEquals(3, ds.getAllObj().size());
        // Entries with parent "0" come back as groups. Children attach by matching their parent to
        // a group's category id: "A child" has parent 10, which is A's category id, not its id 1.
        // B, with category id 20, gets no children.
        List<AllGalleryObj> top = ds.getCurrentAll();
        assertEquals(2, top.size());
        assertEquals("A2", top.get(0).getTitle());
        assertEquals(1, top.get(0).getCatGalleryObjs().size());
        assertEquals("A child", top.get(0).getCatGalleryObjs().get(0).getTitle());
        assertEquals(0, top.get(1).getCatGalleryObjs().size());
        assertEquals("A2", ds.convertToObj(ds.getAll()).getTitle());
    }

    @Test
    public void subCatGalleryById() {
        GalleryDataSource ds = new GalleryDataSource(ctx);
        GalleryObj g = new GalleryObj();
        g.setId("3");
        g.setLink("http://g/3.jpg");
        g.setTitle("g");
        ds.addInfo(g);
        g.setTitle("g2");
        // Same id 3 again with a new title; the link is unchanged.
        ds.addInfo(g);

        List<GalleryObj> all = ds.getAllObj();
        assertEquals(1, all.size());
        assertEquals("g2", all.get(0).getTitle());
        assertEquals("http://g/3.jpg", ds.convertToObj(ds.getIdById(3)).getLink());
        assertEquals("g2", ds.convertToObj(ds.getAll()).getTitle());
    }

    @Test
    public void downloadAndItsStatus() {
        DownloadDataSource ds = new DownloadDataSource(ctx);
        DownloadObj d = new DownloadObj();
        d.setId_link("7");
        d.setType("audio");
        d.setTitle("t");
        d.setPath("dl");
        d.setStatus("start");
        // addInfo returns the new row's id. editStatus, get_id and deleteById use it below.
        int id = ds.addInfo(d);

        // Both the link id and the type must match: the same link id under "video" finds nothing.
        assertEquals(1, ds.getIdByIdAndType(7, "audio").getCount());
        assertEquals(0, ds.getIdByIdAndType(7, "video").getCount());
        // editStatus takes the id as a string. It sets the status, and the path becomes the stored
        // path joined to the file name: "dl" and "a.mp3" give "dl/a.mp3".
        assertTrue(ds.editStatus("" + id, "done", "a.mp3"));
        assertEquals(0, ds.getByStatus("start").getCount());
        DownloadObj done = ds.convertToObj(ds.getByStatus("done"));
        assertEquals(id, done.get_id());
        assertEquals("dl/a.mp3", done.getPath());
        ds.deleteById(id);
        // After deleting its only row the table is empty.
        assertEquals(0, ds.getAllData().getCount());
    }

    @Test
    public void newsById() {
        NewsDataSource ds = new NewsDataSource(ctx);
        NewsObj n = new NewsObj();
        n.setId("9");
        n.setTitle("n");
        n.setLinkAvatar("http://a");
        ds.addInfo(n);
        n.setTitle("n2");
        n.setLinkAvatar(null);
        // Re-stored with a null avatar link; the lookup below shows the first link kept.
        ds.addInfo(n);

        List<NewsObj> all = ds.getAllObj();
        assertEquals(1, all.size());
        assertEquals("n2", all.get(0).getTitle());
        assertEquals("http://a", ds.convertToObj(ds.getIdById(9)).getLinkAvatar());
        n.setId("10");
        ds.addInfo(n);
        assertEquals(10, ds.getLastId());
        // without an id the item is inserted with a new one
        n.setId("");
        // An empty id inserts a new row, so rows 9 and 10 plus this one make 3.
        ds.addInfo(n);
        assertEquals(3, ds.getAll().getCount());
        // The first row is still news 9, now titled n2.
        assertEquals("n2", ds.convertToObj(ds.getAll()).getTitle());
    }

    @Test
    public void pictureByLink() {
        PictureDataSource ds = new PictureDataSource(ctx);
        // The test opens the database and hands it to addInfo itself.
        SQLiteDatabase db = new DBAdapter(ctx).openDataBase();
        ds.addInfo(picture("http://p/1", "gallery"), db);
        // Same link with a new type updates that row to "special", not adding a third.
        ds.addInfo(picture("http://p/1", "special"), db);
        ds.addInfo(picture("http://p/2", "special"), db);

        // The helper gives every picture id "9", so both links come back.
        List<OtherImage> pics = ds.getAllObj(ds.getPicById("9"));
        assertEquals(2, pics.size());
        assertEquals("http://p/1", pics.get(0).getOtherImage());
        assertEquals("special", pics.get(0).getType());
        assertEquals("http://p/1", ds.convertToObj(ds.getAll()).getOtherImage());
    }

    @Test
    public void questionById() {
        QuestionDataSource ds = new QuestionDataSource(ctx);
        QuestionObj q = new QuestionObj();
        q.setId("6");
        q.setTitle("q");
        q.setDescription("d");
        ds.addInfo(q);
        // An identical repeat, which leaves one row.
        ds.addInfo(q);

        List<QuestionObj> all = ds.getAllObj();
        assertEquals(1, all.size());
        assertEquals("q", all.get(0).getTitle());
        assertEquals("d", ds.convertToObj(ds.getIdById(6)).getDescription());
        q.setId("7");
        ds.addInfo(q);
        // getLastId returns 7, the id of the last row stored, as an int.
        assertEquals(7, ds.getLastId());
        assertEquals("q", ds.convertToObj(ds.getAll()).getTitle());
    }

    @Test
    public void videoById() {
        VideoDataSource ds = new VideoDataSource(ctx);
        VideoObj v = new VideoObj();
        v.setId("2");
        v.setTitle("v");
        v.setLink("http://v/2.mp4");
        v.setIs_bookmark("0");
        ds.addInfo(v);
        v.setTitle("v2");
        ds.addInfo(v);

        // Here convertToObj turns the whole cursor into a list.
        List<VideoObj> all = ds.convertToObj(ds.getAll());
        assertEquals(1, all.size());
        assertEquals("v2", all.get(0).getTitle());
        assertEquals("http://v/2.mp4", all.get(0).getLink());
        SQLiteDatabase db = new DBAdapter(ctx).openDataBase();
        // getByLink takes a database opened by the test.
        assertEquals(1, ds.getByLink("http://v/2.mp4", db).getCount());
    }

    @Test
    public void vijeWithItsPictures() {
        VijeDataSource ds = new VijeDataSource(ctx);
        VijeObj v = new VijeObj();
        v.setId("9");
        v.setType("gallery");
        v.setTitle("v");
        v.setOtherImage(Collections.singletonList(picture("http://p/1", null)));
        ds.addInfo(v);
        // Storing the item and its picture list twice still leaves one item with one picture.
        ds.addInfo(v);

        List<VijeObj> all = ds.getAll();
        assertEquals(1, all.size());
        assertEquals("v", all.get(0).getTitle());
        List<OtherImage> pics = all.get(0).getOtherImage();
        assertEquals(1, pics.size());
        assertEquals("http://p/1", pics.get(0).getOtherImage());
        assertEquals("9", pics.get(0).getPic_id());
        // an item stored without a type, with its picture links, reads back
        VijeObj plain = new VijeObj();
        plain.setId("10");
        plain.setLinks_pic("http://p/2,http://p/3");
        // No type and no picture list, only a comma-joined links string.
        ds.addInfo(plain);
        all = ds.getAll();
        assertEquals(2, all.size());
        // The second item reads back with its links string unchanged.
        assertEquals("http://p/2,http://p/3", all.get(1).getLinks_pic());
    }

    private static CatAudioObj catAudio(String id, String catId, String title) {
        CatAudioObj c = new CatAudioObj();
        c.setId(id);
        c.setCatId(catId);
        c.setTitle(title);
        return c;
    }

    private static SubCatAudioObj sound(String id, String idSound, String link) {
        SubCatAudioObj s = new SubCatAudioObj();
        s.setId(id);
        s.setIdSound(idSound);
        s.setLink_sound(link);
        // Every sound is in category 5, the category the test queries.
        s.setCat_id("5");
        s.setTitle("s" + id);
        return s;
    }

    private static CatGalleryObj catGallery(String id, String categoryId, String parent, String title) {
        CatGalleryObj c = new CatGalleryObj();
        c.setId(id);
        c.setCategoryid(categoryId);
        c.setParent(parent);
        c.setTitle(title);
        return c;
    }

    private static OtherImage picture(String link, String type) {
        OtherImage p = new OtherImage();
        p.setOtherImage(link);
        // Pic id "9" matches the getPicById("9") query and the vije item's id 9.
        p.setPic_id("9");
        p.setType(type);
        return p;
    }
}
