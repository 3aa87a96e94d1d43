/*
 * Holds one entry with section, title, note, place, date, time, image, three links and status,
 * filled either by Gson from the JSON keys or from a SQLite row through the getters that take a
 * Cursor. Each Cursor getter looks up its column, stores the value when the column exists and
 * returns the field, so calling them in turn on one row loads the whole object, while absent
 * columns keep earlier values. Implementing Serializable lets whole instances pass through Java
 * serialization.
 */
package com.jalletec.webservice.object.push;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Life implements Serializable{

	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("section")
	private String section;

	@Expose
	@SerializedName("title")
	private String title;
	
	@Expose
	@SerializedName("note")
	private String note;

	@Expose
	@SerializedName("place")
	private String place;

	@Expose
	@SerializedName("date")
	private String date;

	@Expose 
	@SerializedName("time")
	private String time;
	
	@Expose
	@SerializedName("image")
	private String image;
	
	@Expose
	@SerializedName("link_1")
	private String link1;

	@Expose
	@SerializedName("link_2")
	private String link2;

	@Expose
	@SerializedName("link_3")
	private String link3;
	
	@Expose 
	@SerializedName("status")
	private String status;
	
	/**
	 * Has no Gson annotations, so a JSON key is_bookMark fills it only when Gson is not limited to
	 * exposed fields; otherwise it comes from the is_bookMark column or the setter.
	 */
	private String is_bookMark;

	public String getSection() {
		return section;
	}

	public String getSection(Cursor cursor) {
		int index = cursor.getColumnIndex("section");
		if (index != -1) {
			this.section = cursor.getString(index);
		}
		return this.section;
	}
	
	public void setSection(String section) {
		this.section = section;
	}
	
	public String getIs_bookMark() {
		return is_bookMark;
	}

	public String getIs_bookMark(Cursor cursor) {
		// The column name keeps the capital M of the field name; a query that names the column
		// differently leaves the flag untouched.
		int index = cursor.getColumnIndex("is_bookMark");
		if (index != -1) {
			this.is_bookMark = cursor.getString(index);
		}
		return this.is_bookMark;
	}
	
	public void setIs_bookMark(String is_bookMark) {
		this.is_bookMark = is_bookMark;
	}
	
	public String getId() {
		return id;
	}

	public String getId(Cursor cursor) {
		// Reads the _id column, not id, and converts it with getInt, so a row id of 42 becomes
		// "42".
		int index = cursor.getColumnIndex("_id");
		if (index != -1) {
			// The leading empty string makes the int join as text.
			this.id = ""+cursor.getInt(index);
		}
		return this.id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getTitle(Cursor cursor) {
		int index = cursor.getColumnIndex("title");
		if (index != -1) {
			this.title = cursor.getString(index);
		}
		return this.title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getNote() {
		return note;
	}

	public String getNote(Cursor cursor) {
		int index = cursor.getColumnIndex("note");
		if (index != -1) {
			this.note = cursor.getString(index);
		}
		return this.note;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	public String getPlace() {
		return place;
	}

	public String getPlace(Cursor cursor) {
		int index = cursor.getColumnIndex("place");
		if (index != -1) {
			this.place = cursor.getString(index);
		}
		return this.place;
	}
	
	public void setPlace(String place) {
		this.place = place;
	}
	
	public String getDate() {
		return date;
	}

	public String getDate(Cursor cursor) {
		int index = cursor.getColumnIndex("date");
		if (index != -1) {
			this.date = cursor.getString(index);
		}
		return this.date;
	}
	
	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public String getTime(Cursor cursor) {
		int index = cursor.getColumnIndex("time");
		if (index != -1) {
			this.time = cursor.getString(index);
		}
		return this.time;
	}
	
	public void setTime(String time) {
		this.time = time;
	}
	
	public String getImage() {
		return image;
	}
	
	public String getImage(Cursor cursor) {
		int index = cursor.getColumnIndex("image");
		if (index != -1) {
			this.image = cursor.getString(index);
		}
		return this.image;
	}
	
	public void setImage(String image) {
		this.image = image;
	}
	
	public String getLink1() {
		return link1;
	}
	
	public String getLink1(Cursor cursor) {
		// The columns read here and in getLink2 and getLink3 are link1, link2 and link3, without
		// the underscore of the JSON keys link_1 to link_3; a query using the JSON spelling yields
		// -1, and the links keep their earlier values.
		int index = cursor.getColumnIndex("link1");
		if (index != -1) {
			this.link1 = cursor.getString(index);
		}
		return this.link1;
	}
	
	public void setLink1(String link1) {
		this.link1 = link1;
	}
	
	public String getLink2() {
		return link2;
	}
	
	public String getLink2(Cursor cursor) {
		int index = cursor.getColumnIndex("link2");
		if (index != -1) {
			this.link2 = cursor.getString(index);
		}
		return this.link2;
	}
	
	public void setLink2(String link2) {
		this.link2 = link2;
	}
	
	public String getLink3() {
		return link3;
	}
	
	public String getLink3(Cursor cursor) {
		int index = cursor.getColumnIndex("link3");
		if (index != -1) {
			this.link3 = cursor.getString(index);
		}
		return this.link3;
	}
	
	public void setLink3(String link3) {
		this.link3 = link3;
	}

	public String getStatus() {
		return status;
	}

	public String getStatus(Cursor cursor) {
		int index = cursor.getColumnIndex("status");
		if (index != -1) {
			this.status = cursor.getString(index);
		}
		return this.status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
}
