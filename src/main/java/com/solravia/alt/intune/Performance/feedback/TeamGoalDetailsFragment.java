/*
 * Shows one goal's details for a person: a header with avatar, name, last check-in, percent text
 * and a donut chart, and a grid of the goal's milestones with TO_DO ones removed. newInstance
 * packs the arguments, onCreateView inflates the layout and bindViews reads the arguments and
 * fills the header, and onActivityCreated installs the milestone adapter and starts
 * loadMilestones, which pull-to-refresh calls again. Tapping a milestone opens
 * MilestoneCheckInSheet, whose result reaches onActivityResult and reloads the milestones and,
 * after a check-in, the goal progress through loadGoalDetails. The view fields, goalData,
 * reporter, approvalType and userId are set in bindViews and read by every later step, so
 * bindViews must run first.
 */
package com.solravia.alt.intune.Performance.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.Performance.MilestoneData;
import com.solravia.alt.intune.Performance.activity.ConversationActivity;
import com.solravia.alt.intune.Performance.activity.GiveFeedbackActivity;
import com.solravia.alt.intune.Performance.adapter.MilestoneAdapter3;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.Reporter;
import com.solravia.alt.intune.Performance.model.query.GoalDetail;
import com.solravia.alt.intune.Performance.model.query.GoalDetailMilestoneData;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.R;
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
import java.util.List;
import java.util.Objects;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamGoalDetailsFragment extends Fragment {
    private TextView nameText;
    private ImageView profileCharacter;
    private CircleImageView profileImage;
    protected AltTextView lastCheckIn;
    private DonutChart progressChart;
    private TextView progressText;
    private RecyclerView milestoneList;
    private TextView emptyText;
    private ImageView emptyImage;
    private ImageButton bellButton;
    private ImageButton conversationBellButton;
    private SwipeRefreshLayout refreshLayout;
    private TextView goalNameText;
    private TextView feedbackText;
    private TextView startConvText;
    /**
     * Screen density in pixels per dp, set in bindViews; calculateSpanCount divides by it, so it
     * must be set before the layout manager is built.
     */
    private float density;
    private Button backButton;
    private View rootView;
    private LoadingDialog progressDialog;
    private TextView badgeText;
    private TextView conversationBadgeText;
    private View notificationRed;
    private EditText editWeightage;
    private TextView dueDateText;
    private TextView goalWeightageText;
    private View notificationConv;
    /**
     * Stays -1 when no "userId" argument was given; loadMilestones uses it only when reporter is
     * null.
     */
    private Integer userId =-1;
    /**
     * The goal shown; read from the "goal" argument in bindViews and used by every request and
     * every launched screen, so later steps expect it to be non-null.
     */
    private GoalData goalData=null;
    /**
     * When null, bindViews takes the name-only header branch and loadMilestones falls back to
     * userId.
     */
    private Reporter reporter=null;
    /**
     * "approval" picks getGoalProgressNew for the percent text; "myGoal" turns on the feedback and
     * conversation controls; any other value or null shows due date and read-only weightage.
     */
    private String approvalType;
    /**
     * Rounded percent shown in progressText; written by bindViews and again by loadGoalDetails
     * after a check-in.
     */
    private long goalPercent;
    private String userName;
    /**
     * Fetches the goal again from the server and redraws only the percent text and donut chart. It
     * needs org info in TemporaryStorageSingleton and a non-null goalData, and is called only
     * after a milestone check-in result.
     */
    private void loadGoalDetails() {
        int orgId = TemporaryStorageSingleton.INSTANCE.getOrgInfo().getOrgId();
        GoalDetail goalDetail = new GoalDetail(orgId, goalData.getGoalId());
        GoalApi.INSTANCE.getApiMethods().getGoalDetails(goalDetail).enqueue(new Callback<List<GoalData>>() {
            @Override
            public void onFailure(Call<List<GoalData>> call, Throwable t) {
                // The toast is shown only while getActivity() is non-null and isAdded() holds; otherwise the
                // failure is silent.
                if (getActivity() != null && isAdded()) {
                    if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity())) {
                        AppUtils2.showToast(getContext(), "Oops something went wrong");
                    } else {
                        AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));
                    }
                }
            }
            @Override
            public void onResponse(Call<List<GoalData>> call, Response<List<GoalData>> response) {
                if (response.body() != null) {
                    // Progress is drawn only when the list is empty or its first item has a null
                    // status; an empty list then takes the toast path below. A first status of
                    // "NO_DATA" (trimmed, any case) also toasts, and any other non-null status
                    // leaves the screen unchanged.
                    if (response.body().isEmpty() || response.body().get(0).getStatus() == null) {
                        List<GoalData> goals = response.body();
                        if (goals != null && !goals.isEmpty()) {
                            // The percent text always uses getNewGoalPerCompletion here, whatever
                            // approvalType is, unlike bindViews.
                            goalPercent = Math.round(goals.get(0).getNewGoalPerCompletion());
                            progressText.setText(String.valueOf(goalPercent + "%"));
                            int totalColor;
                            int remainingColor;
                            if (goals.get(0).getGoalColorStatus() != null && !goals.get(0).getGoalColorStatus().isEmpty()) {
                                // Enum valueOf needs the status to match a GoalStatusColors
                                // constant name exactly, otherwise it throws; a null or empty
                                // status falls back to GREEN.
                                totalColor = Constant.GoalStatusColors.valueOf(goals.get(0).getGoalColorStatus()).getColor();
                                remainingColor = Constant.GoalStatusColors.valueOf(goals.get(0).getGoalColorStatus()).getBackgroundColor();
                            } else {
                                totalColor = Constant.GoalStatusColors.GREEN.getColor();
                                remainingColor = Constant.GoalStatusColors.GREEN.getBackgroundColor();
                            }
                            // The chart reads a separate field from the percent text and caps it
                            // at 100: a value of 130 gives segments 100 and 0, a value of 40 gives
                            // 40 filled and 60 remaining.
                            float progressTotal = (float) goals.get(0).getGoalPerCompletion();
                            progressTotal = progressTotal >= 100 ? 100 : progressTotal;
                            progressChart.setValues(Arrays.asList(new LayoutSpec(progressTotal, totalColor, false),
                                    new LayoutSpec(100 - progressTotal, remainingColor, false)));
                        } else {
                            AppUtils2.showToast(getContext(), "Oops something went wrong");
                        }
                    } else if (response.body().get(0).getStatus() != null && response.body().get(0).getStatus().trim().equalsIgnoreCase("NO_DATA")) {
                        AppUtils2.showToast(getContext(), "Oops something went wrong");
                    }
                } else {
                    AppUtils2.showToast(getContext(), "Oops something went wrong");
                }
            }
        });
    }

    /**
     * Loads the milestones for the goal and switches between the grid and the empty state. The
     * user id is the reporter's when one was passed, else the userId argument.
     */
    private void loadMilestones() {
        int tempUserId;
        if (reporter != null) {
            tempUserId = reporter.getUserId();
        } else {
            tempUserId = userId;
        }
        GoalApi.INSTANCE.getApiMethods().getYourMilestonesByGoalId(new GoalDetailMilestoneData(goalData.getGoalId(), tempUserId, 0, "ALL")).enqueue(new Callback<List<MilestoneData>>() {
            @Override
            public void onFailure(Call<List<MilestoneData>> call, Throwable t) {
                // Both callbacks stop the refresh spinner and close the dialog opened in
                // onActivityCreated before anything else, so a failed load does not leave the
                // screen stuck in a loading state.
                refreshLayout.setRefreshing(false);
                dismissProgressDialog();
                emptyText.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
                milestoneList.setVisibility(View.GONE);
                if (getActivity() != null && isAdded()) {
                    if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity())) {
                        AppUtils2.showToast(getContext(), "Oops something went wrong");
                    } else {
                        AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));
                    }
                }
            }
            @Override
            public void onResponse(Call<List<MilestoneData>> call, Response<List<MilestoneData>> response) {
                refreshLayout.setRefreshing(false);
                dismissProgressDialog();
                List<MilestoneData> milestones = response.body();
                // Removes TO_DO milestones in place from the response list, so the adapter
                // receives the filtered list.
                milestones = removeToDoMilestones(milestones);
                if (milestones != null) {
                    if (milestones.size() > 0) {
                        // The adapter is installed in onActivityCreated() before the first load. If this runs
                        // without one, requireNonNull throws instead of failing silently.
                        MilestoneAdapter3 adapter = (MilestoneAdapter3) milestoneList.getAdapter();
                        Objects.requireNonNull(adapter).setMilestones(milestones);
                        emptyText.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.GONE);
                        milestoneList.setVisibility(View.VISIBLE);
                    } else {
                        // An empty filtered list, for example one holding only TO_DO milestones,
                        // gets the same empty state as a null body.
                        emptyText.setVisibility(View.VISIBLE);
                        milestoneList.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                    milestoneList.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Picks the number of grid columns so each is at least 400 dp wide, with at least one.
     * Example: 1080 px at density 2.625 is about 411 dp, 411 / 400 floors to 1; 2560 px at density
     * 2 is 1280 dp, floors to 3.
     */
    private int calculateSpanCount() {
        WindowManager wm = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        final short columnWidth = 400;
        // point.x is an int but density is a float, so the division is floating point before the
        // floor.
        short spanCount = (short) Math.floor(point.x / density / columnWidth);
        return spanCount < 1 ? 1 : spanCount;
    }

    /**
     * Binds every view, reads the fragment arguments into fields and fills the header. The
     * reporter branch shows avatar, last check-in and mode-dependent controls; the other branch
     * shows only the name, letter avatar, goal name and progress.
     */
    private void bindViews() {
        density = requireActivity().getResources().getDisplayMetrics().density;
        milestoneList = rootView.findViewById(R.id.rv_goal_details);

        Toolbar toolbar = rootView.findViewById(R.id.header);
        backButton = rootView.findViewById(R.id.backButton);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        emptyText = rootView.findViewById(R.id.tv_empty);
        emptyImage = rootView.findViewById(R.id.img_empty);
        nameText = rootView.findViewById(R.id.name);
        profileCharacter = rootView.findViewById(R.id.profileCharacter);
        profileImage = rootView.findViewById(R.id.profileImage);
        lastCheckIn = rootView.findViewById(R.id.lastCheck);
        progressChart = rootView.findViewById(R.id.progressBar);
        progressText = rootView.findViewById(R.id.tvOkrProgress);
        goalNameText = rootView.findViewById(R.id.tvGoalName);
        feedbackText = rootView.findViewById(R.id.tvFeedback);
        startConvText = rootView.findViewById(R.id.tvStartConv);
        refreshLayout = rootView.findViewById(R.id.fsrl_refresh);
        badgeText = rootView.findViewById(R.id.tv_badge);
        bellButton = rootView.findViewById(R.id.ib_bell);
        conversationBellButton = rootView.findViewById(R.id.ib_conversation_bell);
        conversationBadgeText = rootView.findViewById(R.id.tv_conversation_badge);
        notificationRed = rootView.findViewById(R.id.notification_red);
        editWeightage = rootView.findViewById(R.id.editWeightage);
        dueDateText = rootView.findViewById(R.id.due_date);
        goalWeightageText = rootView.findViewById(R.id.goalWeightage);
        notificationConv = rootView.findViewById(R.id.notificationConv);
        // Colors to be used to indicate different indicators
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The two-argument getColor exists from API 23; older devices use the one-argument
            // form.
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color, null));
        } else {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        }
        // Each argument is taken only when its key is present and non-null, so a missing one
        // leaves the field's default (null, or -1 for userId).
        if (getArguments() != null && getArguments().containsKey("reportee") && getArguments().getSerializable("reportee") != null) {
            reporter = (Reporter) getArguments().getSerializable("reportee");
        }
        // Without a goal the hosting activity is asked to finish.
        if (getArguments() != null && getArguments().containsKey("goal") && getArguments().getSerializable("goal") != null) {
            goalData = (GoalData) getArguments().getSerializable("goal");
        } else {
            getActivity().finish();
        }
        if (getArguments() != null && getArguments().containsKey("approval") && getArguments().getSerializable("approval") != null) {
            approvalType = getArguments().getString("approval");

        }
        // getSerializable on an int entry returns its boxed value, so this null check passes
        // whenever newInstance stored an id.
        if (getArguments() != null && getArguments().containsKey("userId") && getArguments().getSerializable("userId") != null) {
            userId = getArguments().getInt("userId");
        }
        if (getArguments() != null && getArguments().containsKey("name") && getArguments().getSerializable("name") != null) {
            userName = getArguments().getString("name");
        }
        // Only the reporter branch sets up the last check-in line and the feedback, conversation
        // and weightage controls.
        if (goalData != null && reporter != null) {
            nameText.setText(reporter.getFullName());
            // A random material color, so the letter avatar may change color each time the view is
            // built.
            int avatarColor = ColorGenerator.MATERIAL.getRandomColor();

            // A non-empty image URL other than the fixed default path compared below is loaded
            // into profileImage; otherwise a round letter avatar with the name's first character,
            // or no text when the name is null or empty, goes into profileCharacter.
            if (reporter.getUserImageUrl() != null) {

                if (reporter.getUserImageUrl() == null || reporter.getUserImageUrl().equalsIgnoreCase("")) {
                    if (reporter.getFullName() == null || reporter.getFullName().equalsIgnoreCase("")) {
                        com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", avatarColor);
                        profileCharacter.setImageDrawable(drawable);

                    } else {
                        com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("" + reporter.getFullName().charAt(0), avatarColor);
                        profileCharacter.setImageDrawable(drawable);

                    }
                } else {
                    profileImage.setVisibility(View.VISIBLE);
                    if (reporter.getUserImageUrl().equalsIgnoreCase("/images/default2.png")) {
                        if (reporter.getFullName() == null || reporter.getFullName().equalsIgnoreCase("")) {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", avatarColor);
                            profileCharacter.setImageDrawable(drawable);
                        } else {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("" + reporter.getFullName().charAt(0), avatarColor);
                            profileCharacter.setImageDrawable(drawable);
                        }
                    } else {
                        // Caches both the original and resized image on disk so repeat visits need
                        // no network fetch.
                        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                        RequestBuilder<Drawable> thumbnailRequest = Glide.with(requireContext())
                                .load(GlideUrls.buildReferrerUrl(reporter.getUserImageUrl()));
                        thumbnailRequest.thumbnail(0.5f);
                        thumbnailRequest.apply(requestOptions)
                                .into(profileImage);

                    }
                }
            } else {
                if (reporter.getFullName() == null || reporter.getFullName().equalsIgnoreCase("")) {
                    com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", avatarColor);
                    profileCharacter.setImageDrawable(drawable);
                } else {
                    com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("" + reporter.getFullName().charAt(0), avatarColor);
                    profileCharacter.setImageDrawable(drawable);
                }
            }
            // The check-in text is parsed as day, full month name and year and printed as the
            // label followed by month name, day and year; any parse exception, such as a value in
            // another format, hides the line instead.
            try {
                DateTimeFormatter from = DateTimeFormat.forPattern("d MMMM yyyy");
                DateTimeFormatter checkInString = DateTimeFormat.forPattern("'Last Check-in :' MMMM d, yyyy ");
                String date = checkInString.print(from.parseDateTime(reporter.getLastCheckIn()));
                lastCheckIn.setText(date);
            } catch (Exception ex) {
                lastCheckIn.setVisibility(View.GONE);
                lastCheckIn.setText("");
            }

            goalNameText.setText(goalData.getGoalName());
            // Only the "approval" mode reads getGoalProgressNew; every other mode reads
            // getNewGoalPerCompletion, and Math.round turns 66.6 into 67.
            if (approvalType != null && approvalType.equals("approval")) {
                goalPercent = Math.round(goalData.getGoalProgressNew());

            } else {
                goalPercent = Math.round(goalData.getNewGoalPerCompletion());
            }
            progressText.setText(String.valueOf(goalPercent + "%"));
            int totalColor;
            int remainingColor;
            if (goalData.getGoalColorStatus() != null && !goalData.getGoalColorStatus().isEmpty()) {

                totalColor = Constant.GoalStatusColors.valueOf(goalData.getGoalColorStatus()).getColor();
                remainingColor = Constant.GoalStatusColors.valueOf(goalData.getGoalColorStatus()).getBackgroundColor();
            } else {
                totalColor = Constant.GoalStatusColors.GREEN.getColor();
                remainingColor = Constant.GoalStatusColors.GREEN.getBackgroundColor();

            }
            float progressTotal = (float) goalData.getGoalPerCompletion();
            progressTotal = progressTotal >= 100 ? 100 : progressTotal;
            progressChart.setValues(Arrays.asList(new LayoutSpec(progressTotal, totalColor, false),
                    new LayoutSpec(100 - progressTotal, remainingColor, false)));
            // Every mode other than "myGoal" shows the due date and a disabled weightage field and
            // hides all feedback and conversation controls.
            if (approvalType == null || approvalType.isEmpty() || !approvalType.equals("myGoal")) {
                notificationConv.setVisibility(View.GONE);
                dueDateText.setVisibility(View.VISIBLE);
                dueDateText.setText(goalData.getGoalDueDateNew());
                editWeightage.setEnabled(false);
                editWeightage.setText(String.valueOf(goalData.getNewGoalWeightage()));
                notificationRed.setVisibility(View.GONE);
                badgeText.setVisibility(View.GONE);
                conversationBadgeText.setVisibility(View.GONE);
                startConvText.setVisibility(View.GONE);
                feedbackText.setVisibility(View.GONE);
                // When goal settings or the weightage flag are missing, weightage visibility is
                // left as the layout sets it.
                if (TemporaryStorageSingleton.INSTANCE.getGoalSettings() != null
                        && TemporaryStorageSingleton.INSTANCE.getGoalSettings().getCaptureWeightageOnGoal() != null) {
                    // A weightage flag of "N" hides weightage for every goal; otherwise an IDP
                    // flag of "N" hides it only for goals whose nature is "IDP".
                    if (TemporaryStorageSingleton.INSTANCE.getGoalSettings().getCaptureWeightageOnGoal().equals("N")) {
                        editWeightage.setVisibility(View.GONE);
                        goalWeightageText.setVisibility(View.GONE);
                    } else if (TemporaryStorageSingleton.INSTANCE.getGoalSettings().getCaptureWeightOnIdp().equals("N")
                            && goalData.getGoalNature().equals("IDP")) {
                        editWeightage.setVisibility(View.GONE);
                        goalWeightageText.setVisibility(View.GONE);
                    } else {
                        editWeightage.setVisibility(View.VISIBLE);
                        goalWeightageText.setVisibility(View.VISIBLE);
                    }
                    }
            } else {
                notificationConv.setVisibility(View.VISIBLE);
                goalWeightageText.setVisibility(View.GONE);
                dueDateText.setVisibility(View.GONE);
                editWeightage.setVisibility(View.GONE);

                notificationRed.setVisibility(View.VISIBLE);
                feedbackText.setVisibility(View.VISIBLE);
                startConvText.setVisibility(View.VISIBLE);
                // The bell and the feedback text both open GiveFeedbackActivity, and the
                // conversation bell and start text both open ConversationActivity, each with the
                // same goal and reportee extras.
                bellButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(view.getContext(), GiveFeedbackActivity.class);
                        intent.putExtra("goal", goalData);
                        intent.putExtra("reportee", reporter);
                        view.getContext().startActivity(intent);
                    }
                });
                feedbackText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(view.getContext(), GiveFeedbackActivity.class);
                        intent.putExtra("goal", goalData);
                        intent.putExtra("reportee", reporter);
                        view.getContext().startActivity(intent);
                    }
                });

                conversationBellButton.isClickable();
                conversationBellButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(view.getContext(), ConversationActivity.class);
                        intent.putExtra("goal", goalData);
                        intent.putExtra("reportee", reporter);
                        view.getContext().startActivity(intent);
                    }
                });
                startConvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(view.getContext(), ConversationActivity.class);
                        intent.putExtra("goal", goalData);
                        intent.putExtra("reportee", reporter);
                        view.getContext().startActivity(intent);
                    }
                });
                if (goalData.getFeebackCount() > 0) {
                    badgeText.setVisibility(View.GONE);
                } else {
                    badgeText.setVisibility(View.GONE);
                }
                // The conversation badge shows only when the goal has at least one conversation.
                if (goalData.getConversationCount() > 0) {
                    conversationBadgeText.setVisibility(View.VISIBLE);

                } else {
                    conversationBadgeText.setVisibility(View.GONE);
                }
            }
        } else {
            // With no reporter the header uses the "name" argument, hides the last check-in, and
            // sets up no feedback, conversation or weightage controls.
            if(goalData!=null) {
                nameText.setText(userName);
                int avatarColor = ColorGenerator.MATERIAL.getRandomColor();
                lastCheckIn.setVisibility(View.GONE);
                if (userName == null || userName.equalsIgnoreCase("")) {
                    com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", avatarColor);
                    profileCharacter.setImageDrawable(drawable);
                } else {
                    com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(userName), avatarColor);
                    profileCharacter.setImageDrawable(drawable);
                }
                goalNameText.setText(goalData.getGoalName());
                if (approvalType != null && approvalType.equals("approval")) {
                    goalPercent = Math.round(goalData.getGoalProgressNew());

                } else {
                    goalPercent = Math.round(goalData.getNewGoalPerCompletion());
                }
                progressText.setText(String.valueOf(goalPercent + "%"));
                int totalColor;
                int remainingColor;
                if (goalData.getGoalColorStatus() != null && !goalData.getGoalColorStatus().isEmpty()) {

                    totalColor = Constant.GoalStatusColors.valueOf(goalData.getGoalColorStatus()).getColor();
                    remainingColor = Constant.GoalStatusColors.valueOf(goalData.getGoalColorStatus()).getBackgroundColor();
                } else {
                    totalColor = Constant.GoalStatusColors.GREEN.getColor();
                    remainingColor = Constant.GoalStatusColors.GREEN.getBackgroundColor();

                }
                float progressTotal = (float) goalData.getGoalPerCompletion();
                progressTotal = progressTotal >= 100 ? 100 : progressTotal;
                progressChart.setValues(Arrays.asList(new LayoutSpec(progressTotal, totalColor, false),
                        new LayoutSpec(100 - progressTotal, remainingColor, false)));
            }
        }
    }

    /**
     * Builds the listener the adapter calls on a milestone tap; it opens MilestoneCheckInSheet as
     * a bottom sheet with the milestone and the goal as arguments.
     */
    MilestoneAdapter3.OnMilestoneClickListener createMilestoneClickListener() {
        return new MilestoneAdapter3.OnMilestoneClickListener() {
            @Override
            public void onMilestoneClick(MilestoneData milestoneData) {
                 Bundle args = new Bundle();
                MilestoneCheckInSheet milestoneCheckInSheet = new MilestoneCheckInSheet();
                args.putSerializable("milestone", milestoneData);
                args.putSerializable("goal", goalData);
                milestoneCheckInSheet.setArguments(args);
                milestoneCheckInSheet.show(requireActivity().getSupportFragmentManager(), "milestone");
                // Setting this fragment as target with request code 1872 is what routes the
                // sheet's result to onActivityResult below, which checks the same code.
                milestoneCheckInSheet.setTargetFragment(TeamGoalDetailsFragment.this, 1872);
                milestoneCheckInSheet.setStyle(1, R.style.AppBottomSheetDialogTheme);
            }
        };
    }
    /**
     * Shows one reusable, non-cancelable loading dialog, creating it on first use; a call while it
     * is already showing does nothing, and any exception is only printed.
     */
    public void showProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
            } else {
                if (progressDialog == null) {
                    progressDialog = new LoadingDialog(getContext());
                }
                if (progressDialog.getWindow() != null) {
                    // A dim amount of 0 keeps the screen behind the dialog from darkening.
                    progressDialog.getWindow().setDimAmount(0);
                }
                // The dialog cannot be cancelled by the user, so it closes only through
                // dismissProgressDialog or onDetach.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Drops the dialog with the fragment, so a later showProgressDialog builds a new one against
     * the current context.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Runs after onCreateView, so the views bound there are ready: it opens the dialog, installs
     * the adapter and grid, sets the empty text and listeners, then starts the first milestone
     * load, whose callbacks close the dialog.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showProgressDialog();

        // The adapter starts with an empty list and is filled by loadMilestones through
        // setMilestones.
        MilestoneAdapter3 adapter = new MilestoneAdapter3(new ArrayList<>(), goalData, approvalType);
        milestoneList.setLayoutManager(new GridLayoutManager(getActivity(), calculateSpanCount()));
        adapter.setOnMilestoneClickListener(createMilestoneClickListener());
        milestoneList.setAdapter(adapter);
        // Uses the organisation's milestone name in the empty message when it is non-empty, e.g.
        // "No Tasks Found!" for a name of "Tasks"; without org info the layout's text stays.
        if(TemporaryStorageSingleton.INSTANCE.getOrgInfo()!=null) {
            if (!TemporaryStorageSingleton.INSTANCE.getOrgInfo().getOrgMilestoneName().equalsIgnoreCase("")) {
                String change = "No " + TemporaryStorageSingleton.INSTANCE.getOrgInfo().getOrgMilestoneName() + " Found!";
                emptyText.setText(change);
            } else {
                emptyText.setText("No Milestone Found!");
            }
        }
       backButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               backButton.animate();
               ((AppCompatActivity) getActivity()).onBackPressed();
           }
       });
        // Pull-to-refresh repeats the milestone load only; goal progress is not refetched.
        refreshLayout.setOnRefreshListener(() -> loadMilestones());

        loadMilestones();
    }
    /**
     * Closes the dialog only if it exists and is showing; exceptions are printed, not thrown.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Builds the fragment with the argument keys bindViews reads back, so a key renamed here must
     * be renamed there too.
     */
    public static TeamGoalDetailsFragment newInstance(GoalData goal, Reporter reportee, String approval,Integer id,String name) {
        Bundle args = new Bundle();
        args.putSerializable("goal", goal);
        args.putSerializable("reportee", reportee);
        args.putString("approval", approval);
        args.putInt("userId",id);
        args.putString("name",name);
        TeamGoalDetailsFragment fragment = new TeamGoalDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews runs here, right after inflation, so every view field is set before onActivityCreated() uses
        // them.
        rootView = inflater.inflate(R.layout.fragment_team_goal_details, container, false);
        bindViews();
        return rootView;
    }

    /**
     * Filters the list in place and returns the same list; null or empty input passes through
     * unchanged. After a removal i steps back so the item shifted into that slot is checked:
     * statuses [TO_DO, TO_DO, DONE] become [DONE].
     */
    private List<MilestoneData> removeToDoMilestones(List<MilestoneData> milestoneData) {
        if (milestoneData != null && !milestoneData.isEmpty()) {
            for (int i = 0; i < milestoneData.size(); i++) {
                if (milestoneData.get(i).getMilestoneStatus().equals("TO_DO")) {
                    milestoneData.remove(i);
                    i = i - 1;
                }
            }
        }
        return milestoneData;
    }

    /**
     * Handles the result of the milestone check-in sheet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the milestone sheet opened from the milestone list
        if (requestCode == 1872) {
            if (resultCode == Activity.RESULT_OK) {
                // "reload" refetches milestones; "checkin" also refetches goal progress; other
                // actions reload nothing, but the "message" extra is still shown as a toast for
                // any RESULT_OK.
                switch (data.getAction()) {
                    case "reload":
                        loadMilestones();
                        break;
                    case "checkin":
                        loadMilestones();
                        loadGoalDetails();
                        break;
                }
                AppUtils2.showToast(getContext(), data.getStringExtra("message"));
            }
        }
    }
}
