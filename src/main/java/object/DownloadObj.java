/*
 * Holds one download record read from a database row: each Cursor overload of a getter looks up
 * its column by name, stores the value in the matching field when the column exists, and returns
 * the field. The caller must move the cursor to the wanted row before calling these. The same
 * object keeps the last values read, so reusing it across rows leaves values from earlier rows
 * wherever a column is absent. The plain setters let the record be built without a cursor.
 */
package object;

import android.database.Cursor;

public class DownloadObj {

	/**
	 * Row key read with getInt; it stays 0 until it is set or read from a row.
	 */
	private int _id;
	private String id_link;
	private String title;
	private String date;
	private String time;
	private String type;
	private String description;
	private String path;
	private String status;
	private String link;
	
	
	
	public int get_id() {
		return _id;
	}
	
	/**
	 * getColumnIndex gives -1 for a missing column, and then the current value is returned
	 * unchanged, which is 0 for a fresh object.
	 */
	public int get_id(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("_id");
		if (nameColumnIndex != -1) {
			_id =  cs.getInt(nameColumnIndex) ;
		}
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	
	public String getId_link() {
		return id_link;
	}
	
	/**
	 * Unlike _id, text columns are read with getString, so a fresh object returns null for any
	 * column the query did not select.
	 */
	public String getId_link(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("id_link");
		if (nameColumnIndex != -1) {
			id_link = cs.getString(nameColumnIndex);
		}
		return id_link;
	}
	public void setId_link(String id_link) {
		this.id_link = id_link;
	}
	public String getTitle() {
		return title;
	}
	
	public String getTitle(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("title");
		if (nameColumnIndex != -1) {
			title = cs.getString(nameColumnIndex);
		}
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDate() {
		return date;
	}
	
	public String getDate(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("date");
		if (nameColumnIndex != -1) {
			date = cs.getString(nameColumnIndex);
		}
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTime() {
		return time;
	}
	
	public String getTime(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("time");
		if (nameColumnIndex != -1) {
			time = cs.getString(nameColumnIndex);
		}
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getType() {
		return type;
	}
	
	public String getType(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("type");
		if (nameColumnIndex != -1) {
			type = cs.getString(nameColumnIndex);
		}
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getDescription() {
		return description;
	}
	
	public String getDescription(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("description");
		if (nameColumnIndex != -1) {
			description = cs.getString(nameColumnIndex);
		}
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getPath() {
		return path;
	}
	
	public String getPath(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("path");
		if (nameColumnIndex != -1) {
			path = cs.getString(nameColumnIndex);
		}
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public String getStatus() {
		return status;
	}
	
	/**
	 * Status is kept as plain text, and no values for it are checked here.
	 */
	public String getStatus(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("status");
		if (nameColumnIndex != -1) {
			status = cs.getString(nameColumnIndex);
		}
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	public String getLink() {
		return link;
	}
	
	public String getLink(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("link");
		if (nameColumnIndex != -1) {
			link = cs.getString(nameColumnIndex);
		}
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	
	

}
