/*
 * Lets the user search employees of their organisation and pick one to ask for feedback or to give
 * feedback to. onCreateView inflates the layout, and initViews binds the views and reads the
 * "askSearch" argument into searchMode. onActivityCreated then wires the back button, the grid
 * adapter and the text watcher. Typing three or more characters schedules searchUsers after a
 * one-second pause; it posts the term, the org id and an ASK/GIVE flag, and fills the adapter with
 * the results. Tapping a result goes through createSelectionListener, which blocks picking oneself
 * and opens the ask or give screen depending on searchMode.
 */
package com.solravia.alt.intune.cfr.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Performance.model.answer.OrgDetails;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.cfr.activity.AskFeedbackActivity;
import com.solravia.alt.intune.cfr.activity.GiveFeedbackValuesActivity;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AskFeedbackEmpList;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.SearchEmpForFeedbackReq;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.SearchEmpForFeedbackResp;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;
import com.solravia.alt.intune.feedback.adapter.EmployeeSearchAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSearchFragment extends Fragment {

    /**
     * A null value means give mode, and "ask" (any case) means ask mode. The value comes from the
     * fragment arguments in initViews and is tested again in the listener, the request and the
     * toasts.
     */
    private String searchMode;

    private View rootView;
    private RecyclerView feedList;
    private TextView emptyView;
    private ALTEditText searchField;
    private Button backButton;
    /**
     * Holds the pending delayed search. Each qualifying edit replaces it, and onTextChanged
     * cancels it.
     */
    private Timer searchTimer;
    /**
     * Display density used by calculateColumnCount to turn pixels into dp. It stays 0 until
     * initViews runs.
     */
    private float density;

    /**
     * In ask mode the chosen employee is repacked into an AskFeedbackEmpList. In give mode the raw
     * search response object is passed on under "user" instead.
     */
    private EmployeeSearchAdapter.OnEmployeeClickListener createSelectionListener() {
        return selectedEmployee -> {
            AskFeedbackEmpList empListModel = new AskFeedbackEmpList();
            empListModel.setAskFeedbackToId(selectedEmployee.getUser_id());
            empListModel.setAskFeedbackToEmail(selectedEmployee.getEmail());
            empListModel.setAskFeedbackToName(selectedEmployee.getFull_name());
            empListModel.setUserImage(selectedEmployee.getUser_image_url());
            empListModel.setFragment("other");
            // Comparing the chosen id with the signed-in user's id from TemporaryStorageSingleton
            // stops self-selection in both modes. The toast text is picked by the same mode test.
            if (selectedEmployee.getUser_id() != TemporaryStorageSingleton.INSTANCE.getUserDetails().getUserId()) {
                // Ask mode finishes this activity after starting AskFeedbackActivity with
                // REORDER_TO_FRONT, so an existing instance comes forward with the "other" extra.
                // A non-null mode other than "ask" starts nothing.
                if (searchMode != null) {
                    if (searchMode.equalsIgnoreCase("ask")) {
                        Intent intent = new Intent(getActivity(), AskFeedbackActivity.class);
                        intent.putExtra("other", empListModel);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                        Objects.requireNonNull(getActivity()).finish();
                    }
                } else {
                    // Give mode (null searchMode) leaves this screen on the back stack under the
                    // values screen.
                    Intent intent = new Intent(getActivity(), GiveFeedbackValuesActivity.class);
                    intent.putExtra("user", selectedEmployee);
                    startActivity(intent);
                }
            } else {
                if (searchMode != null && searchMode.equalsIgnoreCase("ask")) {
                    AppUtils2.showToast(getContext(), "You can not select yourself for ask feedback");
                } else {
                    AppUtils2.showToast(getContext(), "You can not select yourself for give feedback");
                }
            }
        };
    }

    /**
     * Fits as many 300 dp cards as the screen width allows. For example, 1080 px at density 3 is
     * 360 dp, and 360/300 floors to 1 column; 1600 px at density 2 is 800 dp, which gives 2
     * columns.
     */
    private int calculateColumnCount() {
        WindowManager wm = (WindowManager) Objects.requireNonNull(getActivity()).getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        float screenWidthDp = (float) size.x / density;
        short card_width = 300;
        short maxColumns = (short) Math.floor(screenWidthDp / card_width);

        // Screens narrower than 300 dp floor to 0, so the count is clamped to 1, because
        // GridLayoutManager rejects a span count below 1.
        return maxColumns < 1 ? 1 : maxColumns;
    }

    private void initViews() {
        // onActivityCreated and calculateColumnCount read the fields set here, including density, so they must
        // not run before this.
        density = Objects.requireNonNull(getActivity()).getResources().getDisplayMetrics().density;
        feedList = rootView.findViewById(R.id.rv_Feed);
        emptyView = rootView.findViewById(R.id.tv_empty);
        searchField = rootView.findViewById(R.id.searchUser);
        Toolbar toolbar = rootView.findViewById(R.id.header);
        backButton = rootView.findViewById(R.id.backButton);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setTitle("");

        // Only the "ask" mode swaps the empty-state text and the hint to the ask string; otherwise
        // the layout defaults stay.
        if (getArguments() != null) {
            searchMode = getArguments().getString("askSearch");
            if (searchMode != null && searchMode.equalsIgnoreCase("ask")) {
                emptyView.setText(R.string.search_ask);
                searchField.setHint(R.string.search_ask);
            }
        }
    }

    private void setupSearchWatcher() {
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // For the same edit, afterTextChanged runs after onTextChanged, so the previous
                // timer is already cancelled here. As a result, only an edit followed by one quiet
                // second fires a search. Trimmed terms shorter than three characters schedule
                // nothing.
                if (Objects.requireNonNull(searchField.getText()).toString().trim().length() >= 3) {
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer thread and reads the field again when it fires, so
                            // it searches the text as it is then, not the text at scheduling time.
                            searchUsers(searchField.getText().toString().trim());
                        }
                    }, 1000);
                }
                // Clearing the field hides both the list and the empty view, so old results
                // vanish.
                if (Objects.requireNonNull(searchField.getText()).toString().trim().length() == 0) {
                    emptyView.setVisibility(View.GONE);
                    feedList.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No implementation needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change cancels the pending search before afterTextChanged can schedule a
                // new one.
                emptyView.setVisibility(View.GONE);
                if (searchTimer != null) {
                    searchTimer.cancel();
                }
            }
        });
    }

    /**
     * Sends one asynchronous search. Results replace the adapter contents, and failures or empty
     * results hide the list and show a toast.
     */
    private void searchUsers(String searchString) {

        final Call<List<SearchEmpForFeedbackResp>> searchCall;
        OrgDetails org = TemporaryStorageSingleton.INSTANCE.getOrgDetails();
        // Sends "ASK" for ask mode and "GIVE" otherwise, including when searchMode is null.
        String giveAsk = "";
        if (searchMode != null && searchMode.equalsIgnoreCase("ask")) {
            giveAsk = "ASK";
        } else {
            giveAsk = "GIVE";
        }

        // Missing org details, or an org id of 0, sends no request and only shows the generic
        // error toast.
        if (org != null && org.getOrgId() != 0) {
            int orgId = org.getOrgId();
            SearchEmpForFeedbackReq user = new SearchEmpForFeedbackReq(searchString, orgId, giveAsk);
            searchCall = GoalApi.INSTANCE.getApiMethods().searchUserForFeedback(user);
            searchCall.enqueue(new Callback<List<SearchEmpForFeedbackResp>>() {
                @Override
                public void onResponse(Call<List<SearchEmpForFeedbackResp>> call, Response<List<SearchEmpForFeedbackResp>> response) {
                    // Retrofit yields a null body for non-success responses, so those fall into
                    // the else branch together with an empty list.
                    List<SearchEmpForFeedbackResp> employeeList = response.body();
                    if (employeeList != null && !employeeList.isEmpty() ) {
                        emptyView.setVisibility(View.GONE);
                        feedList.setVisibility(View.VISIBLE);
                        // Relies on the EmployeeSearchAdapter set in onActivityCreated. Any other adapter, or
                        // none, throws here.
                        EmployeeSearchAdapter adapter = (EmployeeSearchAdapter) Objects.requireNonNull(feedList.getAdapter());
                        adapter.setEmployees(employeeList);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        feedList.setVisibility(View.GONE);
                        if (searchMode != null && searchMode.equalsIgnoreCase("ask")) {
                            AppUtils2.showToast(getContext(), "Employee cannot give feedback");
                        } else {
                            AppUtils2.showToast(getContext(), "Employee cannot receive feedback");
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<SearchEmpForFeedbackResp>> call, Throwable t) {
                    feedList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    // The callback can arrive after the fragment is detached, when getResources
                    // would throw, so the toasts run only while it is attached. The message tells
                    // missing connectivity apart from other failures.
                    if (getActivity() != null && isAdded())
                    {
                        if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity())) {
                            AppUtils2.showToast(getContext(), "Oops something went wrong");
                        } else {
                            AppUtils2.showToast(getContext(),getResources().getString(R.string.no_internet));
                        }
                    }
                }
            });

        } else {
            AppUtils2.showToast(getContext(), "Oops something went wrong");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Stores the mode under "askSearch", the key initViews reads. Pass "ask" for ask mode, or null
     * for give mode.
     */
    public static UserSearchFragment newInstance(String searchMode) {
        Bundle args = new Bundle();
        args.putString("askSearch", searchMode);
        UserSearchFragment fragment = new UserSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        backButton.setOnClickListener(v -> {
            backButton.animate();
            Objects.requireNonNull(getActivity()).onBackPressed();
        });

        // Both views stay hidden until the first search response decides which one to show.
        emptyView.setVisibility(View.GONE);
        feedList.setVisibility(View.GONE);

        // The adapter starts empty; searchUsers later casts feedList's adapter back to this type.
        // The column count reads density, which initViews set during onCreateView.
        EmployeeSearchAdapter adapter = new EmployeeSearchAdapter(new ArrayList<>(), getContext());
        feedList.setLayoutManager(new GridLayoutManager(getActivity(), calculateColumnCount()));
        adapter.setOnEmployeeClickListener(createSelectionListener());
        feedList.setAdapter(adapter);

        // The watcher is attached last, after the adapter exists, so any search response finds an
        // adapter in place.
        setupSearchWatcher();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container. rootView must be set before
        // initViews, because initViews finds every view through it.
        rootView = inflater.inflate(R.layout.fragment_search_give, container, false);
        initViews();
        return rootView;
    }
}
