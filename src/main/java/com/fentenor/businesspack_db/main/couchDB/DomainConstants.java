/*
 * Holds shared string constants for document field names, view names, status results, date
 * patterns and an external storage path.
 */
package com.fentenor.businesspack_db.main.couchDB;

import android.os.Environment;

public interface DomainConstants {

    String FIELD_CREATED = "createdAt";
    String FIELD_ID = "_id";
    String FIELD_OWNER = "owner";
    String FIELD_TYPE = "type";
    String FIELD_COMPANY_ID = "company_id";

    String CUSTOMER_PER_PRINCIPAL = "custoer_principal";
    String COUCH_VIEW_ALL = "all";
    String COUCH_VIEW_DATE = "byDate";

    //Returns
    String STATUS_SUCCESS = "success";
    String STATUS_FAILED = "failed";
    String STATUS_SD_ERROR = "sd_error";
    String STATUS_IO_ERROR = "io_error";
    String STATUS_IO_OKAY = "io_okay";
    String STATUS_SD_FAILED = "sd_failed";
    String STATUS_SD_SUCCESS = "sd_success";

    //DateFormat
    String ACTIONLIB_DATEFORMAT_STRING = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * Same pattern without the trailing Z offset, for timestamps that carry no zone.
     */
    String ACTIONLIB_DATEFORMAT_STRING_NO_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Computed once at interface initialisation; the trailing slash lets file names be appended
     * directly.
     */
    String EXTERNAL_PATH = Environment.getExternalStorageDirectory() + "/SuperStore/" ;

}
