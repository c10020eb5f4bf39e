/*
 * Wraps a JSON reply holding a "person" list of ParentDetails and a "students" list of
 * StudentDetails. A missing key leaves its getter returning null.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ParentDetailsResponse {

    @SerializedName("person")
    private ArrayList<ParentDetails> person;

    @SerializedName("students")
    private ArrayList<StudentDetails> students;

    public ParentDetailsResponse(){}

    public ArrayList<ParentDetails> getPerson() {
        return person;
    }

    public ArrayList<StudentDetails> getStudents() {
        return students;
    }
}
