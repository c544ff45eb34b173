package com.solravia.alt.intune.multilingual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Screen labels: a label the server's bundle has is what screens read; a label it lacks, or no
 * bundle fetched at all, leaves screens on their own text.
 */
@RunWith(RobolectricTestRunner.class)
public class MultilingualDataManagerTest extends ServerTest {

    private final MultilingualDataManager labels = MultilingualDataManager.INSTANCE;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceUrls.refreshUrls(context);
        labels.init(context).clean();
    }

    @Test
    public void withoutFetchedLabelsScreensKeepTheirOwnText() {
        MultilingualDataManager.MultilingualData data = labels.getMultilingualLocalDataObservable().blockingFirst();

        assertFalse(data.getSuccess());
        assertNull(labels.getResponseData());
    }

    @Test
    public void chosenBundleLabelsAreKeptAndMissingOnesFallBack() {
        labels.request(ServiceUrls.MULTILINGUAL_URL, "2").blockingFirst();
        // A bundle the server lacks (EC201) leaves the stored labels as they were.
        labels.request(ServiceUrls.MULTILINGUAL_URL, "9").blockingFirst();
        labels.clean();

        MultilingualDataManager.MultilingualData data = labels.getMultilingualLocalDataObservable().blockingFirst();
        ResponseDataItem item = data.getResponseDataItem();
        assertTrue(data.getSuccess());
        assertEquals("Terminé", item.getChangeLanguageScreen().getDoneBtn());
        assertNull(item.getChangeLanguageScreen().getChangeLanguageOffline());
        assertNull(item.getLoginScreen());
        assertEquals("9", server.last("getMultilingualData").input().get("bundleID").getAsString());
    }
}
