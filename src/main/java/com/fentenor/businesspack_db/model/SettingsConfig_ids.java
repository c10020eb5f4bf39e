/*
 * Groups four id strings for department, position, role and policy, each null until set.
 */
package com.fentenor.businesspack_db.model;

public class SettingsConfig_ids {
    public String department_id;
    public String position_id;
    public String role_id;
    public String policy_id;
}
