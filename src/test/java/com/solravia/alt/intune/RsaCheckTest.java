package com.solravia.alt.intune;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RsaCheckTest extends ServerTest {
    @Test
    public void roundTrip() throws Exception {
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("RSA/None/PKCS1Padding");
        System.out.println("PROVIDER " + c.getProvider() + " key=" + System.getProperty("hr.server.key"));
    }
}
