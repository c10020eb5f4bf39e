package com.fentenor.businesspack_db.model;

import java.io.Serializable;

/**
 * One entry of an item's attributes.locations list (Attributes.getLocations()). No caller reads
 * its fields.
 */
public class InventoryNewTo implements Serializable {
}
