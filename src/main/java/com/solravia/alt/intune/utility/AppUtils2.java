/*
 * Static helpers for an Android app: converters between fixed date-string patterns, each building
 * a fresh SimpleDateFormat per call and returning null or an empty string when parsing fails; file
 * helpers that save, list and delete payslips and attachments under external storage or the app's
 * caches; network, location, permission and version checks; toast, dialog, keyboard and navigation
 * helpers; and Volley requests that fetch an auth token and then open another screen or app. The
 * static state shared across calls is the last toast, the last fetched auth token, one loading
 * dialog and one "#.##" number format. logout ties many helpers together in a fixed order: it
 * saves the tenant and a few flags, asks the server to end the session while the tenant is still
 * stored, wipes session preferences and the cache, restores the saved values, then routes to the
 * login or URL screen. logout, launchMessenger and the update dialog cast their Context to
 * Activity, so they need an Activity.
 */
package com.solravia.alt.intune.utility;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.WorkInfo;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Geofencing.GeofenceRegistrar;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.activities.JinieActivity;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.db.ResponseCleaner;
import com.solravia.alt.intune.home.CheckURLActivity;
import com.solravia.alt.intune.home.HomeFragment;
import com.solravia.alt.intune.home.LoginActivity;
import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;
import com.solravia.alt.intune.modelClasses.payrollModel.SalarySlipPDF;

import app.feature.shared.core.events.LogoutEvent;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtils2  {
    /**
     * Log tag passed to AppLogger by saveExitAttachment and saveBrePdf.
     */
    private static String logTag = "Utils";
    /**
     * The toast most recently built by showToast; each call replaces it without cancelling the one
     * before.
     */
    static Toast toast;
    /**
     * Written by requestAuthTokenAndLaunch with each authToken it reads from the response, so it
     * holds the last one received.
     */
    static String authToken = "";
    /**
     * Shared by formatFileSize; unlike getFileSizeKb it uses the default locale's symbols, so on a
     * comma-decimal locale 1.5 prints as "1,5".
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Current local time as four digits with the colon removed, e.g. 09:05 gives "0905". The "kk"
     * pattern counts hours 1 to 24, so the hour just after midnight prints as "24", e.g. 00:30
     * gives "2430".
     */
    static String currentTimeHhmm(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("kk:mm", Locale.ENGLISH);
        String formattedDate = df.format(c.getTime());
        formattedDate = formattedDate.replace(":","");
        return formattedDate;
    }
    /**
     * Deletes the named file from the "alt" folder on external storage, the same folder
     * savePayslip writes to and listSalarySlips reads. Returns false when the folder is missing or
     * the delete does not succeed.
     */
    public static boolean deletePayslip(String name){
        boolean result=false;
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/alt/");
            if (dir.exists()) {
                File f = new File(dir, name);
                result = f.delete();
            }
        return result;
    }


    /**
     * Returns null, not an empty list, when the "alt" folder does not exist, so callers must check
     * for null; an existing folder with no PDFs gives an empty list.
     */
    public static List<SalarySlipPDF> listSalarySlips(){
        List<SalarySlipPDF> payslipsList=null;
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/alt/");
        if(dir.exists()) {
            payslipsList = new ArrayList<>();
            // listFiles returns null when the folder can't be read, which leaves the list empty
            // rather than failing.
            File[] files = dir.listFiles();
            if (files != null) {
                // Ascending by last-modified time, so the oldest file comes first: files modified
                // at times 200 and 100 are listed as 100, then 200.
                Arrays.sort(files, (f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()));
                for (File f : files) {
                    // The suffix test is case-sensitive, so a file ending in ".PDF" is not listed.
                    if (f.getName().endsWith(".pdf")) {
                        SalarySlipPDF pdf = new SalarySlipPDF();
                        pdf.setFiles(f);
                        payslipsList.add(pdf);
                    }
                }
            }

        }
        return payslipsList;
    }

    /**
     * Empties the ".temp" folder inside the app's external cache on a background thread, so the
     * method returns before the files are gone. Only direct children are deleted; File.delete
     * fails on a subfolder that still has contents. writeTempFile writes to a "temp" folder
     * without the dot, and createTempFile to one on external storage, so neither is touched here.
     */
    public static void clearTempDir(Context context){
        ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    File dir = new File(context.getExternalCacheDir()+"/.temp/");
                    if (dir.isDirectory()) {
                        String[] children = dir.list();
                        for (int i = 0; i < children.length; i++) {
                            new File(dir, children[i]).delete();
                        }
                    }
                }
            });
        // Stops the executor from taking new tasks; the queued deletion still runs to the end and
        // the thread then exits instead of staying alive.
        executor.shutdown();
    }

    /**
     * Makes a uniquely named file in a ".temp" folder on external storage; File.createTempFile
     * inserts a random part between prefix and suffix and rejects a prefix shorter than three
     * characters with IllegalArgumentException. mkdir creates only the last folder level, and any
     * exception is passed to the caller.
     */
    public static File createTempFile(String prefix,String suffix) throws Exception{
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
        if(!dir.exists())
            dir.mkdir();
        return File.createTempFile(prefix, suffix, dir);
    }

    public static boolean isLocationEnabled(Context context)
    {
        // Stays false when the setting can't be read, so a missing LOCATION_MODE counts as
        // location off.
        boolean locationMode = false;
        try
        {
            int locationProviders = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            // Any mode other than OFF counts as enabled, including battery-saving and sensors-only
            // modes.
            if (locationProviders != Settings.Secure.LOCATION_MODE_OFF)
            {
                locationMode = true;
            }
        }catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return locationMode;
    }

    /**
     * Treats the device as online when the mobile or the Wi-Fi network is connected or still
     * connecting; other network types such as Ethernet are not checked, so a device using only
     * those reports false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isMobile = false;
        boolean isWifi = false;

        // getNetworkInfo returns null for a network type the device lacks, such as mobile on a
        // Wi-Fi-only tablet, so each type is null-checked before use.
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null)
            isMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();

        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null)
            isWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();

        return isMobile || isWifi;
    }
    /**
     * Same answer as isNetworkConnected, plus a no-internet toast when offline, so callers can
     * test and warn in one step.
     */
    public static boolean checkNetworkConnection(Context context) {
        boolean isConnected = isNetworkConnected(context);
        if (!isConnected)
        {
          ToastHelper.showNoInternetToast(context);
        }
        return isConnected;
    }


    public static void logout(Context context) {
     // requireNonNull makes a null context fail here, before any preference is changed; every
     // notification the app posted is then removed.
     NotificationManager notificationManager = (NotificationManager) Objects.requireNonNull(context).getSystemService(Context.NOTIFICATION_SERVICE);
     notificationManager.cancelAll();
        // Posts LogoutEvent to the default EventBus before anything is wiped.
        org.greenrobot.eventbus.EventBus.getDefault().post(new LogoutEvent());
        // Captured before the wipes below so they can be put back afterwards; the tenant ID is
        // also passed to logoutFromServer, where it becomes the client_id form field.
        String organisationId =PreferenceStore.getTenantID(context);
        String wishesDate = PreferenceStore.getWishesDate(context);
        boolean keycloakActive=PreferenceStore.isKeycloakActive(context);
        String refreshToken= PreferenceStore.getRefreshToken(context);
        // This must run before setTenantID(null). logoutFromServer reads the tenant name from
        // preferences to build its URL at once, so a cleared name would leave an empty realm
        // segment ("auth/realms//protocol/...").
        logoutFromServer(context,organisationId,refreshToken);
        boolean isFirst;
        // Picks the next screen. A lock type that is set and neither "None" nor empty sends the
        // user to the URL screen (isFirst false); otherwise isFirst is the opposite of the
        // multipurpose flag, e.g. no lock and multipurpose off gives true and the login screen.
        if(PreferenceStore.getLockType(context)!=null && !PreferenceStore.getLockType(context).equalsIgnoreCase("None") && !PreferenceStore.getLockType(context).equalsIgnoreCase(""))
        {
           isFirst = false;
        }
        else
        {
         isFirst = !PreferenceStore.isMultipurpose(context);
        }
        // Clears the session one preference at a time; the tenant ID cleared here is written back
        // a few lines below.
        PreferenceStore.setLogin(context,false);
        PreferenceStore.setUserVerified(context, false);
        PreferenceStore.setAccessToken(context, null);
        PreferenceStore.savePunchData(context, null);
        PreferenceStore.setEmployeeDetails(context, null);
        PreferenceStore.setEmploeeID(context, null);
        PreferenceStore.saveUser(context, null,null);
        PreferenceStore.setSessionId(context, null);
        PreferenceStore.setTenantID(context, null);
        PreferenceStore.setMenuData(context, null);
        PreferenceStore.setHomeDataLoaded(context, false);
        PreferenceStore.setAttendanceSynced(context, false);
        PreferenceStore.setProfileSynced(context, false);
        // Static flag on HomeFragment, reset so the next session starts with celebrations enabled.
        HomeFragment.celebrationsEnabled=true;
        PreferenceStore.setHomeDataLoaded(context, false);
        // Deletes the app's internal cache folder; failures are swallowed inside clearCache.
        AppUtils2.clearCache(context);
        // Restores the values saved at the top, which setTenantID(null) and the wipes above
        // removed.
        PreferenceStore.setTenantID(context, organisationId);
        // Put back after the wipes so they survive logout, together with the tenant ID above.
        PreferenceStore.setWishesDate(context, wishesDate);
        PreferenceStore.setKeycloakActive(context, keycloakActive);
        // The login path sends stop_lock_screen=true and calls finishAffinity through a cast, so a
        // non-Activity context throws ClassCastException here.
        if(isFirst){
            Bundle bundle=new Bundle();
            bundle.putBoolean("stop_lock_screen",true);
            Intent intent=new Intent(context, LoginActivity.class);
            intent.putExtras(bundle);
            Objects.requireNonNull(context).startActivity(intent);
            ((Activity) context).finishAffinity();
        }else {
            // Keep the tutorial flag and company URL across clearing all preferences
            if(PreferenceStore.isMultipurpose(context)){
                // Read before clearAll, which also drops the tenant ID, wishes date and flag
                // restored above; in this branch only these two values are written back.
                boolean showTutorial=PreferenceStore.isShowTutorialNew(context);
                String url=PreferenceStore.getCompanyUrl(context);
                PreferenceStore.clearAll(context);
                PreferenceStore.setShowTutorialNew(context,showTutorial);
                PreferenceStore.setCompanyUrl(context,url);
            }
            // finishAndStart catches a failed cast, so here a non-Activity context starts nothing
            // instead of throwing.
            finishAndStart(context, CheckURLActivity.class);
        }
        // Runs after navigation on both paths; the cast to Activity is not guarded, so a
        // non-Activity context throws at this point.
        ResponseCleaner.clearResponses((Activity) context);
    }

    public static void openNotificationSettings(Context context) {

        // Links to this app's notification settings.
        Intent intent = new Intent();
        // Android O and later read the package from EXTRA_APP_PACKAGE; older versions use the
        // "app_package" and "app_uid" extras set in the else branch.
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O handle
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {

            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        context.startActivity(intent);
    }

    public static boolean isValidEmailFormat(String emailId) {
        return Pattern.compile( "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",Pattern.CASE_INSENSITIVE).matcher(emailId).matches();
    }

    public static boolean isValidEmail(String input) {
        return Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }

    public static boolean isValidPassword(String input) {
        // Requires six or more characters with at least one letter, one digit and one of $@!%*#?&,
        // and allows nothing else. "abc12$" passes, "abc123" fails for lacking a symbol, and "abc
        // 12$" fails because a space is not allowed.
        return Pattern.compile( "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[$@$!%*#?&])[A-Za-z\\d$@$!%*#?&]{6,}$",Pattern.CASE_INSENSITIVE).matcher(input).matches();
    }

    public static boolean isAlphanumeric(String input) {
        // At least one letter and one digit: "abc123" passes, "abcdef" fails.
        return Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).+$").matcher(input).matches();
    }

    public static void updateNotificationDisableTime(Context context) {
        // Stores the current epoch time in milliseconds, as text, under the
        // "notificationDisableTime" key.
        PreferenceStore.putString(context, "notificationDisableTime", String.valueOf(System.currentTimeMillis()));
    }

    public static boolean isWorkPending(String workTag) {
        boolean workStatus = false;
        // The returned Future is read with get() below, so this method blocks the calling thread
        // until WorkManager answers.
        Future<List<WorkInfo>> workStatuses  = androidx.work.WorkManager.getInstance().getWorkInfosByTag(workTag);
        try{
            for(WorkInfo workInfo : workStatuses.get()) {
                // True as soon as any job with the tag is RUNNING or ENQUEUED; BLOCKED, SUCCEEDED,
                // FAILED and CANCELLED jobs don't count. An interrupted or failed lookup leaves
                // the result false.
                workStatus |= workInfo.getState() == WorkInfo.State.RUNNING | workInfo.getState() == WorkInfo.State.ENQUEUED;
            }
        }catch (ExecutionException e) {
        e.printStackTrace();
    } catch (InterruptedException e) {
        e.printStackTrace();
    }
        return workStatus;
    }

    public static String formatUtcTimestampDate(String utcTimeStamp) {
        String timestamp=null;
        // The input is read as GMT, but the output format keeps the device's time zone, so a
        // timestamp late in a UTC day can show as the next day east of GMT; parse failure returns
        // null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        SimpleDateFormat sdf2 = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date d = null;
        try {
            d = sdf.parse(utcTimeStamp);
            timestamp = sdf2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * Finishes this task's activities, then starts the target. A non-Activity context throws
     * ClassCastException at the cast before anything starts, which is caught, so the call silently
     * does nothing.
     */
    private static void finishAndStart(Context context, Class activity) {
        try {
            ((Activity) context).finishAffinity();
            context.startActivity(new Intent(context, activity));
        } catch(ClassCastException e) {
            e.printStackTrace();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns "dd/MM/yyyy" into "dd MMM, yyyy" with US month abbreviations, so month 03 shows as
     * "Mar". Returns null on parse failure. SimpleDateFormat is lenient by default, so an
     * out-of-range value such as month 13 rolls over into the next year instead of failing.
     */
    public static String formatSlashDateToDisplay(String inputDate) {
        String outputDate = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        try {
            Date parsedDate = inputFormat.parse(inputDate);
            outputDate = outputFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    /**
     * Inverse of formatSlashDateToDisplay's output: "dd MMM, yyyy" (US month names) to
     * "yyyy-MM-dd", or null when the text doesn't match.
     */
    public static String parseDisplayDateToIso(String inputDate){
        String outputDate = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date parsedDate = inputFormat.parse(inputDate);
            outputDate = outputFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    /**
     * "yyyy-MM-dd" to "dd MMM, yyyy" with US month names; null on parse failure.
     * formatIsoDateEnglish gives the same output with the English locale.
     */
    public static String formatIsoDateToDisplay(String inputDate) {
        String outputDate = null;
        SimpleDateFormat iFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat oFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        try {
            Date parsedDate = iFormat.parse(inputDate);
            outputDate = oFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    public static String formatIsoOffsetTimestamp(String inputDate) {
        String outputDate = null;
        // Expects milliseconds followed by a numeric offset such as +0530; the date is then shown
        // in the device's zone, so it can differ from the date in the input text.
        SimpleDateFormat iFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",Locale.US);
        SimpleDateFormat oFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        try {
            Date parsedDate = iFormat.parse(inputDate);
            outputDate = oFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    /**
     * "yyyy-MM-dd" to "dd/MM/yyyy", e.g. month and day swap places and dashes become slashes; null
     * on parse failure.
     */
    public static String formatIsoDateToSlash(String inputDate) {
        String outputDate = null;
        SimpleDateFormat iFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        SimpleDateFormat oFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        try {
            Date parsedDate = iFormat.parse(inputDate);
            outputDate = oFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    public static String formatDisplayDateToIsoTimestamp(String inputDate) {
        String outputDate = null;
        SimpleDateFormat iFormat = new SimpleDateFormat("dd MMM, yyyy",Locale.US);
        // The parsed date carries no time, so the result is midnight in the device's zone with
        // that zone's offset, e.g. "...T00:00:00.000+0530" on a +05:30 device.
        SimpleDateFormat oFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        try {
            Date parsedDate = iFormat.parse(inputDate);
            outputDate = oFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    /**
     * Parsing and re-formatting with the same pattern pads the day, so "Mar 5, yyyy" becomes "Mar
     * 05, yyyy". On a parse failure the input is returned unchanged rather than null.
     */
    public static String normalizeMonthDayDate(String inputDate) {
        String outputDate = inputDate;
        SimpleDateFormat iFormat = new SimpleDateFormat("MMM dd, yyyy",Locale.ENGLISH);
        Date dateA = null;
        try {
            dateA = iFormat.parse(inputDate);
            outputDate = iFormat.format(dateA);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    public static void loadImage(ImageView view, String imgUrl) {
        // Skips empty URLs and the literal text "null", which a JSON null turned into a string
        // produces; the fallback drawable appears only when the model Glide receives is null.
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.trim().equalsIgnoreCase("null")) {
            if( view!=null) {
                Glide.with(view.getContext())
                        .load(GlideUrls.buildReferrerUrl(imgUrl))
                        .fallback(R.drawable.user)
                        .into(view);
            }
        }
    }

    public static String formatDayMonth(String inputDate) {
        String date = "";
        // "dd-MM-yyyy" to day then short English month, e.g. "05 Mar"; returns an empty string on
        // parse failure.
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        try {
            Date d = df.parse(inputDate);
            DateFormat monthFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
            DateFormat dayFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
            date = dayFormat.format(d) + " " + monthFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String incrementLastSegment(String inputDate) {
        String outputDate = "";
        // Adds one to the third slash-separated part and keeps the first two as they are:
        // "12/05/9" gives "12/05/10", and "a/b/007" gives "a/b/8" because parseInt drops leading
        // zeros. Fewer than three parts throws ArrayIndexOutOfBoundsException, and a non-numeric
        // third part throws NumberFormatException; neither is caught.
        String[] segments = inputDate.split("/");
        String one = segments[0]; 
        String two = segments[1]; 
        String three = segments[2];
        if (three != null) {
            int third = Integer.parseInt(three);
            third++;
            outputDate = one + "/" + two + "/" + third;
        }
        return outputDate;
    }

    // Method to check two dates
    public static boolean isDateOnOrBefore(String firstDate, String secondDate) {
        // True when the first "yyyy-MM-dd" date is the same as or earlier than the second, false
        // when it is later or either string fails to parse. Both dates are also printed to
        // standard output.
        boolean isSecondDateFuture = false;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf.parse(firstDate);
            Date date2 = sdf.parse(secondDate);

            System.out.println("date1 : " + sdf.format(date1));
            System.out.println("date2 : " + sdf.format(date2));

            if (date1.compareTo(date2) > 0) {
                isSecondDateFuture = false;
            } else if (date1.compareTo(date2) < 0) {
                isSecondDateFuture = true;
            } else if (date1.compareTo(date2) == 0) {
                isSecondDateFuture = true;
            } else {
                isSecondDateFuture = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isSecondDateFuture;
    }

    public static void removePunchNotification(Context context) {
        try {
            // The tag to cancel depends on the SDK level, so work queued on a device is cancelled
            // with the same split.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
              androidx.work.WorkManager.getInstance().cancelAllWorkByTag("punch_in_wm_tag_O");
            }
            else
            {
              androidx.work.WorkManager.getInstance().cancelAllWorkByTag("punch_in_wm_tag_android_N");
            }
            // Geofences are removed only when punch data is saved; without it the cancelled work
            // is the only effect. Any exception along the way is logged and swallowed.
            PunchData punchData = PreferenceStore.getPunchData(context);
            if (punchData != null) {
                GeofenceRegistrar geofenceRegistrar = new GeofenceRegistrar(context, punchData);
                geofenceRegistrar.removeGeofences();
                Log.v("Notificationnn", "Notifcation Removed - >");
            }
        } catch (Exception e) {
            Log.v("Notificationnn", "Notifcation Not Removed - >");
        }
    }

    /**
     * Reads the whole file in 8 KB chunks into memory; try-with-resources closes the stream. A
     * missing or unreadable file returns null.
     */
    public static byte[] readFileBytesFromPath(String filePath) {
        byte[] bytes = null;
        try (InputStream inputStream = new FileInputStream(new File(filePath))) {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int bufferSize = 8192;
            byte[] buffer = new byte[bufferSize];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            bytes = byteBuffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static String formatDashDate(Context context, String inputDate) {
        String outputDate = null;
        SimpleDateFormat iFormat = new SimpleDateFormat("yyyy-mm-dd",Locale.ENGLISH);
        SimpleDateFormat oFormat = new SimpleDateFormat("dd-mm-yyyy", Locale.ENGLISH);
        try {
            Date parsedDate = iFormat.parse(inputDate);
            outputDate = oFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    public static String[] getStoragePermissions(){
        // One-element array, in the form the permission-request APIs take.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String getVersionLabel(Context ctx) {
        try {
            // "v" followed by the installed versionName; null if the package lookup fails.
            String appVersion = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
            return "v" + appVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void loadImageWithOptions(ImageView imageView, String imgUrl, com.bumptech.glide.request.RequestOptions options) {
        // Does nothing unless the URL is non-empty and not the text "null" and both the view and
        // the options are non-null.
        if(!TextUtils.isEmpty(imgUrl) && !imgUrl.trim().equalsIgnoreCase("null") && imageView != null && options != null) {
            Glide
                    .with(imageView.getContext())
                    .load(GlideUrls.buildReferrerUrl(imgUrl))
                    .apply(options)
                    .into(imageView);
        }
    }

    //gets the file extension from the file name
    public static String getFileExtension(String fileName){
        // Returns the text after the last dot: "a.tar.gz" gives "gz". A name without a dot makes
        // lastIndexOf return -1, so substring(0) returns the whole name; a null name throws inside
        // the try and yields "".
        try{
            int i = fileName.lastIndexOf(".");
            return fileName.substring(i+1);
        } catch (Exception ex){
            return ""; //when exception occurs in the above code simply return empty string
        }
    }

    public static String getDayOfWeek(String date) {
        String dayName = "";
        try {
            // "yyyy-MM-dd" to the full English weekday name, such as "Monday"; an empty string on
            // parse failure.
            final DateFormat originalFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date parsedDate = originalFormatter.parse(date);
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH); //Day
            dayName = sdf.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dayName;
    }

    public static double getFileSizeKb( File file) {
        // A missing path or a directory throws IllegalArgumentException rather than returning 0.
        if (!file.isFile()) {
            throw new IllegalArgumentException("Expected a file");
        }
        final double length = file.length();
        double value = length/1024 ;
        // This rounds to at most two decimals through a "#.##" format with '.' as the decimal
        // separator in every locale. 1536 bytes gives 1.5, and 1000 bytes gives 0.98 (from
        // 0.9765625).
        return Double.parseDouble(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value));
    }

    public static String toIsoDateStrict(String inputDate) {
        String outputDate = null;
        // Same conversion as parseDisplayDateToIso but with English month names instead of US,
        // which read the same month abbreviations.
        SimpleDateFormat iFormat = new SimpleDateFormat("dd MMM, yyyy",Locale.ENGLISH);
        SimpleDateFormat oFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date parsedDate = iFormat.parse(inputDate);
            outputDate = oFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo packageInfo = null;
        try {
            // Supplies the installed versionName to isUpdateRequired.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    public static void clearCache(Context context) {
        try {
            // Removes the internal cache folder itself along with its contents; the result of
            // deleteRecursively and any exception are ignored.
            AppUtils2.deleteRecursively(context.getCacheDir());
        } catch (Exception e) { }
    }

    public static byte[] readFileBytes(File file){
        // The array is sized from file.length(), which is 0 for a missing file, so a missing file
        // yields an empty array after FileNotFoundException is caught.
        byte[] bytes = new byte[(int) file.length()];
        BufferedInputStream buf = null;
        try {
            buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(bytes, 0, bytes.length);
            buf.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static String getTimeZoneId() {
        String timezone = "";
        try {
            // Same result as TimeZone.getDefault().getID(), e.g. "Europe/Paris"; an empty string
            // if anything throws.
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            TimeZone tz = cal.getTimeZone();
            timezone = tz.getID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timezone;
    }

    public static void showToast(Context context, String message) {
        // A null context returns without showing anything.
        if(context == null) return;
        // Built with a placeholder and given the real text by setText after styling, so the
        // message is shown whether or not the toast has a view to restyle.
        toast = Toast.makeText(context, " ", Toast.LENGTH_SHORT);
        // From target SDK 30 a plain toast has no view to restyle (getView() is null).
        View toastView = toast.getView();
        if (toastView != null) {
            toastView.setBackgroundResource(R.drawable.toast_drawable);
            TextView toastMessage = toastView.findViewById(android.R.id.message);
            toastMessage.setTypeface(null, Typeface.BOLD);
            toastMessage.setTextColor(Color.WHITE);
        }
        toast.setText(message); toast.show();
    }

    public static void showMessage(Context context, String message) {
        // Plain alias of showToast.
        showToast(context, message);
    }

    /** After a task's action went through: closes the task screen, so the task list (asked to refresh) shows again. */
    public static void handleActionSuccess(Activity activity) {
        activity.finish();
    }

    public static boolean isNetworkAvailable(Context context) {
        // Alias of isNetworkConnected, with no toast.
        return isNetworkConnected(context);
    }

    /** One loading dialog at a time, shown by showProgress and closed by dismissProgressDialog. */
    static LoadingDialog progressDialog;

    public static void showProgress(Context context) {
        // Closes any dialog already showing so the shared field never loses track of a visible
        // dialog; setCancelable(false) stops the back key from closing it, so
        // dismissProgressDialog must be called.
        dismissProgressDialog(context);
        progressDialog = new LoadingDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog(Context context) {
        // The field is cleared even when the dialog was already hidden; the context argument is
        // not used.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void requestAuthTokenAndLaunch(Context context, String fromUserId, String toId, String toName, String userImgURL, String wishMsg) {
        // Shows a blocking, undimmed loading dialog, then POSTs the refresh-token query to the
        // auth-token URL. On success it dismisses the dialog and, for every element of
        // responseData, saves that element's authToken in the static field and calls
        // launchMessenger, so two elements launch twice. On error it only dismisses and logs. The
        // retry policy allows one retry with a 5000 ms timeout and a backoff multiplier of 1.0, so
        // both attempts wait 5000 ms.
        final LoadingDialog dialog = new LoadingDialog(context);
        // A dim amount of 0 leaves the screen behind the dialog fully visible.
        dialog.getWindow().setDimAmount(0);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        String url = QueryBuilder.getInstance().getAuthTokenUrl(context);
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST, url,
                QueryBuilder.getInstance().getRefreshTokenQuery(context), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AppLogger.log("", "Auth Token Received", "Auth Token Received");
                try {
                    JSONObject jsonObject=new JSONObject(response.toString());
                    // optJSONArray returns null for a missing or non-array field, in which case
                    // nothing is launched and the user is left on the current screen.
                    JSONArray responseDataArray = jsonObject.optJSONArray("responseData");
                    if ( responseDataArray != null  && responseDataArray.length() > 0) {
                        for (int i = 0; i < responseDataArray.length(); i++) {
                            JSONObject dataObject = responseDataArray.getJSONObject(i);
                            authToken = dataObject.optString("authToken");
                            launchMessenger(context, authToken, fromUserId,toId,toName,userImgURL,wishMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AppLogger.log("", "Auth Token Received", "error in Auth Token Received"+error.toString());
            }
        });

        // Setting Retry policy
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000,
                1,
                1.0F));

        // Adding the request to the Volley Queue to execute
        AppController.getInstance().addToRequestQueue(request);
    }

    public static boolean isDateNotAfter(String firstDate,String secondDate){
        // Compares "dd-MMM-yyyy" dates parsed with the default locale, so month abbreviations must
        // be in the device's language. True when the first is the same as or earlier than the
        // second; false when later or unparseable.
        boolean isAfter=false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            Date date1 = sdf.parse(firstDate);
            Date date2 = sdf.parse(secondDate);
            System.out.println("date1 : "+sdf.format(date1));
            System.out.println("date2 : "+sdf.format(date2));
            if(date1.compareTo(date2)<=0){
                isAfter=true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAfter;
    }

    public static boolean isDateOnOrAfter(String firstDate,String secondDate){
        // Mirror of isDateNotAfter: true when the first "dd-MMM-yyyy" date is the same as or later
        // than the second, false otherwise or on parse failure.
        boolean isAfter=false;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            Date date1 = sdf.parse(firstDate);
            Date date2 = sdf.parse(secondDate);

            System.out.println("date1 : "+sdf.format(date1));
            System.out.println("date2 : "+sdf.format(date2));

            if(date1.compareTo(date2)>=0){
                isAfter=true;
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAfter;
    }

    public static String formatIsoDateEnglish(String inputDate) {
        // "yyyy-MM-dd" to "dd MMM, yyyy" with English month names; null on parse failure.
        String outputDate = null;
        SimpleDateFormat iFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        SimpleDateFormat oFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        try {
            Date parsedDate = iFormat.parse(inputDate);
            outputDate = oFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    public static String formatIsoDateNoComma(String inputDate) {
        // As formatIsoDateEnglish but without the comma, giving "dd MMM yyyy"; formatIsoDateShort
        // returns the same text but "" on failure.
        String outputDate = null;
        SimpleDateFormat iFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        SimpleDateFormat oFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            Date parsedDate = iFormat.parse(inputDate);
            outputDate = oFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    public static void cancelNotification(Context context) {
        // Cancels only the notification posted with id 887 and no tag; other notifications stay.
        NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(887);
    }

    public static byte[] readSavedFileBytes(){
        byte[] bytes = null;
        // Reads the file at the static path held by AudioRecorderPlayer; on IOException the
        // message is fetched and discarded, and null is returned.
        try (InputStream inputStream = new FileInputStream(new File(AudioRecorderPlayer.outputFilePath))) {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int bufferSize = 8192;
            byte[] buffer = new byte[bufferSize];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            bytes = byteBuffer.toByteArray();
        } catch (IOException e) {
            e.getMessage();
        }
        return bytes;
    }

    private static void launchMessenger(Context context, String authToken, String fromUserId, String toId, String toName, String userImgURL,String wishMsg) {
        // If the messenger app whose package is hard-coded here is installed, its launch intent is
        // reused as a text/plain ACTION_SEND carrying the token, company URL, ids, image URL and
        // wish text, started in a new task, after which this app's task is finished. Otherwise its
        // store page opens through a market: URI, and a failure, such as no store app, is caught.
        Intent shareIntent = context.getPackageManager().getLaunchIntentForPackage("com.distribution.altmessenger");
        if (shareIntent != null) {
            shareIntent.putExtra("authToken", authToken);
            shareIntent.putExtra("companyURL", PreferenceStore.getCompanyUrl(context));
            shareIntent.putExtra("fromUserID", fromUserId);
            shareIntent.putExtra("toId", toId);
            shareIntent.putExtra("toName", toName);
            shareIntent.putExtra("userImgURL", userImgURL);
            shareIntent.putExtra("wishMsg", wishMsg);
            shareIntent.setType("text/plain");
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(shareIntent);
            ((Activity) context).finishAffinity();
        } else {
            try {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://details?id=com.distribution.altmessenger"));
                context.startActivity(marketIntent);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getDeviceName() {
        // When the model already starts with the manufacturer (case-sensitive), only the model is
        // shown, capitalized: "acme" with "acme x100" gives "Acme X100". Otherwise the capitalized
        // manufacturer comes before the untouched model: "acme" with "X100" gives "Acme X100".
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    private static String capitalizeWords(String str) {
        // Empty or null input is returned as it is.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        // Uppercases the first letter at the start and after each whitespace; characters that are
        // not letters keep the flag set, so "x 1abc" becomes "X 1Abc", while a hyphen does not
        // reset it: "a-b" stays "A-b".
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }

    public static boolean isDateAfter(String firstDate, String secondDate) {
        boolean isAfter=false;
        // Strictly later: equal "dd MMM, yyyy" dates give false, as does a parse failure.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy",Locale.US);
        try {
            Date date1 = sdf.parse(firstDate);
            Date date2=sdf.parse(secondDate);
            if(date1.after(date2))
                isAfter=true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAfter;
    }

    /** The first letter of a name's first word, or "" for a blank name: " Asha Rao" gives "A". */
    public static String initialOf(String name) {
        // A null name throws NullPointerException.
        String first = name.trim().split(" ")[0];
        return first.isEmpty() ? "" : first.substring(0, 1);
    }

    public static int compareVersions(String a, String b) {
        // Compares dot-separated parts as integers, filling a missing part with 0: "1.2" equals
        // "1.2.0", and "1.10" is greater than "1.9". Returns the sign of the first difference. A
        // part that is not a number, such as "2-beta", throws NumberFormatException.
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
            int vb = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
            if (va != vb) return Integer.compare(va, vb);
        }
        return 0;
    }

    public static boolean isUpdateRequired(Context context) {
        boolean isUpdateReq = false;
        // No stored latest version means no update is required.
        if(PreferenceStore.getLatestVersion(context) != null ) {
            // Versions are compared part by part as numbers, so "1.10" ranks above "1.9".
            isUpdateReq = compareVersions(getAppVersionName(Objects.requireNonNull(context)), PreferenceStore.getLatestVersion(context)) < 0;
        }
        return isUpdateReq;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused a new, unattached View stands in, so there is still a view to take
        // a window token from.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Subtracts the start from the end (the end is parsed first) and truncates milliseconds to
     * whole days toward zero, so 36 hours gives 1, and an end before the start gives a negative
     * count. A parse failure returns 0. The caller supplies the formatter, which fixes the
     * accepted pattern.
     */
    public static long daysBetween(SimpleDateFormat formatter, String startDate, String endDate) {
        long diff = 0;
        try {
            Date date1=formatter.parse(endDate);
            Date date2=formatter.parse(startDate);
            diff = TimeUnit.DAYS.convert(date1.getTime()-date2.getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace(); }
        return diff;
    }

    public static void openJinie(Context context, String userId, String employeeName, String empImgUrl, String companyURL, String accessToken) {
        // Same token request and retry policy as requestAuthTokenAndLaunch, but without a loading
        // dialog and without touching the static authToken. It keeps the last token found and
        // starts JinieActivity once, with an empty token if responseData is missing or empty; an
        // error response only logs.
        String url = QueryBuilder.getInstance().getAuthTokenUrl(context);
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST, url,
                QueryBuilder.getInstance().getRefreshTokenQuery(context), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppLogger.log("", "Auth Token Received", "Auth Token Received");
                String authToken = "";
                try {
                    JSONObject jsonObject=new JSONObject(response.toString());
                    JSONArray responseDataArray = jsonObject.optJSONArray("responseData");
                    if ( responseDataArray != null  && responseDataArray.length() > 0) {
                        for (int i = 0; i < responseDataArray.length(); i++) {
                            JSONObject dataObject = responseDataArray.getJSONObject(i);
                            authToken = dataObject.optString("authToken");
                        }
                    }
                    context.startActivity(new Intent(context, JinieActivity.class).putExtra("authToken", authToken));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLogger.log("", "Auth Token Received", "error in Auth Token Received"+error.toString());
            }
        });

        // Setting Retry policy
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000,
                1,
                1.0F));

        // Adding the request to the Volley Queue to execute
        AppController.getInstance().addToRequestQueue(request);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below Android M, or with a null context or permission array, the answer is true;
        // otherwise it returns false at the first permission not granted, and an empty list gives
        // true.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String saveExitAttachment(byte[] data, String name, String ext) {
        // Saves into "alt/Exit" on external storage, creating parent folders as needed. An
        // existing file with the same name is not overwritten; its path is returned as if newly
        // saved. Returns null on IOException.
        AppLogger.log(logTag, "createForExitAttachment()");
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/alt/Exit");

        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            File file = new File(dir, name);
            if (file.exists())
                return file.getAbsolutePath();
            FileOutputStream fos = new FileOutputStream(file.getPath());
            fos.write(data);
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean savePayslip(byte[] data, String name) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/alt/");
        // mkdir creates only the "alt" folder itself, so its parent must already exist.
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = null;
        try {
            // With a null name the file is "Payslip" plus the current time, e.g.
            // "Payslip05-03-yyyy 14:20:09", which contains a space and colons and no extension.
            String timeStamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
            String  filename = "Payslip" + timeStamp;
            if (name != null)  {
                file = new File(dir,name);
                FileOutputStream fos = new FileOutputStream(file.getPath());
                fos.write(data);
                fos.close();
            } else {
                file = new File(dir, filename);
                FileOutputStream fos = new FileOutputStream(file.getPath());
                fos.write(data);
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reports whether the file exists after the attempt.
        return file.exists();
    }


    public static String formatIsoDateShort(String inputDate) {
        // Same output as formatIsoDateNoComma but returns "" instead of null on parse failure.
        String outputDate = "";
        try {
            final DateFormat originalFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = originalFormatter.parse(inputDate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            outputDate = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    public static void openHomeScreen(Activity activity) {
        // The stop_lock_screen flag is put in the extras for HomeActivity.
        Bundle bundle = new Bundle();
        bundle.putBoolean("stop_lock_screen", true);
        navigateToHome(activity, bundle);
    }

    public static String formatFileSize( File file) {
        // Uses strict thresholds with "#.##": exactly 1024 bytes prints "1024 B", 1536 prints "1.5
        // KB", and 1048577 prints "1 MB" since 1.00000095 rounds to 1. A missing path or a
        // directory throws IllegalArgumentException.
        if (!file.isFile()) {
            throw new IllegalArgumentException("Expected a file");
        }
        final double length = file.length();
        if (length > 1024*1024) {
            return decimalFormat .format(length/(1024*1024)) +" MB";
        }
        if (length > 1024) {
            return decimalFormat .format(length/ 1024) +" KB";
        }
        return decimalFormat .format(length) + " B";
    }

    public static String saveBrePdf(byte[] data, String name, String ext) {
        // Saves into "alt/BRE" on external storage with a "BREAttachment_" prefix. ".ext" is added
        // only when missing: name "slip" with ext "pdf" and name "slip.pdf" both give
        // "BREAttachment_slip.pdf". An existing file is reused without writing. A null name throws
        // NullPointerException past the IOException handler.
        AppLogger.log(logTag, "createPdfForBRE()");
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/alt/BRE");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            String filename = "";
            if (name.endsWith("." + ext))
                filename = "BREAttachment_" + name;
            else filename = "BREAttachment_" + name + "." + ext;
            File file = new File(dir, filename);
            if (file.exists())
                return file.getAbsolutePath();
            FileOutputStream fos = new FileOutputStream(file.getPath());
            fos.write(data);
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void showMessageOrDefault( final Context context, String message) {
        // A null or empty message is replaced by a fixed string resource, so a toast is always
        // shown.
        if(!TextUtils.isEmpty(message)) {
            showToast(context, message);
        } else {
            showToast(context, context.getString(R.string.this_feature_not_available_login_web_portal));
        }
    }

    public static void showUpdateAppDialog(Context context , String msgBody , String btnText) {
        // Builds a titleless dialog that a tap outside does not close. The button opens the store
        // page for the package named below, falling back to the web store page when no app handles
        // market: links, then finishes the whole task. The back key finishes the current activity;
        // returning false lets the dialog's own back handling run as well.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_update_app);
        AltTextView text = dialog.findViewById(R.id.title);
        text.setText("Update App");

        dialog.setCanceledOnTouchOutside(false);

        AltTextView tvMsg = dialog.findViewById(R.id.message);
        tvMsg.setText(msgBody);
        dialog.show();
        ALTButton btnUpdate = dialog.findViewById(R.id.btnUpdate);
        btnUpdate.setText(btnText);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                final String appPackageName = "com.solravia.alt.organise";
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                ((Activity) context).finishAffinity();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ((Activity) context).finish();
                }
                return false;
            }
        });
    }

    public static double distanceBetween(double startLat,double startLng,double endLat,double endLng){
        // The provider names are only labels; distanceTo gives meters as a float, widened here to
        // double.
        Location startPoint=new Location("point A");
        startPoint.setLatitude(startLat);
        startPoint.setLongitude(startLng);

        Location endPoint = new Location("point B");
        endPoint.setLatitude(endLat);
        endPoint.setLongitude(endLng);

        return startPoint.distanceTo(endPoint);
    }

    public static boolean deleteRecursively(File file) {
        // Deletes children depth-first, then the folder. It stops at the first failure and returns
        // false, leaving the remaining entries in place; a null or missing path also returns
        // false.
        if (file != null &&file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if ((file != null && file.isFile())) {
            return file.delete();
        } else {
            return false;
        }
    }

    public static boolean writeFileBytes(File file, byte []data){
        try {
            // Overwrites any existing file; the return value reports existence after the attempt,
            // not whether every byte was written.
            FileOutputStream fos = new FileOutputStream(file.getPath());
            fos.write(data);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.exists();
    }


    public static File writeTempFile( byte []data, String fileName, Context context){
        // Writes into the "temp" folder of the app's external cache, creating that one level if
        // missing, and returns the File even when the write threw IOException.
        File dir = new File(context.getExternalCacheDir()+"/temp/");
        dir.mkdir();
        File file =null;
        try {
          file  = new File(dir, fileName);
            FileOutputStream fos = new FileOutputStream(file.getPath());
            fos.write(data);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void navigateToHome(Activity activity, Bundle bundle) {
        Intent i = new Intent(activity, HomeActivity.class);
        // CLEAR_TOP drops activities above an existing HomeActivity in the task; finishAffinity
        // then finishes the calling activity and those below it with the same affinity, so the
        // back stack ends with HomeActivity.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtras(bundle);
        activity.startActivity(i);
        activity.finishAffinity();
    }

    public static void swapViews(View visibleView, View inVisibleView) {
        // GONE also removes the hidden view from layout, unlike INVISIBLE.
        visibleView.setVisibility(View.VISIBLE);
        inVisibleView.setVisibility(View.GONE);
    }

    public static void logoutFromServer(Context context, String uname, String refToken) {
        // Fire-and-forget POST to the OpenID Connect logout endpoint: a new request queue per
        // call, form fields client_id (the uname argument) and refresh_token, and listeners that
        // ignore both success and failure. The tenant in the URL is read from preferences when
        // this runs, not taken from the arguments.
        com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
        // A missing tenant becomes an empty segment rather than "null" in the URL.
        String tenantName = PreferenceStore.getTenantID(context)!=null? PreferenceStore.getTenantID(context):"";
        final String clientId= uname;
        final String refreshToken =refToken;
        String logoutUrl = PreferenceStore.getKeyclockAuthURL(context) + "auth/realms/" + tenantName.trim() +
                "/protocol/openid-connect/logout";
        Log.e("Logout",logoutUrl);

        // Adding the request to the request queue
        requestQueue.add(new com.android.volley.toolbox.StringRequest(Request.Method.POST, logoutUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {   }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {  }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String>  params = new HashMap <> ();
                params.put("client_id",clientId);
                params.put("refresh_token",refreshToken);
                return params;
            }
        });
    }

    // convert from bytes to a string
    private static String toHexString(byte[] bytes) {
        // Two lowercase hex digits per byte, with negative bytes shown as their unsigned value:
        // 0x0A gives "0a", -1 gives "ff". A 20-byte HMAC-SHA1 result becomes 40 characters.
        Formatter formatter = new Formatter();
        for(byte b : bytes) {
            formatter.format("%02x", b);
        }

        return formatter.toString();
    }

    public static String hmacSha1(String value, String key)
            throws SignatureException, NoSuchAlgorithmException,
            InvalidKeyException {
        // Get an hmac_sha1 key from the raw key bytes
        byte[] keyBytes = key.getBytes();
        // Key and value are turned into bytes with the platform default charset, so both sides
        // must use the same encoding to get matching signatures.
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
        // Get a hmac_sha1 Mac instance and initialize with the signing key
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        // Compute the hmac on input data bytes
        byte[] rawHmac = mac.doFinal(value.getBytes());
        return toHexString(rawHmac);
    }

        public static String getFileName(Uri uri, Activity activity) {
            // content: URIs ask the resolver for DISPLAY_NAME of the first row; a query with no
            // rows falls through to "Unknown". file: URIs take the last path segment of the URI
            // text, so percent-escapes such as %20 stay as they are. Any other scheme gives
            // "Unknown".
            if (uri.toString().startsWith("content://")) {
                Cursor cursor = null;
                try {
                    cursor = activity.getContentResolver().query(uri, null, null, null, null);

                    if (cursor != null && cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (uri.toString().startsWith("file://")) {
                File myFile = new File(uri.toString());
                return myFile.getName();
            }
            return "Unknown";
        }

        public static boolean handleResponseCode(Context context, JSONObject response, boolean toastNeeded) {
            // A response without a messageCode object throws NullPointerException at the next
            // line.
            JSONObject messageCode = response.optJSONObject("messageCode");
            String msg = messageCode.optString("message");

            if (toastNeeded && msg != null) {
                AppUtils2.showToast(context, msg);
            }
            String code = messageCode.optString("code");
            if (code == null) {
                return false;
            }
            // Only "EC200" returns true. "EC201", "EC401" and "EC213" return false and toast the
            // message when asked; "EC209" logs the user out and toasts whatever toastNeeded says;
            // any other code returns false.
            switch (code) {
                case "EC200":
                    return true;
                case "EC201":
                    if (toastNeeded) {
                        AppUtils2.showToast(context, msg);
                    }
                    return false;
                case "EC401":
                    if (toastNeeded) {
                        AppUtils2.showToast(context, msg);
                    }
                    return false;
                case "EC209":
                    logout(context);
                    AppUtils2.showToast(context, msg);
                    return false;
                case "EC213":
                    if (toastNeeded) {
                        AppUtils2.showToast(context, msg);
                    }
                    return false;
            }
            return false;

        }

        public static void openPdf(Activity context, Uri uri) {
            try {
                // The read grant lets the viewer open content: URIs this app owns. Without a PDF
                // viewer, a store page for a reader app opens instead; that second start is not
                // guarded.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setDataAndType(uri, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.adobe.reader")));
            }

        }

    public static String getAddressFromLocation(
            final Context context, final Location location) {

        // Geocoder.getFromLocation blocks while it looks up the address, and asks for at most one
        // result.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String errorMessage = "";
        List<Address> addresses = null;
        ArrayList<String> addressFragments = null;

        try {
            addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    1);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            errorMessage = "No Service Available";
            Log.e("****FetchAddress*******", errorMessage, ioException);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            errorMessage = "Invalid Latitude or Longitude values";
            Log.e("****FetchAddress*******", errorMessage + ". " + "Latitude = " + location.getLatitude() + ", Longitude = " +
                    location.getLongitude(), illegalArgumentException);
        }

        // Handle case where no address was found.
        if (addresses == null || addresses.size()  == 0) {
            // An earlier exception keeps its own message; "No Address Found" is used only when the
            // lookup gave no results without an error.
            if (errorMessage.isEmpty()) {
                errorMessage = "No Address Found";
                Log.i("****FetchAddress*******", "Address Not Found");
            }
        } else {
            Address address = addresses.get(0);
            addressFragments = new ArrayList<>();
            // getMaxAddressLineIndex is -1 when the address has no lines, so the loop adds nothing
            // and the joined result is "".
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                addressFragments.add(address.getAddressLine(i));
            }
            Log.i("****FetchAddress*******", "Address Found");
        }

        // Any error gives the fixed text "Unknown Location", which also covers the case of no
        // address.
        if (!TextUtils.isEmpty(errorMessage))
            return "Unknown Location";

        return TextUtils.join(System.getProperty("line.separator"), addressFragments);
    }

    public static void disableClickTemporarily(View vw) {
        // An already unclickable view is left alone, so repeated taps inside the 900 ms window
        // don't queue extra re-enables.
        if(!vw.isClickable())
            return;
        vw.setClickable(false);
        // postDelayed runs on the view's UI thread and re-enables the view 900 ms later.
        vw.postDelayed(new Runnable() {
            @Override
            public void run() {
                vw.setClickable(true);
            }
        }, 900);
    }



    
    /**
     * Opens the employee's profile on the organisation's SSO portal (ssoUrl followed by the user
     * id) in the browser; without a portal address nothing opens.
     */
    public static void openSsoProfile(Context context, String ssoUrl, String userId, String employeeName,
                                      String profilePic, String extra) {
        if (TextUtils.isEmpty(ssoUrl)) {
            return;
        }
        // userId is appended directly, so ssoUrl must already end with whatever separator the
        // portal expects, e.g. ".../profile/" plus "42".
        context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(ssoUrl + userId)));
    }
}
