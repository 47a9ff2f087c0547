/*
 * Declares the HTTP GET endpoints of the e-directory and common lookup API as a Retrofit
 * interface, where each method becomes a Call whose relative path is resolved against the base URL
 * used when the interface is created. Most office levels come in pairs: a designation call for the
 * office at a region, district, upazila or group, and a listing call that returns that level's
 * officials as NHQOfficialsListResponse. @Path values are substituted into a URL segment, while
 * @Query values are appended as query parameters, and Retrofit leaves out any query parameter
 * passed as null.
 */
package com.ixtevan.bangladeshscouts.ApiUtilities;

import com.ixtevan.bangladeshscouts.directoryModel.AddressResponse;
import com.ixtevan.bangladeshscouts.directoryModel.DistrictListResponse;
import com.ixtevan.bangladeshscouts.directoryModel.DistrictOfficeResponse;
import com.ixtevan.bangladeshscouts.directoryModel.GroupListResponse;
import com.ixtevan.bangladeshscouts.directoryModel.GroupOfficeResponse;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficeResponse;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficialsListResponse;
import com.ixtevan.bangladeshscouts.directoryModel.ProfileDetailsResponse;
import com.ixtevan.bangladeshscouts.directoryModel.RegionOfficeResponse;
import com.ixtevan.bangladeshscouts.directoryModel.TCListResponse;
import com.ixtevan.bangladeshscouts.directoryModel.UpazilaListResponse;
import com.ixtevan.bangladeshscouts.directoryModel.UpazilaOfficeResponse;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineDataResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BaseApiService {

    //--------------------------
    //----------e-directory-------
    //------------------------
    @GET("edirectory/offline_edirectory")
    Call<OfflineDataResponse> getOfflineData();

    @GET("edirectory/designation_nhq")
    Call<NHQOfficeResponse> getNHQOfficeDesig();

    /**
     * The id goes into the path itself, so a null id makes Retrofit throw instead of sending the
     * request.
     */
    @GET("edirectory/listing_nhq/{id}")
    Call<NHQOfficialsListResponse> getNHQOfficialList(
            @Path("id") String id
    );
    @GET("edirectory/designation_region")
    Call<RegionOfficeResponse> getRegionOfficeDesig(
            @Query ("region") String region
    );

    /**
     * Designation calls send location keys named region, district, upazila and group, while
     * listing calls send desigID, regionID and similar keys, so the two families are not
     * interchangeable.
     */
    @GET("edirectory/listing_region")
    Call<NHQOfficialsListResponse> getRegionOfficialList(
            @Query("desigID") String desigID,
            @Query("regionID") String regionID
    );

    @GET("edirectory/designation_district")
    Call<DistrictOfficeResponse> getDistrictOfficeDesig(
            @Query ("region") String region,
            @Query ("district") String district
    );

    @GET("edirectory/listing_district")
    Call<NHQOfficialsListResponse> getDistrictOfficialList(
            @Query("desigID") String desigID,
            @Query("regionID") String regionID,
            @Query("districtID") String districtID
    );

    @GET("edirectory/designation_upazila")
    Call<UpazilaOfficeResponse> getUpazilaOfficeDesig(
            @Query ("region") String region,
            @Query ("district") String district,
            @Query ("upazila") String upazila
    );

    @GET("edirectory/listing_upazila")
    Call<NHQOfficialsListResponse> getUpazilaOfficialList(
            @Query("desigID") String desigID,
            @Query("regionID") String regionID,
            @Query("districtID") String districtID,
            @Query("upazilaID") String upazilaID
    );


    @GET("edirectory/designation_group")
    Call<GroupOfficeResponse> getGroupOfficeDesig(
            @Query ("region") String region,
            @Query ("district") String district,
            @Query ("upazila") String upazila,
            @Query ("group") String group
    );

    /**
     * Unlike the upazila listing, the group listing sends sgroupID and no upazila key.
     */
    @GET("edirectory/listing_scout_group")
    Call<NHQOfficialsListResponse> getGroupOfficialList(
            @Query("desigID") String desigID,
            @Query("regionID") String regionID,
            @Query("districtID") String districtID,
            @Query("sgroupID") String sgroupID
    );

    @GET("edirectory/training_center")
    Call<TCListResponse> getTrainingCenterList();

    /**
     * The query key is sent exactly as spelled here, so changing its spelling changes the request
     * the server receives.
     */
    @GET("edirectory/listing_training_center")
    Call<NHQOfficialsListResponse> getTCOfficialList(
            @Query("traningCenterID") String tcid
    );

    /**
     * Any of these seven filters can be passed as null to drop it from the query string, whereas
     * an empty string still sends the key with no value.
     */
    @GET("edirectory/search_listing")
    Call<NHQOfficialsListResponse> getSearchData(
            @Query("name") String name,
            @Query("mobile") String mobile,
            @Query("email") String email,
            @Query("group") String group,
            @Query("upazila") String upazila,
            @Query("district") String district,
            @Query("region") String region
    );

    @GET("edirectory/contact_details/{id}")
    Call<ProfileDetailsResponse> getProfileDetails(
            @Path("id") String id
    );

    @GET("edirectory/region_info")
    Call<AddressResponse> getRegionAddress(
            @Query ("id") String id
    );

    @GET("edirectory/district_info")
    Call<AddressResponse> getDistrictAddress(
            @Query ("id") String id
    );

    @GET("edirectory/upazila_info")
    Call<AddressResponse> getUpazilaAddress(
            @Query ("id") String id
    );

    @GET("edirectory/sgroup_info")
    Call<AddressResponse> getGroupAddress(
            @Query ("id") String id
    );

    /**
     * District and upazila lookups put the id in the path, but the group lookup sends it as a
     * query parameter together with upazila.
     */
    @GET("common/scout_districts/{id}")
    Call<DistrictListResponse> getDistrictList(
            @Path ("id") String id
    );

    @GET("common/scout_upazila/{id}")
    Call<UpazilaListResponse> getUpazilaList(
            @Path ("id") String id
    );

    @GET("common/scout_group")
    Call<GroupListResponse> getGroupList(
            @Query ("id") String id,
            @Query ("upazila") String upazila
    );

}
