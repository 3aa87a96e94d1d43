/*
 * Defines the schema of one SQLite database of seventeen tables, in which every column apart from
 * the autoincrement _id key is text, and opens and closes it through a SQLiteOpenHelper subclass.
 * The helper's onCreate builds every table when the database does not exist yet. Its onUpgrade
 * drops them all and rebuilds them when the stored version is below DATABASE_VERSION, so a version
 * change discards stored rows. The helper and the open database sit in static fields, so a new
 * DBAdapter replaces the helper that every instance uses. Callers pair openDataBase with
 * closeDataBase around their work.
 */
package com.jalletec.database.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter 
{	
    private static final String TAG = "DBAdapter";
    /**
     * Table names that onUpgrade drops; each must match the name in its create statement below, or
     * the drop misses the old table and the following create fails because that table already
     * exists.
     */
    private static final String CAT_GALLERY = "cat_gallery";
    private static final String SUB_CAT_GALLERY = "sub_cat_gallery";
    private static final String TABLE_LIVE = "live";
    private static final String TABLE_DOWNLOAD = "download";
    private static final String TABLE_CAT_AUDIO = "cat_audio";
    private static final String TABLE_SUB_CAT_AUDIO = "sub_cat_audio";
    private static final String TABLE_ARTICLE = "article";
    private static final String TABLE_QUESTION = "question";
    private static final String TABLE_VIDEO = "video";
    private static final String TABLE_USER = "user";
    private static final String TABLE_VIJE = "vije";
    private static final String TABLE_NEWS = "news";
    private static final String TABLE_CATEGORY = "category";
    private static final String TABLE_INFORMATION = "information";
    private static final String TABLE_MY_QUESTION = "my_question";
    private static final String TABLE_CONTENT = "content";
    private static final String TABLE_PICTURE = "picture";
    /**
     * One create statement per table; every column besides _id is text, so numbers and flags such
     * as is_bookmark are stored as strings. A column added here reaches an existing database only
     * when DATABASE_VERSION is raised, because onCreate runs only for a new database.
     */
    private static final String TABLE_LIVE_CREATE =
            "create table live (_id integer primary key autoincrement, "
            + "title text, date text, time text, image text, note text, status text, is_bookmark text, link1 text, link2 text, link3 text, section text, place text);";
    private static final String TABLE_DOWNLOAD_CREATE =
            "create table download (_id integer primary key autoincrement, "
            + "id_link text, title text, date text, time text, type text, description text, path text, status text, link text);";
    private static final String TABLE_CAT_AUDIO_CREATE =
            "create table cat_audio (_id integer primary key autoincrement, "
            + "cat_id text, title text, date text, location text);";    
    private static final String TABLE_SUB_CAT_AUDIO_CREATE =
            "create table sub_cat_audio (_id integer primary key autoincrement, "
            + "id_sound text, cat_id text, title text, date text, description text, link_sound text, location text);";
    private static final String TABLE_VIJE_CREATE =
            "create table vije (_id integer primary key autoincrement, "
            + "type text, title text, summery text, description text, date text, location text, link_avatar text, id_sound text, link_sound text, links_pic text, id_video text, link_video text);";
    private static final String TABLE_ARTICLE_CREATE =
            "create table article (_id integer primary key autoincrement, "
            + "image text, title text, date text, description text, summery text, resource_url text, is_bookmark text, resource text);";
    private static final String TABLE_QUESTION_CREATE =
            "create table question (_id integer primary key autoincrement, "
            + "title text, date text, description text, summery text, is_bookmark text);";
    private static final String TABLE_VIDEO_CREATE =
            "create table video (_id integer primary key autoincrement, "
            + "title text, date text, description text, is_bookmark text, link text, location text);";
    private static final String TABLE_CATGALLERY_CREATE =
            "create table cat_gallery (_id integer primary key autoincrement, "
            + "title text, categoryid text, image text, is_bookmark text, parent text);";
    private static final String TABLE_SUB_CATGALLERY_CREATE =
            "create table sub_cat_gallery (_id integer primary key autoincrement, "
            + "title text, is_bookmark text, link text);";
    private static final String TABLE_USER_CREATE =
            "create table user (_id integer primary key autoincrement, "
            + "user_id text, password text, username text, fullname text, "
            + "email text, mobile text, birth_date text, gender text, "
            + "marriage text, education text, field text, image text, religon text);";
    private static final String TABLE_CATEGORY_CREATE =
            "create table category (_id integer primary key autoincrement, "
            + "title text, parent_id text);";
    private static final String TABLE_INFORMATION_CREATE =
            "create table information (_id integer primary key autoincrement, "
            + "title text, type_id text);";
    private static final String TABLE_CONTENT_CREATE =
            "create table content (_id integer primary key autoincrement, "
            + "title text, content text, link text, date text);";
    private static final String TABLE_NEWS_CREATE =
            "create table news (_id integer primary key autoincrement, "
            + "image text, title text, date text, description text, summery text, is_bookmark text, link_avatar text);";
    private static final String TABLE_MY_QUESTION_CREATE =
            "create table my_question (_id integer primary key autoincrement, "
            + "user_id text, content text, cat_ids text, show_type text, marja text, get_type text, answer text, date_question text"
            + ", date_answer text, time_answer text, time_question text, tags text, status text);";    
    private static final String TABLE_PICTURE_CREATE =
            "create table picture (_id integer primary key autoincrement, "
            + "pic_id text, link text, type text);";

    /**
     * The helper stores this number in the database; raising it makes the next open run onUpgrade,
     * which wipes every table. A database written with a higher number fails to open, because the
     * helper's default downgrade throws.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "erfan";
    /**
     * The database last returned by openDataBase; it is static, so all DBAdapter instances share
     * it.
     */
    private static SQLiteDatabase db;
    /**
     * Each constructor call replaces this static helper, so closeDataBase on any instance closes
     * the most recently created helper.
     */
    private static DatabaseHelper DBHelper;
    private Context context;

    /**
     * Creating the helper does not open the database; that waits for openDataBase.
     */
    public DBAdapter(Context ctx) 
    {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }    

    /**
     * SQLiteOpenHelper chooses between onCreate and onUpgrade by comparing the version stored in
     * the database with DATABASE_VERSION.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper 
    {
        DatabaseHelper(Context context) 
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }	
        @Override
        public void onCreate(SQLiteDatabase db) 
        {
        	// Any SQLException stops the sequence at the failing statement. It is printed and thrown
        	// on, so the helper rolls the creation back and does not record DATABASE_VERSION.
        	try
        	{
        		// No statement references another table, so the order carries no dependency; each
        		// create constant must appear exactly once.
        		db.execSQL(TABLE_VIJE_CREATE);	
        		db.execSQL(TABLE_CAT_AUDIO_CREATE);
        		db.execSQL(TABLE_SUB_CAT_AUDIO_CREATE);
        		db.execSQL(TABLE_ARTICLE_CREATE);
        		db.execSQL(TABLE_QUESTION_CREATE);
        		db.execSQL(TABLE_VIDEO_CREATE);
        		db.execSQL(TABLE_CATGALLERY_CREATE);        		
        		db.execSQL(TABLE_SUB_CATGALLERY_CREATE);        		
        		db.execSQL(TABLE_LIVE_CREATE);        		
        		db.execSQL(TABLE_DOWNLOAD_CREATE);
        		db.execSQL(TABLE_USER_CREATE);
        		db.execSQL(TABLE_CATEGORY_CREATE);
        		db.execSQL(TABLE_INFORMATION_CREATE);
        		db.execSQL(TABLE_CONTENT_CREATE);        		
        		db.execSQL(TABLE_MY_QUESTION_CREATE);
        		db.execSQL(TABLE_PICTURE_CREATE);
        		db.execSQL(TABLE_NEWS_CREATE);
        	} 
        	catch (SQLException e) 
        	{
        		e.printStackTrace();
        		throw e;
        	}
        }       
        
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
        {
            Log.w(TAG, "Upgrading database from version " 
                            + oldVersion + " to "
                            + newVersion + ", which will destroy all old data");
            // Drops a table that no create statement here defines; IF EXISTS makes this do nothing
            // when that table is absent.
            db.execSQL("DROP TABLE IF EXISTS contacts");
            // Drops all seventeen tables by name, so every row is lost, the user row included. A
            // table added to onCreate must also be added to this list, or the rebuild fails on the
            // table that still exists.
            for (String table : new String[] { TABLE_VIJE, TABLE_CAT_AUDIO, TABLE_SUB_CAT_AUDIO, TABLE_ARTICLE,
                    TABLE_QUESTION, TABLE_VIDEO, CAT_GALLERY, SUB_CAT_GALLERY, TABLE_LIVE, TABLE_DOWNLOAD, TABLE_USER,
                    TABLE_CATEGORY, TABLE_INFORMATION, TABLE_CONTENT, TABLE_MY_QUESTION, TABLE_PICTURE, TABLE_NEWS })
                db.execSQL("DROP TABLE IF EXISTS " + table);
            // onCreate then creates every table in the current schema.
            onCreate(db);
        }
    }    

  //Open the database for a manipulate
    public SQLiteDatabase openDataBase() throws SQLException 
    {
        // The first call creates or upgrades the database through the helper; later calls return
        // the database that is already open, until it is closed.
        db = DBHelper.getWritableDatabase();

        return db;
    }    

    // Close the database
    public void closeDataBase() 
    {
        // Closes the current helper's open database; a later openDataBase opens it again.
        DBHelper.close();
    }    
}
