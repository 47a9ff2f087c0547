/*
 * Holds the server base URLs and builds the API proxy through RetrofitClient for the API base URL.
 */
package com.ixtevan.bangladeshscouts.ApiUtilities;

import com.ixtevan.bangladeshscouts.model.URLs;

public class UtilsApi {
    public static final String BASE_URL_API = URLs.server("https://service.directory-api.example/api/");
    public static final String BASE_URL_IMAGE = URLs.server("https://service.directory-api.example/uploads/edirectory_img/");
    public static final String BASE_URL_PROFILE = URLs.server("https://service.directory-api.example/profile_img/");


    /**
     * Get API Service
     *
     */
    public static BaseApiService getOthersAPIService() {
        // Retrofit's create returns a proxy that implements every BaseApiService method against
        // BASE_URL_API.
        return RetrofitClient.getClient(BASE_URL_API).create(BaseApiService.class);
    }
}
