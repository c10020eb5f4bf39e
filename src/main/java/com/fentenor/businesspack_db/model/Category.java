/*
 * Carries one category's display data (an int image value, name, main and sub labels, product type
 * and image URL) through plain getters and setters. It has no Gson annotations, so any JSON
 * mapping uses the field names as they stand.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class Category implements Serializable {
    /**
     * A primitive int, so it is 0 until setCategoryImage is called, while the String fields start
     * null.
     */
    private int categoryImage;
    private String category_name;
    private String category_main;
    private String category_sub;
    private String product_type;
    private String img_url;

    public int getCategoryImage() {
        return this.categoryImage;
    }

    public void setCategoryImage(int categoryImage) {
        this.categoryImage = categoryImage;
    }

    public String getCategory_name() {
        return this.category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCategory_main(String category_main) {
        this.category_main = category_main;
    }

    public String getCategory_main() {
        return this.category_main;
    }


    public void setCategory_sub(String category_sub) {
        this.category_sub = category_sub;
    }

    public String getCategory_sub() {
        return this.category_sub;
    }


    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_type() {
        return this.product_type;
    }

    /**
     * Stored as given, with no check that the text is a well-formed URL.
     */
    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return this.img_url;
    }

}
