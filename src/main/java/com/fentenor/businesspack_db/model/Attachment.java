package com.fentenor.businesspack_db.model;

/**
 * One uploaded image sent in UpdateProductDetail's attachment list.
 */
public class Attachment {
    private String filename;
    private String path_url;

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setPath_url(String path_url) {
        this.path_url = path_url;
    }
}
