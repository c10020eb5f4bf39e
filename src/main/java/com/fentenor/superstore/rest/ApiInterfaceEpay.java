package com.fentenor.superstore.rest;

import com.fentenor.superstore.e_pay.model.Xml;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** ePay gateway: an XML request document in, an XML reply out. */
public interface ApiInterfaceEpay {

    @POST("epay")
    Call<Xml> postPay(@Body RequestBody body);
}
