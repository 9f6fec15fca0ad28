/*
 * Holds one custom menu entry as three strings, an id, a name and a url, each set and read through
 * accessors without any checks.
 */
package com.selvadex.net.model;

public class CustomMenuDetails {
    private String id;
    private String name;
    private String url;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
