/*
 * Represents a news item that Gson builds from JSON through the keys in @SerializedName, or that
 * the Cursor getters fill column by column from the current SQLite row. Each Cursor getter writes
 * its field only when getColumnIndex finds the column and then returns the field, so missing
 * columns keep prior values. The bookmark flag is exposed to Gson like the other fields, and the
 * image list has no Cursor getter at all.
 */
package com.jalletec.webservice.object.push;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalletec.webservice.object.OtherImage;

import java.util.ArrayList;
import java.util.List;

public class NewsObj {
	
	@Expose 
	@SerializedName("id")
	private String id;
	
	@Expose
	@SerializedName("type")
	private String type;

	@Expose 
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("summery")
	private String summery;

	@Expose 
	@SerializedName("description")
	private String description;

	@Expose 
	@SerializedName("date")
	private String date;

	@Expose 
	@SerializedName("link_avatar")
	private String linkAvatar;
	
	@Expose 
	@SerializedName("link_sound")
	private String linkSound;
	
	@Expose 
	@SerializedName("link_video")
	private String linkVideo;
	
	@Expose
	@SerializedName("other_image")
	private List<OtherImage> otherImage = new ArrayList<OtherImage>();
	
	@Expose 
	@SerializedName("is_bookmark")
	private String is_bookmark;

	public String getIs_bookmark() {
		return is_bookmark;
	}

	public String getIs_bookmark(Cursor cursor) {
		// The column is is_bookmark in lower case, unlike the is_bookMark column read by Life.
		int index = cursor.getColumnIndex("is_bookmark");
		if (index != -1) {
			this.is_bookmark = cursor.getString(index);
		}
		return this.is_bookmark;
	}
	
	public void setIs_bookmark(String is_bookmark) {
		this.is_bookmark = is_bookmark;
	}
	
	public String getId() {
		return id;
	}
	
	public String getId(Cursor cursor) {
		// Reads _id with getInt and appends an empty string, so a row id of 7 is stored as "7".
		int index = cursor.getColumnIndex("_id");
		if (index != -1) {
			this.id = cursor.getInt(index)+"";
		}
		return this.id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getType() {
		return type;
	}
	
	public String getType(Cursor cursor) {
		int index = cursor.getColumnIndex("type");
		if (index != -1) {
			this.type = cursor.getString(index);
		}
		return this.type;
	}
	
	public void setType(String type) {
		this.type = type;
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
	
	public String getSummery() {
		return summery;
	}
	
	public String getSummery(Cursor cursor) {
		int index = cursor.getColumnIndex("summery");
		if (index != -1) {
			this.summery = cursor.getString(index);
		}
		return this.summery;
	}
	
	public void setSummery(String summery) {
		this.summery = summery;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getDescription(Cursor cursor) {
		int index = cursor.getColumnIndex("description");
		if (index != -1) {
			this.description = cursor.getString(index);
		}
		return this.description;
	}
	
	public void setDescription(String description) {
		this.description = description;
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
	
	public String getLinkAvatar() {
		return linkAvatar;
	}

	public String getLinkAvatar(Cursor cursor) {
		int index = cursor.getColumnIndex("link_avatar");
		if (index != -1) {
			this.linkAvatar = cursor.getString(index);
		}
		return this.linkAvatar;
	}
	
	public void setLinkAvatar(String linkAvatar) {
		this.linkAvatar = linkAvatar;
	}
	
	public String getLinkSound() {
		return linkSound;
	}
	
	public String getLinkSound(Cursor cursor) {
		// The columns read here and in getLinkVideo are linkSound and linkVideo, in camel case,
		// while link_avatar and the JSON keys link_sound and link_video use underscores; a cursor
		// with the underscored names gives -1 and leaves these links unchanged.
		int index = cursor.getColumnIndex("linkSound");
		if (index != -1) {
			this.linkSound = cursor.getString(index);
		}
		return this.linkSound;
	}
	
	public void setLinkSound(String linkSound) {
		this.linkSound = linkSound;
	}
	
	public String getLinkVideo() {
		return linkVideo;
	}
	
	public String getLinkVideo(Cursor cursor) {
		int index = cursor.getColumnIndex("linkVideo");
		if (index != -1) {
			this.linkVideo = cursor.getString(index);
		}
		return this.linkVideo;
	}
	
	public void setLinkVideo(String linkVideo) {
		this.linkVideo = linkVideo;
	}
	
	public List<OtherImage> getOtherImage() {
		// Returns the stored list itself, so callers' additions show up in this object.
		return otherImage;
	}
	
	public void setOtherImage(List<OtherImage> otherImage) {
		this.otherImage = otherImage;
	}
	
}
