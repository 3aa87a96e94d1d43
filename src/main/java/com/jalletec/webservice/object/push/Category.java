/*
 * Models a category with id, title and parent id that Gson fills from the JSON keys id, title and
 * parent_id, and that the Cursor getters load from the _id, title and parent_id columns of the
 * current row. Each Cursor getter overwrites its field only when the column exists, then returns
 * the stored value.
 */
package com.jalletec.webservice.object.push;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category  {
	
	@Expose 
	@SerializedName("id")
	private String _id;
	
	@Expose 
	@SerializedName("title")
	private String title;
	
	@Expose 
	@SerializedName("parent_id")
	private String parentId;
	
	public String getId() {
		return _id;
	}
	
	public String getId(Cursor cursor) {
		int index = cursor.getColumnIndex("_id");
		if (index != -1) {
			// Read with getString, so the id keeps the row's text form and is not converted from a
			// number.
			this._id = cursor.getString(index);
		}
		return this._id;
	}
	
	public void setId(String id) {
		this._id = id;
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

	public String getParentId() {
		return parentId;
	}

	public String getParentId(Cursor cursor) {
		int index = cursor.getColumnIndex("parent_id");
		if (index != -1) {
			this.parentId = cursor.getString(index);
		}
		return this.parentId;
	}
	
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	
}
