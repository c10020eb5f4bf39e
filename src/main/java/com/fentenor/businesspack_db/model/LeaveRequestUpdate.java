/*
 * Groups the fields for changing a leave request identified by object_id, such as status, approval
 * comment, reliever and approver.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class LeaveRequestUpdate implements Serializable {
    public String db_identifier,
                user_id,
                object_id,
                reliever_id,
                status,
                approval_comment,
                reliever,
                approver,
                approved_by_id;
}
