/*
 * Holds one summary of collections as Gson maps it from JSON: collector, date and number, the
 * collected and remitted amounts, and a list of entries under the key child. Unlike the two other
 * models it does not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CollectionSummary {
    @SerializedName("amount")
    private Double amount;

    @SerializedName("collected_dated_at")
    private String collected_dated_at;

    @SerializedName("collector")
    private String collector;

    @SerializedName("collection_summary_number")
    private String collection_summary_number;

    @SerializedName("collector_id")
    private String collector_id;

    /**
     * The field is spelled subsiidiary but its JSON key is subsidiary. Its getter is getSubsidiary
     * while its setter is setSubsiidiary, so code that pairs accessors by a shared name finds no
     * setter for getSubsidiary.
     */
    @SerializedName("subsidiary")
    private String subsiidiary;

    /**
     * Boxed Double that is null when the key is absent, like amount. Arithmetic on it needs a null
     * check; for example, amount 500.0 with remitted_amount null throws NullPointerException on
     * unboxing.
     */
    @SerializedName("remitted_amount")
    private Double remitted_amount;

    @SerializedName("child")
    private ArrayList<CollectionSummaryChild> child;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Returns the stored list itself, or null when the JSON had no child key, so callers should
     * check for null before iterating.
     */
    public ArrayList<CollectionSummaryChild> getChild() {
        return child;
    }

    public void setChild(ArrayList<CollectionSummaryChild> child) {
        this.child = child;
    }

    public String getCollected_dated_at() {
        return collected_dated_at;
    }

    public void setCollected_dated_at(String collected_dated_at) {
        this.collected_dated_at = collected_dated_at;
    }

    public String getCollection_summary_number() {
        return collection_summary_number;
    }

    public void setCollection_summary_number(String collection_summary_number) {
        this.collection_summary_number = collection_summary_number;
    }

    public String getCollector() {
        return collector;
    }

    public void setCollector(String collector) {
        this.collector = collector;
    }

    public String getCollector_id() {
        return collector_id;
    }

    public void setCollector_id(String collector_id) {
        this.collector_id = collector_id;
    }

    public Double getRemitted_amount() {
        return remitted_amount;
    }

    public void setRemitted_amount(Double remitted_amount) {
        this.remitted_amount = remitted_amount;
    }

    public String getSubsidiary() {
        return subsiidiary;
    }

    public void setSubsiidiary(String subsiidiary) {
        this.subsiidiary = subsiidiary;
    }
}
