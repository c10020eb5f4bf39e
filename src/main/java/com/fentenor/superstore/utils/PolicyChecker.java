/*
 * Decides which features to offer from cached user data. getPolicy folds every Policy stored in
 * the "user" cache into one Policy. Its flags are "true" wherever any stored policy has exactly
 * "true", and the result is kept in the static policy field as well as returned.
 * viewInventoryIndex and getViewChecker instead match the cached "company" string against fixed
 * company codes, using the cache handle opened when the class loads.
 */
package com.fentenor.superstore.utils;

import com.fentenor.businesspack_db.model.Policy;
import com.fentenor.superstore.Cache;

import java.util.ArrayList;

import timber.log.Timber;

public class PolicyChecker {
    /**
     * Key accepted by getViewChecker; passing any other string makes it return false.
     */
    public static String is_show_company_dropdown_pricelist = "is_show_company_dropdown_pricelist";
    static Cache cache = Cache.open("user");
    /**
     * Last result of getPolicy, null until getPolicy has run once.
     */
    public static Policy policy;
    public static Policy getPolicy(){
        ArrayList<Policy> policies = Cache.open("user").getPolicy();
        // Flags are only ever set to "true" below, never cleared, so one enabling entry wins:
        // dispatch "false" in one policy and "true" in another gives "true". With a null list the
        // fresh Policy is returned as is.
        Policy mPolicy = new Policy();
        // a flag is set when any of the user's policies enables it

        if(policies != null)
            for(Policy policy : policies){
                if(policy.getTransfer_slip_approval() != null && policy.getTransfer_slip_approval().equals("true"))
                    mPolicy.setTransfer_slip_approval("true");
                if(policy.getOrdermemo_approval() != null && policy.getOrdermemo_approval().equals("true"))
                    mPolicy.setOrdermemo_approval("true");
                if(policy.getDispatch() != null && policy.getDispatch().equals("true"))
                    mPolicy.setDispatch("true");
                if(policy.getService_man() != null && policy.getService_man().equals("true"))
                    mPolicy.setService_man("true");
                if(policy.getDelivery_man() != null && policy.getDelivery_man().equals("true"))
                    mPolicy.setDelivery_man("true");
                if(policy.getSales_man() != null && policy.getSales_man().equals("true"))
                    mPolicy.setSales_man("true");
                if(policy.getExtruck() != null && policy.getExtruck().equals("true"))
                    mPolicy.setExtruck("true");
                if(policy.getWarehouse_man() != null && policy.getWarehouse_man().equals("true"))
                    mPolicy.setWarehouse_man("true");
                if(policy.getInstore() != null && policy.getInstore().equals("true"))
                    mPolicy.setInstore("true");
                if(policy.getKabisig() != null && policy.getKabisig().equals("true"))
                    mPolicy.setKabisig("true");
                if(policy.getInstore_admin() != null && policy.getInstore_admin().equals("true"))
                    mPolicy.setInstore_admin("true");
            }
        policy = mPolicy;
      return mPolicy;
    };

    public static Boolean viewInventoryIndex(){
        String company = cache.getString("company");
        Boolean result = false;
        // Matching is exact and case-sensitive, so "sdi" gives false; a null company makes the
        // String switch throw NullPointerException.
        switch (company){
            case "SDI" :
            case "CRA" :
            case "HMI" :
                result = true;
        }

        return result;
    };

    public static Boolean getViewChecker(String value){
        String company = cache.getString("company");
        Timber.d("COMPNY NAME: "+ company);
        Boolean result = false ;
        switch (value) {
            case "is_show_company_dropdown_pricelist":
                // Example: "PRONTO" with the dropdown key gives true, "SDI" with the same key
                // gives false.
                switch (company) {
                    case "APINE":
                    case "PRONTO":
                        result = true;
                        break;
                }
                break;
        }

        return result;
    };


}
