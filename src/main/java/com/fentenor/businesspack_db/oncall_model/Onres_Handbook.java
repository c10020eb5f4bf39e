/*
 * Plain public holder for a page of Handbook rows, with the total row count and offset, and no
 * accessors.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.fentenor.businesspack_db.model.Handbook;

import java.util.ArrayList;

public class Onres_Handbook {

    public ArrayList<Handbook> rows;

    public int total_rows;

    public int offset;
}
