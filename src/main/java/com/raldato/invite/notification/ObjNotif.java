/*
 * A plain holder for one push message's eight string fields, each reached only through its getter
 * and setter, with no checks or conversion.
 */
package com.raldato.invite.notification;

/**
 * Holds the fields of one push message as received, all as plain strings.
 */
public class ObjNotif {
    /**
     * Every field is null until its setter runs, and getters return exactly what was stored, so
     * callers must handle null and convert values themselves.
     */
    private String title;
    private String content;
    private String image;
    private String index;
    private String resource;
    private String url;
    private String type;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
