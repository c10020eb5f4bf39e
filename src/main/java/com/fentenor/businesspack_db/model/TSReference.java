/*
 * Pairs a transfer slip id with its number, and TransferSlip keeps a list of these in
 * ts_reference.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class TSReference implements Serializable {
    public String ts_id;
    public String ts_number;
}
