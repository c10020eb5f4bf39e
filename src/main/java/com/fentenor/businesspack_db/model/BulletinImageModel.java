package com.fentenor.businesspack_db.model;

/**
 * Image bytes of one bulletin, as read from bulletin_db's img column.
 */
public class BulletinImageModel {
    private byte[] imgUrl;

    public BulletinImageModel(byte[] imgUrl) {
        this.imgUrl = imgUrl;
    }

    public byte[] getImgUrl() {
        return imgUrl;
    }
}
