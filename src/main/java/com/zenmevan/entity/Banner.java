package com.zenmevan.entity;

/**
 * One banner: path is the image, joined to the reply's bathUrl; url is the page it opens.
 */
public class Banner {
    /**
     * Field names match the reply's JSON keys.
     */
    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
