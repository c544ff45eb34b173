/*
 * IntentService that reverse-geocodes a Location from the incoming intent into one address and
 * sends it to a ResultReceiver taken from the same intent. On success it sends code 0 with the
 * address lines joined by the line separator. On failure it sends code 1 with an error message.
 * Intents are handled one at a time on the IntentService worker thread.
 */
package com.solravia.alt.intune.utility;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService
{

    /**
     * Replaced from each intent in onHandleIntent before deliverResult uses it.
     */
    protected ResultReceiver resultReceiver;

    public FetchAddressIntentService()
    {
        super("FetchAddressIntentService");
    }

    private void deliverResult(int resultCode, String message)
    {
        Bundle bundle = new Bundle();
        // The receiver reads the message under this exact key.
        bundle.putString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY", message);
        Log.i("****FetchAddress*******", "Sending Address Found");
        resultReceiver.send(resultCode, bundle);
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        String errorMessage = "";

        // A null intent is ignored and no result is sent.
        if (intent != null)
        {
            // The intent must carry a Location under this key; location is used without a null
            // check below.
            Location location = intent.getParcelableExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA");
            List<Address> addresses = null;

            resultReceiver = intent.getParcelableExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER");

            try
            {
                // Asks for at most one address. An IOException (geocoder unreachable) or an
                // IllegalArgumentException (latitude outside -90..90 or longitude outside
                // -180..180) sets a message; other exceptions are not caught.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            }
            catch (IOException ioException)
            {
                errorMessage = "No Service Available";
                Log.e("****FetchAddress*******", errorMessage, ioException);
            }
            catch (IllegalArgumentException illegalArgumentException)
            {
                errorMessage = "Invalid Latitude or Longitude values";
                Log.e("****FetchAddress*******", errorMessage + ". Latitude = " + location.getLatitude() + ", Longitude = " + location.getLongitude(), illegalArgumentException);
            }

            if (addresses == null || addresses.size() == 0)
            {
                // Keeps the exception's message if there was one; otherwise an empty result
                // reports No Address Found.
                if (errorMessage.isEmpty())
                {
                    errorMessage = "No Address Found";
                    Log.i("****FetchAddress*******", "Address Not Found");
                }
                deliverResult(1, errorMessage);
            }
            else
            {
                Address address = addresses.get(0);
                ArrayList<String> addressFragments = new ArrayList<String>();

                // getMaxAddressLineIndex is inclusive, hence <=. It returns -1 when the address
                // has no lines, which sends an empty string.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
                {
                    addressFragments.add(address.getAddressLine(i));
                }
                Log.i("****FetchAddress*******", "Address Found");

                deliverResult(0, TextUtils.join(System.getProperty("line.separator"), addressFragments));
            }

        }
    }
}
