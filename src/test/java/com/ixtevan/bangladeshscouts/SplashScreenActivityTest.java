package com.ixtevan.bangladeshscouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtevan.bangladeshscouts.offlineData.models.OfflineDistrict;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void startRefreshesTheOfflineDirectoryFromTheServer() throws InterruptedException {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        for (int i = 0; i < 400 && Paper.book().read("OfflineTCContact") == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (String key : new String[]{"NHQDesignation", "RegionDesignation", "DistrictDesignation", "UpazilaDesignation",
                "District", "Upazila", "OfflineContact", "OfflineTCList", "OfflineTCContact"}) {
            List<?> list = Paper.book().read(key);
            assertFalse(key, list == null || list.isEmpty());
        }
        List<OfflineDistrict> districts = Paper.book().read("District");
        assertEquals("Gazipur", districts.get(1).getDisNameEn());
        assertEquals("1", districts.get(1).getDisScoutRegionId());
    }
}
