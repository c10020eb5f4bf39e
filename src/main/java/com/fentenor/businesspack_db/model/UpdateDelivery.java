package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of PUT /tosa/mobile/delivery_item, also queued as json in delivery_submit: the delivery's
 * new status, who confirmed it, the signature, the uploaded photos and the delivered quantity of
 * each item.
 */
public class UpdateDelivery {
    private String delivery_status_id;
    private String status;
    private String user_id;
    private String db_identifier;
    private Signature signature;
    private List<String> attachment;
    @SerializedName("delivery_items")
    private ArrayList<DeliveryItems> deliveryItems;

    public void setDelivery_status_id(String delivery_status_id) {
        this.delivery_status_id = delivery_status_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setDb_identifier(String db_identifier) {
        this.db_identifier = db_identifier;
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
    }

    public void setAttachment(List<String> attachment) {
        this.attachment = attachment;
    }

    public void setDeliveryItems(ArrayList<DeliveryItems> deliveryItems) {
        this.deliveryItems = deliveryItems;
    }

    /**
     * Delivered quantity and variance of one delivery item.
     */
    public static class DeliveryItems {
        private String delivery_item_id;
        private int total_delivered;
        private int variance;

        public DeliveryItems(String delivery_item_id, int total_delivered, int variance) {
            this.delivery_item_id = delivery_item_id;
            this.total_delivered = total_delivered;
            this.variance = variance;
        }
    }
}
