/*
 * Builds a new Retrofit instance on each call for the given base URL, converting JSON bodies with
 * Gson.
 */
package com.ixtevan.bangladeshscouts.ApiUtilities;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
