/*
 * Holds one conversation entry as nine string fields. Only id, comment, created_at and fullname
 * can be read back. There is no setter for id, so code that builds a Comment through these methods
 * leaves it null. reference, reference_id, type, user_id and username can only be set here.
 */
package com.fentenor.businesspack_db.model;

/**
 * One entry of a conversation (getconversationmobile's "return" rows).
 */
public class Comment {
    private String id;
    private String comment;
    private String reference;
    private String reference_id;
    /**
     * Kept as the text received; nothing here parses it as a date.
     */
    private String created_at;
    private String fullname;
    private String type;
    private String user_id;
    private String username;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setReference_id(String reference_id) {
        this.reference_id = reference_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
