package com.solravia.alt.intune;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

/**
 * Stand-in for the Play services app, which answers the advertising id lookup on a device and
 * which Robolectric's host lacks: the host hands back this device's id (one per run, ad tracking
 * allowed), so the code that asked goes on as it would on a device.
 */
@Implements(AdvertisingIdClient.class)
public class PlayServicesAdId {

    private static final String DEVICE_AD_ID = UUID.randomUUID().toString();

    @Implementation
    protected static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        return new AdvertisingIdClient.Info(DEVICE_AD_ID, false);
    }
}
