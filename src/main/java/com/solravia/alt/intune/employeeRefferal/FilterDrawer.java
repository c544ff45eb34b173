/*
 * Side panel where the user narrows a job search by skills, location and an experience range, then
 * asks the host activity to reload jobs with those filters. Labels come from the multilingual
 * response data captured when the fragment is constructed, and each is replaced only if its text
 * exists; otherwise the layout's own text stays. Typed skills collect in a list shared by the
 * skills adapter and the add and done handlers, the range bar keeps minYear and maxYear current,
 * and location suggestions arrive through onSuccess. Pressing done sends all of this to
 * SearchListDetailsActivity.loadJobs.
 */
package com.solravia.alt.intune.employeeRefferal;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.rangebar.RangeBar;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

import java.util.ArrayList;
import java.util.List;

public class FilterDrawer extends Fragment implements ReferralDataController.ReferralListener {

    private View rootView;
    private AltTextView titleText;
    private AltTextView locationTitle;
    private AltTextView skillsTitle;

    private AltTextView experienceTitle;
    private ALTEditText skillsInput;
    private AutoCompleteTextView locationInput;
    private RecyclerView recyclerView;
    private RangeBar rangeBar;

    /**
     * Both stay 0 until the range bar listener first fires, so a search made without touching the
     * bar sends 0 and 0.
     */
    int minYear = 0;
    int maxYear = 0;
    /**
     * Read once in the constructor. Null is allowed and simply leaves every label at its layout
     * default.
     */
    private ResponseDataItem responseData;
    private SkillsAdapter skillsAdapter;

    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        // data must be a List of strings. The requestCode is ignored, so each success replaces the
        // location suggestions in the dropdown.
        ArrayAdapter<String> adapterString = new ArrayAdapter<>(getActivity(), android.R.layout.
                simple_dropdown_item_1line, (List<String>) data);
        locationInput.setAdapter(adapterString);
    }

    @Override
    public void onError(String error, int requestCode, BaseController.ErrorCode errorCode) {

    }


    public FilterDrawer() {
        responseData = MultilingualDataManager.INSTANCE.getResponseData();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.filter_drawer, container, false);
        // Assumes the application object is AppController in order to reach its analytics tracker;
        // a screen view is sent each time the view is created.
        AppController application = (AppController) getActivity().getApplication();
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("DrawerFragment");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // initViews looks up every view from rootView, so rootView must be inflated before this
        // call.
        initViews();
        return rootView;
    }

    private void initViews() {
        titleText = (AltTextView) rootView.findViewById(R.id.title);
        skillsTitle = (AltTextView) rootView.findViewById(R.id.skills_title);
        skillsInput = (ALTEditText) rootView.findViewById(R.id.skills);
        locationTitle = (AltTextView) rootView.findViewById(R.id.loc_title);
        experienceTitle = (AltTextView) rootView.findViewById(R.id.exp_title);
        rangeBar = (RangeBar) rootView.findViewById(R.id.rangeSeekbar);
        ALTButton doneButton = (ALTButton) rootView.findViewById(R.id.done);
        rangeBar.setDrawTicks(false);
        rangeBar.setTemporaryPins(false);
        // Each label is guarded by the same null chain, so a missing translation for one key
        // leaves only that view unchanged.
        if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListBtnModify() != null) {
            titleText.setText(responseData.getJoblistvc().getJobListBtnModify());
        }
        if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListSkills() != null) {
            skillsTitle.setText(responseData.getJoblistvc().getJobListSkills());
        }
        if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListAddMore() != null) {
            skillsInput.setHint(responseData.getJoblistvc().getJobListAddMore());
        }
        if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListAddMore() != null) {
            locationTitle.setText(responseData.getJoblistvc().getJobListAddMore());
        }
        if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListExp() != null) {
            experienceTitle.setText(responseData.getJoblistvc().getJobListExp());
        }
        if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListBtnModify() != null) {
            doneButton.setText(responseData.getJoblistvc().getJobListBtnModify());
        }

        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex, String leftPinValue, String rightPinValue) {
                // Pin labels are read as whole numbers. For pins at 2 and 5, the text reads 2-5
                // year and minYear and maxYear become 2 and 5. A non-numeric label would make
                // parseInt throw.
                AltTextView selectYear = (AltTextView) rootView.findViewById(R.id.selected_year);
                selectYear.setText(leftPinValue + "-" + rightPinValue + " year");
                minYear = Integer.parseInt(leftPinValue);
                maxYear = Integer.parseInt(rightPinValue);
            }
        });
        // Final so the click listeners can capture it. The same list is handed to the adapter and
        // later to loadJobs, so added skills go out with the search.
        final ArrayList<String> items = new ArrayList<>();
        // Skills are shown in a grid of two columns.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        skillsAdapter = new SkillsAdapter(getActivity(), items);
        recyclerView.setAdapter(skillsAdapter);
        locationInput = (AutoCompleteTextView) rootView.findViewById(R.id.location);
        locationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        View add_skill = (ImageView) rootView.findViewById(R.id.selected);
        add_skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored. Text is compared exactly, so whitespace-only input is
                // still added, and the same skill can be added twice.
                if (!skillsInput.getText().toString().equalsIgnoreCase("")) {
                    // Appends at the end, since the index equals the current size.
                    items.add(items.size(), skillsInput.getText().toString());
                    recyclerView.scrollToPosition(skillsAdapter.getItemCount() - 1);
                    skillsAdapter.notifyDataSetChanged();
                    skillsInput.setText("");
                }
            }
        });
        skillsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is shown as soon as any text is typed, and nothing in this fragment
                // hides it again.
                if (!skillsInput.getText().toString().equalsIgnoreCase("")) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be SearchListDetailsActivity; otherwise this cast throws when done
                // is pressed.
                SearchListDetailsActivity searchListDetailsActivity = (SearchListDetailsActivity) getActivity();
                String location = locationInput.getText().toString();
                // Only the location, the year range and the skill list carry user input. The two
                // empty strings and both flags are passed as fixed values.
                searchListDetailsActivity.loadJobs("", location, "", minYear, maxYear, items, true, true);
            }
        });


    }

}
