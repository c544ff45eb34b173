/*
 * Shows location details for an attendance action, either as a message or as raw latitude,
 * longitude and permission text, with an optional in-time and a choice of work location. The
 * constructor stores the inputs, and onCreate binds the views, builds the location picker from the
 * shifts list, applies localized labels and wires the buttons. The chosen shift's value is kept in
 * the public selectedValue. OK is passed straight to the caller's listener, which can read that
 * field.
 */
package com.solravia.alt.intune.commonui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.attendanceModel.ShiftData;
import com.solravia.alt.intune.multilingual.model.AttendanceScreen;

import java.util.ArrayList;

public class LocationDialog extends Dialog {
    /**
     * Shown as the body unless it is empty, a single space, "null" or "NA"; in those cases the
     * coordinates and permission text show instead.
     */
    public String messageText = "";
    public String timeIn, heading;
    /**
     * Value of the chosen ShiftData. It stays 0 when shifts is null or empty, and is otherwise set
     * in onCreate and again on each tile tap.
     */
    public int selectedValue = 0;
    private String latitude, longitude, permission, shiftType;
    private AltTextView messageView, latitudeText, longitudeText, permissionText, locationText;
    private ALTButton okButton, closeButton;
    private View.OnClickListener okClickListener;
    private boolean centered;
    private RelativeLayout latLongLayout;
    private LinearLayout officeLayout, outOfOfficeLayout, singleSourceLayout, punchAreaLayout;
    private TextView officeText, wfhText, singleSourceOfficeText;
    private AttendanceScreen attendanceScreen;
    /**
     * Location choices: index 0 feeds the office tile or the single tile, and index 1 feeds the
     * out-of-office tile.
     */
    private ArrayList<ShiftData> shifts;

    public LocationDialog(FragmentActivity context, String heading, String messageValue, String latitude, String longitude, String permission, String timeIn, boolean centered, AttendanceScreen attendanceScreen, String shiftType, ArrayList<ShiftData> shifts, View.OnClickListener okClickListener) {
        super(context);
        this.messageText = messageValue;
        this.timeIn = timeIn;
        this.latitude = latitude;
        this.longitude = longitude;
        this.permission = permission;
        this.centered = centered;
        this.okClickListener = okClickListener;
        this.heading = heading;
        this.attendanceScreen = attendanceScreen;
        this.shiftType = shiftType;
        this.shifts = shifts;
        Log.e("lati", latitude);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; the transparent background
        // leaves framing to the layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_location);

        ((AltTextView) findViewById(R.id.Heading)).setText(heading);

        punchAreaLayout=(LinearLayout) findViewById(R.id.lnyPunchArea);
        latLongLayout = (RelativeLayout) findViewById(R.id.layLatLong);
        latitudeText = (AltTextView) findViewById(R.id.tvLatitude);
        longitudeText = (AltTextView) findViewById(R.id.tvLongitude);
        permissionText = (AltTextView) findViewById(R.id.tvpermise);
        okButton = (ALTButton) findViewById(R.id.ok);
        closeButton = (ALTButton) findViewById(R.id.close);
        locationText = (AltTextView) findViewById(R.id.tvLoc);

        officeLayout = (LinearLayout) findViewById(R.id.lnyOffice);
        outOfOfficeLayout = (LinearLayout) findViewById(R.id.lnyOutOfOffice);
        singleSourceLayout = (LinearLayout) findViewById(R.id.lnySingleSource);
        officeText = (TextView) findViewById(R.id.tvOffice);
        wfhText = (TextView) findViewById(R.id.tvWFH);
        singleSourceOfficeText = (TextView) findViewById(R.id.tvSingleSourceOffice);

        // Two or more shifts show the two-tile toggle with the first two labels, exactly one shows
        // the single tile, and none hides the whole punch area. Entries past the second are never
        // shown.
        if(shifts != null && shifts.size()>0) {
            if (shifts.size()>1) {
                officeLayout.setVisibility(View.VISIBLE);
                outOfOfficeLayout.setVisibility(View.VISIBLE);
                singleSourceLayout.setVisibility(View.GONE);

                officeText.setText(shifts.get(0).getLabel());
                wfhText.setText(shifts.get(1).getLabel());

            } else {
                officeLayout.setVisibility(View.GONE);
                outOfOfficeLayout.setVisibility(View.GONE);
                singleSourceLayout.setVisibility(View.VISIBLE);

                singleSourceOfficeText.setText(shifts.get(0).getLabel());
            }
        } else{
            punchAreaLayout.setVisibility(View.GONE);
        }
        // A tap highlights the tapped tile, greys the other one and stores that shift's value, so
        // the last tap decides selectedValue.
        officeLayout.setOnClickListener(view -> {
            officeLayout.setBackgroundResource(R.drawable.rounded_background);
            outOfOfficeLayout.setBackgroundResource(R.drawable.round_border_gray);
            officeText.setTextColor(Color.parseColor("#212121"));
            wfhText.setTextColor(Color.parseColor("#757575"));
            selectedValue = shifts.get(0).getValue();
        });
        outOfOfficeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outOfOfficeLayout.setBackgroundResource(R.drawable.rounded_background);
                officeLayout.setBackgroundResource(R.drawable.round_border_gray);
                wfhText.setTextColor(Color.parseColor("#212121"));
                officeText.setTextColor(Color.parseColor("#757575"));
                selectedValue = shifts.get(1).getValue();
            }
        });
        // Initial selection: with two or more shifts, a shiftType of "Office" or "Out of Office"
        // in any case highlights and selects the matching tile. Any other type, or a single shift,
        // selects shifts[0] without highlighting. shiftType is only read, and must then be
        // non-null, when there are at least two shifts.
        if(shifts != null && shifts.size()>0) {
            if (shifts.size() > 1 && shiftType.equalsIgnoreCase("Office")) {
                officeLayout.setBackgroundResource(R.drawable.rounded_background);
                selectedValue = shifts.get(0).getValue();
                wfhText.setTextColor(Color.parseColor("#757575"));
                officeText.setTextColor(Color.parseColor("#212121"));

            } else if( shifts.size() > 1 && shiftType.equalsIgnoreCase("Out of Office")){
                outOfOfficeLayout.setBackgroundResource(R.drawable.rounded_background);selectedValue = shifts.get(1).getValue();
                wfhText.setTextColor(Color.parseColor("#212121"));
                officeText.setTextColor(Color.parseColor("#757575"));
            } else{
                selectedValue = shifts.get(0).getValue();
            }
        } else{
            punchAreaLayout.setVisibility(View.GONE);
        }

        // Localized location label and OK text replace the layout defaults only when present.
        if(attendanceScreen != null && attendanceScreen.getAttendanceLocation() != null) {
            locationText.setText(attendanceScreen.getAttendanceLocation());
        }
        if(attendanceScreen != null && attendanceScreen.getAttendanceTxtOK() != null) {
            okButton.setText(attendanceScreen.getAttendanceTxtOK());
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // OK is handled entirely by the caller's listener, which also decides whether the dialog
        // is dismissed.
        okButton.setOnClickListener(okClickListener);
        AltTextView inTime = (AltTextView) findViewById(R.id.time_in);
        // The in-time row is shown only for a non-empty value; otherwise it keeps its layout
        // visibility.
        if (timeIn != null && !timeIn.equalsIgnoreCase("")) {
            inTime.setText(timeIn);
            inTime.setVisibility(View.VISIBLE);
        }
        messageView = (AltTextView) findViewById(R.id.message);

        // Lets a long message scroll inside its view instead of growing the dialog.
        messageView.setMovementMethod(new ScrollingMovementMethod());
        if (centered) {
            messageView.setGravity(Gravity.CENTER);
        } else {
            messageView.setGravity(Gravity.LEFT);
        }

        // Placeholder texts count as no message, so "NA" hides the message and shows latitude,
        // longitude and permission instead. messageText must be non-null here.
        if (!messageText.equals("null") && !messageText.equals("NA") && !messageText.equals(" ") && !messageText.equals("")) {
            messageView.setText(messageText);
            messageView.setVisibility(View.VISIBLE);
            latLongLayout.setVisibility(View.GONE);
            permissionText.setVisibility(View.GONE);

        } else {
            latLongLayout.setVisibility(View.VISIBLE);
            permissionText.setVisibility(View.VISIBLE);

            // Concatenating with "" turns a null permission into the text "null".
            permissionText.setText("" + permission);
            messageView.setVisibility(View.GONE);
            longitudeText.setText(longitude);
            latitudeText.setText(latitude);
        }
    }
}
