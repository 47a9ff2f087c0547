package com.ixtevan.bangladeshscouts.activities;

import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficialsListResponse;

import retrofit2.Call;

/**
 * Lists the region officials of one designation (the "designationId" extra) in the region saved
 * under the preference "regionId": the district officials' screen with the region's request.
 */
public class RegionOfficialListActivity extends DistrictOfficialListActivity {

    @Override
    protected Call<NHQOfficialsListResponse> officialsCall(String regionId, String districtId) {
        return mApiService.getRegionOfficialList(designationId, regionId);
    }
}
