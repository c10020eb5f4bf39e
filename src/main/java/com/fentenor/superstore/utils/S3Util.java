package com.fentenor.superstore.utils;

import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.fentenor.superstore.Constants;

/**
 * The S3 client of the uploads. Its endpoint is the "s3" path of the main
 * backend URL from the settings config, where the stand-in keeps the files (path-style buckets).
 */
public class S3Util {

    public static AmazonS3Client getS3Client(Context context) {
        AmazonS3Client client = new AmazonS3Client(new AnonymousAWSCredentials(),
                Region.getRegion(Regions.AP_SOUTHEAST_1));
        client.setEndpoint(Constants.getDevelopmentUrl() + "s3");
        client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        return client;
    }
}
