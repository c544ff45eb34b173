/*
 * Runs a job-search form: onCreateView fills hints and labels from the multilingual response data
 * where present, then setupViews wires the experience spinners, the three text inputs and the
 * submit button. Each edit in the location, title or code input records which input is active in
 * suggestionType and requests suggestions, with this fragment as the listener; onSuccess later
 * reads that same field to decide which input gets the dropdown list. Choosing a minimum
 * experience rebuilds the maximum list so the maximum offered is always above the minimum. Submit
 * validates the form and opens SearchListDetailsActivity with the chosen values as extras.
 */
package com.solravia.alt.intune.employeeRefferal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltAutoCompleteTextView;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.YearHoursAndTimeAdapter;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class SearchJobFragment extends Fragment implements
        ReferralDataController.ReferralListener {
    /**
     * Records which input sent the latest suggestion request, so onSuccess can route the returned
     * list to it.
     */
    enum SUGESSTION {
        LOC, SKILL, CODE
    }

    private View rootView;
    private TextInputLayout titleLayout;
    private TextInputLayout locationLayout;
    private AltTextView toView;
    private AltTextView feedbackView;
    private AltTextView expMaxView;
    private AltAutoCompleteTextView locationInput;
    private AltAutoCompleteTextView titleInput;
    private AltTextView orView;
    private AltTextView noteView;
    private ALTButton submitButton;
    private Spinner maxSpinner;
    private Spinner minSpinner;
    private AltAutoCompleteTextView codeInput;
    /**
     * Rebuilt on every minimum selection; submit reads it by the max spinner's position, so it
     * must stay the same list that maxSpinner's current adapter was given.
     */
    ArrayList<String> maxOptions;
    /**
     * Written by each text watcher just before its request and read in onSuccess, so a response
     * always goes to the input whose watcher fired last.
     */
    private SUGESSTION suggestionType;
    ArrayAdapter<String> suggestionAdapter;
    private ResponseDataItem responseData;

    private void setupViews() {
        // Index 0 is the "Year" placeholder and indices 1 to 39 hold "00" to "38", so spinner
        // position p stands for p - 1 years.
        final ArrayList<String> years = new ArrayList<>();
        years.add("Year");
        for (int i = 0; i < 39; i++) {
            years.add(String.format("%02d", i));
        }
        // The spinners and inputs used here are read only when clicked, by which time the
        // assignments further down and in onCreateView have run.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String location = locationInput.getText().toString().trim();
                // Position 0 is the placeholder and maps to 0; otherwise the label is parsed, e.g.
                // position 6 gives "05" and so 5.
                int min = minSpinner.getSelectedItemPosition() == 0 ? 0 : Integer.parseInt(years.get(minSpinner.getSelectedItemPosition()));
                // Reads from maxOptions at the same position, e.g. after choosing min "02" the
                // list is "Year","03"... so position 1 gives 3.
                int max = maxSpinner.getSelectedItemPosition() == 0 ? 0 : Integer.parseInt(maxOptions.get(maxSpinner.getSelectedItemPosition()));
                // The search is refused only when no minimum is chosen and title, code and
                // location are all empty; the localized message is used when present, else the
                // English fallback.
                if (minSpinner.getSelectedItemPosition() == 0 && titleInput.getText().toString().equalsIgnoreCase("") && codeInput.getText().toString().equalsIgnoreCase("") && locationInput.getText().toString().equalsIgnoreCase("")) {
                    if (responseData != null && responseData.getJobsearchvc() != null && responseData.getJobsearchvc().getJobSearchSelectField() != null) {
                        AppUtils2.showToast(getActivity(), responseData.getJobsearchvc().getJobSearchSelectField());
                    } else {
                        AppUtils2.showToast(getActivity(), "Please select any above field/s");
                    }
                } else if (minSpinner.getSelectedItemPosition() != 0 && maxSpinner.getSelectedItemPosition() == 0) {
                    if (responseData != null && responseData.getJobsearchvc() != null && responseData.getJobsearchvc().getJobSearchMaxExp() != null) {
                        AppUtils2.showToast(getActivity(), responseData.getJobsearchvc().getJobSearchMaxExp());

                    } else {
                        AppUtils2.showToast(getActivity(), "Please select maximum experience");
                    }
                } else {
                    // Location is sent trimmed while title and code are sent as typed; experience
                    // and max are 0 when their spinners are unset.
                    startActivity(new Intent(getActivity(), SearchListDetailsActivity.class)
                            .putExtra("searchStr", titleInput.getText().toString())
                            .putExtra("code", codeInput.getText().toString())
                            .putExtra("location", location)
                            .putExtra("experience", min)
                            .putExtra("max", max));

                }
            }
        });
        // Starts with only the placeholder, so no maximum can be picked until a minimum is chosen.
        maxSpinner = rootView.findViewById(R.id.max);
        maxOptions = new ArrayList<>();
        maxOptions.add("Year");
        maxSpinner.setAdapter(new YearHoursAndTimeAdapter(getActivity(), maxOptions, YearHoursAndTimeAdapter.TYPE.YEAR));
        minSpinner = rootView.findViewById(R.id.min);
        minSpinner.setAdapter(new YearHoursAndTimeAdapter(getActivity(), years, YearHoursAndTimeAdapter.TYPE.YEAR));
        minSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                maxOptions = new ArrayList<>();
                // Example: position 3 (min "02") yields "Year","03" through "39", one year above
                // the minimum upward.
                if (pos != 0) {
                    maxOptions.add("Year");
                    // The bound is inclusive, so the maximum can reach 39 while the minimum list
                    // stops at 38.
                    for (int i = pos; i <= 39; i++) {
                        maxOptions.add(String.format("%02d", i));
                    }
                    // A new adapter puts the max spinner back on its placeholder, so a maximum
                    // chosen earlier must be picked again after the minimum changes.
                    maxSpinner.setAdapter(new YearHoursAndTimeAdapter(getActivity(), maxOptions, YearHoursAndTimeAdapter.TYPE.YEAR));

                } else {
                    // Reverting the minimum to the placeholder empties the maximum list again.
                    maxOptions = new ArrayList<>();
                    maxOptions.add("Year");
                    maxSpinner.setAdapter(new YearHoursAndTimeAdapter(getActivity(), maxOptions, YearHoursAndTimeAdapter.TYPE.YEAR));

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        locationInput = rootView.findViewById(R.id.location);
        locationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires after every edit, including deletions down to empty text, so each change
                // sends a new "location" request.
                suggestionType = SUGESSTION.LOC;
                fetchSuggestions(locationInput.getText().toString(), "location");
            }
        });
        titleInput = rootView.findViewById(R.id.title);
        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                suggestionType = SUGESSTION.SKILL;
                fetchSuggestions(titleInput.getText().toString(), "skills");
            }
        });
        // codeInput is already looked up in onCreateView, unlike the location and title inputs
        // looked up above.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                suggestionType = SUGESSTION.CODE;
                fetchSuggestions(codeInput.getText().toString(), "jobcode");
            }
        });
    }

    @Override
    public void onError(String s, int reqCode, BaseController.ErrorCode errCode) {
        // A detached fragment has no activity to show messages in or to finish, so the error is
        // dropped.
        if (getActivity() == null) {
            return;
        }
        // Token and session errors both log the user out and close the host activity; any other
        // error only shows its message, if one was given.
        if (errCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (s != null) {
                AppUtils2.showToast(getActivity(), s);
            }
            AppUtils2.logout(getActivity());
            getActivity().finish();
        } else if (errCode == BaseController.ErrorCode.SESSION) {
            // The session case shows the app's own string resource rather than the message passed
            // in.
            AppUtils2.showToast(getActivity(), "" + getActivity().getResources().getString(R.string.session));
            AppUtils2.logout(getActivity());
            getActivity().finish();
        } else if (s != null && getActivity() != null) {

            AppUtils2.showToast(getActivity(), s);
        }
    }

    @Override
    public void onSuccess(int reqCode, String msg, Object respData) {
        // The cast to List<String> is unchecked, so the response must be a list of strings for the
        // adapter to show it.
        if (respData != null && getActivity() != null) {
            suggestionAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line,
                    (List<String>) respData);
            // SKILL, and a null type before any typing, both fall through to the title input.
            if (suggestionType == SUGESSTION.LOC) {
                locationInput.setAdapter(suggestionAdapter);
            } else if (suggestionType == SUGESSTION.CODE) {
                codeInput.setAdapter(suggestionAdapter);
            } else {
                titleInput.setAdapter(suggestionAdapter);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppController.getInstance().trackScreenView("ReferralSearchJobScreen");
    }

    /**
     * A new controller is made for each request; results arrive back through onSuccess or onError
     * of this fragment.
     */
    private void fetchSuggestions(String str, String type) {
        ReferralDataController refController = new ReferralDataController();
        refController.requestData(getActivity(), QueryBuilder.getInstance()
                        .getEmployeeJobSearchUrl(getActivity()),
                QueryBuilder.getInstance().generateJobSearch(getActivity(), type, str), this, 56, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated first because every findViewById below and in setupViews reads from
        // rootView.
        rootView = inflater.inflate(R.layout.fragment_refferal, container, false);
        // Read once per view creation; every label below keeps its layout default when this data
        // or the specific text is missing.
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        titleLayout = rootView.findViewById(R.id.input_title);
        locationLayout = rootView.findViewById(R.id.input_location);
        toView = rootView.findViewById(R.id.to);
        feedbackView = rootView.findViewById(R.id.feedback);
        expMaxView = rootView.findViewById(R.id.exp_max);
        codeInput = rootView.findViewById(R.id.code);
        orView = rootView.findViewById(R.id.or);
        noteView = rootView.findViewById(R.id.note);
        submitButton = rootView.findViewById(R.id.submit);
        if (responseData != null && responseData.getJobsearchvc() != null && responseData.getJobsearchvc().getJobSearchJobTitleKeyword() != null) {
            titleLayout.setHint(responseData.getJobsearchvc().getJobSearchJobTitleKeyword());
        }
        if (responseData != null && responseData.getJobsearchvc() != null && responseData.getJobsearchvc().getJobSearchLocation() != null) {
            locationLayout.setHint(responseData.getJobsearchvc().getJobSearchLocation());
        }
        if (responseData != null && responseData.getJobsearchvc() != null && responseData.getJobsearchvc().getJobSearchPlaceholderMinExp() != null) {
            feedbackView.setText(responseData.getJobsearchvc().getJobSearchPlaceholderMinExp());
        }
        if (responseData != null && responseData.getJobsearchvc() != null && responseData.getJobsearchvc().getJobSearchPlaceholderMaxExp() != null) {
            expMaxView.setText(responseData.getJobsearchvc().getJobSearchPlaceholderMaxExp());
        }
        if (responseData != null && responseData.getJobsearchvc() != null && responseData.getJobsearchvc().getJobSearchTo() != null) {
            toView.setText(responseData.getJobsearchvc().getJobSearchTo());
        }
        if (responseData != null && responseData.getJobsearchvc() != null && responseData.getJobsearchvc().getJobSearchOr() != null) {
            orView.setText(responseData.getJobsearchvc().getJobSearchOr());
        }
        // The code hint alone has an English fallback when no localized text exists.
        if (responseData != null && responseData.getJobsearchvc() != null && responseData.getJobsearchvc().getJobSearchCode() != null) {
            codeInput.setHint(responseData.getJobsearchvc().getJobSearchCode());
        } else {
            codeInput.setHint("Job Code");
        }
        if (responseData != null && responseData.getJobsearchvc() != null && responseData.getJobsearchvc().getJobSearchSearchFields() != null) {
            noteView.setText(responseData.getJobsearchvc().getJobSearchSearchFields());
        }
        if (responseData != null && responseData.getJobsearchvc() != null && responseData.getJobsearchvc().getJobSearchBtnSearch() != null) {
            submitButton.setText(responseData.getJobsearchvc().getJobSearchBtnSearch());
        }
        // Must run after the lookups above, since it uses submitButton and codeInput found here.
        setupViews();
        return rootView;
    }
}
