package com.fentenor.businesspack_db.model;

import java.io.Serializable;

/**
 * One entry of an item's attributes.retailers list: the quantities entered per unit level for the
 * retailer with this name, and their *_temp working copies.
 */
public class Retailer implements Serializable {
    private String name;
    private double unit;
    private double unit1;
    private double unit2;
    private double unit3;
    private double unit_temp;
    private double unit1_temp;
    private double unit2_temp;
    private double unit3_temp;

    public String getName() {
        return name;
    }

    public void setUnit(double unit) {
        this.unit = unit;
    }

    public void setUnit1(double unit1) {
        this.unit1 = unit1;
    }

    public void setUnit2(double unit2) {
        this.unit2 = unit2;
    }

    public void setUnit3(double unit3) {
        this.unit3 = unit3;
    }

    public void setUnit_temp(double unit_temp) {
        this.unit_temp = unit_temp;
    }

    public void setUnit1_temp(double unit1_temp) {
        this.unit1_temp = unit1_temp;
    }

    public void setUnit2_temp(double unit2_temp) {
        this.unit2_temp = unit2_temp;
    }

    public void setUnit3_temp(double unit3_temp) {
        this.unit3_temp = unit3_temp;
    }
}
