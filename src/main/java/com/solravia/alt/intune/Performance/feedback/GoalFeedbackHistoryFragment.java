/*
 * Shows the past feedback given on one goal for one reportee in a grid. onCreateView inflates the
 * layout, and readArguments binds the views, stores the screen density and reads the "goal" and
 * "reportee" arguments, after which the progress dialog opens. onActivityCreated installs an empty
 * FeedbackHistoryAdapter with a width-based span count. When both arguments are present,
 * loadHistory then requests the history by organisation, goal and reportee. Its callback closes
 * the dialog and either hands the list to the adapter or shows the empty-state text and image.
 */
package com.solravia.alt.intune.Performance.feedback;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Performance.adapter.FeedbackHistoryAdapter;
import com.solravia.alt.intune.Performance.model.answer.FeedBackHistoryData;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.Reporter;
import com.solravia.alt.intune.Performance.model.query.HistoryGoalFeedbackData;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalFeedbackHistoryFragment extends Fragment {

    private View rootView;
    /**
     * Display density set in readArguments; calculateSpanCount divides the pixel width by it to
     * get dp.
     */
    private float density;
    private RecyclerView feedbackList;
    private TextView emptyText;
    private ImageView emptyImage;
    private LoadingDialog progressDialog;
    private GoalData goal = null;
    private Reporter reportee = null;

    /**
     * Posts one history request with the organisation id from TemporaryStorageSingleton. goal and
     * reportee must already be non-null, which onActivityCreated checks before calling.
     */
    private void loadHistory() {

        int orgId = TemporaryStorageSingleton.INSTANCE.getOrgInfo().getOrgId();
        HistoryGoalFeedbackData data = new HistoryGoalFeedbackData(orgId, goal.getGoalId(), reportee.getUserId());
        GoalApi.INSTANCE.getApiMethods().getHistoryFeedbackOnGoal(data).enqueue(new Callback<List<FeedBackHistoryData>>() {
            @Override
            public void onResponse(Call<List<FeedBackHistoryData>> call, Response<List<FeedBackHistoryData>> response) {
                // Closes the dialog opened in onCreateView, as onFailure also does.
                dismissProgress();
                List<FeedBackHistoryData> feedbackHistories = response.body();
                // A null body, which Retrofit returns for a non-2xx response, is handled like an
                // empty list and shows the empty state.
                if (feedbackHistories == null || feedbackHistories.isEmpty()) {
                    emptyText.setVisibility(View.VISIBLE);
                    emptyImage.setVisibility(View.VISIBLE);
                    feedbackList.setVisibility(View.GONE);
                } else {
                    emptyText.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.GONE);
                    feedbackList.setVisibility(View.VISIBLE);
                    // The adapter is attached in onActivityCreated() before loadHistory starts, so it is expected
                    // to be present here. requireNonNull throws if it is not.
                    Objects.requireNonNull((FeedbackHistoryAdapter) feedbackList.getAdapter()).setFeedbacks(feedbackHistories);
                }
            }

            @Override
            public void onFailure(Call<List<FeedBackHistoryData>> call, Throwable t) {
                dismissProgress();
                emptyText.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);

                // The toast appears only when getActivity() is non-null and isAdded() holds. The message depends
                // on whether the network is available.
                if (getActivity() != null && isAdded()) {
                    if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity())) {
                        AppUtils2.showToast(getContext(), "Oops something went wrong");
                    } else {
                        AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));
                    }
                }
            }
        });


    }

    // One column per 400dp of screen width, at least one.
    private int calculateSpanCount() {
        // The width comes from the default display, not from this fragment's own view.
        WindowManager mgr = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = mgr.getDefaultDisplay();
        Point pt = new Point();
        display.getSize(pt);
        // pt.x is whole pixels and density is a float, so the division is done in floating point.
        // For example, 1080 px at density 2.625 is about 411 dp, which floors to 1 column, and
        // 2560 px at density 2 is 1280 dp, giving 3 columns. A screen narrower than 400 dp floors
        // to 0, which the check below raises to 1.
        short span = (short) (Math.floor(pt.x / density / 400));
        if (span < 1) {
            span = 1;
        }
        return span;
    }

    private void readArguments() {

        // calculateSpanCount uses density and onActivityCreated() uses feedbackList. Both must be set here before
        // onActivityCreated() runs.
        density = getActivity().getResources().getDisplayMetrics().density;
        feedbackList = rootView.findViewById(R.id.rv_content);
        emptyText = rootView.findViewById(R.id.tv_empty);
        emptyImage = rootView.findViewById(R.id.img_empty);

        // A missing or null argument calls getActivity().finish(). The field then stays null.
        if (getArguments() == null || !getArguments().containsKey("reportee") || getArguments().getSerializable("reportee") == null)
        {
            Log.d("inside history frag ","setFields:repotrr ");
            getActivity().finish();
        }
        else
        {
            reportee  = (Reporter) getArguments().getSerializable("reportee");
        }

        if (getArguments() == null || !getArguments().containsKey("goal") || getArguments().getSerializable("goal") == null) {
            Log.d("inside history frag ","setFields:goal ");
            getActivity().finish();
        }
        else
        {
            goal  = (GoalData) getArguments().getSerializable("goal");
        }
    }

    /**
     * Exceptions from dismiss are caught and printed, so a late callback after the window is gone
     * does not crash the app.
     */
    public void dismissProgress() {

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reuses one dialog and does nothing while it is showing. The dialog cannot be cancelled by
     * the user, so it stays up until loadHistory's callback or onActivityCreated closes it.
     */
    public void showProgress() {

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            } else if (progressDialog == null) {
                progressDialog = new LoadingDialog(getContext());
            }
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setDimAmount(0f);
            }
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same "goal" and "reportee" keys that readArguments reads; without them the activity
     * is finished.
     */
    public static GoalFeedbackHistoryFragment newInstance(GoalData goalData, Reporter reporter) {
        Bundle args = new Bundle();
        args.putSerializable("goal", goalData);
        args.putSerializable("reportee", reporter);
        GoalFeedbackHistoryFragment fragment = new GoalFeedbackHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts empty so the grid exists before data arrives; loadHistory's callback
        // fills it through setFeedbacks.
        FeedbackHistoryAdapter adapter = new FeedbackHistoryAdapter(new ArrayList<FeedBackHistoryData>());
        // calculateSpanCount relies on density, which readArguments set during onCreateView.
        feedbackList.setLayoutManager(new GridLayoutManager(getActivity(), calculateSpanCount()));
        feedbackList.setAdapter(adapter);
        // Missing arguments have already asked the activity to finish, so the progress dialog from
        // onCreateView is closed and no request is sent.
        if (goal == null || reportee == null) {
            dismissProgress();
            return;
        }
        loadHistory();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned before readArguments, which looks up views in it. The progress
        // shown here is dismissed by the loadHistory callback started in onActivityCreated().
        rootView = inflater.inflate(R.layout.fragment_new_history_feeback, container, false);
        readArguments();
        showProgress();
        return rootView;
    }
}
