package com.ixtevan.bangladeshscouts.activities;

import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficialsListResponse;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import retrofit2.Call;

/**
 * Lists the scout group officials of one designation (the "designationId" extra) in the group
 * saved under the preference "groupId", with its region and district: the district officials'
 * screen with the group's request.
 */
public class GroupOfficialListActivity extends DistrictOfficialListActivity {

    @Override
    protected Call<NHQOfficialsListResponse> officialsCall(String regionId, String districtId) {
        return mApiService.getGroupOfficialList(designationId, regionId, districtId,
                CommonTask.getPreferences(context, "groupId"));
    }
}
