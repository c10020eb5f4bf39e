/*
 * Keeps transfer-slip drafts as a JSON array string under the "ts_draft" cache key and sends slips
 * to the server. saveTSDraft appends a slip, getAllTSDraft reads them all, and deleteTSDraft
 * rewrites the array without one position. Each reads the whole string, changes it and writes it
 * back. syncTransfer picks the endpoint from Configuration flags and queues the request. On reply
 * it closes the shared ProgressDialogUtils loader and shows any alert that came with a non-success
 * result.
 */
package com.fentenor.superstore.utils;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.TransferSlip;
import com.fentenor.businesspack_db.oncall_model.Onres_UpdateProductDetail;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class TransferSlipUtils {
    private Context context;
    private Cache cache = Cache.open();

    public TransferSlipUtils(Context context) {
        this.context = context;
    }

    /**
     * Removes the draft at the given position from the cached transfer slip drafts.
     */
    public void deleteTSDraft(TransferSlip transferSlip, int itemToDeletePosition){
        Gson gson = new Gson();
        String finalString ;
        // Positions are indexes into the stored array, in the order getAllTSDraft returns:
        // deleting 0 from three drafts keeps the old 1 and 2 as 0 and 1. An out-of-range position
        // keeps all drafts, yet the Toast still reports a deletion.
        String postedTSCache = cache.getString("ts_draft", "[]");
        ArrayList<TransferSlip> tsArray = new ArrayList<>();
        try {
            JSONArray jsonarray = new JSONArray(postedTSCache);
            for (int i=0; i < jsonarray.length(); i++) {
                if (itemToDeletePosition != i){
                    // getString turns each array element back into JSON text, which Gson then maps
                    // onto TransferSlip.
                    TransferSlip ts = gson.fromJson(jsonarray.getString(i), TransferSlip.class);
                    tsArray.add(ts);
                }
            }
        } catch (JSONException e) {
            // A parse error keeps only the drafts read before it, and that shorter list still
            // overwrites the cache.
            e.printStackTrace();
        }
        finalString = new Gson().toJson(tsArray);
        cache.save("ts_draft", finalString);
        Toast.makeText(context, "Item deleted from draft.", Toast.LENGTH_LONG).show();
    }

    /**
     * The new slip goes last, so its position equals the number of drafts stored before it.
     */
    public void saveTSDraft(TransferSlip transferSlip){
        Gson gson = new Gson();
        String finalString ;
        String postedTSCache = cache.getString("ts_draft", "[]");
        ArrayList<TransferSlip> tsArray = new ArrayList<>();
        if (postedTSCache.equals("[]")){
            // create new
            tsArray.add(transferSlip);
            finalString = new Gson().toJson(tsArray);
        } else {
            //append to existing
            try {
                JSONArray jsonarray = new JSONArray(postedTSCache);
                for (int i=0; i < jsonarray.length(); i++) {
                    // If parsing fails, the earlier drafts plus the new slip overwrite the cache
                    // and the later drafts are lost.
                    TransferSlip ts = gson.fromJson(jsonarray.getString(i), TransferSlip.class);
                    tsArray.add(ts);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //add new transfer slip
            tsArray.add(transferSlip);
            finalString = new Gson().toJson(tsArray);
        }

        cache.save("ts_draft", finalString);
        Toast.makeText(context, "Saved to Draft.", Toast.LENGTH_LONG).show();
    }

    /**
     * Returns an empty list when nothing is cached; on a parse error, it returns only the drafts
     * before the bad entry.
     */
    public List<TransferSlip> getAllTSDraft(){
        Gson gson = new Gson();
        String postedTSCache = cache.getString("ts_draft", "[]");
        ArrayList<TransferSlip> tsArray = new ArrayList<>();

        try {
            JSONArray jsonarray = new JSONArray(postedTSCache);
            for (int i=0; i < jsonarray.length(); i++) {
                TransferSlip ts = gson.fromJson(jsonarray.getString(i), TransferSlip.class);
                tsArray.add(ts);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tsArray;
    }

    public void saveToDB(TransferSlip transferSlip){
        DBHelper helper ;
        helper = new DBHelper(Constants.getMPID(), context);
        List<JsonObject> arr = new ArrayList<>();
        Gson gson = new Gson();
        JsonElement element = new JsonParser().parse(gson.toJson(transferSlip));
        JsonObject jsonObject = element.getAsJsonObject();
        arr.add(jsonObject);
    }

    public void syncTransfer(TransferSlip transferSlip){
        DBHelper helper ;
        helper = new DBHelper(Constants.getMPID(), context);

        List<JsonObject> arr = new ArrayList<>();
        Gson gson = new Gson();
        JsonElement element = new JsonParser().parse(gson.toJson(transferSlip));
        JsonObject jsonObject = element.getAsJsonObject();
        arr.add(jsonObject);

        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class);
        apiInterface.createTransferSlipNew(transferSlip);

        // createTransferSlipNew is the default when neither Configuration flag is set; the tara
        // flag is checked first, so it wins when both are set.
        Call<Onres_UpdateProductDetail> transferSlipCall = apiInterface.createTransferSlipNew(transferSlip);

        if (Configuration.DELIVERY_TYPE_TARA_SLIP)
            transferSlipCall = apiInterface.createTaraSlip(transferSlip);
        else if (Configuration.DELIVERY_TYPE_TRANSFER_SLIP){
            transferSlipCall = apiInterface.createTransferSlipNew(transferSlip);
            Timber.d("/husky/transferslipcouch : params :"+(new Gson().toJson(transferSlip)));
        }

        // The request runs asynchronously. This method opens no loader itself but closes whatever
        // ProgressDialogUtils loader is showing when the reply comes.
        transferSlipCall.enqueue(new Callback<Onres_UpdateProductDetail>() {
            @Override
            public void onResponse(Call<Onres_UpdateProductDetail> call, Response<Onres_UpdateProductDetail> response) {
                Timber.d("onResponse :" + response.body());
                ProgressDialogUtils.dismissDialog();
                // An alert is shown only for a body whose result is missing or lacks "success" in
                // any letter case. Result "Failed" with alert "Duplicate" shows the Toast;
                // "Success", or no alert at all, shows nothing.
                if (response.body() != null
                        && (response.body().getResult() == null || !response.body().getResult().toLowerCase().contains("success"))
                        && response.body().getAlert() != null) {
                    Toast.makeText(context, response.body().getAlert(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Onres_UpdateProductDetail> call, Throwable t) {
                // Failures are only logged; this method never touches the draft cache.
                Timber.d("OnReponse Error "+t.getMessage());
                ProgressDialogUtils.dismissDialog();
            }
        });
    }
}
