package com.fentenor.businesspack_db.model;

import java.io.Serializable;

/**
 * The receiver's signature on a delivery: the signer's name and the uploaded image (file name and
 * its uploaded path).
 */
public class Signature implements Serializable {
    private String name;
    private String filename;
    private String path;

    public void setName(String name) {
        this.name = name;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
