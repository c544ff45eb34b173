/*
 * Shows one piece of feedback on a goal: who gave it, their avatar and designation, the date, the
 * star score, the comment, and the goal's completion as a donut chart. newInstance packs the goal,
 * the feedback id and the goal id into arguments. onCreateView inflates the layout, and initViews
 * binds the views, reads those arguments and, when a goal was passed, draws its name and progress
 * at once. onActivityCreated then shows a blocking loading dialog and calls loadFeedbackDetails.
 * Its callback hides the dialog and hands the first returned record to showStars and
 * bindFeedbackDetails, which overwrite the goal fields with the server's values.
 */
package com.solravia.alt.intune.Performance.feedback;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.GoalFeedbackDetails;
import com.solravia.alt.intune.Performance.model.query.GoalFeedbackReceivedData;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.utility.Constant;
import com.solravia.alt.intune.utility.DonutChart;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.LayoutSpec;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;
import com.solravia.alt.intune.utility.AppUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import com.amulyakhare.textdrawable.util.ColorGenerator;

import org.joda.time.format.DateTimeFormat;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackDetailFragment extends Fragment {
    private TextView nameText;
    private ImageView profileCharacter;
    private CircleImageView profileImage;

    private AltTextView designationText;
    private AltTextView dateText;
    private DonutChart progressChart;
    private TextView okrProgressText;
    private TextView goalNameText;
    private Button starButton1;
    private Button starButton2;
    private Button starButton3;
    private Button starButton4;
    private Button starButton5;
    private TextView commentText;
    private LoadingDialog progressDialog;
    /**
     * Goal passed in the arguments; when it stays null, the separate goalId is the one sent with
     * the query.
     */
    private GoalData goal = null;
    /**
     * Whole-number completion percentage shown in okrProgressText; initViews sets it from the goal
     * and bindFeedbackDetails sets it again from the server record.
     */
    private long goalCompletion;
    private int feedbackId;
    /**
     * Only used for the query when goal is null; stays 0 if the argument is missing or -1.
     */
    private int goalId;
    private View rootView;

   
    /**
     * Builds the query from the user's organisation id, a goal id and feedbackId, then fetches the
     * details asynchronously. Retrofit on Android delivers the callbacks on the main thread, so
     * they can update views directly.
     */
    private void loadFeedbackDetails() {
        int en_id = TemporaryStorageSingleton.INSTANCE.getUserInfo().getOrgId();

        int queryGoalId;
        // A goal passed in the arguments takes precedence over the separate goalId argument.
        if(goal == null) queryGoalId = goalId;
        else queryGoalId = goal.getGoalId();
        GoalFeedbackReceivedData query = new GoalFeedbackReceivedData( en_id, queryGoalId, feedbackId);
        Call<List<GoalFeedbackDetails>> call = GoalApi.INSTANCE.getApiMethods().getFeedbackDtlsByFeedbackId(query);
        call.enqueue(new Callback<List<GoalFeedbackDetails>>() {
            @Override
            public void onResponse(Call<List<GoalFeedbackDetails>> call, Response<List<GoalFeedbackDetails>> response) {

                // The dialog is dismissed before the attachment check, so it is closed even when
                // the fragment has since been detached.
                dismissProgress();
                // Retrofit returns a null body for non-2xx responses, so server errors also reach
                // the toast branch.
                // The toast and the view updates below need an attached fragment.
                if (getActivity() == null || !isAdded()) return;
                List<GoalFeedbackDetails> feedbackDetails = response.body();
                if (feedbackDetails == null || feedbackDetails.isEmpty()) {

                    AppUtils2.showToast(getContext(), "Oops something went wrong");
                }else{

                    // Only the first record is read and any further entries are ignored. A null or
                    // empty comment leaves the text unset and shows a hint instead.
                    if (feedbackDetails.get(0).getGiveFeedbackText() == null || feedbackDetails.get(0).getGiveFeedbackText().equalsIgnoreCase("")){
                        commentText.setHint("No Comments");

                    }else {
                        commentText.setText(feedbackDetails.get(0).getGiveFeedbackText());
                    }

                    // The score decides how many of the five star buttons switch to the filled
                    // background; showStars holds the mapping.
                    showStars(feedbackDetails.get(0).getGiveFeedbackScore());

                    bindFeedbackDetails(feedbackDetails.get(0));

                }

            }

            @Override
            public void onFailure(Call<List<GoalFeedbackDetails>> call, Throwable t) {
                // Same cleanup as onResponse. The toast text depends on whether the device
                // currently reports a network, which separates being offline from server or
                // conversion failures.
                dismissProgress();
                if (getActivity()!=null && isAdded()){

                    if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity())) {
                        AppUtils2.showToast(getContext(), "Oops something went wrong") ;

                    }else {
                        AppUtils2.showToast(getContext(),getResources().getString(R.string.no_internet)) ;
                    }
                }
            }
        });
    }

    /**
     * Fills the header, avatar, designation, date, goal name and progress from one server feedback
     * record, replacing anything initViews drew from the passed goal.
     */
    private void bindFeedbackDetails(GoalFeedbackDetails feedback) {

        nameText.setText(feedback.getGiveFeedbackByName());

        // One random palette colour is picked per call and used behind the initial-letter avatar,
        // so the colour can differ each time details load.
        int color1 = ColorGenerator.MATERIAL.getRandomColor();

        // Avatar choice: a non-empty image path loads into profileImage, except the default
        // placeholder path, which is replaced by a round drawable of the giver's first letter in
        // profileCharacter. A null or empty path also falls back to the letter, and with no name
        // the round drawable gets no text.
        if (feedback.getGiveFeedbackByImage() != null) {
            if (feedback.getGiveFeedbackByImage() != null && !feedback.getGiveFeedbackByImage().equalsIgnoreCase("")) {
                // profileImage is made visible for any non-empty path, including the placeholder
                // path handled next.
                profileImage.setVisibility(View.VISIBLE);
                if (feedback.getGiveFeedbackByImage().equalsIgnoreCase("/images/default2.png")) {
                    if (feedback.getGiveFeedbackByName() != null && !feedback.getGiveFeedbackByName().equalsIgnoreCase("")) {
                        Drawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(feedback.getGiveFeedbackByName().charAt(0) + "", color1);
                        profileCharacter.setImageDrawable(drawable);
                    } else {
                        Drawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("" + "", color1);
                        profileCharacter.setImageDrawable(drawable);
                    }
                } else {
                    // DiskCacheStrategy.ALL keeps both the source and the transformed image on
                    // disk. GlideUrls.buildReferrerUrl turns the stored path into the URL that is
                    // loaded, and requireNonNull makes a detached fragment fail here instead of
                    // loading with no context.
                    RequestOptions requestOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    RequestBuilder<Drawable> requestBuilder = Glide.with(Objects.requireNonNull(getContext()))
                            .load(GlideUrls.buildReferrerUrl(feedback.getGiveFeedbackByImage()));
                    requestBuilder.thumbnail(0.5f);
                    requestBuilder.apply(requestOptions)
                            .into(profileImage);
                }
            } else {

                if (feedback.getGiveFeedbackByName() != null && !feedback.getGiveFeedbackByName().equalsIgnoreCase("")) {
                    Drawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(feedback.getGiveFeedbackByName().charAt(0) + "", color1);
                    profileCharacter.setImageDrawable(drawable);
                } else {
                    Drawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("" + "", color1);
                    profileCharacter.setImageDrawable(drawable);
                }

            }
        } else {

            if (feedback.getGiveFeedbackByName() != null && !feedback.getGiveFeedbackByName().equalsIgnoreCase("")) {
                Drawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(feedback.getGiveFeedbackByName().charAt(0) + "", color1);
                profileCharacter.setImageDrawable(drawable);
            } else {
                Drawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("" + "", color1);
                profileCharacter.setImageDrawable(drawable);
            }
        }

        // A null designation hides the field entirely, while an empty string still shows it blank.
        if (feedback.getDesignation() != null) {
            designationText.setText(feedback.getDesignation());
        } else {
            designationText.setVisibility(View.GONE);
        }

        try {
            // A date that does not match the expected pattern throws inside the try and leaves the
            // text blank instead of crashing. The printed form puts the month name first and ends
            // with a trailing space.
            if (feedback.getFeedbackCreationDt() != null && !feedback.getFeedbackCreationDt().equalsIgnoreCase("")) {

                // reformat the server date "d MMMM yyyy" for display
                String strDate = DateTimeFormat.forPattern("MMMM d, yyyy ")
                        .print(DateTimeFormat.forPattern("d MMMM yyyy").parseDateTime(feedback.getFeedbackCreationDt()));

                dateText.setText(strDate);
            } else {

                dateText.setText("");
            }
        } catch (Exception e) {
            dateText.setText("");
        }

        goalNameText.setText(feedback.getGoalName());

        // Rounded to the nearest whole percent, with halves rounding up, so 67.5 shows as 68%.
        goalCompletion = Math.round(feedback.getNewGoalCompletion());

        okrProgressText.setText(String.valueOf(goalCompletion + "%"));

        int positiveColor, negativeColor;

        // The status string must equal a GoalStatusColors constant name exactly, because valueOf
        // throws IllegalArgumentException otherwise. A null or empty status uses GREEN.
        if (feedback.getColorStatus() != null && !feedback.getColorStatus().isEmpty()) {
            positiveColor = Constant.GoalStatusColors.valueOf(feedback.getColorStatus()).getColor();
            negativeColor = Constant.GoalStatusColors.valueOf(feedback.getColorStatus()).getBackgroundColor();
        } else {
            positiveColor = Constant.GoalStatusColors.GREEN.getColor();
            negativeColor = Constant.GoalStatusColors.GREEN.getBackgroundColor();
        }

        // The chart gets the unrounded value capped at 100 plus the remainder: 40 gives segments
        // of 40 and 60, and 130 gives 100 and 0.
        float positiveCompletion = (float) feedback.getNewGoalCompletion();

        if (positiveCompletion >= 100)
            positiveCompletion = 100f;

        float negativeCompletion = 100f - positiveCompletion;

        progressChart.setValues(Arrays.asList(
                new LayoutSpec(positiveCompletion, positiveColor, false),
                new LayoutSpec(negativeCompletion, negativeColor, false)));

    }

    /**
     * Switches the first buttons, up to the score, to the filled star background. Any score other
     * than 1 through 4, including 0, reaches the final branch and fills all five. This method only
     * turns stars on and never resets them.
     */
    private void showStars(int score) {
        if (score == 1) {
            starButton1.setBackgroundResource(R.drawable.ic_star_change);
        } else if (score == 2) {
            starButton1.setBackgroundResource(R.drawable.ic_star_change);
            starButton2.setBackgroundResource(R.drawable.ic_star_change);
        } else if (score == 3) {
            starButton1.setBackgroundResource(R.drawable.ic_star_change);
            starButton2.setBackgroundResource(R.drawable.ic_star_change);
            starButton3.setBackgroundResource(R.drawable.ic_star_change);
        } else if (score == 4) {
            starButton1.setBackgroundResource(R.drawable.ic_star_change);
            starButton2.setBackgroundResource(R.drawable.ic_star_change);
            starButton3.setBackgroundResource(R.drawable.ic_star_change);
            starButton4.setBackgroundResource(R.drawable.ic_star_change);
        } else {
            starButton1.setBackgroundResource(R.drawable.ic_star_change);
            starButton2.setBackgroundResource(R.drawable.ic_star_change);
            starButton3.setBackgroundResource(R.drawable.ic_star_change);
            starButton4.setBackgroundResource(R.drawable.ic_star_change);
            starButton5.setBackgroundResource(R.drawable.ic_star_change);
        }
    }

    /**
     * Needs rootView already inflated and a host that is an AppCompatActivity, since the toolbar
     * is installed as the host's support action bar with a title and up navigation.
     */
    private void initViews() {
        Toolbar toolbar = rootView.findViewById(R.id.header);
        ((AppCompatActivity) Objects.requireNonNull(getActivity())).setSupportActionBar(toolbar);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setTitle("Feedback Detail");
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayShowHomeEnabled(true);

        nameText = rootView.findViewById(R.id.name);
        profileCharacter = rootView.findViewById(R.id.profileCharacter);
        profileImage = rootView.findViewById(R.id.profileImage);
        designationText = rootView.findViewById(R.id.designation);
        dateText = rootView.findViewById(R.id.tvDate);
        progressChart = rootView.findViewById(R.id.progressBar);
        okrProgressText = rootView.findViewById(R.id.tvOkrProgress);
        goalNameText = rootView.findViewById(R.id.tvGoalName);
        starButton1 = rootView.findViewById(R.id.star1);
        starButton2 = rootView.findViewById(R.id.star2);
        starButton3 = rootView.findViewById(R.id.star3);
        starButton4 = rootView.findViewById(R.id.star4);
        starButton5 = rootView.findViewById(R.id.star5);
        commentText = rootView.findViewById(R.id.tvComment);


        // Each argument is checked by key, so a fragment built without newInstance still reaches
        // the fallbacks below.
        if (getArguments() != null && getArguments().containsKey("goal") &&
                getArguments().getSerializable("goal") != null) {
            goal = (GoalData) getArguments().getSerializable("goal");
        }

        if (getArguments() != null && getArguments().containsKey("feedbackId") &&
                getArguments().getSerializable("feedbackId") != null) {
            // feedbackId is stored as a boxed Integer through putSerializable, so it is read back
            // the same way and unboxed. The goalId argument uses -1 to mean absent.
            feedbackId = (int) getArguments().getSerializable("feedbackId");
            if (getArguments() != null && getArguments().containsKey("goalId") &&
                    getArguments().getInt("goalId") != -1) {
                goalId = getArguments().getInt("goalId");
            }
        } else
            Objects.requireNonNull(getActivity()).finish();


        // When a goal was passed, its name and progress are drawn straight away so the screen is
        // filled while the request runs; bindFeedbackDetails overwrites them on success.
        if (goal != null) {

            goalNameText.setText(goal.getGoalName());

            goalCompletion = Math.round(goal.getNewGoalPerCompletion());

            okrProgressText.setText(String.valueOf(goalCompletion + "%"));
            int positiveColor, negativeColor;

            if ((goal.getGoalColorStatus() != null) && !(goal.getGoalColorStatus().isEmpty())) {
                positiveColor = Constant.GoalStatusColors.valueOf(goal.getGoalColorStatus()).getColor();
                negativeColor = Constant.GoalStatusColors.valueOf(goal.getGoalColorStatus()).getBackgroundColor();

            } else {
                positiveColor = Constant.GoalStatusColors.GREEN.getColor();
                negativeColor = Constant.GoalStatusColors.GREEN.getBackgroundColor();
            }

            // The chart reads getGoalPerCompletion while the label above reads
            // getNewGoalPerCompletion. The chart uses the same cap-at-100 split as
            // bindFeedbackDetails.
            float positiveCompletion = (float) goal.getGoalPerCompletion();

            if (positiveCompletion >= 100)
                positiveCompletion = 100f;

            float negativeCompletion = 100f - positiveCompletion;

            progressChart.setValues(Arrays.asList(
                    new LayoutSpec(positiveCompletion, positiveColor, false),
                    new LayoutSpec(negativeCompletion, negativeColor, false)));
        }

    }

    /**
     * Runs after onCreateView, so the views and arguments bound by initViews are ready before the
     * request starts.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showProgress();

        loadFeedbackDetails();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden; any exception during
     * dismissal is printed and swallowed.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Creates the loading dialog once and reuses it. It has no dim behind it and cannot be
     * cancelled by back or an outside touch, so it stays up until a request callback calls
     * dismissProgress.
     */
    public void showProgress() {
        try {
            if (progressDialog == null || !progressDialog.isShowing()) {
                if (progressDialog == null)
                    progressDialog = new LoadingDialog(getContext());

                if (progressDialog.getWindow() != null)
                    progressDialog.getWindow().setDimAmount(0);

                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the fragment with its arguments. goal may be null, in which case goalId is used for
     * the query, and -1 as goalId marks it absent.
     */
    public static FeedbackDetailFragment newInstance(GoalData goal, int feedbackId, int goalId) {

        Bundle args = new Bundle();

        args.putSerializable("goal", goal);
        args.putSerializable("feedbackId", feedbackId);
        args.putInt("goalId", goalId);

        FeedbackDetailFragment fragment = new FeedbackDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run after inflation because it looks up every view through rootView.
        rootView = inflater.inflate(R.layout.fragment_feedback_detail, container, false);
        initViews();
        return rootView;
    }

}
