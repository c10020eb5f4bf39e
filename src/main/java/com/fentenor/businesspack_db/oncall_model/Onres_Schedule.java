/*
 * Reads the "return" key as a single ScheduleReturn object rather than a list, together with the
 * "alert" string; both getters return the stored values, possibly null.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.ScheduleReturn;

public class Onres_Schedule {

    @SerializedName("return") private ScheduleReturn result;
    @SerializedName("alert") private String alert;

    public ScheduleReturn getResult() {
        return result;
    }

    public String getAlert() {
        return alert;
    }
}
