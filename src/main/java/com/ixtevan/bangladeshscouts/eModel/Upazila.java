package com.ixtevan.bangladeshscouts.eModel;

import com.ixtevan.bangladeshscouts.offlineData.models.RegionOfficeData;

/**
 * A designation row of the upazila level: the same shape as the region's.
 */
public class Upazila extends RegionOfficeData {
}
