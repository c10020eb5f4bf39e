/*
 * Carries one employee's record as public string fields. These run from names, contact and hiring
 * data to department, position, pay, leave values and record timestamps, plus a list of labels. It
 * is Serializable, so the whole object can go through Java serialization.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Employee implements Serializable {
    public String employee_id_code, position, employment_level, firstname, middlename, lastname;

    public String birthday, civil_status, employee_address, employee_city, contact_number, employee_mobile, email, date_hired;

    public String tin_no, philhealth_no, sss_no, salary, department, department_name, position_name, user_employee_id;

    public String employee_code, employment_level_id, employment_level_name, max_loan, company, employment_status, vacation_leave, sick_leave, contact_person;

    public String employee_id, pay_type, pay_band, tracking_no, created_at;

    public String deleted_at, updated_at;

    public ArrayList<String> label;
}
