/*
 * Models an information entry with id, title and type id that Gson fills from the keys id, title
 * and type_id, or that the Cursor getters load from the _id, title and type_id columns. A getter
 * whose column is absent leaves its field as it was and returns that value.
 */
package com.jalletec.webservice.object.push;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Information {
	
	@Expose 
	@SerializedName("id")
	private String _id;
	
	@Expose 
	@SerializedName("title")
	private String title;
	
	@Expose 
	@SerializedName("type_id")
	private String typeId;
	
	public String getId() {
		return _id;
	}
	
	public String getId(Cursor cursor) {
		int index = cursor.getColumnIndex("_id");
		if (index != -1) {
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

	public String getTypeId() {
		return typeId;
	}

	public String getTypeId(Cursor cursor) {
		// The column name matches the JSON key type_id, so both sources use one spelling.
		int index = cursor.getColumnIndex("type_id");
		if (index != -1) {
			this.typeId = cursor.getString(index);
		}
		return this.typeId;
	}
	
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	
}
