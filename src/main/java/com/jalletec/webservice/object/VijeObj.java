/*
 * Holds one content item that comes either from JSON, where Gson fills the fields through the
 * @SerializedName keys, or from a SQLite row, where each getter taking a Cursor reads one column
 * into its field and returns it. The Cursor getters change the object, so calling all of them on
 * one row turns an empty instance into a copy of that row, and the plain getters then return
 * whatever was last loaded or set. The Cursor must already sit on a row, and a column missing from
 * the query is skipped, leaving the field's earlier value in place.
 */
package com.jalletec.webservice.object;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VijeObj {
	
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
	@SerializedName("location")
	private String location;

	@Expose
	@SerializedName("link_avatar")
	private String linkAvatar;

	@Expose
	@SerializedName("id_sound")
	private String id_sound;

	@Expose
	@SerializedName("link_sound")
	private String linkSound;

	@Expose
	@SerializedName("id_video")
	private String id_video;

	@Expose
	@SerializedName("link_video")
	private String linkVideo;

	/**
	 * Starts as an empty list, so getOtherImage returns a list before any JSON is read; no Cursor
	 * getter fills it, so an object loaded only from a row keeps it empty.
	 */
	@Expose
	@SerializedName("other_image")
	private List<OtherImage> otherImage = new ArrayList<OtherImage>();

	private String links_pic;
	
	public String getId() {
		return id;
	}
	
	public String getId(Cursor cursor) {
		// getColumnIndex gives -1 when the query did not select _id, and then the stored id stays
		// as it was.
		int index = cursor.getColumnIndex("_id");
		if (index != -1) {
			// Reads the row id as a long before turning it into text, so an id of 5000000000 comes
			// back as "5000000000" with no int truncation.
			this.id = cursor.getLong(index)+"";
		}
		// Concatenating with an empty string turns a null id into the text "null": with no _id
		// column and no earlier id, this returns "null" rather than null.
		return ""+this.id;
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
	
	public String getSummery(Cursor cursor) {
		int index = cursor.getColumnIndex("summery");
		if (index != -1) {
			this.summery = cursor.getString(index);
		}
		return this.summery;
	}
	
	public String getSummery() {
		return summery;
	}
	
	public void setSummery(String summery) {
		this.summery = summery;
	}
	
	public String getDescription(Cursor cursor) {
		int index = cursor.getColumnIndex("description");
		if (index != -1) {
			this.description = cursor.getString(index);
		}
		return this.description;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getDate(Cursor cursor) {
		int index = cursor.getColumnIndex("date");
		if (index != -1) {
			this.date = cursor.getString(index);
		}
		return this.date;
	}
	
	public String getDate() {
		return date;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
	
	public String getLocation(Cursor cursor) {
		int index = cursor.getColumnIndex("location");
		if (index != -1) {
			this.location = cursor.getString(index);
		}
		return this.location;
	}
	
	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
	
	public String getLinkAvatar(Cursor cursor) {
		int index = cursor.getColumnIndex("link_avatar");
		if (index != -1) {
			this.linkAvatar = cursor.getString(index);
		}
		return this.linkAvatar;
	}
	
	public String getLinkAvatar() {
		return linkAvatar;
	}
	
	public void setLinkAvatar(String linkAvatar) {
		this.linkAvatar = linkAvatar;
	}
	
	
	public String getId_sound(Cursor cursor) {
		int index = cursor.getColumnIndex("id_sound");
		if (index != -1) {
			this.id_sound = cursor.getString(index);
		}
		return this.id_sound;
	}
	
	public String getId_sound() {
		return id_sound;
	}
	
	public void setId_sound(String id_sound) {
		this.id_sound = id_sound;
	}
	
	public String getLinkSound(Cursor cursor) {
		int index = cursor.getColumnIndex("link_sound");
		if (index != -1) {
			this.linkSound = cursor.getString(index);
		}
		return this.linkSound;
	}
	
	public String getLinkSound() {
		return linkSound;
	}
	
	public void setLinkSound(String linkSound) {
		this.linkSound = linkSound;
	}
	
	public String getId_video(Cursor cursor) {
		int index = cursor.getColumnIndex("id_video");
		if (index != -1) {
			this.id_video = cursor.getString(index);
		}
		return this.id_video;
	}
	
	public String getId_video() {
		return id_video;
	}
	
	public void setId_video(String id_video) {
		this.id_video = id_video;
	}
	
	public String getLinkVideo(Cursor cursor) {
		int index = cursor.getColumnIndex("link_video");
		if (index != -1) {
			this.linkVideo = cursor.getString(index);
		}
		return this.linkVideo;
	}
	
	public String getLinkVideo() {
		return linkVideo;
	}
	
	public void setLinkVideo(String linkVideo) {
		this.linkVideo = linkVideo;
	}
	
	/**
	 * Returns the stored list itself, so callers that add to it change this object.
	 */
	public List<OtherImage> getOtherImage() {
		return otherImage;
	}
	
	/**
	 * Keeps the given reference, so passing null makes getOtherImage return null.
	 */
	public void setOtherImage(List<OtherImage> otherImage) {
		this.otherImage = otherImage;
	}

	public String getLinks_pic(Cursor cursor) {
		int index = cursor.getColumnIndex("links_pic");
		if (index != -1) {
			this.links_pic = cursor.getString(index);
		}
		return this.links_pic;
	}

	public String getLinks_pic() {
		return links_pic;
	}

	public void setLinks_pic(String links_pic) {
		this.links_pic = links_pic;
	}
	
}
