/*
 * Holds one gallery record that can be filled in two ways: Gson binds the five annotated fields
 * from JSON keys, and the Cursor overloads of the getters read the same values from a database row
 * by column name. Each Cursor getter overwrites its field only when the column exists, then
 * returns the field, so the object keeps the last row values read. The bookmark flag and the
 * nested category list carry no Gson annotations and are set separately.
 */
package object;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalletec.webservice.object.CatGalleryObj;

import java.util.ArrayList;

public class AllGalleryObj {
	
	@Expose
	@SerializedName("title")
	private String title;
	
	/**
	 * The JSON key is "id", while the database column read by getId(Cursor) is "_id".
	 */
	@Expose
	@SerializedName("id")
	private String _id;

	@Expose
	@SerializedName("categoryid")
	private String categoryid;

	@Expose
	@SerializedName("image")
	private String image;

	@Expose
	@SerializedName("parent")
	private String parent;
	
	/**
	 * Starts as "0" until it is set or read from a row that has an is_bookmark column.
	 */
	private String is_bookmark = "0";
	
	private ArrayList<CatGalleryObj> catGalleryObjs;
	
	
	public ArrayList<CatGalleryObj> getCatGalleryObjs() {
		return catGalleryObjs;
	}

	public void setCatGalleryObjs(ArrayList<CatGalleryObj> catGalleryObjs) {
		this.catGalleryObjs = catGalleryObjs;
	}

	public String getImage() {
		return image;
	}
	
	/**
	 * Appending "" turns a null column value into the text "null"; getTitle and getIs_bookmark
	 * skip this step and can return null.
	 */
	public String getImage(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("image");
		if (nameColumnIndex != -1) {
			image = cs.getString(nameColumnIndex)+ "";
		}
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getId() {
		return _id;
	}
	
	public String getId(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("_id");
		if (nameColumnIndex != -1) {
			// The column is read as an integer and converted to text, so 42 becomes "42".
			_id = cs.getInt(nameColumnIndex)+ "";
		}
		return _id;
	}

	public void setId(String id) {
		this._id = id;
	}

	public String getCategoryid() {
		return categoryid;
	}
	
	public String getCategoryid(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("categoryid");
		if (nameColumnIndex != -1) {
			categoryid = cs.getString(nameColumnIndex)+ "";
		}
		return categoryid;
	}

	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}

	public String getParent() {
		return parent;
	}
	
	public String getParent(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("parent");
		if (nameColumnIndex != -1) {
			parent = cs.getString(nameColumnIndex)+ "";
		}
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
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

	public String getIs_bookmark() {
		return is_bookmark;
	}
	
	public String getIs_bookmark(Cursor cs) {
		int nameColumnIndex = cs.getColumnIndex("is_bookmark");
		if (nameColumnIndex != -1) {
			is_bookmark = cs.getString(nameColumnIndex);
		}
		return is_bookmark;
	}

	public void setIs_bookmark(String is_bookmark) {
		this.is_bookmark = is_bookmark;
	}
}
