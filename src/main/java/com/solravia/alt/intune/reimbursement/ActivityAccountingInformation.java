/*
 * Drives the accounting step of a new reimbursement claim. A configuration fetch decides which
 * approver, cost center, expense category and WBS inputs appear; then an expense category choice
 * fetches security settings that decide which travel, relocation or entertainment detail inputs
 * are shown, disabled or required. The config fetch (request code 88) starts from onCreate, and a
 * category choice starts a second fetch (request code 94). Both answers come back through the two
 * onSuccess overloads and share the response field, the fieldTypes table, mandatoryFieldIds and
 * one SaveRequestData instance. Approver and cost center pickers report back through
 * onActivityResult, and the next button validates in a fixed order, copies the detail inputs into
 * SaveRequestData by reflection, and opens the expense detail screen.
 */
package com.solravia.alt.intune.reimbursement;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.commonui.MessageDialog;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ExpenseCategoryData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.SaveRequestData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the callback for both controller fetches and as the click listener for the approver,
 * cost center and next views. It is also the item listener for the expense category spinner and
 * the travel-detail travel mode spinner.
 */
public class ActivityAccountingInformation extends BaseActivity implements ExpenseCategoryController.ConfigCallback,
        View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        ExpenseCategoryController.CategoryListener{
    /**
     * Held in a field so the dialog's own OK listener can reach it and close it.
     */
    private MessageDialog messageDialog;
    /**
     * Label of the chosen category, sent with its value in the category change query.
     */
    private String selectedCategoryLabel;
    /**
     * Last configuration answer, set by the ReimbursementResponse onSuccess. onClick reads its
     * required flags and onItemSelected reads its category values, so both depend on that fetch
     * having arrived.
     */
    private ReimbursementResponse response;
    /**
     * Multilingual texts loaded in onCreate. Every use checks it and its reimbursement screen for
     * null and falls back to a fixed English string.
     */
    private ResponseDataItem responseItem;
    /**
     * Request code for the expense detail screen. When that screen answers with RESULT_OK under
     * this code, onActivityResult finishes this activity. Being public and static, other code can
     * read or change it.
     */
    public static int exitRequestCode=300;
    private Activity activity = this;
    private Toolbar toolbar;
    /**
     * Detail inputs keyed by view id name, each with a type code: 2 text, 3 spinner, 4 checkbox.
     * The LinkedHashMap keeps insertion order, so resets, security settings and copying all walk
     * the fields in the order initialisation adds them. Each key has to be a view id name, the
     * prefix of the matching Security field names and a SaveRequestData field name at once.
     */
    HashMap<String,Integer> fieldTypes=new LinkedHashMap<>();
    @BindView(R.id.header)
    Toolbar header;
    @BindView(R.id.l1ApproverLabel)
    AltTextView l1ApproverLabel;
    @BindView(R.id.l1Approver)
    AltTextView l1Approver;
    @BindView(R.id.l1_approver_button)
    ImageButton l1ApproverButton;
    @BindView(R.id.l1Line)
    View l1Line;
    @BindView(R.id.l1_approver_frame)
    ConstraintLayout l1ApproverFrame;
    @BindView(R.id.l2ApproverLabel)
    AltTextView l2ApproverLabel;
    @BindView(R.id.l2Approver)
    AltTextView l2Approver;
    @BindView(R.id.l2_approver_button)
    ImageButton l2ApproverButton;
    @BindView(R.id.l2Line)
    View l2Line;
    @BindView(R.id.l2_approver_frame)
    ConstraintLayout l2ApproverFrame;
    @BindView(R.id.costCenterLabel)
    AltTextView costCenterLabelTv;
    @BindView(R.id.costCenter)
    AltTextView costCenter;
    @BindView(R.id.cost_center_button)
    ImageButton costCenterButton;
    @BindView(R.id.costLine)
    View costLine;
    @BindView(R.id.cost_center_frame)
    ConstraintLayout costCenterFrame;
    @BindView(R.id.expenseCategoryLabel)
    AltTextView expenseCategoryLabelTv;
    @BindView(R.id.expenseCategoryText)
    AltTextView expenseCategoryText;
    @BindView(R.id.expense_spinner)
    Spinner expCategorySp;
    @BindView(R.id.next)
    ALTButton next;
    @BindView(R.id.cardview)
    CardView cardView;
    @BindView(R.id.acc_info_sec_1)
    LinearLayout accInfoSec1;
    @BindView(R.id.wbs_number)
    ALTEditText wbsNumberEd;
    @BindView(R.id.wbs_number_label)
    TextInputLayout wbsNumberLabel;
    @BindView(R.id.acc_info_sec_1_label)
    AltTextView accInfoSec1Label;
    @BindView(R.id.detail_expense_category)
    AltTextView detailExpenseCategory;
    @BindView(R.id.tdStartDateLabel)
    AltTextView tdStartDateLabel;
    @BindView(R.id.tdStartDate)
    ALTEditText tdStartDate;
    @BindView(R.id.tdEndDateLabel)
    AltTextView tdEndDateLabel;
    @BindView(R.id.tdEndDate)
    ALTEditText tdEndDate;
    @BindView(R.id.tdDestinationFromLabel)
    TextInputLayout tdDestinationFromLabel;
    @BindView(R.id.tdDestinationFrom)
    ALTEditText tdDestinationFrom;
    @BindView(R.id.tdDestinationToLabel)
    TextInputLayout tdDestinationToLabel;
    @BindView(R.id.tdDestinationTo)
    ALTEditText tdDestinationTo;
    @BindView(R.id.rdStartDateLabel)
    AltTextView rdStartDateLabel;
    @BindView(R.id.rdStartDate)
    ALTEditText rdStartDate;
    @BindView(R.id.rdEndDateLabel)
    AltTextView rdEndDateLabel;
    @BindView(R.id.rdEndDate)
    ALTEditText rdEndDate;
    @BindView(R.id.rdRelocatedFromLabel)
    TextInputLayout rdRelocatedFromLabel;
    @BindView(R.id.rdRelocatedFrom)
    ALTEditText rdRelocatedFrom;
    @BindView(R.id.rdRelocatedToLabel)
    TextInputLayout rdRelocatedToLabel;
    @BindView(R.id.rdRelocatedTo)
    ALTEditText rdRelocatedTo;
    @BindView(R.id.tdTravelModeLabel)
    AltTextView tdTravelModeLabel;
    @BindView(R.id.tdTravelMode)
    Spinner tdTravelModeSpinner;
    @BindView(R.id.rdTravelModeLabel)
    AltTextView rdTravelModeLabel;
    @BindView(R.id.rdTravelMode)
    Spinner rdTravelModeSpinner;
    @BindView(R.id.tdPurposeOfTravel)
    ALTEditText tdPurposeOfTravel;
    @BindView(R.id.tdPurposeOfTravelLabel)
    TextInputLayout tdPurposeOfTravelLabel;
    @BindView(R.id.tdTravelBookedByCompany)
    CheckBox tdTravelBookedByCompany;
    @BindView(R.id.tdPreTravelApproval)
    CheckBox tdPreTravelApproval;
    @BindView(R.id.edListOfAttendees)
    EditText edListOfAttendees;
    @BindView(R.id.edListOfAttendeesLabel)
    AltTextView edListOfAttendeesLabel;
    /**
     * Built in the config answer when the category spinner is enabled.
     */
    ArrayAdapter<String> expCategoryAdapter;
    private ArrayAdapter<String> travelModeAdapter;
    /**
     * Travel mode value to label, rebuilt on each category answer. onItemSelected turns a chosen
     * label back into its value by scanning this map.
     */
    private Map<String,String> travelModeMap=new LinkedHashMap<>();
    /**
     * Labels shown by both travel mode spinners, in the same order as the fetched travel mode
     * list.
     */
    private List<String> travelModeLabels=new ArrayList<>();
    /**
     * Category value to label, filled from the config answer only when the category spinner is
     * enabled.
     */
    private Map<String,String> expenseCategoryMap=new LinkedHashMap<>();
    /**
     * Labels shown by the category spinner, in the order of response.expenseCategories.
     * onItemSelected relies on this order to index that list by spinner position.
     */
    private List<String> expenseCategoryLabels=new ArrayList<>();
    /**
     * Value of the last chosen expense category, passed on to the detail screen. Being static, it
     * is shared by every instance of this activity and outlives each one.
     */
    static String expenseCode;
    /**
     * Resource ids of the detail inputs that are rendered, enabled and required for the current
     * category. Each new category clears it, and applySecuritySettings refills it.
     */
    private ArrayList<Integer> mandatoryFieldIds=new ArrayList<>();
    /**
     * One request object filled step by step: approvers and cost center from the config or
     * pickers, then the chosen category and travel mode. The WBS number and the detail inputs are
     * added only once next passes validation.
     */
    private SaveRequestData saveRequestData=new SaveRequestData();
    /**
     * Reads the public field with the given name from the Security object by reflection, so a name
     * built from a view key, such as tdStartDateLabel, finds its label text. When no such public
     * field exists, the error is printed and N/A is returned, and N/A then appears as the label
     * text.
     */
    private String getSecurityString(String fieldName, ExpenseCategoryData.Security security) {
        try {
            Class<?> securityClass = security.getClass();
            Field field = securityClass.getField(fieldName);
            return (String) field.get(security);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return "N/A";
    }

    /**
     * Walks mandatoryFieldIds in insertion order and stops at the first empty text input or
     * spinner still on its placeholder, shaking that view and tinting it red. Filled fields passed
     * before it get a light gray tint; fields after it are left as they were. Example: ids for A
     * filled, B empty, C empty give A gray, B focused, shaken and red, C untouched, and the result
     * false.
     */
    private boolean validateMandatoryFields()
    {
        Boolean fieldsFilled = true;
        for (Integer view:mandatoryFieldIds)
        {
            // findViewById runs again for each type test and cast. An id whose view is neither an
            // EditText nor a Spinner is skipped and counts as filled.
            if (findViewById(view) instanceof EditText)
            {
                ALTEditText altEditText = (ALTEditText)findViewById(view);
                if (altEditText != null) {
                    String text = altEditText.getText().toString();
                    // Only a fully empty string counts as missing; text made of spaces passes.
                    if (text.equalsIgnoreCase("")) {
                        fieldsFilled = false;
                        altEditText.requestFocus();
                        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                        altEditText.startAnimation(shake);
                        // Background tint lists need API 21, so on older devices only the focus
                        // and shake mark the field.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                            altEditText.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                        }


                        // The break leaves later mandatory fields unchecked and untinted, so the
                        // user is pointed at one field at a time.
                        break;
                    }else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            altEditText.setBackgroundTintList(ColorStateList.valueOf(Color.LTGRAY));
                        }
                    }
                }
            }else if(findViewById(view) instanceof Spinner)
            {
                Spinner spinner = (Spinner) findViewById(view);
                if (spinner != null) {
                    String text = spinner.getSelectedItem().toString();
                    // Any selected item whose text contains elect counts as no choice, which is
                    // how the placeholder entry is recognised.
                    if (text.contains("elect")) {
                        fieldsFilled = false;
                        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                        spinner.startAnimation(shake);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            spinner.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                        }
                        break;
                    }else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            spinner.setBackgroundTintList(ColorStateList.valueOf(Color.LTGRAY));
                        }
                    }
                }
            }
        }
        return fieldsFilled;
    }
    /**
     * Forgets what the previous category set up: the required ids, the travel mode options and the
     * section header text. Runs before the new category's settings are applied.
     */
    private void clearSelections()
    {
        mandatoryFieldIds.clear();
        travelModeLabels.clear();
        travelModeMap.clear();
        detailExpenseCategory.setText("");
    }
    /**
     * Blanks every text input and puts each visible spinner back to position 0, walking
     * fieldTypes. Checkboxes (type 4) have no case and keep their state. Called right after a new
     * category is chosen, so values typed for the old category are not carried over.
     */
    private void resetFormFields() {


        for (Map.Entry<String, Integer> entry : fieldTypes.entrySet()) {
            // Resolves a key such as tdStartDate to its R.id value by name. A view that cannot be
            // found is skipped by the null checks below.
            int id = getResources().getIdentifier(entry.getKey(), "id", getPackageName());
            int type = entry.getValue();

            switch (type) {
                case 2:
                    ALTEditText altEditText = findViewById(id);
                    if (altEditText != null) {
                        altEditText.setText("");
                    }
                    break;
                case 3:
                    Spinner spinner = findViewById(id);
                    // Hidden spinners are skipped, so only the ones on screen are reset.
                    if (spinner != null && spinner.isShown()) {
                        spinner.setSelection(0);
                    }
                    break;
            }
        }
    }

    /**
     * Fills fieldTypes and then starts the configuration fetch. The table is filled first because
     * the category answers, which come only after the config answer, walk it.
     */
    public void initialisation()

    {
        // Field types by view id: 2 = text field, 3 = spinner, 4 = checkbox
        fieldTypes.put("edListOfAttendees", 2);
        fieldTypes.put("tdStartDate", 2);
        fieldTypes.put("tdEndDate", 2);
        fieldTypes.put("rdStartDate", 2);
        fieldTypes.put("rdEndDate", 2);
        fieldTypes.put("tdDestinationFrom", 2);
        fieldTypes.put("tdDestinationTo", 2);
        fieldTypes.put("rdRelocatedFrom", 2);
        fieldTypes.put("rdRelocatedTo", 2);
        fieldTypes.put("rdTravelMode", 3);
        fieldTypes.put("tdPurposeOfTravel", 2);
        fieldTypes.put("tdTravelMode", 3);
        fieldTypes.put("tdTravelBookedByCompany",4);
        fieldTypes.put("tdPreTravelApproval",4);
        loadAccountingInfo();
    }

    /**
     * Builds the claim URL and query from QueryBuilder and asks a new ExpenseCategoryController
     * for the configuration, with this activity as callback. The answer arrives in the
     * ReimbursementResponse onSuccess or in onError.
     */
    public void loadAccountingInfo()

    {
        ExpenseCategoryController expenseCategoryController=new ExpenseCategoryController();
        String url=QueryBuilder.getInstance().buildAddReimbursementUrl(activity);
        org.json.JSONObject query=QueryBuilder.getInstance().buildLoadClaimListQuery(this);
        // Request code 88 is what the ReimbursementResponse onSuccess checks for.
        expenseCategoryController.fetchConfig(activity,url,query,this,88,true);
    }
    /**
     * Takes back the picker results: 1 is the cost center, 2 the L1 approver, 3 the L2 approver.
     * Each shows the chosen name and stores its id in saveRequestData, and exitRequestCode
     * finishes this screen. Results other than RESULT_OK, such as backing out of a picker, change
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK) {
            // The extra keys read here must match those the picker screens put into their result
            // intents.
            if (requestCode == 1) {
                costCenter.setText(data.getStringExtra("Name"));
                saveRequestData.setHrCostId(data.getStringExtra("Id"));
            } else if (requestCode == 2) {
                l1Approver.setText(data.getStringExtra("L1ApproverName"));
                saveRequestData.setManagerId(data.getStringExtra("L1ApproverID"));
            } else if (requestCode == 3) {
                l2Approver.setText(data.getStringExtra("L2ApproverName"));
                saveRequestData.setL2Approverid(data.getStringExtra("L2ApproverNameID"));
            }else if(requestCode==exitRequestCode){
                finish();
            }
        }
    }

    /**
     * The approver and cost center views open their pickers with the request codes
     * onActivityResult expects. The next button runs its checks in a fixed order; each failing
     * check shows one message and breaks out of the switch, so nothing after it runs and the
     * detail screen is not opened.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l1_approver_button:
            case R.id.l1_approver_frame:
                startActivityForResult(new Intent(ActivityAccountingInformation.this,ActivtiyL1ApproverList.class),2);
               break;
            case R.id.l2_approver_frame:
            case R.id.l2_approver_button:
                startActivityForResult(new Intent(ActivityAccountingInformation.this,ActivityL2ApproverList.class),3);
                break;
            case R.id.cost_center_button:
            case R.id.cost_center_frame:
                startActivityForResult(new Intent(ActivityAccountingInformation.this,ActivityCostCenterList.class),1);
                break;
            case R.id.next:
                // The required flags come from the last config answer, so next relies on response
                // having been set. A flag counts only when it equals true, ignoring case; null or
                // any other text skips that check.
                String l1Manager = response.accountingConfig.l1ApproverRequired;
                if (l1Manager != null && l1Manager.equalsIgnoreCase("true")) {
                    String l1ApproverFlag = l1Approver.getText().toString();
                    // A label still containing elect means no approver was picked in a picker or
                    // prefilled by the config.
                    if (l1ApproverFlag.contains("elect")) {
                        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationL1Manager() != null) {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationL1Manager());
                        } else {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,"Please select L1 approver");
                        }
                        break;
                    }
                }
                String l2Manager = response.accountingConfig.l2ApproverRequired;
                if (l2Manager != null && l2Manager.equalsIgnoreCase("true")) {
                    String l2ApproverFlag = l2Approver.getText().toString();
                    if (l2ApproverFlag.contains("elect")) {
                        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationL2Manager() != null) {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationL2Manager());
                        } else {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,"Please select L2 approver");
                        }
                        break;
                    }
                }
                // Same rule as the approvers: a cost center label still holding the placeholder
                // text fails when the config requires one.
                String costCenterFlag = response.accountingConfig.costCenterRequired;
                if (costCenterFlag != null && costCenterFlag.equalsIgnoreCase("true")) {
                    String costCenterFlagString = costCenter.getText().toString();
                    if (costCenterFlagString.contains("elect")) {
                        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationCostCenter() != null) {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationCostCenter());
                        } else {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,"Please select cost center");
                        }
                        break;
                    }
                }
                String expenseCategoryFlag = response.accountingConfig.expenseCategoryRequired;
                if (expenseCategoryFlag != null && expenseCategoryFlag.equalsIgnoreCase("true")) {

                    // Reads the spinner's current item, so a category hidden by the config is
                    // still tested here whenever its required flag is true.
                    if (expCategorySp.getSelectedItem().toString().contains("elect")) {
                        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationExpCateg() != null) {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationExpCateg());
                        } else {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,"Please select expense category");
                        }
                        break;
                    }
                }
                // The presence check comes first, so an empty field gets the missing-number
                // message rather than a format one.
                String wbs = response.accountingConfig.wbsNumberRequired;
                if (wbs != null && wbs.equalsIgnoreCase("true")) {
                    if (wbsNumberEd.getText().toString().equalsIgnoreCase("")) {
                        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationWbsNo() != null) {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationWbsNo());
                        } else {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,"Please enter WBS number");
                        }
                        break;
                    }
                }
                // Format check: exactly 12 characters, letters at 0 and 1, a hyphen at 2, letters
                // at 3 and 4, a slash at 5, digits at 6 and 7, a slash at 8 and digits at 9 to 11.
                // The length test runs first, so every substring below stays in range. Example:
                // AB-CD/12/345 passes; AB-C1/12/345 has the right length but fails the letter test
                // on C1; AB-CD/12/34 has 11 characters and fails length.
                String wbsNumber= response.accountingConfig.wbsNumberRequired;
                if (wbsNumber != null && wbsNumber.equalsIgnoreCase("true")) {
                    // length() counts the characters in the field's text.
                    if (wbsNumberEd.length() != 12) {
                        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationWbsNo() != null) {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationWbsNo());
                        } else {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,"Please Enter valid WBS number. eg- format AA-BB/11/333");
                        }
                        break;
                    }else if(!wbsNumberEd.getText().toString().substring(0,2).matches("[a-zA-Z]+")){
                        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo() != null) {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo());
                        } else {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,"Please Enter valid WBS number. eg- format AA-BB/11/333");
                        }
                        break;
                    }else if(!wbsNumberEd.getText().toString().substring(2,3).matches("[-]")){

                        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo() != null) {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo());
                        } else {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,"Please Enter valid WBS number. eg- format AA-BB/11/333");
                        }
                        break;
                    }else if(!wbsNumberEd.getText().toString().substring(3,5).matches("[a-zA-Z]+")){

                        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo() != null) {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo());
                        } else {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,"Please Enter valid WBS number. eg- format AA-BB/11/333");
                        }
                        break;
                    }else if(!wbsNumberEd.getText().toString().substring(5,6).matches("[/]")){
                        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo() != null) {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo());
                        } else {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,"Please Enter valid WBS number. eg- format AA-BB/11/333");
                        }
                        break;
                    }else if(!wbsNumberEd.getText().toString().substring(6,8).matches("[0-9]+")){
                        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo() != null) {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo());
                        } else {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,"Please Enter valid WBS number. eg- format AA-BB/11/333");
                        }
                        break;
                    }else if(!wbsNumberEd.getText().toString().substring(8,9).matches("[/]+")){
                        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo() != null) {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo());
                        } else {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,"Please Enter valid WBS number. eg- format AA-BB/11/333");
                        }
                        break;
                    }else if(!wbsNumberEd.getText().toString().substring(9,12).matches("[0-9]+")){

                        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo() != null) {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo());
                        } else {
                            AppUtils2.showMessage(ActivityAccountingInformation.this,"Please Enter valid WBS number. eg- format AA-BB/11/333");
                        }
                        break;
                    }
                }
                // Runs only after every config check passes, and covers the category's required
                // detail inputs collected by applySecuritySettings.
                if (!validateMandatoryFields())
                {
                    if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo() != null) {
                        AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementAccountInfoValidationValidWbsNo());
                    } else {
                        AppUtils2.showMessage(ActivityAccountingInformation.this,"Please Enter valid WBS number. eg- format AA-BB/11/333");
                    }
                    // A toast is shown with the dialog message, so the user sees that required
                    // inputs are empty.
                    Toast.makeText(ActivityAccountingInformation.this, " Please Enter all the mandatory fields ", Toast.LENGTH_LONG).show();
                    break;

                }

                // Stored whether or not a WBS number is required, as an empty string when the
                // field is blank.
                saveRequestData.setWbsNumber(wbsNumberEd.getText().toString());
                // Copies each detail input into the request by reflection, in fieldTypes order.
                // copyFieldToRequest skips spinners and empty text, so those request fields keep
                // whatever they already held.
                for (Map.Entry<String, Integer> entry : fieldTypes.entrySet()) {
                    String fieldName = entry.getKey();
                    int type = entry.getValue();

                    int id = getResources().getIdentifier(fieldName, "id", getPackageName());
                    copyFieldToRequest(id, fieldName, saveRequestData, type);
                }

                // The request goes as a Serializable extra next to expenseCode, which requires
                // SaveRequestData to implement Serializable.
                Bundle bundle=new Bundle();
                bundle.putString("expenseCode",expenseCode);
                bundle.putSerializable("saveRequestData", saveRequestData);
                // Starting with exitRequestCode lets onActivityResult close this screen when the
                // detail screen answers RESULT_OK.
                startActivityForResult(new Intent(ActivityAccountingInformation.this,ExpenseDetailActivity.class).putExtras(bundle),exitRequestCode);
                break;
            default:
        }
    }

    /**
     * Sets up the layout and multilingual texts, binds views, wires listeners and then calls
     * initialisation, which starts the config fetch. Listeners set here for the approver and cost
     * center views may be removed again by the config answer when those fields are disabled.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounting_information);
        // Loaded before any text is set, since the title, button and messages all read it.
        responseItem = MultilingualDataManager.INSTANCE.getResponseData();
        // Binding has to happen before any bound field is used below. It also wires the @OnClick
        // date handler.
        ButterKnife.bind(this);

        // Reports the screen view under this name to the app's tracking.
        AppController.getInstance().trackScreenView("NewReimbursementScreen");

        // The same view as the bound header field, looked up again to become the action bar.
        toolbar = findViewById(R.id.header);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Uses the translated header when present, otherwise the English title Claim.
            if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoHeader() != null) {
                getSupportActionBar().setTitle(responseItem.getReimbursementScreen().getReimbursementAccountInfoHeader());
            } else {
                getSupportActionBar().setTitle("Claim");
            }
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        expCategorySp.setOnItemSelectedListener(this);
        // Only the travel-detail travel mode spinner reports selections here; the relocation one
        // is filled with the same options.
        tdTravelModeSpinner.setOnItemSelectedListener(this);

        l1ApproverButton.setOnClickListener(this);
        l1ApproverFrame.setOnClickListener(this);
        l2ApproverFrame.setOnClickListener(this);
        l2ApproverButton.setOnClickListener(this);
        costCenterFrame.setOnClickListener(this);
        costCenterButton.setOnClickListener(this);
        next.setOnClickListener(this);

        // Starts the config fetch, whose answer comes back through the callbacks.
        initialisation();

        // Sets the title on the toolbar itself too, only when a translated header exists.
        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoHeader() != null) {
            toolbar.setTitle(responseItem.getReimbursementScreen().getReimbursementAccountInfoHeader());
        }

        // The next button keeps its layout text unless a translation is present.
        if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementAccountInfoBtnNext() != null) {
            next.setText(responseItem.getReimbursementScreen().getReimbursementAccountInfoBtnNext());
        }


        // A tap on the right-hand drawable shows the WBS number help dialog
        wbsNumberEd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, as the array runs
                // left, top, right, bottom.
                final int DRAWABLE_RIGHT = 2;

                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts as a tap on the icon when its x lies within the drawable's
                    // width of the field's right edge. The field needs a right-hand drawable,
                    // since its bounds are read directly.
                    if (ev.getX() >= (wbsNumberEd.getRight() - wbsNumberEd.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        // The dialog is kept in messageDialog so its OK listener can close it.
                        messageDialog = new MessageDialog(ActivityAccountingInformation.this, "wbs message", "WBS Number", "OK", true,  new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                messageDialog.closeDialog();
                            }
                        });
                        messageDialog.show();
                        // Returning true consumes a tap on the icon; other touches return false
                        // and reach the field as usual.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Session and unauthorised-token errors show the message, log out and close this screen. Other
     * errors show their message only when it is non-null.
     */
    @Override
    public void onError(String message, int code, BaseController.ErrorCode errorCode) {
        if ( errorCode == BaseController.ErrorCode.SESSION){
            AppUtils2.showMessage(ActivityAccountingInformation.this,message);
            AppUtils2.logout(ActivityAccountingInformation.this);
            ActivityAccountingInformation.this.finish();
        }else if ( errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN){
            AppUtils2.showMessage(ActivityAccountingInformation.this,message);
            AppUtils2.logout(ActivityAccountingInformation.this);
            ActivityAccountingInformation.this.finish();
        }else if ( message != null) {
            // A message containing Note: appears in a Warning dialog with the marker removed; any
            // other message is shown plainly.
            if (message.contains("Note:")){
                CommonDialog2 commonDialog = new CommonDialog2(ActivityAccountingInformation.this, message.replace("Note:",""), "Warning", true);
                commonDialog.show();
            } else {
                AppUtils2.showMessage(ActivityAccountingInformation.this,message);
            }
        }
    }

    /**
     * Handles the category spinner and the travel-detail travel mode spinner. Both map the shown
     * label back to its value by scanning the matching map and ignore the placeholder, whose text
     * contains elect.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int viewId = parent.getId();

        switch (viewId) {
            case R.id.expense_spinner:
                for (Map.Entry<String, String> entry : expenseCategoryMap.entrySet()) {
                    // Hides the section header and card on each pass, before any match.
                    // setViewState shows them again only if the new category's security renders a
                    // field. With an empty map nothing is hidden.
                    detailExpenseCategory.setVisibility(View.GONE);
                    cardView.setVisibility(View.GONE);
                    // Matches on the label, ignoring case. With duplicate labels, the first entry
                    // in insertion order wins because of the break below.
                    if (entry.getValue().equalsIgnoreCase(expCategorySp.getItemAtPosition(position).toString()) && !entry.getValue().contains("elect") && entry.getKey() != null) {
                        mandatoryFieldIds.clear();
                        expenseCode = entry.getKey();
                        saveRequestData.clearAccountingDetail();
                        saveRequestData.clearExpenseDetail();
                        // Indexes response.expenseCategories by spinner position. This works
                        // because expenseCategoryLabels was built from that list in the same order
                        // with no extra entries.
                        String selectedCategoryValue = response.expenseCategories.get(position).value;
                        selectedCategoryLabel = response.expenseCategories.get(position).label;
                        ExpenseCategoryController expenseCategoryController = new ExpenseCategoryController();
                        String url = QueryBuilder.getInstance().getChangeExpenseCategoryUrl(activity);
                        // Request code 94 is what the ExpenseCategoryData onSuccess checks for. Old details are
                        // cleared before the fetch, and the form fields are reset right after it.
                        expenseCategoryController.fetchCategories(activity, url, QueryBuilder.getInstance().changeExpenseCategoryQuery(activity, selectedCategoryValue, selectedCategoryLabel), this, 94, true);
                        // Stores the category's value, the map key, rather than its label.
                        saveRequestData.setExpenseCategory(entry.getKey());
                        resetFormFields();
                        break;
                    }
                }
                break;
            case R.id.tdTravelMode:
                for (Map.Entry<String, String> entry : travelModeMap.entrySet()) {
                    // There is no break, so if several entries share a label, the last one's value
                    // is stored. Type 3 spinners are not copied by copyFieldToRequest, so this is
                    // how the travel-detail mode reaches the request.
                    if (entry.getValue().equalsIgnoreCase(tdTravelModeSpinner.getItemAtPosition(position).toString()) && !entry.getValue().contains("elect") && entry.getKey() != null) {
                        saveRequestData.setTdTravelMode(entry.getKey());
                    }
                }

                break;
        }
    }

    /**
     * An emptied selection changes nothing; the last stored values remain.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * ButterKnife wires these four date fields to this handler when bind runs. An end date opens
     * only after its start date holds text, and the picker then checks the order. Choosing a start
     * date clears the matching end date first, so an end date never stays set against a start it
     * was not checked against.
     */
    @OnClick({R.id.rdEndDate, R.id.rdStartDate, R.id.tdStartDate, R.id.tdEndDate})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rdEndDate:
                if (rdStartDate.getText().toString().equalsIgnoreCase("")) {
                    if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementSelectStartDate() != null) {
                        AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementSelectStartDate());
                    } else {
                        AppUtils2.showMessage(ActivityAccountingInformation.this,"Please Enter Start Date");
                    }

                } else {
                    // true tells showDatePicker this is an end date that must not fall before the
                    // start date.
                    showDatePicker(findViewById(view.getId()),true);
                }
                break;
            case R.id.rdStartDate:
                rdEndDate.setText("");

                // false writes any chosen day without comparison, still capped at today.
                showDatePicker(findViewById(view.getId()),false);
                break;
            case R.id.tdStartDate:
                tdEndDate.setText("");

                showDatePicker(findViewById(view.getId()),false);
                break;
            case R.id.tdEndDate:
                if (tdStartDate.getText().toString().equalsIgnoreCase("")) {
                    if (responseItem != null && responseItem.getReimbursementScreen() != null && responseItem.getReimbursementScreen().getReimbursementSelectStartDate() != null) {
                        AppUtils2.showMessage(ActivityAccountingInformation.this,responseItem.getReimbursementScreen().getReimbursementSelectStartDate());
                    } else {
                        AppUtils2.showMessage(ActivityAccountingInformation.this,"Please Enter Start Date");
                    }

                } else {
                    showDatePicker(findViewById(view.getId()),true);
                }
                break;
        }
    }



    /**
     * Stores the answer before checking the request code, so any answer through this overload
     * replaces response. For code 88 with a rendered section, it shows the section and next button
     * and then sets up each field from accountingConfig. A rendered flag of true shows a field,
     * otherwise it is hidden; a disabled flag of true removes its click listeners and hides its
     * underline; a non-empty label replaces the default text.
     */
    @Override
    public void onSuccess(int requestCode, String message, ReimbursementResponse response) {
        this.response = response;
        if (requestCode == 88) {
            // If the answer or its config is missing, or the section is not rendered, every field
            // is left as the layout drew it.
            if (response != null && response.accountingConfig != null && response.accountingConfig.sectionRendered){

                accInfoSec1.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(response.accountingConfig.sectionLabel)){
                    accInfoSec1Label.setText(response.accountingConfig.sectionLabel);
                }




            if(response.accountingConfig.l1ApproverRendered!=null&&!response.accountingConfig.l1ApproverRendered.equalsIgnoreCase("")&&response.accountingConfig.l1ApproverRendered.equalsIgnoreCase("true")) {
                // Prefills only when both name and id are present, so the shown label and the
                // stored id stay in step.
                if (!TextUtils.isEmpty(response.l1ApproverName)&&!TextUtils.isEmpty(response.l1ApproverId)) {
                    l1Approver.setText(response.l1ApproverName);
                    saveRequestData.setManagerId(response.l1ApproverId);
                }
                // Removing the listeners makes the field read-only while keeping any prefilled
                // value.
                if(response.accountingConfig.l1ApproverDisabled!=null&&!response.accountingConfig.l1ApproverDisabled.equalsIgnoreCase("")&&response.accountingConfig.l1ApproverDisabled.equalsIgnoreCase("true")) {

                    l1ApproverFrame.setOnClickListener(null);
                    l1ApproverButton.setOnClickListener(null);
                    l1Line.setVisibility(View.GONE);
                }

                if(response.accountingConfig.l1ApproverLabel!=null&&!response.accountingConfig.l1ApproverLabel.equalsIgnoreCase("")) {
                    l1ApproverLabel.setText(response.accountingConfig.l1ApproverLabel);
                }
                l1ApproverLabel.setVisibility(View.VISIBLE);
                l1ApproverFrame.setVisibility(View.VISIBLE);
            }else{

                l1ApproverLabel.setVisibility(View.GONE);
                l1ApproverFrame.setVisibility(View.GONE);

            }
            if(response.accountingConfig.l2ApproverRendered!=null&&!response.accountingConfig.l2ApproverRendered.equalsIgnoreCase("")&&response.accountingConfig.l2ApproverRendered.equalsIgnoreCase("true")){

                // Same prefill rule as L1: the name shows only together with a stored id.
                if (!TextUtils.isEmpty(response.l2ApproverName)&&!TextUtils.isEmpty(response.l2ApproverId)) {

                    l2Approver.setText(response.l2ApproverName);
                    saveRequestData.setL2Approverid(response.l2ApproverId);
                }

                if(response.accountingConfig.l2ApproverLabel!=null&&!response.accountingConfig.l2ApproverLabel.equalsIgnoreCase(""))
                    l2ApproverLabel.setText(response.accountingConfig.l2ApproverLabel);

                if(response.accountingConfig.l2ApproverDisabled!=null&&!response.accountingConfig.l2ApproverDisabled.equalsIgnoreCase("")&&response.accountingConfig.l2ApproverDisabled.equalsIgnoreCase("true")) {
                    l2ApproverFrame.setOnClickListener(null);
                    l2ApproverButton.setOnClickListener(null);
                    l2Line.setVisibility(View.GONE);
                }
                l2ApproverLabel.setVisibility(View.VISIBLE);
                l2ApproverFrame.setVisibility(View.VISIBLE);
            }else{
                l2ApproverLabel.setVisibility(View.GONE);
                l2ApproverFrame.setVisibility(View.GONE);

            }

            if(response.accountingConfig.costCenterRendered!=null&&!response.accountingConfig.costCenterRendered.equalsIgnoreCase("")&&response.accountingConfig.costCenterRendered.equalsIgnoreCase("true")){

                // The cost center is prefilled on the same terms, name and id together.
                if (!TextUtils.isEmpty(response.costCenterName) && !TextUtils.isEmpty(response.costCenterId)) {
                    costCenter.setText(response.costCenterName);
                    saveRequestData.setHrCostId(response.costCenterId);
                }

                if(response.accountingConfig.costCenterDisabled!=null&&!response.accountingConfig.costCenterDisabled.equalsIgnoreCase("")&&response.accountingConfig.costCenterDisabled.equalsIgnoreCase("true")) {
                    costCenterFrame.setOnClickListener(null);
                    costCenterButton.setOnClickListener(null);
                    costLine.setVisibility(View.GONE);
                }

                if(response.accountingConfig.costCenterLabel!=null&&!response.accountingConfig.costCenterLabel.equalsIgnoreCase("")) {
                    costCenterLabelTv.setText(response.accountingConfig.costCenterLabel);
                }
                costCenterLabelTv.setVisibility(View.VISIBLE);
                costCenterFrame.setVisibility(View.VISIBLE);


            }else{
                costCenterLabelTv.setVisibility(View.GONE);
                costCenterFrame.setVisibility(View.GONE);
            }

            if(response.accountingConfig.expenseCategoryRendered!=null&&!response.accountingConfig.expenseCategoryRendered.equalsIgnoreCase("")&&response.accountingConfig.expenseCategoryRendered.equalsIgnoreCase("true")){
                if(response.accountingConfig.expenseCategoryLabel!=null&&!response.accountingConfig.expenseCategoryLabel.equalsIgnoreCase("")) {
                    expenseCategoryLabelTv.setText(response.accountingConfig.expenseCategoryLabel);
                }

                // Only true or false are acted on. Any other text shows the label but leaves the
                // spinner and static text as the layout set them.
                if(response.accountingConfig.expenseCategoryDisabled!=null&&!response.accountingConfig.expenseCategoryDisabled.equalsIgnoreCase("")) {
                    if (response.accountingConfig.expenseCategoryDisabled.equalsIgnoreCase("true")) {
                        // With the listener removed and the spinner hidden, no category can be
                        // chosen and no category fetch starts from this screen.
                        expCategorySp.setOnItemSelectedListener(null);
                        expCategorySp.setVisibility(View.GONE);
                        expenseCategoryText.setVisibility(View.VISIBLE);
                    } else if (response.accountingConfig.expenseCategoryDisabled.equalsIgnoreCase("false")) {
                        expCategorySp.setVisibility(View.VISIBLE);
                        expenseCategoryText.setVisibility(View.GONE);
                        // Fills the value-to-label map and the label list in the order of
                        // expenseCategories; onItemSelected depends on that order.
                        for (int i = 0; i < response.expenseCategories.size(); i++) {
                            expenseCategoryMap.put(response.expenseCategories.get(i).value, response.expenseCategories.get(i).label);
                            expenseCategoryLabels.add(i, response.expenseCategories.get(i).label);
                        }
                        expCategoryAdapter = new ArrayAdapter<String>(ActivityAccountingInformation.this, android.R.layout.simple_spinner_dropdown_item, expenseCategoryLabels);
                        expCategorySp.setAdapter(expCategoryAdapter);
                        expCategorySp.setVisibility(View.VISIBLE);
                    }
                }
                expenseCategoryLabelTv.setVisibility(View.VISIBLE);
            }else{
                expenseCategoryLabelTv.setVisibility(View.GONE);
                expCategorySp.setVisibility(View.GONE);
            }


            // The WBS field is shown when rendered; otherwise it keeps its layout visibility.
            if (response.accountingConfig.wbsNumberRendered.equalsIgnoreCase("true")){
                    wbsNumberEd.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(response.accountingConfig.wbsNumberLabel)){
                        wbsNumberLabel.setHint(response.accountingConfig.wbsNumberLabel);
                    }


                    if (response.accountingConfig.wbsNumberDisabled.equalsIgnoreCase("false")) {
                        wbsNumberEd.setClickable(true);
                        wbsNumberEd.setFocusable(true);
                    } else {
                        // On API levels below 21 the disabled branch changes nothing, since all
                        // its steps sit inside this version check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            wbsNumberEd.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                            wbsNumberEd.setText("");
                            wbsNumberEd.setClickable(false);
                            wbsNumberLabel.setClickable(false);
                        }
                    }
                }
            }
        }
    }
    /**
     * Acts only on request code 94 with a security block. It clears the previous category's state,
     * rebuilds the travel modes into one adapter shared by both travel mode spinners, and applies
     * the first rendered section in the order travel, relocation, entertainment. If no section is
     * rendered, mandatoryFieldIds stays empty and the card hidden by onItemSelected stays hidden.
     */
    @Override
    public void onSuccess(int requestCode, String message, ExpenseCategoryData data) {
        if (requestCode == 94 && data != null) {

            if (data.security != null) {
                clearSelections();

                List<ExpenseCategoryData.Travelmodelist> localList = data.travelmodelist;
                // When the list is missing or empty, the spinners keep their previous adapters.
                if (localList != null && localList.size() > 0) {
                    for (int i = 0; i < data.travelmodelist.size(); i++) {
                        travelModeMap.put(data.travelmodelist.get(i).value, data.travelmodelist.get(i).label);
                        travelModeLabels.add(i, data.travelmodelist.get(i).label);
                    }
                    // Both spinners share one adapter over travelModeLabels, so they always offer
                    // the same options.
                    travelModeAdapter = new ArrayAdapter<String>(ActivityAccountingInformation.this, android.R.layout.simple_spinner_dropdown_item, travelModeLabels);
                    rdTravelModeSpinner.setAdapter(travelModeAdapter);
                    tdTravelModeSpinner.setAdapter(travelModeAdapter);
                }

                // Only one section is applied even when several are rendered: travel wins over
                // relocation, and relocation over entertainment.
                if (data.security.travelDetailSectionRendered) {
                        if (!TextUtils.isEmpty(data.security.travelDetailSectionLabel)) {
                            detailExpenseCategory.setText(data.security.travelDetailSectionLabel);
                        }
                        applySecuritySettings(data);
                } else if (data.security.relocationDetailSectionRendered){
                    if (!TextUtils.isEmpty(data.security.relocationDetailSectionLabel)) {
                        detailExpenseCategory.setText(data.security.relocationDetailSectionLabel);
                    }
                    applySecuritySettings(data);
                }
                else if (data.security.entertainmentDetailSectionRendered){
                    if (!TextUtils.isEmpty(data.security.entertainmentDetailSectionLabel)) {
                        detailExpenseCategory.setText(data.security.entertainmentDetailSectionLabel);
                    }
                    applySecuritySettings(data);
                }
            }
        }
    }

    // Security fields are named after the view ids with a Rendered, Label, Disabled or Required suffix
    private void applySecuritySettings(ExpenseCategoryData data)
    {
        // For each key, such as tdStartDate, reads tdStartDateRendered. When true, it sets the
        // label view tdStartDateLabel from the tdStartDateLabel string, then either disables the
        // field when tdStartDateDisabled is true, or leaves it enabled and adds it to
        // mandatoryFieldIds when tdStartDateRequired is true. A field that is not rendered is
        // hidden with its label. Missing flags read as false, so a key with no Security fields is
        // hidden.
        for (Map.Entry<String, Integer> entry : fieldTypes.entrySet())
        {
            if(isSecurityFlagSet(entry.getKey() + "Rendered", data.security))
            {
                setLabelText
                        (
                                getSecurityString(entry.getKey() + "Label", data.security),
                                getResources().getIdentifier(entry.getKey() + "Label",
                                        "id",
                                        getPackageName()));
                if (isSecurityFlagSet(entry.getKey() + "Disabled", data.security)) {
                    setViewState(getResources().getIdentifier(entry.getKey(), "id", getPackageName()), true, true);
                }
                else {
                    setViewState(getResources().getIdentifier(entry.getKey(), "id", getPackageName()), false, true);
                    // Disabled fields are never added as required, so validation cannot stop on an
                    // input the user cannot edit.
                    if (isSecurityFlagSet(entry.getKey() + "Required", data.security))
                    {
                        mandatoryFieldIds.add(getResources().getIdentifier(entry.getKey(), "id", getPackageName()));
                    }
                }
            }
            else
            {
                // Both the field and its label are hidden; ids with no view are skipped by
                // setViewState.
                setViewState(getResources().getIdentifier(entry.getKey(), "id", getPackageName()), false, false);
                setViewState(getResources().getIdentifier(entry.getKey() + "Label", "id", getPackageName()), false, false);
            }
        }
    }


    /**
     * Looks up a public field of Security by name and reads it as a Boolean. A missing or
     * inaccessible field prints the error and yields false.
     */
    private boolean isSecurityFlagSet(String fieldName, ExpenseCategoryData.Security security)
    {
        boolean fieldEnabled=false;
        try
        {
            Class<?> securityClass = security.getClass();
            Field field = securityClass.getField(fieldName);
            fieldEnabled = (Boolean)field.get(security);
        }
        catch (NoSuchFieldException | IllegalAccessException e)
        {
            e.printStackTrace();
        }
        return fieldEnabled;
    }


    /**
     * Shows or hides one view by id. When showing, it also reveals the section header and card if
     * the card is hidden, so the first rendered field brings back what onItemSelected hid. It only
     * ever calls setEnabled(false): a false disabled argument leaves the view's enabled state as
     * it was. Ids with no view do nothing.
     */
    private void setViewState(int viewId, boolean disabled, boolean visible) {
        View view = findViewById(viewId);
        if (view != null && visible) {
            view.setVisibility(View.VISIBLE);
            if(cardView.getVisibility()==View.GONE){
                detailExpenseCategory.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
            }
            if (disabled) {
                view.setEnabled(false);
            }
        } else if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    // Labels are either AltTextViews or TextInputLayouts; the failed cast selects the hint path
    private void setLabelText(String labelTextToSet, int viewId) {
        // The generic findViewById casts to AltTextView on assignment, so a TextInputLayout raises
        // ClassCastException here, which the broad handler below catches.
        try {
            AltTextView altTextView = findViewById(viewId);
            if (altTextView != null) {
                altTextView.setText(labelTextToSet);
                altTextView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Under the same id as a TextInputLayout, the text becomes the floating hint.
            TextInputLayout layout = findViewById(viewId);
            if (layout != null) {
                layout.setHint(labelTextToSet);
                layout.setVisibility(View.VISIBLE);
            }
        }
    }
    // Passes the view's value to the SaveRequestData setter named after the field
    private void copyFieldToRequest(int viewId, String fieldName, SaveRequestData saveRequestData, Integer type) {
        // Example: fieldName tdStartDate needs a declared field tdStartDate in SaveRequestData and
        // a setter setTdStartDate taking that field's type. If either is missing, the error is
        // printed and the input is skipped.
        try {
            Class<?> saveRequestDataClass = saveRequestData.getClass();
            Field field = saveRequestDataClass.getDeclaredField(fieldName);
            Method method = saveRequestDataClass.getMethod("set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1), field.getType());

            // Spinners (type 3) have no case here; the travel-detail mode is stored by
            // onItemSelected instead.
            switch (type) {
                case 2:
                    ALTEditText editText = findViewById(viewId);
                    // Empty text and a single space are skipped, so the request field keeps its
                    // earlier value.
                    if (editText != null && editText.getText() != null && !editText.getText().toString().equalsIgnoreCase(" ") && !editText.getText().toString().equalsIgnoreCase("")) {
                        method.invoke(saveRequestData, editText.getText().toString());
                    }
                    break;
                case 4:
                    CheckBox checkBox = findViewById(viewId);
                    if (checkBox != null) {
                        // Checkboxes are stored as the text true or false.
                        method.invoke(saveRequestData, String.valueOf(checkBox.isChecked()));
                    }
                    break;
            }
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens a date picker on today with no future days allowed, and writes the chosen day into
     * editText as dd-MMM-yyyy with English month names. flag marks an end date: then the day is
     * written only if it is on or after a start field's date; otherwise a message shows and the
     * field is cleared.
     */
    private void showDatePicker(ALTEditText editText,boolean flag) {

        final Calendar myCalendar = Calendar.getInstance();

        DatePickerDialog date = new DatePickerDialog(ActivityAccountingInformation.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // A fresh calendar keeps the current time of day alongside the chosen date, which
                // matters for the comparison with the start date.
                Calendar calendar = Calendar.getInstance();

                String myFormat = "dd-MMM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if(flag){
                    // A start field counts as set when its text contains a hyphen, as every date
                    // written by this picker does. If neither start field holds one, the end field
                    // is left unchanged.
                    if(rdStartDate!=null && rdStartDate.getText().toString().contains("-")){
                        if(isAfterStartDate(calendar, sdf, rdStartDate)){
                            editText.setText(sdf.format(calendar.getTime()));
                        }else{
                            AppUtils2.showMessage(getApplicationContext(), "Date shouldn't be less than Start Date");
                            editText.setText("");
                        }
                    }else if(tdStartDate!=null && tdStartDate.getText().toString().contains("-")){
                        if(isAfterStartDate(calendar, sdf, tdStartDate)){
                            editText.setText(sdf.format(calendar.getTime()));
                        }else{
                            AppUtils2.showMessage(getApplicationContext(), "Date shouldn't  be less than Start Date");
                            editText.setText("");
                        }
                    }
                } else{
                    // Start dates are written without any comparison.
                    editText.setText(sdf.format(calendar.getTime()));
                }
            }

        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        // Caps the picker at the current moment, so later days cannot be chosen.
        date.getDatePicker().setMaxDate(System.currentTimeMillis());
        date.show();
    }

    /**
     * Parses the start field with the same format, which gives midnight of that day, and accepts
     * the chosen calendar when it is later or equal. Because the chosen calendar carries the
     * current time of day, picking the start day itself compares as later and is accepted. Start
     * text that cannot be parsed prints the error and returns false, which the caller treats as
     * too early.
     */
    private boolean isAfterStartDate(Calendar calendar, SimpleDateFormat sdf, ALTEditText startDate){
        try {
            boolean isAfterStartDate = false;
            Calendar startCalendar = Calendar.getInstance();


            startCalendar.setTime(sdf.parse(startDate.getText().toString()));

            // A compareTo result of zero or above means the chosen moment is on or after the start
            // moment.
            if(calendar.compareTo(startCalendar)>0 || calendar.compareTo(startCalendar)==0){
                isAfterStartDate = true;
            }

            return isAfterStartDate;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
