package com.ixtevan.bangladeshscouts.eModel;

import com.ixtevan.bangladeshscouts.offlineData.models.RegionOfficeData;

/**
 * A designation row of the district level: the same shape as the region's.
 */
public class District extends RegionOfficeData {
}
