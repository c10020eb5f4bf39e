/*
 * Holds a pick list's id and number together with its item lines in children. getChildren returns
 * the stored list or null. Each PickListItem keeps its own pick_id, and nothing here keeps it in
 * step with this one.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;
import java.util.List;

public class Picklist implements Serializable {
    private String pick_id;
    private String pick_number;
    private List<PickListItem> children;

    public String getPick_id() {
        return pick_id;
    }

    public void setPick_id( String pick_id ) {
        this.pick_id = pick_id;
    }

    public List<PickListItem> getChildren() {
        return children;
    }

    public void setChildren( List<PickListItem> children ) {
        this.children = children;
    }

    public String getPick_number() {
        return pick_number;
    }

    public void setPick_number( String pick_number ) {
        this.pick_number = pick_number;
    }



}
