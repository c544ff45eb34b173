/*
 * Drives a payroll-slip screen: the slip-type spinner is filled from the JSON held in
 * PayrollFragment.responseJson, and picking a type clears every selection string and sends a
 * details request (type 153) whose reply, through onSlipDetail, builds the year/month, date,
 * financial-year and pay-cycle spinners. Picking the last value a slip needs sends a file request
 * (type 154), and onRawData parses that reply with Gson into downloadedSlip and shows a Base64
 * image preview, a password notice or a placeholder. The download button checks the storage
 * permission first, then saveSlip hands the bytes to FileDownloadTask, and onDownloadFinished
 * shows a toast and asks the host to refresh. The six selection strings, the
 * hasYearList/hasPayCycleList flags and which layouts are currently shown together decide which
 * request a reply or a spinner choice triggers next.
 */
package com.solravia.alt.intune.payroll;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.PayrollFragment;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CustomImageView;
import com.solravia.alt.intune.fizzy.PermissionHelper;
import com.solravia.alt.intune.modelClasses.payrollModel.PayrollData;
import com.solravia.alt.intune.modelClasses.payrollModel.PayrollMonthData;
import com.solravia.alt.intune.modelClasses.payrollModel.PayrollSlipDownloadData;
import com.solravia.alt.intune.modelClasses.payrollModel.SelectedSlipDetail;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.FileDownloadTask;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Payroll slip viewer: lets the user pick a slip type and its period, previews the slip and
 * downloads it.
 */
public class PayslipFragment extends Fragment implements PayrollController.PayrollCallback,
        ActivityCompat.OnRequestPermissionsResultCallback, FileDownloadTask.DownloadListener, View.OnClickListener {

    /** Hosting screen, notified after a slip has been downloaded. */
    private PayrollFragment host;

    /**
     * Layout inflated in onCreateView; every findViewById in bindViews and in the text-setting
     * helpers goes through it, so it must be set before any of them runs.
     */
    private View rootView;
    private View dateDivider, monthDivider, payCycleDivider;
    private RelativeLayout mainLayout;
    private ImageView fullScreenIcon;
    private LinearLayout yearLayout, monthLayout, dateLayout, financialYearLayout, payCycleLayout;
    private ScrollView scrollView;
    private ImageView infoIcon;
    private RelativeLayout infoLayout;
    private RelativeLayout previewLayout;
    private RelativeLayout imagePreviewLayout;
    private CustomImageView slipImageView;

    private TextView slipHeading;
    private TextView monthHeading;
    private TextView financialYearHeading;
    private TextView yearHeading;
    private TextView payCycleHeading;
    private TextView dateHeading;
    private TextView noPreviewText;
    private TextView previewText;
    private TextView guidelineLabel;
    private TextView guidelineDescription;
    private Button downloadButton;
    private TextView noPreviewText1;
    /**
     * Starts true. onDownloadRequested asks for the permission while it is true and shows the
     * denied dialog once it is false; the NEVER_ASK_ME_AGAIN result of a permission request is
     * what sets it false.
     */
    private boolean permissionDialogShown = true;

    private Spinner monthSpinner;
    private Spinner slipTypeSpinner;
    private Spinner yearSpinner;
    private Spinner financialYearSpinner;
    private Spinner dateSpinner;
    private Spinner payCycleSpinner;
    private ImageView fullViewImage;

    /**
     * An empty string means "not chosen". All six selection strings go into both request queries,
     * and saveSlip appends each non-empty one to the saved file name.
     */
    private String selectedYear = "";
    private String selectedMonth = "";
    private String selectedDate = "";
    private String selectedPayCycle = "";
    /**
     * Identifier of the chosen slip type, looked up from slipIdentifiers. It stays null until a
     * non-header entry is picked, and onSlipDetail calls equals on it, so a 153 reply needs a type
     * chosen first.
     */
    private String slipType = null;
    private String selectedFinancialYear = "";

    /**
     * Index 0 is the prompt row added in onCreateView; setupSlipDropdown appends one label per
     * server entry after it, so spinner position N maps to slipNames.get(N).
     */
    private List<String> slipNames = new ArrayList<>();
    /**
     * Maps each label to its identifier. If two entries share a label, both rows appear in the
     * spinner but both resolve to the identifier of the later entry, because put overwrites.
     */
    private HashMap<String, String> slipIdentifiers;

    /**
     * HashMap<Year, List<Month>>
     */
    private HashMap<String, List<String>> monthsByYear;

    /**
     * Becomes true when a 154 reply is encrypted or carries a non-null image string, and
     * resetPreview clears it. The info sheet's OK button uses it to decide whether the download
     * button comes back.
     */
    private boolean slipLoaded = false;
    /**
     * Multilingual strings read once at construction. Every label below first checks this object,
     * its payroll screen and the specific field for null, and falls back to a string resource or a
     * literal.
     */
    private ResponseDataItem responseData;
    /**
     * Set true for OFF_CYCLE_SLIP once a month is chosen, which sends the next 153 reply into
     * populateFromDetail. Choosing a slip type or a year sets it back to false.
     */
    private Boolean hasYearList = false;
    /**
     * Set true only when a 153 reply asks for a non-empty pay-cycle dropdown for one of the three
     * slip types checked in onSlipDetail; a new slip type or year selection clears it.
     */
    private Boolean hasPayCycleList = false;

    /**
     * Most recent parsed 154 reply, replaced on every such reply (with null when parsing yields
     * null). saveSlip reads its bytes and file name.
     */
    private PayrollSlipDownloadData downloadedSlip;

    public PayslipFragment() {
        // Reads the multilingual data at construction, so the fragment keeps this result for its
        // lifetime instead of reading the manager on each label lookup.
        this.responseData = MultilingualDataManager.INSTANCE.getResponseData();
    }

    /**
     * Sends the current six selections to the V2 payroll URL. The reply comes back through
     * onSlipDetail with request type 153, and failures come through onError with the same type.
     */
    private void requestSlipDetails() {
        // A new controller is created for each request; the only state carried between requests is
        // in the fragment's own fields.
        PayrollController controller = new PayrollController();

        // 153: slip details request
        controller.fetch(getActivity(), QueryBuilder.getInstance().getPayrollFetchUrlV2(getActivity()),
                QueryBuilder.getInstance().generatePayrollFetchQuery(getActivity(), slipType, selectedYear, selectedMonth, selectedDate, selectedPayCycle, selectedFinancialYear),
                PayslipFragment.this, 153);
    }

    /**
     * Sends the same query built from the six selections to the V3 URL. The reply arrives in
     * onRawData with type 154, and failures in onError with type 154.
     */
    private void requestSlipFile() {
        PayrollController controller = new PayrollController();

        // 154: slip file request
        controller.fetch(getActivity(), QueryBuilder.getInstance().getPayrollFetchUrlV3(getActivity()),
                QueryBuilder.getInstance().generatePayrollFetchQuery(getActivity(), slipType, selectedYear, selectedMonth, selectedDate, selectedPayCycle, selectedFinancialYear),
                PayslipFragment.this, 154);
    }

    /**
     * Saves the last downloaded slip. A slip with bytes and a file name is written under a name
     * built from the server name plus the chosen values; otherwise a validation toast is chosen
     * from the spinner positions.
     */
    private void saveSlip() {
        String fileName = null;
        if (downloadedSlip != null && downloadedSlip.byteArray != null) {
            fileName = downloadedSlip.fileName;
            if (fileName != null) {
                // Strips every dot followed by word characters, not just the last extension:
                // "slip.v2.pdf" becomes "slip", and "Pay.Slip_Mar.pdf" becomes "Pay" because \w
                // also matches the underscore.
                fileName = fileName.replaceAll("\\.\\w+", "");
                // Builds a suffix from the non-empty selections in a fixed order (year, month,
                // date, pay cycle, financial year). With year "Y", month "Jan" and the rest empty,
                // the suffix is "_Y_Jan".
                String combinedDateMonthYearName = "";
                if (!selectedYear.equals("")) {
                    combinedDateMonthYearName = combinedDateMonthYearName + "_" + selectedYear;
                }
                if (!selectedMonth.equals("")) {
                    combinedDateMonthYearName = combinedDateMonthYearName + "_" + selectedMonth;
                }
                if (!selectedDate.equals("")) {
                    combinedDateMonthYearName = combinedDateMonthYearName + "_" + selectedDate;
                }
                if (!selectedPayCycle.equals("")) {
                    combinedDateMonthYearName = combinedDateMonthYearName + "_" + selectedPayCycle;
                }
                if (!selectedFinancialYear.equals("")) {
                    combinedDateMonthYearName = combinedDateMonthYearName + "_" + selectedFinancialYear;
                }
                // The result of deletePayslip only changes the file name: true gives
                // "slip_Y_Jan_.pdf" (an extra underscore before the extension), false gives
                // "slip_Y_Jan.pdf". Both branches then start a FileDownloadTask with this fragment
                // as listener.
                if (AppUtils2.deletePayslip(fileName)) {
                    fileName = fileName + combinedDateMonthYearName + "_" + ".pdf";
                    FileDownloadTask task = new FileDownloadTask(getActivity(), downloadedSlip.byteArray, fileName);
                    task.setListener(PayslipFragment.this);
                    task.execute();
                } else {
                    fileName = fileName + combinedDateMonthYearName + ".pdf";
                    FileDownloadTask task = new FileDownloadTask(getActivity(), downloadedSlip.byteArray, fileName);
                    task.setListener(PayslipFragment.this);
                    task.execute();

                }
                // After the save starts, the preview card and the download button are shown again,
                // so the screen keeps offering the slip.
                previewLayout.setVisibility(View.VISIBLE);
                imagePreviewLayout.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.VISIBLE);
            } else {
                // Both the year and the month checks show the same localized string when it
                // exists; the literal fallbacks are the only place they differ.
                if (yearSpinner.getSelectedItemPosition() == 0) {
                    if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollValidationSdelctMonth() != null) {
                        AppUtils2.showToast(getActivity(), responseData.getPayrollscreen().getPayrollValidationSdelctMonth());
                    } else {
                        AppUtils2.showToast(getActivity(), "Please select year");
                    }
                } else if (monthSpinner.getSelectedItemPosition() == 0) {
                    if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollValidationSdelctMonth() != null) {
                        AppUtils2.showToast(getActivity(), responseData.getPayrollscreen().getPayrollValidationSdelctMonth());
                    } else {
                        AppUtils2.showToast(getActivity(), "Please select month");
                    }
                } else {
                    if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollNoDataFound() != null) {
                        AppUtils2.showToast(getActivity(), responseData.getPayrollscreen().getPayrollNoDataFound());
                    } else {
                        AppUtils2.showToast(getActivity(), "Document not found for downloading");
                    }
                }
            }
        } else {
            if (yearSpinner.getSelectedItemPosition() == 0) {
                if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollValidationSdelctMonth() != null) {
                    AppUtils2.showToast(getActivity(), responseData.getPayrollscreen().getPayrollValidationSdelctMonth());
                } else {
                    AppUtils2.showToast(getActivity(), "Please select year");
                }
            } else if (monthSpinner.getSelectedItemPosition() == 0) {
                if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollValidationSdelctMonth() != null) {
                    AppUtils2.showToast(getActivity(), responseData.getPayrollscreen().getPayrollValidationSdelctMonth());
                } else {
                    AppUtils2.showToast(getActivity(), "Please select month");
                }
            } else {
                if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollNoDataFound() != null) {
                    AppUtils2.showToast(getActivity(), responseData.getPayrollscreen().getPayrollNoDataFound());
                } else {
                    AppUtils2.showToast(getActivity(), "Document not found for downloading");
                }
            }
        }
    }

    /**
     * Hides the preview and every selection row. It runs on each slip-type change, so rows come
     * back only when the next 153 reply rebuilds them.
     */
    private void hideSlipViews() {
        imagePreviewLayout.setVisibility(View.GONE);
        previewLayout.setVisibility(View.GONE);
        yearLayout.setVisibility(View.GONE);
        monthLayout.setVisibility(View.GONE);
        dateLayout.setVisibility(View.GONE);
        payCycleLayout.setVisibility(View.GONE);
        financialYearLayout.setVisibility(View.GONE);
    }

    /**
     * Hides only the preview card and its image area and leaves the selection rows alone; spinner
     * handlers use it when a prompt row is chosen.
     */
    private void hidePreviewLayouts() {
        imagePreviewLayout.setVisibility(View.GONE);
        previewLayout.setVisibility(View.GONE);
    }

    /**
     * Used for an unencrypted slip with bytes. Both branches write the label into the txtPriview
     * view, which is the same view held in previewText.
     */
    private void showPreview() {
        fullScreenIcon.setVisibility(View.VISIBLE);
        downloadButton.setVisibility(View.VISIBLE);
        if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollPreview() != null) {
            TextView textView = (TextView) rootView.findViewById(R.id.txtPriview);
            textView.setText(responseData.getPayrollscreen().getPayrollPreview());
        } else {
            previewText.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.priview));
        }
        noPreviewText.setVisibility(View.GONE);
    }

    /**
     * Used for an encrypted slip. It hides the image and the full-screen icon but keeps the
     * download button, shows the password notice in no_preview_tv, and gives the card the bordered
     * background.
     */
    private void showPasswordProtectedPreview() {
        if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollNoPreview() != null) {
            TextView textView = (TextView) rootView.findViewById(R.id.txtPriview);
            textView.setText(responseData.getPayrollscreen().getPayrollNoPreview());
        } else {
            previewText.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.no_priview_found));
        }
        noPreviewText.setVisibility(View.VISIBLE);
        if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollDocumentPassword() != null) {
            TextView docPasswordTextView = (TextView) rootView.findViewById(R.id.no_preview_tv);
            docPasswordTextView.setText(responseData.getPayrollscreen().getPayrollDocumentPassword());
        } else {
            noPreviewText.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.document_password_protected));
        }
        slipImageView.setVisibility(View.GONE);
        downloadButton.setVisibility(View.VISIBLE);
        fullScreenIcon.setVisibility(View.GONE);
        imagePreviewLayout.setElevation(5);
        imagePreviewLayout.setBackgroundResource(R.drawable.white_solid_grey_border);
    }

    /**
     * Used when a slip has no bytes or a file request fails. Unlike the password case it hides the
     * download button and returns the card to a flat white background.
     */
    private void showNoPreviewPlaceholder() {
        noPreviewText.setVisibility(View.VISIBLE);
        resetPreviewText();
        downloadButton.setVisibility(View.GONE);
        fullScreenIcon.setVisibility(View.GONE);
        slipImageView.setVisibility(View.GONE);
        imagePreviewLayout.setElevation(0);
        imagePreviewLayout.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Looks up every view field and wires the listeners. It must run after rootView is inflated
     * and before any setup helper, since those helpers use these fields directly.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindViews() {
        dateDivider = (View) rootView.findViewById(R.id.dividerDate);
        payCycleDivider = (View) rootView.findViewById(R.id.dividerPayCycle);
        monthDivider = (View) rootView.findViewById(R.id.dividerMonth);
        previewText = (TextView) rootView.findViewById(R.id.txtPriview);
        financialYearSpinner = (Spinner) rootView.findViewById(R.id.spinnerFinancialYear);
        dateSpinner = (Spinner) rootView.findViewById(R.id.spinnerDate);
        payCycleSpinner = (Spinner) rootView.findViewById(R.id.spinnerPayCycle);
        fullScreenIcon = (ImageView) rootView.findViewById(R.id.iv_fullscreen);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollViewPayroll);
        // Cross icon that closes the full-screen image; it is held only by the listener set at the
        // end of this method.
        ImageView fullScreenCrossIcon = (ImageView) rootView.findViewById(R.id.icPayrollCross);
        fullViewImage = (ImageView) rootView.findViewById(R.id.salarySlipFullView);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.rlMainView);
        previewLayout = (RelativeLayout) rootView.findViewById(R.id.rlPreview);
        imagePreviewLayout = (RelativeLayout) rootView.findViewById(R.id.rlImagePreview);
        noPreviewText1 = (TextView) rootView.findViewById(R.id.no_preview_tv_1);
        downloadButton = (Button) rootView.findViewById(R.id.download);
        guidelineLabel = (TextView) rootView.findViewById(R.id.info_guidLine);
        guidelineDescription = (TextView) rootView.findViewById(R.id.txt_info_GuidLineDecription);
        // Lets a long guideline text scroll inside its own TextView instead of stretching the info
        // sheet.
        guidelineDescription.setMovementMethod(new ScrollingMovementMethod());
        // Clicks on the info sheet's OK text are routed to onClick, which closes the sheet.
        TextView txt_payrollOkay = (AltTextView) rootView.findViewById(R.id.txt_payrollOkey);
        txt_payrollOkay.setTextColor(Color.parseColor("#ffffff"));
        txt_payrollOkay.setOnClickListener(PayslipFragment.this);
        infoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_payroll_info);
        yearLayout = (LinearLayout) rootView.findViewById(R.id.lay_year);
        monthLayout = (LinearLayout) rootView.findViewById(R.id.layMonth);
        dateLayout = (LinearLayout) rootView.findViewById(R.id.layDateYear);
        payCycleLayout = (LinearLayout) rootView.findViewById(R.id.layPayCycle);
        financialYearLayout = (LinearLayout) rootView.findViewById(R.id.layFinacialYear);
        slipHeading = (TextView) rootView.findViewById(R.id.txtPleaseSelectSlipHeading);
        yearHeading = (TextView) rootView.findViewById(R.id.txtPleaseSelectYearHeading);
        payCycleHeading = (TextView) rootView.findViewById(R.id.txtPleaseSelectPayCycleHeading);
        monthHeading = (TextView) rootView.findViewById(R.id.txtPleaseSelectMonthHeading);
        dateHeading = (TextView) rootView.findViewById(R.id.txtPleaseSelectDateHeading);
        financialYearHeading = (TextView) rootView.findViewById(R.id.txtPleaseSelectFinancialYearHeading);
        slipTypeSpinner = (Spinner) rootView.findViewById(R.id.spinner_slip_type);
        monthSpinner = (Spinner) rootView.findViewById(R.id.month);
        yearSpinner = (Spinner) rootView.findViewById(R.id.year);
        slipImageView = (CustomImageView) rootView.findViewById(R.id.salarySlip);
        noPreviewText = (AltTextView) rootView.findViewById(R.id.no_preview_tv);
        // Prompt heading for the slip spinner, taken from the server strings when present,
        // otherwise from resources.
        if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayroll_select_slip() != null) {
            slipHeading.setText(responseData.getPayrollscreen().getPayroll_select_slip());
        } else {
            slipHeading.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.please_select_slip));
        }
        // The server message fills both no-preview texts; the resource fallback uses two different
        // strings, one for no preview and one asking the user to select a slip first.
        if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayroll_no_slip_selected_msg() != null) {
            TextView previewTextView = (TextView) rootView.findViewById(R.id.no_preview_tv);
            previewTextView.setText(responseData.getPayrollscreen().getPayroll_no_slip_selected_msg());
            TextView previewText1TextView = (TextView) rootView.findViewById(R.id.no_preview_tv_1);
            previewText1TextView.setText(responseData.getPayrollscreen().getPayroll_no_slip_selected_msg());
        } else {
            noPreviewText.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.no_priview_found));
            noPreviewText1.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.select_slip_first));
        }
        if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollDownload() != null) {
            // This local variable is the same download view as the field and is looked up only to
            // set its localized text.
            ALTButton downloadButton = rootView.findViewById(R.id.download);
            downloadButton.setText(responseData.getPayrollscreen().getPayrollDownload());
        }
        if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollMonth() != null) {
            AltTextView monthTextView = rootView.findViewById(R.id.month_text_view);
            monthTextView.setText(responseData.getPayrollscreen().getPayrollMonth());
        }
        // Download clicks are routed through onClick to onDownloadRequested.
        rootView.findViewById(R.id.download).setOnClickListener(PayslipFragment.this);
        if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollYear() != null) {
            AltTextView yearTextView = rootView.findViewById(R.id.year_text_view);
            yearTextView.setText(responseData.getPayrollscreen().getPayrollYear());
        } else {
            AltTextView yearTextView = rootView.findViewById(R.id.year_text_view);
            yearTextView.setText(Objects.requireNonNull(getActivity()).getString(R.string.year_text));
        }
        // The OK button text comes from the interview-feedback screen strings, with a resource
        // fallback.
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackInfoSheetOk() != null) {
            AltTextView okTextView = rootView.findViewById(R.id.txt_payrollOkey);
            okTextView.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackInfoSheetOk());
        } else {
            AltTextView okTextView = rootView.findViewById(R.id.txt_payrollOkey);
            okTextView.setText(Objects.requireNonNull(getActivity()).getString(R.string.okay));
        }
        infoIcon = (ImageView) rootView.findViewById(R.id.iv_info);
        // These touch listeners run on every touch event, not only on a completed tap, and return
        // false so the view still receives the event. The info icon opens the guideline sheet and
        // hides the download button until OK is pressed.
        infoIcon.setOnTouchListener((View v, MotionEvent event) -> {
            infoLayout.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
            return false;
        });
        // Full-screen mode swaps the main layout for the scroll view that holds fullViewImage; the
        // cross icon below reverses the swap.
        fullScreenIcon.setOnTouchListener((View v, MotionEvent event) -> {
            scrollView.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            return false;
        });
        fullScreenCrossIcon.setOnTouchListener((View v, MotionEvent event) -> {
            mainLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            return false;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A thread policy with permitAll stops StrictMode from flagging disk or network work done
        // on the main thread for the rest of the process.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        AppController.getInstance().trackScreenView("PaySlipViewScreen");
    }

    /**
     * Adds one spinner row per entry of slipDropdownDisplayList after the prompt row and records
     * its identifier. If the key is missing or JSON null, the spinner shows only the prompt.
     */
    private void setupSlipDropdown(JSONObject jsonObject) {
        // A JSONException partway through keeps the entries added so far but skips setting the
        // adapter, so the spinner is left without items.
        try {
            if (!jsonObject.isNull("slipDropdownDisplayList")) {
                JSONArray displayList = jsonObject.getJSONArray("slipDropdownDisplayList");
                for (int i = 0; i < displayList.length(); i++) {
                    JSONObject object = displayList.getJSONObject(i);
                    slipNames.add(object.getString("label"));
                    slipIdentifiers.put(object.getString("label"), object.getString("identifier"));
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.drop_down_item, slipNames);
            slipTypeSpinner.setAdapter(adapter);
            slipTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A Spinner reports its initial position 0 once the adapter is set, so this
                    // handler also runs at startup and lands in the prompt branch.
                    hideSlipViews();
                    if (slipNames.size() > 0) {
                        hasYearList = false;
                        hasPayCycleList = false;

                        // A real slip type resets all selections and the two flags before the 153
                        // request, so values from the previous type never reach the new query.
                        if (position != 0) {
                            String typeLabel = slipNames.get(position);
                            String typeId = slipIdentifiers.get(typeLabel);
                            slipType = typeId;
                            // Chained assignment: all five selection strings get the same empty
                            // string.
                            selectedYear = selectedMonth = selectedDate = selectedFinancialYear = selectedPayCycle = "";
                            requestSlipDetails();
                            slipHeading.setVisibility(View.VISIBLE);
                            // The dropdown builders copy the heading texts into their prompt rows,
                            // so the labels set here are the text those rows show when the 153
                            // reply is handled.
                            applyLabels(typeId);
                            noPreviewText1.setVisibility(View.GONE);
                            downloadButton.setVisibility(View.GONE);
                        } else {
                            slipHeading.setVisibility(View.INVISIBLE);
                            noPreviewText1.setVisibility(View.VISIBLE);
                            downloadButton.setVisibility(View.GONE);
                            hideSlipViews();
                        }
                    } else {
                        slipHeading.setVisibility(View.VISIBLE);
                        noPreviewText1.setVisibility(View.VISIBLE);
                        hideSlipViews();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            // Any failure while building the spinner is only logged; the screen stays usable but
            // has no slip types.
            Log.e("PATe", e.getMessage() + "1");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a PayrollFragment; any other context makes this cast throw a
        // ClassCastException.
        host = (PayrollFragment) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps here run in order: inflate, create the identifier map, add the prompt row,
        // bind views, then parse the JSON. The prompt must come before parsing so it stays at
        // index 0.
        rootView = inflater.inflate(R.layout.fragment_payroll1, container, false);
        slipIdentifiers = new HashMap<>();
        if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayroll_select_slip() != null) {
            slipNames.add(responseData.getPayrollscreen().getPayroll_select_slip());
        } else {
            slipNames.add("Please Select Slip");
        }
        bindViews();
        try {
            // Reads the shared JSON text held statically on PayrollFragment; a parse failure is
            // logged and the slip spinner is left without an adapter.
            JSONObject rootJSON = new JSONObject(PayrollFragment.responseJson);
            setupSlipDropdown(rootJSON);
        } catch (Exception e) {
            Log.i("Error", Objects.requireNonNull(e.getMessage()));
        }
        return rootView;
    }

    /**
     * Marks a spinner as having no value: gray background drawable, plus new colors for the
     * divider line and the selected text.
     */
    private void dimSpinner(TextView spinnerTextView, View viewByLine, Spinner payrollSpinner) {
        payrollSpinner.setBackgroundResource(R.drawable.leave_spinner_background_gray);
        viewByLine.setBackgroundColor(Color.parseColor("#42000000"));
        spinnerTextView.setTextColor(Color.parseColor("#42000000"));
    }

    /**
     * Restores the active look: the payroll background drawable and darker colors for the divider
     * and text.
     */
    private void highlightSpinner(TextView spinnerTextView, View viewByLine, Spinner montSpinner) {
        montSpinner.setBackgroundResource(R.drawable.payroll_spinner_background);
        viewByLine.setBackgroundColor(Color.parseColor("#333333"));
        spinnerTextView.setTextColor(Color.parseColor("#615D5B"));
    }

    /**
     * Sets up the spinner for selecting the financial year.
     *
     * @param selectedSlipDetail The object containing a list of available financial years.
     */
    private void setupFinancialYearDropdown(SelectedSlipDetail selectedSlipDetail) {
        // A null year list hides the whole row; an empty list still shows the row, with only the
        // prompt entry.
        if (selectedSlipDetail.getFinancialYearList() != null) {
            financialYearLayout.setVisibility(View.VISIBLE);

            final List<String> financialYears = new ArrayList<>();
            // Row 0 is the current heading text, which applyLabels may have replaced, so position
            // 0 always means "nothing chosen".
            financialYears.add(financialYearHeading.getText().toString());

            for (int i = 0; i < selectedSlipDetail.getFinancialYearList().size(); i++) {
                financialYears.add(selectedSlipDetail.getFinancialYearList().get(i).getYear());
            }


            ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.drop_down_item, financialYears);
            financialYearSpinner.setAdapter(adapter);
            financialYearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (position != 0) {
                        resetPreview();
                        // The chosen value is kept for the next query; this is the only place
                        // selectedFinancialYear becomes non-empty.
                        selectedFinancialYear = financialYears.get(position);
                        financialYearHeading.setVisibility(View.VISIBLE);
                        /*
                         * If the date dropdown isn't shown the slip file is fetched directly,
                         * otherwise the date selection triggers the fetch
                         */
                        if (!dateLayout.isShown()) {
                            // isShown is true only when the date row and all its ancestors are
                            // visible, so a hidden parent also leads to a direct fetch here.
                            requestSlipFile();
                        }
                    } else {
                        // Choosing the prompt hides the preview and resets it but leaves
                        // selectedFinancialYear at its earlier value.
                        hidePreviewLayouts();
                        resetPreview();
                        financialYearHeading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            financialYearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the month spinner to a single prompt row, used when the year prompt is chosen, and
     * hides the date and pay-cycle rows that depended on a month.
     */
    private void setupMonthSpinner() {
        yearHeading.setVisibility(View.INVISIBLE);
        monthHeading.setVisibility(View.INVISIBLE);
        resetPreview();
        final List<String> months = new ArrayList<>();
        months.add(monthHeading.getText().toString());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.drop_down_item, months);
        monthSpinner.setAdapter(adapter);
        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the text view with id candidateName from the drop_down_item row that is
                // currently selected, so its color can be changed.
                TextView selectedTextView = (TextView) parent.getSelectedView().findViewById(R.id.candidateName);
                monthHeading.setVisibility(View.INVISIBLE);

                if (position == 0) {
                    hidePreviewLayouts();
                    dimSpinner(selectedTextView, monthDivider, monthSpinner);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dateLayout.setVisibility(View.GONE);
        payCycleLayout.setVisibility(View.GONE);
    }

    /**
     * Puts the "no preview" text into both preview labels, taken from the server strings when
     * present and from resources otherwise.
     */
    private void resetPreviewText() {
        if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollNoPreview() != null) {
            AltTextView noPreviewTextView = rootView.findViewById(R.id.no_preview_tv);
            noPreviewTextView.setText(responseData.getPayrollscreen().getPayrollNoPreview());
            TextView textView = (TextView) rootView.findViewById(R.id.txtPriview);
            textView.setText(responseData.getPayrollscreen().getPayrollNoPreview());
        } else {
            previewText.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.no_priview_found));
            noPreviewText.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.no_priview_found));
        }
    }

    /**
     * Clears slipLoaded and returns the preview card to its empty state: flat white card, image,
     * full-screen icon and download button hidden, no-preview text shown.
     */
    private void resetPreview() {
        slipLoaded = false;
        imagePreviewLayout.setElevation(0);
        imagePreviewLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollNoPreview() != null) {
            TextView textView = (TextView) rootView.findViewById(R.id.txtPriview);
            textView.setText(responseData.getPayrollscreen().getPayrollNoPreview());
            TextView docPasswordTextView = (TextView) rootView.findViewById(R.id.no_preview_tv);
            docPasswordTextView.setText(responseData.getPayrollscreen().getPayrollNoPreview());
        } else {
            previewText.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.no_priview_found));
            noPreviewText.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.no_priview_found));
        }
        fullScreenIcon.setVisibility(View.GONE);
        // Keeps the preview card visible only if it is actually on screen. A card set VISIBLE
        // under a hidden parent reports isShown false and is turned GONE here.
        if (previewLayout.isShown()) {
            previewLayout.setVisibility(View.VISIBLE);
        } else {
            previewLayout.setVisibility(View.GONE);
        }
        slipImageView.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        noPreviewText.setVisibility(View.VISIBLE);
    }

    /**
     * Month spinner built from the chosen year's months, with the prompt at index 0. Every change
     * clears the date and pay cycle, because those depend on the month.
     */
    private void setupMonthDropdown(final List<String> months) {
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.drop_down_item, months);
        monthSpinner.setAdapter(monthAdapter);
        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedDate = "";
                selectedPayCycle = "";
                TextView selectedTextView = (TextView) parent.getSelectedView().findViewById(R.id.candidateName);
                if (position != 0) {
                    highlightSpinner(selectedTextView, monthDivider, monthSpinner);
                    resetPreview();
                    monthHeading.setVisibility(View.VISIBLE);
                    selectedMonth = months.get(position);
                    // Choosing a month sends another 153 request instead of a file request;
                    // onSlipDetail then decides, from the flags and the visible rows, whether to
                    // fetch the file or build more rows.
                    requestSlipDetails();
                } else {
                    highlightSpinner(selectedTextView, monthDivider, monthSpinner);
                    resetPreview();
                    downloadButton.setVisibility(View.GONE);
                    monthHeading.setVisibility(View.INVISIBLE);
                    hidePreviewLayouts();
                    // When the month goes back to the prompt, any date or pay-cycle row still on
                    // screen is reset to a prompt-only spinner so no old choice stays selectable.
                    if (dateLayout.isShown()) {
                        setupDateSpinner();
                    }
                    if (payCycleLayout.isShown()) {
                        setupPayCycleSpinner();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Prompt-only date spinner, used as a placeholder until a 153 reply supplies real dates
     * through setupDateDropdown.
     */
    private void setupDateSpinner() {
        dateHeading.setVisibility(View.INVISIBLE);
        final List<String> dates = new ArrayList<>();
        dates.add(dateHeading.getText().toString());
        ArrayAdapter<String> dateAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.drop_down_item, dates);
        dateSpinner.setAdapter(dateAdapter);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dateHeading.setVisibility(View.INVISIBLE);
                TextView selectedTextView = (TextView) parent.getSelectedView().findViewById(R.id.candidateName);
                if (position == 0) {
                    dimSpinner(selectedTextView, dateDivider, dateSpinner);
                    hidePreviewLayouts();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Prompt-only pay-cycle spinner, used as a placeholder until setupPayCycleDropdown installs
     * the real list.
     */
    private void setupPayCycleSpinner() {
        payCycleHeading.setVisibility(View.INVISIBLE);
        final List<String> payCycles = new ArrayList<>();
        payCycles.add(payCycleHeading.getText().toString());
        ArrayAdapter<String> dateAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.drop_down_item, payCycles);
        payCycleSpinner.setAdapter(dateAdapter);
        payCycleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any exception from the selected-view lookup or the restyling is caught and
                // discarded, so this handler never throws.
                try {
                    payCycleHeading.setVisibility(View.INVISIBLE);
                    TextView selectedTextView = (TextView) parent.getSelectedView().findViewById(R.id.candidateName);
                    if (position == 0) {
                        dimSpinner(selectedTextView, payCycleDivider, payCycleSpinner);
                        hidePreviewLayouts();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One handler for both the download button and the OK button of the info sheet, told apart
        // by view id.
        int id = v.getId();
        if (id == R.id.download) {
            onDownloadRequested();
        } else if (id == R.id.txt_payrollOkey) {
            infoLayout.setVisibility(View.GONE);
            // After the info sheet closes, the download button comes back only if a slip was
            // loaded, matching what the preview showed before the sheet opened.
            if (slipLoaded) {
                downloadButton.setVisibility(View.VISIBLE);
            } else {
                downloadButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(String message, int requestType, BaseController.ErrorCode code) {
        // A session error shows a toast, logs out and finishes the activity; getActivity() is not
        // null-checked in this branch.
        if (code == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(getActivity(), Objects.requireNonNull(getActivity()).getResources().getString(R.string.session));
            AppUtils2.logout(getActivity());
            getActivity().finish();
        } else if (code == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (message != null)
                AppUtils2.showToast(getActivity(), message);
            AppUtils2.logout(getActivity());
            Objects.requireNonNull(getActivity()).finish();
        } else {
            // Other errors are handled only when there is a message and the fragment is still
            // attached; otherwise nothing changes on screen.
            if (message != null && getActivity() != null) {
                // A failed file request shows the placeholder card if there is no year list or the
                // date row is visible, and likewise if there is no pay-cycle list or its row is
                // visible. The card is then reset through resetPreview.
                if (requestType == 154) {
                    slipImageView.setImageResource(R.drawable.ic_pdf_placeholder);
                    if (!hasYearList || dateLayout.isShown()) {
                        previewLayout.setVisibility(View.VISIBLE);
                        imagePreviewLayout.setVisibility(View.VISIBLE);
                        showNoPreviewPlaceholder();
                    }
                    if (!hasPayCycleList || payCycleLayout.isShown()) {
                        previewLayout.setVisibility(View.VISIBLE);
                        imagePreviewLayout.setVisibility(View.VISIBLE);
                        showNoPreviewPlaceholder();
                    }

                    AppUtils2.swapViews(noPreviewText, slipImageView);
                    AppUtils2.showToast(getActivity(), message);
                    resetPreview();
                } else {
                    slipImageView.setImageResource(R.drawable.ic_pdf_placeholder);
                    AppUtils2.swapViews(noPreviewText, slipImageView);
                    AppUtils2.showToast(getActivity(), message);
                    resetPreview();
                    previewLayout.setVisibility(View.GONE);
                    imagePreviewLayout.setVisibility(View.GONE);
                    if (hasYearList) {
                        dateLayout.setVisibility(View.VISIBLE);
                        setupDateSpinner();
                    }
                    if (hasPayCycleList) {
                        payCycleLayout.setVisibility(View.VISIBLE);
                        setupPayCycleSpinner();
                    }

                }
            }
        }
    }

    @Override
    public void onRawData(int requestType, JSONObject json) {
        // Only file replies (type 154) are handled. A null parse result still overwrites
        // downloadedSlip but leaves the views untouched.
        if (requestType == 154) {
            PayrollSlipDownloadData slipData = parseSlipDownload(json);
            downloadedSlip = slipData;
            if (slipData != null) {
                downloadButton.setVisibility(View.VISIBLE);
                previewLayout.setVisibility(View.VISIBLE);
                imagePreviewLayout.setVisibility(View.VISIBLE);

                // Encrypted slips get the password notice and count as loaded even though no image
                // is shown.
                if (downloadedSlip.encrypted) {
                    showPasswordProtectedPreview();
                    slipLoaded = true;
                } else {
                    // Without bytes the placeholder also hides the download button; with bytes the
                    // normal preview label and the button are shown.
                    if (downloadedSlip.byteArray == null) {
                        showNoPreviewPlaceholder();

                    } else {
                        showPreview();
                    }
                    // A non-null image string marks the slip as loaded even when it is empty; only
                    // a non-empty string is decoded and shown.
                    if (downloadedSlip.payslipImage != null) {
                        slipLoaded = true;
                        if (!downloadedSlip.payslipImage.equalsIgnoreCase("")) {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // and BitmapFactory.decodeByteArray returns null for bytes it cannot
                            // decode, which leaves both image views blank.
                            byte[] decodedString = Base64.decode(downloadedSlip.payslipImage, Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            slipImageView.setImageBitmap(decodedByte);
                            // The same bitmap feeds the small preview and the full-screen view, so
                            // opening full screen needs no second decode.
                            fullViewImage.setImageBitmap(decodedByte);
                            AppUtils2.swapViews(slipImageView, noPreviewText);
                            imagePreviewLayout.setElevation(5);
                            imagePreviewLayout.setBackgroundResource(R.drawable.white_solid_grey_border);
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts the reply to text and lets Gson map it onto PayrollSlipDownloadData; fields missing
     * from the JSON keep their Java defaults.
     */
    public PayrollSlipDownloadData parseSlipDownload(JSONObject jsonObject) {
        PayrollSlipDownloadData response;
        Gson gson = new Gson();
        response = gson.fromJson(jsonObject.toString(), PayrollSlipDownloadData.class);
        return response;
    }

    @Override
    public void onSlipDetail(int requestType, SelectedSlipDetail responseData) {
        // Handles only type 153 replies that are not null. The order of the checks matters: a
        // cycle dropdown comes first, then the year-list state, then whether a month has been
        // chosen.
        if (requestType == 153 && responseData != null) {
            // Only SALARY_SLIP, REIMBURSEMENT_SLIP and TDS_ESTIMATION_SLIP react to a non-empty
            // cycle list; for other types such a reply changes nothing on screen.
            if (responseData.showCycleDropdown != null && responseData.showCycleDropdown && responseData.payCycleList != null && responseData.payCycleList.size() > 0) {
                if (slipType.equals("SALARY_SLIP") || slipType.equals("REIMBURSEMENT_SLIP") || slipType.equals("TDS_ESTIMATION_SLIP")) {
                    hasPayCycleList = true;
                    populateFromDetail(responseData);
                }
            } else if (hasYearList) {
                populateFromDetail(responseData);
            } else if (!selectedMonth.equals("")) {
                // Other slip types with a month chosen fetch the file directly. OFF_CYCLE_SLIP
                // sets hasYearList, shows a prompt-only date spinner and sends one more 153
                // request.
                if (dateLayout.isShown() && !slipType.equals("OFF_CYCLE_SLIP")) {
                    requestSlipFile();
                } else {
                    if (slipType.equals("OFF_CYCLE_SLIP")) {
                        hasYearList = true;
                        setupDateSpinner();
                        requestSlipDetails();
                    } else {
                        requestSlipFile();
                    }
                }
            } else {
                // With no month chosen yet (the first reply after a type is picked), the reply
                // builds the year/month, date, financial-year and pay-cycle rows.
                populateFromDetail(responseData);
            }
        }
    }

    @Override
    public void onMonthData(int requestType, PayrollMonthData responseData) {
    }

    @Override
    public void onPayrollData(int requestType, String header, PayrollData responseData) {
        //Do nothing
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppLogger.debug("Yahoo", "onRequireLocationPermission()");
        // While the flag is true the callback only logs and returns; otherwise it sets the flag
        // and starts a new single-permission request through PermissionHelper.
        if (permissionDialogShown) {
            AppLogger.debug("Yahoo", "onRequireLocationPermission()-> isPermissionDialogShown: " + true);
            return;
        }
        permissionDialogShown = true;
        PermissionHelper.PermissionHelperBuilder builder = new PermissionHelper.PermissionHelperBuilder(getActivity());
        builder.setSinglePermission(info -> {
            switch (info.getType()) {
                case NEVER_ASK_ME_AGAIN:
                    permissionDialogShown = false;
                    break;
                case GRANTED:
                    permissionDialogShown = false;
                    saveSlip();
                    break;
                default:
                    break;
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        builder.build().request();
    }

    /**
     * Asks for the write-storage permission. GRANTED saves the slip immediately;
     * NEVER_ASK_ME_AGAIN sets the flag false, so the next download tap shows the denied dialog
     * instead of asking again.
     */
    private void requestStoragePermission() {
        PermissionHelper.PermissionHelperBuilder builder = new PermissionHelper.PermissionHelperBuilder(getActivity());
        builder.setSinglePermission(info -> {
            switch (info.getType()) {
                case NEVER_ASK_ME_AGAIN:
                    permissionDialogShown = false;
                    break;
                case GRANTED:
                    permissionDialogShown = true;
                    saveSlip();
                    break;
                default:
                    break;
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        builder.build().request();
    }

    @Override
    public void onDownloadFinished() {
        // Uses the localized success text when present; otherwise it formats the resource message
        // with "Salaryslip" as its argument.
        if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollSlipDownloadedSuccess() != null) {
            String downloadSuccess = responseData.getPayrollscreen().getPayrollSlipDownloadedSuccess();
            AppUtils2.showToast(getContext(), downloadSuccess);
        } else {
            String defaultText = String.format(Objects.requireNonNull(getActivity()).getString(R.string.payroll_download_success_message), "Salaryslip");
            AppUtils2.showToast(getContext(), defaultText);
        }
        // Relies on host being set in onAttach; the hosting screen refreshes its list of
        // downloaded files.
        host.refreshDownloads();
    }

    private void onDownloadRequested() {
        // Runtime permissions exist from API 23 (M); on older versions the manifest permission is
        // granted at install, so the slip is saved directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                saveSlip();
            } else {
                if (permissionDialogShown) {
                    requestStoragePermission();
                } else {
                    AppUtils.showPermissionDeniedDialog(getActivity());
                }
            }
        } else saveSlip();
    }

    /**
     * Inserts the year prompt at index 0 of the caller's list, so the list passed in is changed.
     * It also makes the month and year rows visible before installing the spinner.
     */
    private void setupYearDropdown(final List<String> years) {
        years.add(0, yearHeading.getText().toString());
        monthLayout.setVisibility(View.VISIBLE);
        yearLayout.setVisibility(View.VISIBLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.drop_down_item, years);
        yearSpinner.setAdapter(adapter);
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any year change clears the date and pay-cycle state and hides rows set up for
                // the previous year before the month list is rebuilt.
                hidePreviewLayouts();
                if (hasYearList) {
                    dateLayout.setVisibility(View.GONE);
                }
                if (hasPayCycleList) {
                    payCycleLayout.setVisibility(View.GONE);
                }
                hasYearList = false;
                hasPayCycleList = false;
                selectedDate = "";
                selectedPayCycle = "";
                if (position != 0) {
                    resetPreview();
                    selectedYear = years.get(position);
                    yearHeading.setVisibility(View.VISIBLE);
                    // This local shadows the field with the same value; it is used only to look up
                    // the month list.
                    String selectedYear = years.get(position);
                    List<String> yearsTemp = new ArrayList<>();
                    yearsTemp.add(0, monthHeading.getText().toString());
                    // The year text must be a key of monthsByYear, otherwise addAll receives null
                    // and throws. The keys come from the same reply that supplied the years, in
                    // populateFromDetail.
                    yearsTemp.addAll(monthsByYear.get(selectedYear));
                    setupMonthDropdown(yearsTemp);
                } else {
                    setupMonthSpinner();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Extract year and month objects from the JSON response and add it to an ArrayList
     *
     * @param selectedSlipDetail - comes from JSON response
     */
    private void populateFromDetail(SelectedSlipDetail selectedSlipDetail) {
        // For example, a list [{A: [Jan, Feb]}, {B: [Mar]}] gives the year spinner [prompt, A, B]
        // and maps A to [Jan, Feb], so picking A offers [month prompt, Jan, Feb].
        if (selectedSlipDetail.getYearMonthList() != null) {
            hidePreviewLayouts();
            // Add year to a ArrayList named "years"
            List<String> years = new ArrayList<>();
            // A new month list is created for each year so that every map entry holds its own
            // list; a repeated year keeps the months from its last entry.
            List<String> months = new ArrayList<>();

            monthsByYear = new HashMap<>();
            for (int i = 0; i < selectedSlipDetail.getYearMonthList().size(); i++) {
                years.add(selectedSlipDetail.getYearMonthList().get(i).getYear());
                // Add month to a ArrayList named "months"
                months = new ArrayList<>();
                for (int j = 0; j < selectedSlipDetail.getYearMonthList().get(i).getMonthList().size(); j++) {
                    months.add(selectedSlipDetail.getYearMonthList().get(i).getMonthList().get(j).getName());
                }
                monthsByYear.put(selectedSlipDetail.getYearMonthList().get(i).getYear(), months);
            }

            setupYearDropdown(years);
        } else if (!hasYearList && !hasPayCycleList) {
            monthLayout.setVisibility(View.GONE);
            yearLayout.setVisibility(View.GONE);
        } else {
            monthLayout.setVisibility(View.VISIBLE);
            yearLayout.setVisibility(View.VISIBLE);
        }

        // The date, financial-year and pay-cycle rows are each shown or hidden by their own list
        // in this reply, whatever happened to the year rows.
        setupDateDropdown(selectedSlipDetail);

        setupFinancialYearDropdown(selectedSlipDetail);
        // The pay-cycle row appears only for a non-empty list, while setupPayCycleDropdown itself
        // accepts any non-null list.
        if (selectedSlipDetail.payCycleList != null && selectedSlipDetail.payCycleList.size() > 0) {
            payCycleLayout.setVisibility(View.VISIBLE);
            setupPayCycleDropdown(selectedSlipDetail);
            if (Boolean.TRUE.equals(selectedSlipDetail.showCycleDropdown)) {

            } else {

            }
        }
    }

    /**
     * A null date list hides the row. Otherwise the dates follow a prompt row, and choosing one
     * stores it and fetches the file.
     */
    private void setupDateDropdown(SelectedSlipDetail selectedSlipDetail) {
        if (selectedSlipDetail != null) {
            if (selectedSlipDetail.getDateList() != null) {
                dateLayout.setVisibility(View.VISIBLE);

                final List<String> dates = new ArrayList<>();
                dates.add(0, dateHeading.getText().toString());
                for (int i = 0; i < selectedSlipDetail.getDateList().size(); i++) {
                    dates.add(selectedSlipDetail.getDateList().get(i).getDate());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.drop_down_item, dates);
                dateSpinner.setAdapter(adapter);
                dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView selectedTextView = (TextView) parent.getSelectedView().findViewById(R.id.candidateName);
                        if (position != 0) {
                            highlightSpinner(selectedTextView, dateDivider, dateSpinner);
                            dateHeading.setVisibility(View.VISIBLE);
                            selectedDate = dates.get(position);
                            // A date is the last value needed for a slip that has dates, so it
                            // goes straight to the file request.
                            requestSlipFile();
                        } else {
                            highlightSpinner(selectedTextView, dateDivider, dateSpinner);
                            dateHeading.setVisibility(View.INVISIBLE);
                            // Going back to the prompt clears the preview but leaves selectedDate
                            // at its earlier value until the month or year changes.
                            resetPreview();
                            hidePreviewLayouts();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } else {
                dateLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the pay-cycle spinner from payCycle strings after a prompt row; choosing a cycle
     * stores it and fetches the file.
     */
    private void setupPayCycleDropdown(SelectedSlipDetail selectedSlipDetail) {
        if (selectedSlipDetail != null) {
            if (selectedSlipDetail.payCycleList != null) {
                payCycleLayout.setVisibility(View.VISIBLE);

                final List<String> payCycles = new ArrayList<>();
                payCycles.add(0, payCycleHeading.getText().toString());
                if (selectedSlipDetail.payCycleList != null) {
                    for (int i = 0; i < selectedSlipDetail.payCycleList.size(); i++) {
                        payCycles.add(selectedSlipDetail.payCycleList.get(i).payCycle);
                    }
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.drop_down_item, payCycles);
                payCycleSpinner.setAdapter(adapter);
                payCycleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView selectedTextView = (TextView) parent.getSelectedView().findViewById(R.id.candidateName);

                        if (position != 0) {
                            highlightSpinner(selectedTextView, payCycleDivider, payCycleSpinner);
                            payCycleHeading.setVisibility(View.VISIBLE);
                            selectedPayCycle = payCycles.get(position);
                            // A pay cycle completes the selection for its slip types, so the file
                            // request follows immediately.
                            requestSlipFile();
                        } else {
                            highlightSpinner(selectedTextView, payCycleDivider, payCycleSpinner);
                            payCycleHeading.setVisibility(View.INVISIBLE);
                            resetPreview();
                            hidePreviewLayouts();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } else {
                dateLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads labelMap[key] from the shared JSON and copies each label onto its heading. A missing
     * labelMap or key throws, is logged, and the headings keep their previous text.
     */
    private void applyLabels(String key) {

        try {
            JSONObject responseJSON = new JSONObject(PayrollFragment.responseJson);
            JSONObject labelMap = responseJSON.getJSONObject("labelMap");
            JSONObject data = labelMap.getJSONObject(key);

            if (data.has("yearLabel")) {
                // getString returns the text "null" for a JSON null value, so that literal is
                // treated as absent; the empty-string concatenation only makes the value a String.
                String yearLabel = "" + data.getString("yearLabel");
                if (!yearLabel.equals("null")) {
                    yearHeading.setText(yearLabel);
                    // The year label also serves as the financial-year heading, so both prompt
                    // rows show the same text.
                    financialYearHeading.setText(yearLabel);
                }
            }
            if (data.has("monthLabel")) {
                String monthLabel = "" + data.getString("monthLabel");
                if (!monthLabel.equals("null")) {
                    monthHeading.setText(monthLabel);
                }
            }
            if (data.has("payCycleLabel")) {
                String payCycleLabel = "" + data.getString("payCycleLabel");
                if (!payCycleLabel.equals("null")) {
                    payCycleHeading.setText(payCycleLabel);
                }
            }
            if (data.has("dateLabel")) {
                String dateLabel = "" + data.getString("dateLabel");
                if (!dateLabel.equals("null")) {
                    dateHeading.setText(dateLabel);
                }
            }
            if (data.has("guidelineLabel")) {
                String guideLine = "" + data.getString("guidelineLabel");
                if (!guideLine.equals("null")) {
                    guidelineLabel.setText(guideLine);
                    guidelineLabel.setVisibility(View.GONE);
                } else {
                    guidelineLabel.setVisibility(View.GONE);
                }

            }
            // A real guideline text shows the info icon and a "null" value hides it; when the key
            // is absent, the icon keeps whatever visibility it had.
            if (data.has("guidelineContent")) {
                String guideContent = data.getString("guidelineContent");
                if (!guideContent.equals("null")) {
                    guidelineDescription.setText(guideContent);
                    infoIcon.setVisibility(View.VISIBLE);
                } else {
                    infoIcon.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.i("error", Objects.requireNonNull(e.getMessage()));
        }

    }
}
