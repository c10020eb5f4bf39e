/*
 * Serializable public-string payload setting status, approver and comment on the request named by
 * object_id.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class OTRequestUpdate implements Serializable {

    public String object_id;

    public String user_id;

    public String approved_by_id;

    public String approval_comment;

    public String status;

    public String approver;

    public String db_identifier;
}
