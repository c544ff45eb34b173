/*
 * Shows a feedback form for one goal of one reportee and posts the chosen rating and comment to
 * the goal API. onCreateView inflates the layout, and bindViews reads the "goal" and "reportee"
 * arguments set by newInstance and fills the header: name, avatar, email, goal name, completion
 * text and a two-slice donut chart. onActivityCreated then wires the five star buttons, the
 * comment filter and the cancel and submit buttons. submitFeedback needs a nonzero rating, shows a
 * blocking progress dialog and enqueues the request. On a SUCCESS status it resets the form and
 * opens GiveFeedbackActivity with the same goal and reportee.
 */
package com.solravia.alt.intune.Performance.feedback;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Performance.activity.GiveFeedbackActivity;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.Reporter;
import com.solravia.alt.intune.Performance.model.answer.SimpleResponse;
import com.solravia.alt.intune.Performance.model.query.EmpList;
import com.solravia.alt.intune.Performance.model.query.GiveFeedbackonGoalData;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.Constant;
import com.solravia.alt.intune.utility.DonutChart;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.LayoutSpec;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiveGoalFeedbackFragment extends Fragment {

    // Rejects surrogate characters, other symbols and a set of special characters.
    public static InputFilter specialCharFilter = new InputFilter() {
        // Android passes the inserted text as src from start to end. Returning "" replaces the
        // whole insertion with nothing, so a typed or pasted chunk is dropped entirely if any one
        // of its chars matches, while returning null keeps it unchanged. Emoji outside the basic
        // plane arrive as surrogate pairs, so the SURROGATE check rejects them.
        @Override
        public CharSequence filter(CharSequence src, int start,
                                   int end, Spanned dst, int dstart, int dend) {

            for (int i = start; i < end; i++) {
                int type = Character.getType(src.charAt(i));
                // Example: pasting "ok!" returns "" because '!' is in the list, so nothing is
                // inserted; pasting "ok." passes.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL || "~#^|*!<>{}[]".contains("" + src.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    private View rootView;
    /**
     * Created lazily by showProgress on the first submit and reused for later ones.
     */
    private LoadingDialog progressDialog;

    private TextView nameText;
    private ImageView profileCharacterImage;
    private CircleImageView profileImage;
    protected AltTextView email;
    private DonutChart progressChart;
    private TextView okrProgressText;
    private TextView goalNameText;
    private Button star1Button;
    private Button star2Button;
    private Button star3Button;
    private Button star4Button;
    private Button star5Button;
    private TextView ratingLabel;
    private EditText commentEdit;
    private Button cancelButton;
    private Button submitButton;

    /**
     * Both stay null if the matching argument is missing; bindViews then finishes the activity and
     * skips filling the header.
     */
    private Reporter reportee = null;
    private GoalData goal = null;
    /**
     * Rounded completion value shown as text, e.g. 37.6 gives 38 and "38%".
     */
    private long completionPercent;

    /**
     * Selected star count from 1 to 5; 0 means nothing is selected, and submitFeedback then stops
     * with a toast. The star listeners set it and resetRating sets it back to 0.
     */
    int rating = 0;
    /**
     * Reused request list; submitFeedback clears it before adding the reportee, so each request
     * carries one entry even after repeated submissions.
     */
    ArrayList<EmpList> empList = new ArrayList<>();

    /**
     * Returns the form to its unrated state after a successful submission: the comment is cleared,
     * the rating becomes 0 and all five stars get the unselected ic_star_rating background.
     */
    private void resetRating() {

        commentEdit.setText("");
        rating = 0;
        star1Button.setBackgroundResource(R.drawable.ic_star_rating);
        star2Button.setBackgroundResource(R.drawable.ic_star_rating);
        star3Button.setBackgroundResource(R.drawable.ic_star_rating);
        star4Button.setBackgroundResource(R.drawable.ic_star_rating);
        star5Button.setBackgroundResource(R.drawable.ic_star_rating);
    }

    private void bindViews() {

        nameText = rootView.findViewById(R.id.name);
        profileCharacterImage = rootView.findViewById(R.id.profileCharacter);
        profileImage = rootView.findViewById(R.id.profileImage);
        email = rootView.findViewById(R.id.email);
        progressChart = rootView.findViewById(R.id.progressBar);
        okrProgressText = rootView.findViewById(R.id.tvOkrProgress);
        goalNameText = rootView.findViewById(R.id.tvGoalName);
        star1Button = rootView.findViewById(R.id.star1);
        star2Button = rootView.findViewById(R.id.star2);
        star3Button = rootView.findViewById(R.id.star3);
        star4Button = rootView.findViewById(R.id.star4);
        star5Button = rootView.findViewById(R.id.star5);
        ratingLabel = rootView.findViewById(R.id.ratingLabel);
        commentEdit = rootView.findViewById(R.id.tvComment);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        submitButton = rootView.findViewById(R.id.btn_submit);

        // An absent bundle, a missing key or a null value each finish the host activity. finish()
        // only asks the activity to close, so execution continues with reportee still null.
        if (getArguments() == null || !getArguments().containsKey("reportee") || getArguments().getSerializable("reportee") == null)
        {
            getActivity().finish();
        }
        else {
            reportee = (Reporter) getArguments().getSerializable("reportee");
        }

        if (getArguments() == null || !getArguments().containsKey("goal") || getArguments().getSerializable("goal") == null)
        {
            getActivity().finish();
        }
        else {
            goal = (GoalData) getArguments().getSerializable("goal");
        }

        // The header is filled only when both arguments were read; otherwise the views keep their
        // layout defaults.
        if (reportee != null && goal != null) {
            nameText.setText(reportee.getFullName());

            // One random Material colour per bind, used as the background of any initials avatar
            // built below.
            int type = ColorGenerator.MATERIAL.getRandomColor();

            // Avatar choice: a null or empty image URL, or the default image path, gives a round
            // initials drawable in profileCharacterImage, and any other URL is loaded by Glide
            // into profileImage. With no full name the round drawable is built with empty text.
            if (reportee.getUserImageUrl()!=null) {
                if (reportee.getUserImageUrl() == null || reportee.getUserImageUrl().equalsIgnoreCase(""))
                {
                    if (reportee.getFullName()!=null && !reportee.getFullName().equalsIgnoreCase("")) {
                        com.amulyakhare.textdrawable.TextDrawable textDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(reportee.getFullName()), type);
                        profileCharacterImage.setImageDrawable(textDrawable);
                    }
                    else
                    {
                        com.amulyakhare.textdrawable.TextDrawable textDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", type);
                        profileCharacterImage.setImageDrawable(textDrawable);
                    }

                }
                else {

                    // profileImage is made visible for every non-empty URL, including the
                    // default-image path that ends up showing initials.
                    profileImage.setVisibility(View.VISIBLE);

                    if (reportee.getUserImageUrl().equalsIgnoreCase("/images/default2.png")) {
                        if (reportee.getFullName() != null && !reportee.getFullName().equalsIgnoreCase("")) {
                            com.amulyakhare.textdrawable.TextDrawable textDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(reportee.getFullName()), type);
                            profileCharacterImage.setImageDrawable(textDrawable);

                        } else {
                            com.amulyakhare.textdrawable.TextDrawable textDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", type);
                            profileCharacterImage.setImageDrawable(textDrawable);
                        }
                    } else {
                        // DiskCacheStrategy.ALL lets Glide keep both the downloaded source and the
                        // resized result on disk, so reopening the form need not fetch the photo
                        // again.
                        RequestOptions requestOptions = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL);

                        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                                .load(GlideUrls.buildReferrerUrl(reportee.getUserImageUrl()));
                        requestBuilder.thumbnail(0.5f);
                        requestBuilder.apply(requestOptions).into(profileImage);
                    }
                }
            }


            else
            {

                if (reportee.getFullName() != null && !reportee.getFullName().equalsIgnoreCase("")) {
                    com.amulyakhare.textdrawable.TextDrawable textDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(reportee.getFullName()), type);
                    profileCharacterImage.setImageDrawable(textDrawable);
                }
                else
                {
                    com.amulyakhare.textdrawable.TextDrawable textDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", type);
                    profileCharacterImage.setImageDrawable(textDrawable);
                }

            }

            // A null email hides the field instead of showing an empty line.
            if (reportee.getEmail() != null)
                email.setText(reportee.getEmail());
            else
                email.setVisibility(View.GONE);

            goalNameText.setText(goal.getGoalName());

            // Math.round of the completion value yields a long. The text uses
            // getNewGoalPerCompletion, while the chart below uses getGoalPerCompletion.
            completionPercent = Math.round(goal.getNewGoalPerCompletion());
            okrProgressText.setText(String.valueOf(completionPercent + "%"));

            @ColorInt int color;
            @ColorInt int bgColor;
            // valueOf picks the Constant.GoalStatusColors constant named by the status string, and
            // that constant gives both the filled-slice colour and the background colour. A null
            // or empty status falls back to GREEN.
            if (goal.getGoalColorStatus() != null && !goal.getGoalColorStatus().isEmpty()) {
                color = Constant.GoalStatusColors.valueOf(goal.getGoalColorStatus()).getColor();
                bgColor = Constant.GoalStatusColors.valueOf(goal.getGoalColorStatus()).getBackgroundColor();
            } else {
                color = Constant.GoalStatusColors.GREEN.getColor();
                bgColor = Constant.GoalStatusColors.GREEN.getBackgroundColor();
            }

            // Values of 100 and above are capped at 100, so 130 draws 100 filled and 0 background,
            // while 40 draws 40 and 60.
            float percent = (float) goal.getGoalPerCompletion();
            if (percent >= 100)
                percent = 100;

            // The two LayoutSpec slices add up to 100, with the filled part first and the
            // background remainder second.
            progressChart.setValues(Arrays.asList(
                    new LayoutSpec(percent, color, false),
                    new LayoutSpec(100 - percent, bgColor, false)));
        }
    }

    private void openFeedbackActivity() {

        Intent i = new Intent(getContext(), GiveFeedbackActivity.class);
        i.putExtra("goal", goal);
        i.putExtra("reportee", reportee);
        i.putExtra("FeedFragment", "GiveFeedbackFragment");
        // requireNonNull throws if the fragment has no context at this point.
        Objects.requireNonNull(getContext()).startActivity(i);
    }

    /**
     * The rating guard runs before the progress dialog opens, so an unrated tap shows only a toast
     * and sends nothing.
     */
    private void submitFeedback() {

        if (rating == 0) {
            AppUtils2.showToast(getContext(), "Please Select Rating");
            return;
        }

        // The comment is trimmed, and an empty comment is still sent.
        String feedback = commentEdit.getEditableText().toString().trim();
        showProgress();

        // The organisation and the signed-in user come from TemporaryStorageSingleton. The user id
        // fills two slots of the request, and the reportee is the single recipient in empList.
        int orgId = TemporaryStorageSingleton.INSTANCE.getOrgInfo().getOrgId();
        int userId = TemporaryStorageSingleton.INSTANCE.getUserInfo().getUserId();
        String userName = TemporaryStorageSingleton.INSTANCE.getUserInfo().getFullName();
        String user_email = TemporaryStorageSingleton.INSTANCE.getUserInfo().getEmail();

        EmpList emp = new EmpList(reportee.getUserId(), reportee.getFullName(), reportee.getEmail());
        empList.clear();
        empList.add(emp);

        GiveFeedbackonGoalData data = new GiveFeedbackonGoalData(goal.getGoalId(), orgId, rating, feedback, user_email, userId, userName, userId, empList);
        GoalApi.INSTANCE.getApiMethods().saveFeedbackOnGoal(data).enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                // The dialog is closed before the attached check, so it does not stay up when the
                // response arrives after the fragment is gone.
                dismissProgress();
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                SimpleResponse res = response.body();
                if (res != null) {
                    // The status is compared ignoring case. Any other status, or a null body,
                    // shows the generic error toast and keeps the rating and comment for another
                    // try.
                    if (res.getStatus().equalsIgnoreCase("SUCCESS")) {
                        AppUtils2.showToast(getContext(), "Feedback Submitted Successfully");
                        // The form is reset before the next screen opens, so returning to this
                        // fragment shows an empty form.
                        resetRating();
                        openFeedbackActivity();
                    } else
                        AppUtils2.showToast(getContext(), "Oops something went wrong");
                } else {
                    AppUtils2.showToast(getContext(), "Oops something went wrong");
                }
            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                // Closed first, for the same reason as in onResponse.
                dismissProgress();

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

    /**
     * Exceptions from dismiss are caught and printed, so a call after the window is gone does not
     * crash the app.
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
     * Does nothing while the dialog is already showing, so repeated submits do not stack dialogs.
     * The dialog has no background dim and cannot be cancelled by back press or an outside touch,
     * so only dismissProgress closes it.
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
     * The "goal" and "reportee" keys here are the ones bindViews reads. A fragment created without
     * this method has no arguments, and bindViews then finishes the activity.
     */
    public static GiveGoalFeedbackFragment newInstance(GoalData goalData, Reporter reporter) {
        Bundle args = new Bundle();
        args.putSerializable("goal", goalData);
        args.putSerializable("reportee", reporter);
        GiveGoalFeedbackFragment fragment = new GiveGoalFeedbackFragment();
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

        // "-" stands for no rating until a star is tapped.
        ratingLabel.setText("-");

        // Each star listener fills its own star and every lower star with ic_star_change, clears
        // every higher star, and sets rating and label to its position. For example, tapping star
        // 3 after star 5 leaves stars 1 to 3 filled and 4 and 5 cleared, with rating 3.
        star1Button.setOnClickListener(v -> {
            star1Button.setBackgroundResource(R.drawable.ic_star_change);
            star2Button.setBackgroundResource(R.drawable.ic_star_rating);
            star3Button.setBackgroundResource(R.drawable.ic_star_rating);
            star4Button.setBackgroundResource(R.drawable.ic_star_rating);
            star5Button.setBackgroundResource(R.drawable.ic_star_rating);
            rating = 1;
            ratingLabel.setText("1");
        });
        star2Button.setOnClickListener(v -> {
            star1Button.setBackgroundResource(R.drawable.ic_star_change);
            star2Button.setBackgroundResource(R.drawable.ic_star_change);
            star3Button.setBackgroundResource(R.drawable.ic_star_rating);
            star4Button.setBackgroundResource(R.drawable.ic_star_rating);
            star5Button.setBackgroundResource(R.drawable.ic_star_rating);
            rating = 2;
            ratingLabel.setText("2");
        });
        star3Button.setOnClickListener(v -> {
            star1Button.setBackgroundResource(R.drawable.ic_star_change);
            star2Button.setBackgroundResource(R.drawable.ic_star_change);
            star3Button.setBackgroundResource(R.drawable.ic_star_change);
            star4Button.setBackgroundResource(R.drawable.ic_star_rating);
            star5Button.setBackgroundResource(R.drawable.ic_star_rating);
            rating = 3;
            ratingLabel.setText("3");
        });
        star4Button.setOnClickListener(v -> {
            star1Button.setBackgroundResource(R.drawable.ic_star_change);
            star2Button.setBackgroundResource(R.drawable.ic_star_change);
            star3Button.setBackgroundResource(R.drawable.ic_star_change);
            star4Button.setBackgroundResource(R.drawable.ic_star_change);
            star5Button.setBackgroundResource(R.drawable.ic_star_rating);
            rating = 4;
            ratingLabel.setText("4");
        });
        star5Button.setOnClickListener(v -> {
            star1Button.setBackgroundResource(R.drawable.ic_star_change);
            star2Button.setBackgroundResource(R.drawable.ic_star_change);
            star3Button.setBackgroundResource(R.drawable.ic_star_change);
            star4Button.setBackgroundResource(R.drawable.ic_star_change);
            star5Button.setBackgroundResource(R.drawable.ic_star_change);
            rating = 5;
            ratingLabel.setText("5");
        });

        commentEdit.setHint("Your comments here");
        // setFilters replaces any filters already on the field, so only specialCharFilter applies.
        commentEdit.setFilters(new InputFilter[]{specialCharFilter});

        // Cancel triggers the host activity's back action; requireNonNull throws if the fragment
        // is detached.
        cancelButton.setOnClickListener(view -> Objects.requireNonNull(getActivity()).onBackPressed());

        submitButton.setOnClickListener(v -> submitFeedback());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews looks up views in rootView, so rootView must be assigned first. onActivityCreated() uses the
        // views bound there.
        rootView = inflater.inflate(R.layout.fragment_give_feedback, container, false);
        bindViews();
        return rootView;
    }
}
