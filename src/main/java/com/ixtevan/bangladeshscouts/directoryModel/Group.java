package com.ixtevan.bangladeshscouts.directoryModel;

import com.ixtevan.bangladeshscouts.offlineData.models.RegionOfficeData;

/**
 * A designation row of the scout group level: the same shape as the region's.
 */
public class Group extends RegionOfficeData {
}
