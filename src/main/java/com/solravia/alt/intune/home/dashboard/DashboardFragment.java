/*
 * Shows the app's home dashboard and its header, floating menus, celebration effects and a
 * draggable wish icon. onCreateView inflates and binds the layout, wires the header, and starts a
 * dashboard load (request code 5) through DashboardController. onDashboardLoaded stores the
 * response in dashboardData and runs processResponse. processResponse checks the forced version,
 * asks for early-salary partners (code 146, answered in onSuccess) and builds the floating menu.
 * It then calls loadMultilingual, whose result feeds renderDashboard together with dashboardData.
 * onStop cancels a pending load and onResume runs it again; errors for every request code go to
 * onError.
 */
package com.solravia.alt.intune.home.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ogaclejapan.arclayout.ArcLayout;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.activities.SalaryPartnerPagerAdapter;
import com.solravia.alt.intune.activities.SettingsFragment;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.home.DealsPagerAdapter;
import com.solravia.alt.intune.home.DashboardController;
import com.solravia.alt.intune.home.EmptyParcelable;
import com.solravia.alt.intune.home.HomeFragment;
import com.solravia.alt.intune.home.NewTaskActivity;
import com.solravia.alt.intune.home.NewWishActivity;
import com.solravia.alt.intune.home.TranslationProperties;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.viewpagerindicator.CirclePageIndicator;

import partner.dialog.PartnerList;
import app.core.profile.PreferenceController;
import app.core.ui.DefaultObserver;
import app.util.ModelB;
import app.core.view.anim.AnimationListenerAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own controllers: DashboardController calls onDashboardLoaded, onAppUpdateLoaded
 * and onError, and PreferenceController calls onSuccess. It is also the click listener for the
 * fab, the arc children, menu_layout and the overlay layer, and the touch listener for the wish
 * icon.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, DashboardController.DashboardListener, View.OnTouchListener, PreferenceController.Callback2 {

    @BindView(R.id.cardEarlySalary)
    CardView cardEarlySalary;

    @BindView(R.id.circularPagerEarlySalary)
    CirclePageIndicator circularPagerEarlySalary;

    @BindView(R.id.viewPagerEarlySalary)
    ViewPager viewPagerEarlySalary;


    @BindView(R.id.viewpagerDeals)
    ViewPager viewpagerDeals;

    @BindView(R.id.dealsIndicator)
    CirclePageIndicator dealsIndicator;

    @BindView(R.id.cardViewMyTask)
    CardView cardViewMyTask;

    @BindView(R.id.rlyOfferDeals)
    RelativeLayout rlyOfferDeals;

    @BindView(R.id.tvMyTaskHeader)
    AltTextView tvMyTaskHeader;

    @BindView(R.id.tvMyTaskMessage)
    AltTextView tvMyTaskMessage;

    @BindView(R.id.cardViewBirthday)
    CardView cardViewBirthday;

    @BindView(R.id.cardViewAnniversaries)
    CardView cardViewAnniversaries;

    @BindView(R.id.cardViewNewJoiners)
    CardView cardViewNewJoiners;


    @BindView(R.id.rlyViewPagerDeals)
    RelativeLayout rlyViewPagerDeals;


    @BindView(R.id.tvAnniversariesHeaderDate)
    AltTextView tvAnniversariesHeaderDate;

    @BindView(R.id.tvBirthdayHeaderDate)
    AltTextView tvBirthdayHeaderDate;

    @BindView(R.id.tvNewJoinersHeaderDate)
    AltTextView tvNewJoinersHeaderDate;


    @BindView(R.id.tvBirthdayHeader)
    AltTextView tvBirthdayHeader;

    @BindView(R.id.tvAnniversaryHeader)
    AltTextView tvAnniversaryHeader;

    @BindView(R.id.tvNewJoinersHeader)
    AltTextView tvNewJoinersHeader;

    @BindView(R.id.tvBirthdayViewMore)
    AltTextView tvBirthdayViewMore;

    @BindView(R.id.tvAnniversaryViewMore)
    AltTextView tvAnniversaryViewMore;

    @BindView(R.id.tvNewJoinersViewMore)
    AltTextView tvNewJoinersViewMore;

    /**
     * The three RecyclerViews are filled by setupBirthdays, setupAnniversaries and
     * setupNewJoiners, each with a DashboardContactAdapter and a vertical LinearLayoutManager.
     */
    @BindView(R.id.rvBirthdays)
    RecyclerView rvBirthdays;

    @BindView(R.id.rvJoiningAnniversary)
    RecyclerView rvJoiningAnniversary;

    @BindView(R.id.rvNewJoiners)
    RecyclerView rvNewJoiners;

    /**
     * Each "no entries" text is made visible by its setup method when the mapper returns an empty
     * contact list.
     */
    @BindView(R.id.tvNoBirthday)
    AltTextView tvNoBirthday;

    @BindView(R.id.tvNoAnniversary)
    AltTextView tvNoAnniversary;

    @BindView(R.id.tvNoJoiners)
    AltTextView tvNoJoiners;

    /**
     * Cast from the host context in onAttach, so the host must implement
     * HomeFragment.HomeCallback. onDashboardLoaded reports through it whether the request-5 load
     * returned data.
     */
    private HomeFragment.HomeCallback dashboardListener;
    /****
     * Announcement
     * **/
    @BindView(R.id.lnyMainDashboard)
    LinearLayout lnyMainDashboard;

    @BindView(R.id.clLayout)
    ConstraintLayout clLayout;

    @BindView(R.id.viewPagerAnnouncement)
    ViewPager viewPagerAnnouncement;

    @BindView(R.id.circularPagerIndicatorAnnouncement)
    CirclePageIndicator circularPagerIndicatorAnnouncement;

    /**
     * Set in onAttach; used as the Context for requests, Glide loads and HomeActivity casts.
     */
    private FragmentActivity activity;

    /**
     * Holds the controller from the latest loadDashboard call or swipe refresh. It is the only
     * controller onStop cancels.
     */
    private DashboardController dashboardRequest;
    // A dashboard load (request 5) is out; one that onStop cancels loads again in onResume.
    private boolean dashboardPending, reloadOnResume;

    /**
     * The last non-null dashboard response, null until the first load succeeds. setupFloatingMenu,
     * processResponse, loadMultilingual and onLabelsLoaded read it; a later failed load leaves the
     * previous value in place.
     */
    private DashboardDataResponse dashboardData;

    /**
     * Static, so it is shared by every instance of this fragment. setupFloatingMenu assigns it,
     * and a click on the overlay layer collapses it.
     */
    private static FloatingActionsMenu floatingMenu;

    private TextView messengerBadge, floatingButtonOne, floatingButtonTwo;
    private ImageView floatingImageOne, floatingImageTwo, wishImage;
    private Unbinder unbinder;
    private Context context;
    private View rootView;

    private FirebaseAnalytics analytics;

    private RelativeLayout floatingOneContainer, floatingTwoContainer, bottomBarLayout;

    private SwipeRefreshLayout swipeRefresh;

    private View fab;
    private View appUpdateView, appUpdateViewAlt, menuLayout;
    private FrameLayout overlayLayer;
    private ArcLayout arcLayout;
    /**
     * True while the arc menu is open. toggleMenu flips it, and each collapse path sets it back to
     * false.
     */
    private boolean menuExpanded = false;
    /**
     * Tracks whether the fab currently shows its forward rotation. It flips on each fab click, and
     * the backward rotation plays only while it is true.
     */
    private boolean fabRotated;
    private ViewGroup floatingParent;
    private KonfettiView konfettiView;
    /**
     * The emitter built by startKonfetti; the celebration timer polls it once a second.
     */
    private ParticleSystem konfettiEmitter;
    private ImageView celebrationImage;
    /**
     * True from the start of showCelebration until the slide_up animation in stopCelebration ends.
     * While it is true, a second showCelebration call stops the effect instead of starting
     * another.
     */
    private boolean animationRunning = false;
    /**
     * Subscription of the one-second poll timer, kept so stopCelebration can dispose it.
     */
    private Disposable timerDisposable;
    /**
     * The parent and image sizes stay 0 until measureWishImage's layout callback fills them. With
     * parentWidth and imageWidth at 0, any xOffset of 0 or more fails the bound check in onTouch,
     * so the icon cannot be dragged before it is measured.
     */
    private int parentWidth = 0, parentHeight = 0, imageWidth = 0, imageHeight = 0, dragStartX, dragStartY;
    /**
     * Set true on ACTION_DOWN and cleared once a move counts as a drag. ACTION_UP starts a
     * celebration only while it is still true.
     */
    private boolean dragging = false;
    /**
     * Time of the last ACTION_DOWN in milliseconds. onTouch compares it with the current time to
     * tell a tap (over 30 ms) from a drag (over 200 ms).
     */
    private long touchDownTime;


    /**
     * onActivityCreated runs after onCreateView, so the EventBus registration here pairs with the
     * unregister in onDestroyView. Registering also delivers any sticky ModelB event to
     * onChatRefresh at once. analytics must be set before onResume logs its event, and the try
     * block there catches a failure.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        EventBus.getDefault().register(this);
        AppController.getInstance().trackScreenView("HomeScreen");
        analytics = FirebaseAnalytics.getInstance(requireActivity());
        setHasOptionsMenu(true);
    }


    /**
     * The listener clears itself on the first tap, so further taps cannot call stopCelebration
     * again. startKonfetti binds a fresh listener each time the effect starts.
     */
    private void bindKonfettiClick() {
        if (konfettiView != null) {

            konfettiView.setOnClickListener(view -> {
                view.setOnClickListener(null);
                stopCelebration();
            });
        }
    }

    /**
     * Ticks on the io scheduler and delivers on the main thread, so onNext can touch views.
     * onSubscribe stores the Disposable, which is the only handle that ends the otherwise endless
     * interval; stopCelebration disposes it.
     */
    private void startCelebrationTimer() {
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Polls once a second on the main thread. When the emitter's doneEmitting() returns
                        // true the celebration ends, and stopCelebration disposes this
                        // subscription.
                        if (konfettiEmitter != null && konfettiEmitter.doneEmitting()) {
                            stopCelebration();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only prints the stack trace; the timer does not restart, so
                        // the celebration then ends only through a tap or a new showCelebration
                        // call.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Picks the header icons from two stored flags and wires their clicks, the swipe-to-refresh
     * and the overlay. onCreateView calls it, and onPreferencesLoaded calls it again when those
     * flags arrive later; each call replaces the listeners. Example: messenger enabled shows the
     * messenger icon, the badge container and the profile icon, and hides home and the other
     * profile image.
     */
    private void setupHeader() {
        ImageView imgJinie = rootView.findViewById(R.id.imgHomeJinie);
        ImageView imgProfile = rootView.findViewById(R.id.imgHomeProfile);
        ImageView imgMessenger = rootView.findViewById(R.id.imgHomeMessenger);
        ImageView imgAltProfile = rootView.findViewById(R.id.imgHomeProfilee);
        RelativeLayout rlyMessengerBadge = rootView.findViewById(R.id.rlyMessengerBadge);
        ImageView imgHome = rootView.findViewById(R.id.imgHome);
        // When only Jinie is enabled, the Jinie icon takes the messenger's place. When neither is
        // enabled, the home and alternate profile images show and the badge container is hidden.
        if (PreferenceStore.isMessengerEnable(getActivity()) || PreferenceStore.isJinie(getActivity())) {
            if (PreferenceStore.isMessengerEnable(getActivity())) {
                imgMessenger.setVisibility(View.VISIBLE);
                imgJinie.setVisibility(View.GONE);

            } else {
                imgMessenger.setVisibility(View.GONE);
                imgJinie.setVisibility(View.VISIBLE);
            }
            imgHome.setVisibility(View.GONE);
            imgAltProfile.setVisibility(View.GONE);
            rlyMessengerBadge.setVisibility(View.VISIBLE);
            imgProfile.setVisibility(View.VISIBLE);
        } else {
            imgHome.setVisibility(View.VISIBLE);
            imgAltProfile.setVisibility(View.VISIBLE);
            rlyMessengerBadge.setVisibility(View.GONE);
            imgProfile.setVisibility(View.GONE);
        }

        imgProfile.setOnClickListener(view -> {
            // Each header action first calls checkNetworkConnection and does nothing while that
            // check fails.
            if (AppUtils2.checkNetworkConnection(getContext())) {
                startActivity(new Intent(getActivity(), SettingsFragment.class));
            }
        });

        imgAltProfile.setOnClickListener(view -> {
            if (AppUtils2.checkNetworkConnection(getContext())) {
                startActivity(new Intent(getActivity(), SettingsFragment.class));
            }
        });

        imgMessenger.setOnClickListener(view -> {
            if (AppUtils2.checkNetworkConnection(getContext())) {
                AppUtils2.requestAuthTokenAndLaunch(getActivity(), PreferenceStore.getUserId(getActivity()), "", "", "", "");
            }
        });

        imgJinie.setOnClickListener(view -> {
            if (AppUtils2.checkNetworkConnection(getContext())) {
                AppUtils2.openJinie(getActivity(), PreferenceStore.getUserId(getActivity()), "", "", "", "");
            }
        });

        swipeRefresh = rootView.findViewById(R.id.swipe);
        swipeRefresh.setColorSchemeResources(R.color.theme_color);
        // The new controller replaces dashboardRequest, so the cancel in onStop() also reaches this
        // refresh. The spinner is cleared in onDashboardLoaded or onError.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(true);
            dashboardPending = true;
            dashboardRequest = new DashboardController();
            // This refresh differs from loadDashboard only in its final argument, false here and
            // true there. Both use request code 5, so onDashboardLoaded and onError treat them
            // alike.
            dashboardRequest.requestDashboard(activity, QueryBuilder.getInstance().getDashboardUrl(activity), QueryBuilder.getInstance().genarateDashboardQuery(getActivity(), true, true, true, true), this, 5, false);
        });

        // The overlay layer is shown while the floating actions menu is expanded; onClick
        // collapses the menu when the layer is tapped.
        overlayLayer = (FrameLayout) rootView.findViewById(R.id.layer);
        overlayLayer.setOnClickListener(this);

    }

    /**
     * Sets dashboardPending before the request, so an onStop that comes before the answer makes
     * onResume load again. Called from onCreateView when a network is present, and from onResume.
     */
    private void loadDashboard() {
        dashboardPending = true;
        dashboardRequest = new DashboardController();
        dashboardRequest.requestDashboard(activity, QueryBuilder.getInstance().getDashboardUrl(activity), QueryBuilder.getInstance().genarateDashboardQuery(getActivity(), true, true, true, true), this, 5, true);
    }

    /**
     * Fills the two-slot fab menu from the first two floatingMenuList entries and builds the
     * FloatingActionsMenu from every entry that has a fragmentClass. Example: a list of three
     * entries shows the fab with entries 0 and 1 as its slots. With fewer than two entries, or
     * with no dashboardData, the fab is hidden.
     */
    private void setupFloatingMenu() {
        int menuCount = 0;
        if (dashboardData != null && dashboardData.foatingMenuList != null && dashboardData.foatingMenuList.size() > 1) {
            fab.setVisibility(View.VISIBLE);
            floatingButtonOne.setText(dashboardData.foatingMenuList.get(0).hrLinkName);
            floatingButtonTwo.setText(dashboardData.foatingMenuList.get(1).hrLinkName);

            // Both slot icons load only when entry 0 has a non-empty iconPath; entry 1's path is
            // not checked on its own.
            if (dashboardData.foatingMenuList.get(0).iconPath != null && !dashboardData.foatingMenuList.get(0).iconPath.equalsIgnoreCase("")) {
                Glide.with(activity).load(GlideUrls.buildReferrerUrl(dashboardData.foatingMenuList.get(0).iconPath)).into(floatingImageOne);
                Glide.with(activity).load(GlideUrls.buildReferrerUrl(dashboardData.foatingMenuList.get(1).iconPath)).into(floatingImageTwo);

            }
            // Opens the entry's fragment through HomeActivity, so the host must be a HomeActivity.
            // It also sets the stored leave and attendance FCM flags to "No", plays the backward
            // rotation if the fab is rotated, and closes the arc menu.
            floatingOneContainer.setOnClickListener(view -> {

                ((HomeActivity) activity).openFragment(dashboardData.foatingMenuList.get(0).fragmentClass, dashboardData.foatingMenuList.get(0).hrLinkName);
                PreferenceStore.setFcmLeave(activity, "No");
                PreferenceStore.setFcmAttendance(activity, "No");

                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_backward);
                if (fabRotated) {
                    fab.startAnimation(anim);
                }
                collapseMenu();
                menuExpanded = false;


            });
            floatingTwoContainer.setOnClickListener(view -> {
                ((HomeActivity) activity).openFragment(dashboardData.foatingMenuList.get(1).fragmentClass, dashboardData.foatingMenuList.get(1).hrLinkName);
                PreferenceStore.setFcmLeave(activity, "No");
                PreferenceStore.setFcmAttendance(activity, "No");

                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_backward);
                if (fabRotated) {
                    fab.startAnimation(anim);
                }
                collapseMenu();
                menuExpanded = false;


            });


        } else {
            fab.setVisibility(View.GONE);
        }

        // Looked up again on each call and stored in the static field.
        floatingMenu = rootView.findViewById(R.id.multiple_actions);

        if (dashboardData != null && dashboardData.foatingMenuList != null) {
            floatingMenu.setVisibility(View.GONE);
            // Adds one mini button per entry whose fragmentClass is non-null and counts them in
            // menuCount. Entries without a fragmentClass get no button.
            for (int i = 0; i < dashboardData.foatingMenuList.size(); i++) {
                if (dashboardData.foatingMenuList.get(i).fragmentClass != null) {
                    menuCount++;
                    FloatingActionButton floatingActionButton = new FloatingActionButton(activity);
                    floatingActionButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    floatingActionButton.setColorNormal(activity.getResources().getColor(R.color.fb_normal));
                    floatingActionButton.setColorPressed(activity.getResources().getColor(R.color.fb_normal));
                    floatingActionButton.setSize(FloatingActionButton.SIZE_MINI);


                    if (dashboardData.foatingMenuList.get(i).hrLinkName != null) {
                        floatingActionButton.setTitle(dashboardData.foatingMenuList.get(i).hrLinkName);
                    }

                    if (dashboardData.foatingMenuList.get(i).iconPath != null && !dashboardData.foatingMenuList.get(i).iconPath.equalsIgnoreCase("")) {
                        // A button with an icon gets a transparent background so that only the
                        // loaded image shows.
                        Glide.with(activity).load(GlideUrls.buildReferrerUrl(dashboardData.foatingMenuList.get(i).iconPath)).into(floatingActionButton);
                        floatingActionButton.setBackgroundColor(Color.TRANSPARENT);

                    }


                    // index is a copy of i that the click listener can capture, because i changes
                    // as the loop runs.
                    int index = i;
                    floatingActionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((HomeActivity) activity).openFragment(dashboardData.foatingMenuList.get(index).fragmentClass, dashboardData.foatingMenuList.get(index).hrLinkName);

                        }
                    });

                    floatingMenu.addButton(floatingActionButton);

                }

            }
            // Keeps the overlay layer in step with the menu: visible while expanded, gone once
            // collapsed.
            floatingMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
                @Override
                public void onMenuCollapsed() {
                    overlayLayer.setVisibility(View.GONE);
                }

                @Override
                public void onMenuExpanded() {
                    overlayLayer.setVisibility(View.VISIBLE);
                }
            });

        } else {
            floatingMenu.setVisibility(View.GONE);
        }

        if (menuCount == 0) {
            floatingMenu.setVisibility(View.GONE);
        } else {
            floatingMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the dashboard container's top margin to 20 (setMargins takes pixels) and asks for a new
     * layout. renderDashboard calls it whenever the announcement block is hidden. Any exception,
     * such as layout params that are not margin params, is only printed.
     */
    private void resetMainMargin() {
        try {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lnyMainDashboard.getLayoutParams();
            layoutParams.setMargins(0, 20, 0, 0);
            lnyMainDashboard.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the stored translations on the io scheduler and draws on the main thread.
     * dashboardData is read when onNext runs, not when the call is made. A result whose
     * getSuccess() is false leaves the screen as it was. renderDashboard does not check its data
     * argument for null, so this must only run once dashboardData is set.
     */
    private void loadMultilingual() {
        MultilingualDataManager.INSTANCE.init(requireContext()).getMultilingualLocalDataObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                        super.onNext(multilingualData);
                        if (multilingualData.getSuccess()) {
                            renderDashboard(multilingualData.getResponseDataItem(), dashboardData);
                        }
                    }
                });
    }

    /** The user's labels arrived (HomeController): a dashboard already shown draws again with them. */
    public void onLabelsLoaded() {
        // The null check matters because renderDashboard reads data fields without checking data
        // itself.
        if (dashboardData != null) loadMultilingual();
    }

    /** A password sign-in's preferences (Jinie, messenger) come after the header was set up. */
    public void onPreferencesLoaded() {
        // rootView is null until onCreateView has run; before that there is no header to update.
        if (rootView != null) setupHeader();
    }

    /**
     * Runs after each successful request-5 load. It has two try blocks, so a failure in the
     * version or partner step still lets the directory scan, translations and floating menu run.
     */
    private void processResponse() {

        try {
            // Reads the home JSON string stored in PreferenceStore, not dashboardData, and parses
            // it again with a new DashboardController. When nothing is stored, neither the version
            // check nor the partner step runs, and the early-salary card keeps its current
            // visibility.
            String responseString = PreferenceStore.getHomeData(getActivity());

            if (responseString != null) {
                JSONObject homeResponse = new JSONObject(responseString);
                DashboardDataResponse responseData = new DashboardController().parseDashboard(homeResponse);
                if (responseData != null) {
                    // forceVersion is read as the text after its last hyphen and compared part by
                    // part as numbers. Example: "x-2.5" gives 2.5, and an app version name of "2.4" is
                    // lower, so the update dialog appears. A value with no hyphen is used whole. A
                    // parse failure or an empty appVersionInfo list lands in the catch below,
                    // which also skips the partner request.
                    if (responseData.appVersionInfo != null && responseData.appVersionInfo.get(0).forceVersion != null) {
                        String updateVersionString = responseData.appVersionInfo.get(0).forceVersion;
                        String requiredVersion = updateVersionString.substring(updateVersionString.lastIndexOf("-") + 1);
                        if (AppUtils2.compareVersions(AppUtils2.getAppVersionName(requireActivity()), requiredVersion) < 0) {
                            showUpdateDialog();
                        }
                    }
                }


                // When partner integration is on, it sends request 146, which onSuccess handles.
                // Otherwise it hides the early-salary card at once.
                if (responseData != null && responseData.partnerServiceIntegrationStatus == true) {
                    PreferenceController request = new PreferenceController();
                    request.sendRequest(getActivity(), QueryBuilder.getInstance().getEarlySalaryPartnerDetailsUrl(getActivity()), QueryBuilder.getInstance().genaratePartnerDetailsQuery(getActivity()), this, 146, true);
                } else {
                    cardEarlySalary.setVisibility(View.GONE);
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Stores "true" for the directory flag when any menu entry names DirectoryFragment
            // (case ignored). This step never stores false. A null dashboardData or menuList
            // throws here, and the catch prints it.
            for (int i = 0; i < dashboardData.menuList.size(); i++) {
                if (dashboardData.menuList.get(i).fragmentClass != null && dashboardData.menuList.get(i).fragmentClass.equalsIgnoreCase("DirectoryFragment")) {
                    PreferenceStore.setDirectoryClickable(getActivity(), "true");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadMultilingual();

        // invalidateOptionsMenu makes the activity rebuild its options menu, which calls
        // onCreateOptionsMenu again.
        activity.invalidateOptionsMenu();
        setupFloatingMenu();
    }


    /**
     * Returning false leaves every menu item for other handlers.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Both casts fail with ClassCastException unless the host is a FragmentActivity that also
     * implements HomeCallback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
        dashboardListener = (HomeFragment.HomeCallback) context;
    }

    /**
     * Measured sizes read 0 until a layout pass, so this makes the parent visible and waits for
     * the next global layout. The listener removes itself first and so runs once per call. It then
     * stores the four sizes that onTouch and snapWishImage use and places the icon.
     */
    private void measureWishImage() {
        floatingParent.setVisibility(View.VISIBLE);
        ViewTreeObserver observer = floatingParent.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                floatingParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                parentWidth = floatingParent.getMeasuredWidth();
                parentHeight = floatingParent.getMeasuredHeight();
                imageWidth = wishImage.getMeasuredWidth();
                imageHeight = wishImage.getMeasuredHeight();
                positionWishImage();
            }
        });
    }

    /**
     * Order matters: rootView must exist before setupHeader, and the fab, arc layout and other
     * views must be found before any listener that uses them can fire. Every arc child gets this
     * fragment as click listener, so taps land in onClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater
                          inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        context = getContext();
        setupHeader();
        fab = rootView.findViewById(R.id.fab);
        floatingButtonOne = rootView.findViewById(R.id.floatingButtonOne);
        floatingButtonTwo = rootView.findViewById(R.id.floatingButtonTwo);
        floatingImageOne = rootView.findViewById(R.id.floatingImageOne);
        floatingImageTwo = rootView.findViewById(R.id.floatingImageTwo);
        messengerBadge = rootView.findViewById(R.id.badge_messenger);
        menuLayout = rootView.findViewById(R.id.menu_layout);
        arcLayout = (ArcLayout) rootView.findViewById(R.id.arc_layout);
        floatingOneContainer = rootView.findViewById(R.id.rlyFloatingOne);
        floatingTwoContainer = rootView.findViewById(R.id.rlyFloatingTwo);
        for (int i = 0, size = arcLayout.getChildCount(); i < size; i++) {
            arcLayout.getChildAt(i).setOnClickListener(this);
        }
        fab.setOnClickListener(this);

        // Today's date is formatted as dd-MMM-yyyy and compared with the date showCelebration
        // stored. If they differ, the "wishes shown" flag is cleared, so the celebration can show
        // on its own once per day. Example: a date stored yesterday no longer matches today's
        // text, so the flag resets.
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String currentDate = sdf.format(currentTime);
        if (!PreferenceStore.getWishesDate(getActivity()).trim().equalsIgnoreCase(currentDate.trim())) {
            PreferenceStore.setShowWishes(getActivity(), false);
        }

        konfettiView = rootView.findViewById(R.id.konfettiView);
        celebrationImage = rootView.findViewById(R.id.imageHbd);
        bottomBarLayout = rootView.findViewById(R.id.rlyBottomBar);


        wishImage = rootView.findViewById(R.id.wishImage);

        // onTouch always returns true, so it takes every touch on the icon; taps are handled
        // there, not by a click listener.
        wishImage.setOnTouchListener(this);

        floatingParent = rootView.findViewById(R.id.floatingLayoutParent);

        // Uses the same messenger-or-Jinie test as setupHeader to pick which of the two update
        // banners showAppUpdateView may reveal.
        if (PreferenceStore.isMessengerEnable(getActivity()) || PreferenceStore.isJinie(getActivity())) {
            showAppUpdateView(true);
        } else {
            showAppUpdateView(false);
        }

        // Without a connection nothing loads here; a later swipe refresh, or onResume when its
        // conditions hold, starts the load.
        if (AppUtils2.isNetworkConnected(requireContext())) {
            loadDashboard();
        }


        return rootView;
    }

    /**
     * Plays the celebration on its own only while the stored "wishes shown" flag is false; when
     * both days fall on today, the birthday wins. It then sets the wish icon and its tag, again
     * with birthday first. onTouch reads that tag to choose the type. On a day with neither, the
     * floating parent is not made visible.
     */
    private void showCelebrations() {
        if (PreferenceStore.isBirthdayToday(getActivity()) && PreferenceStore.isAnniversaryToday(getActivity()) && !PreferenceStore.isShowWishes(getActivity())) {
            showCelebration("Birthday");
        } else if (PreferenceStore.isBirthdayToday(getActivity()) && !PreferenceStore.isShowWishes(getActivity())) {
            showCelebration("Birthday");
        } else if (PreferenceStore.isAnniversaryToday(getActivity()) && !PreferenceStore.isShowWishes(getActivity())) {
            showCelebration("Anniversary");
        }

        if (PreferenceStore.isBirthdayToday(getActivity()) && PreferenceStore.isAnniversaryToday(getActivity())) {
            wishImage.setImageResource(R.drawable.ic_birthday);
            wishImage.setTag("birthday");
            measureWishImage();
        } else if (PreferenceStore.isBirthdayToday(getActivity())) {
            wishImage.setImageResource(R.drawable.ic_birthday);
            wishImage.setTag("birthday");
            measureWishImage();
        } else if (PreferenceStore.isAnniversaryToday(getActivity())) {
            wishImage.setImageResource(R.drawable.ic_anniversary);
            wishImage.setTag("anniversary");
            measureWishImage();
        }


    }

    /**
     * Builds a dialog that a touch outside cannot dismiss. The update button opens the store
     * listing through the market scheme. If no app handles that, it opens the https page instead,
     * and then finishAffinity closes the task's activities. The back key finishes the activity;
     * returning false still lets the dialog process the key.
     */
    @SuppressLint("SetTextI18n")
    public void showUpdateDialog() {
        final Dialog updateDialog = new Dialog(requireActivity());
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.custom_dialog_update_app);
        AltTextView dialogTitle = updateDialog.findViewById(R.id.title);
        dialogTitle.setText("Update App");
        updateDialog.setCanceledOnTouchOutside(false);
        AltTextView dialogMessage = updateDialog.findViewById(R.id.message);
        dialogMessage.setText("There are some mandatory app updates required.Please Update Your App to Continue.");
        updateDialog.show();
        ALTButton btnUpdate = updateDialog.findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(view -> {
            Uri uri = Uri.parse("market://details?id=com.solravia.alt.organise");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.solravia.alt.organise"));
                startActivity(intent);
            }
            activity.finishAffinity();

        });
        updateDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    requireActivity().finish();

                }

                return false;
            }
        });
    }

    /**
     * A sticky subscription, so a ModelB posted before registration arrives as soon as
     * onActivityCreated registers. This controller is not kept in dashboardRequest and
     * dashboardPending is not set, so onStop does not cancel or reload this load. Its answer still
     * reaches onDashboardLoaded under code 5.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChatRefresh(ModelB eventObject) {
        new DashboardController().requestDashboard(activity, QueryBuilder.getInstance().getDashboardUrl(activity), QueryBuilder.getInstance().genarateDashboardQuery(getActivity(), true, true, true, true), this, 5, true);
    }

    /**
     * Example: 7 shows "7", 150 shows "99+", and 0 or less hides the badge. The shown caller
     * passes only counts above 0, so a count of 0 leaves the badge as it was.
     */
    @SuppressLint("SetTextI18n")
    private void showMessageBadge(int totalMessage) {
        Log.i("totalMessage", String.valueOf(totalMessage));
        if (totalMessage > 0 && totalMessage < 100) {
            messengerBadge.setVisibility(View.VISIBLE);
            messengerBadge.setText(Integer.toString(totalMessage));
        } else if (totalMessage > 0 && totalMessage >= 100) {
            messengerBadge.setVisibility(View.VISIBLE);
            messengerBadge.setText("99+");
        } else {
            messengerBadge.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        // The analytics event sits in a try block, so a missing analytics instance or organisation
        // id cannot stop the reload check below.
        super.onResume();
        try {
            final Bundle bundle = new Bundle();
            bundle.putString("OrganisationId", PreferenceStore.getOrganisationId(getActivity()));
            bundle.putString("ScreenName", "HomeActivity");
            analytics.logEvent("select_content", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reloads when some other screen set the stored refresh flag, or when onStop cancelled a
        // pending load. Both flags are cleared before loadDashboard, so one resume triggers one
        // load.
        if (PreferenceStore.isRefresh(activity) || reloadOnResume) {
            PreferenceStore.setRefresh(activity, false);
            reloadOnResume = false;
            loadDashboard();
        }

    }


    /**
     * Handles answers by request code. Code 5 clears the pending flag and the spinner. With data
     * it stores the response, reports the install, processes it, asks for the messenger count and
     * runs the celebrations; without data it only reports failure to the host, and dashboardData
     * keeps its previous value. Code 83 carries the unread messenger count.
     */
    @Override
    public void onDashboardLoaded(int requestCode, String message, DashboardDataResponse data) {

        if (requestCode == 5) {
            dashboardPending = false;
            if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }

            if (data != null) {
                dashboardData = data;

                /***
                 * Advertising Id
                 */

                try {
                    String adId = PreferenceStore.getGoogleAdId(getActivity());
                    // The install report needs a stored advertising id; any exception while
                    // building it is ignored and does not stop processResponse.
                    if (adId != null)
                        requestAppVersion(getActivity(), adId, AppUtils2.getAppVersionName(requireActivity()));
                } catch (Exception ignored) {

                }
                processResponse();

                if (PreferenceStore.isMessengerEnable(getActivity())) {
                    // Request 83 goes through a new DashboardController and comes back to this
                    // method's code-83 branch, or to onError.
                    new DashboardController().requestDashboard(getActivity(), QueryBuilder.getInstance().getMessengerBadgesUrl(getActivity()), QueryBuilder.getInstance().buildMessengerBadgesListQuery(getActivity()), this, 83, false);
                }

                dashboardListener.setHomeLoaded(true);
                showCelebrations();

            } else {
                dashboardListener.setHomeLoaded(false);
            }
        } else if (requestCode == 83) {
            // Messenger unread count
            if (data != null) {
                int totalMessage = data.totalCount;

                if (totalMessage > 0) {
                    showMessageBadge(totalMessage);

                }
            }
        }
    }

    /**
     * Gson maps the JSON text onto EmptyParcelable fields by name; the caller in requestAppVersion
     * does not keep the result.
     */
    private EmptyParcelable parseDashboardResponse(JSONObject response) {
        return new Gson().fromJson(response.toString(), EmptyParcelable.class);
    }

    /**
     * The dialog appears only when forceUpdate equals "true" (case ignored); any other value,
     * including null, does nothing.
     */
    @Override
    public void onAppUpdateLoaded(int requestCode, AppUpdateData data, String forceUpdate) {
        if (forceUpdate != null && forceUpdate.equalsIgnoreCase("true")) {
            AppUtils2.showUpdateAppDialog(getActivity(), data.displayMessage, data.buttonName);
        }
    }

    /**
     * Fills the anniversary card. The header date comes from data.date through formatDayMonth.
     * DashboardDataMapper returns the contacts and a flag for the view-more link. An empty list
     * shows the "no anniversary" text; otherwise each contact row opens a ContactDialog. That
     * dialog's wish text puts the contact's yearsOfService value, as returned, between "Happy" and
     * "Work Anniversary!".
     */
    private void setupAnniversaries(ResponseDataItem responseDataItem, DashboardDataResponse data) {

        if (data != null && data.date != null) {
            tvAnniversariesHeaderDate.setText(AppUtils2.formatDayMonth(data.date));
        }
        Pair<ArrayList<DashboardContact>, Boolean> dashboardContacts = DashboardDataMapper.INSTANCE.getAnniversaryContacts(responseDataItem, data);
        ArrayList<DashboardContact> contacts = dashboardContacts.getFirst();
        if (!contacts.isEmpty()) {
            // setHasFixedSize(true) tells the RecyclerView that adapter changes do not alter its
            // own size, so it can skip some layout passes.
            rvJoiningAnniversary.setLayoutManager(new LinearLayoutManager(context));
            rvJoiningAnniversary.setHasFixedSize(true);
            DashboardContactAdapter adapter = new DashboardContactAdapter(context, contacts);
            adapter.setOnContactClickListener(new DashboardContactAdapter.OnContactClickListener() {
                @Override
                public void onContactClick(int position, DashboardContact contact) {
                    // The cast needs this fragment's context to be a FragmentActivity, which
                    // onAttach already requires of the host.
                    new ContactDialog((FragmentActivity) context,
                            contact.getName(),
                            contact.getDesignation(),
                            contact.getImageUrl(),
                            contact.getOrgnisationUnit(),
                            " Wish you a Happy " + contact.getYearsOfService() + " Work Anniversary!",
                            contact.getEmployeeCode(),
                            " Wish you a Happy " + contact.getYearsOfService() + " Work Anniversary!",
                            "Anniversary Wish",
                            "Anniversary",
                            contact.getInstanceId(),
                            contact.getWished(),
                            contact.getMobileNo(),
                            contact.getEmailId(),
                            contact.getMobileVisible(),
                            contact.getEmailVisible(),
                            contact.getProfilePhotoVisible(),
                            contact.getInstanceId(),
                            contact.getDate()).show();
                }
            });
            rvJoiningAnniversary.setAdapter(adapter);
        } else {
            tvNoAnniversary.setVisibility(View.VISIBLE);
        }
        // When getSecond() is true the view-more link is shown and opens NewWishActivity with wishKey
        // "Anniversaries"; otherwise it is hidden. Missing translated texts fall back to English.
        if (dashboardContacts.getSecond()) {
                if (responseDataItem!=null&&responseDataItem.getHomeScreen()!=null&&responseDataItem.getHomeScreen().getHomeTxtJoiningAnniversary()!=null)
                    tvAnniversaryHeader.setText(responseDataItem.getHomeScreen().getHomeTxtJoiningAnniversary());
                else
                    tvAnniversaryHeader.setText("Joining Anniversaries -");
               if (responseDataItem!=null&&responseDataItem.getHomeScreen()!=null&&responseDataItem.getHomeScreen().getHomeTxtMoreAnniversary()!=null)
                tvAnniversaryViewMore.setText(responseDataItem.getHomeScreen().getHomeTxtMoreAnniversary());
                else
                    tvAnniversaryViewMore.setText("View more anniversaries");
                tvAnniversaryViewMore.setVisibility(View.VISIBLE);
                tvAnniversaryViewMore.setOnClickListener(view -> {
                    context.startActivity(new Intent(context, NewWishActivity.class).putExtra("wishKey", "Anniversaries"));
                });
        } else {
                // Without the view-more link, the header uses the same translated text or the
                // English fallback as the linked case.
                if (responseDataItem!=null&&responseDataItem.getHomeScreen()!=null&&responseDataItem.getHomeScreen().getHomeTxtJoiningAnniversary()!=null)
                    tvAnniversaryHeader.setText(responseDataItem.getHomeScreen().getHomeTxtJoiningAnniversary());
                else
                    tvAnniversaryHeader.setText("Joining Anniversaries -");
            tvAnniversaryViewMore.setVisibility(View.GONE);

        }
    }

    /**
     * Fills the birthday card like setupAnniversaries; only the texts differ. When the mapper's
     * flag is true, the header uses the plural "Birthdays" text and the view-more link opens
     * NewWishActivity with wishKey "Birthdays". When it is false, the singular "Birthday" header
     * is used and the link is hidden.
     */
    private void setupBirthdays(ResponseDataItem responseDataItem, DashboardDataResponse data) {
        if (data != null && data.date != null) {
            tvBirthdayHeaderDate.setText(AppUtils2.formatDayMonth(data.date));
        }
        Pair<ArrayList<DashboardContact>, Boolean> dashboardContacts = DashboardDataMapper.INSTANCE.getBirthdayContacts(responseDataItem, data);
        ArrayList<DashboardContact> contacts = dashboardContacts.getFirst();

        if (!contacts.isEmpty()) {
            rvBirthdays.setLayoutManager(new LinearLayoutManager(context));
            rvBirthdays.setHasFixedSize(true);
            DashboardContactAdapter adapter = new DashboardContactAdapter(context, contacts);
            adapter.setOnContactClickListener(new DashboardContactAdapter.OnContactClickListener() {
                @Override
                public void onContactClick(int position, DashboardContact contact) {
                    new ContactDialog((FragmentActivity) context,
                            contact.getName(),
                            contact.getDesignation(),
                            contact.getImageUrl(),
                            contact.getOrgnisationUnit(),
                            " Wish you a Happy Birthday!",
                            contact.getEmployeeCode(),
                            " Wish you a Happy Birthday!",
                            "Birthday Wish",
                            "Birthday",
                            contact.getInstanceId(),
                            contact.getWished(),
                            contact.getMobileNo(),
                            contact.getEmailId(),
                            contact.getMobileVisible(),
                            contact.getEmailVisible(),
                            contact.getProfilePhotoVisible(),
                            contact.getInstanceId(),
                            contact.getDate()
                    ).show();
                }
            });
            rvBirthdays.setAdapter(adapter);
        } else {
            tvNoBirthday.setVisibility(View.VISIBLE);
        }
        if (dashboardContacts.getSecond()) {
            if (responseDataItem!=null&&responseDataItem.getHomeScreen()!=null&&responseDataItem.getHomeScreen().getHomeTxtBirthdays()!=null)
                tvBirthdayHeader.setText(responseDataItem.getHomeScreen().getHomeTxtBirthdays());
            else
                tvBirthdayHeader.setText("Birthdays -");
            if (responseDataItem!=null&&responseDataItem.getHomeScreen()!=null&&responseDataItem.getHomeScreen().getHomeTxtMoreBirthday()!=null)
                tvBirthdayViewMore.setText(responseDataItem.getHomeScreen().getHomeTxtMoreBirthday());
            else
                tvBirthdayViewMore.setText("View more birthdays");
            tvBirthdayViewMore.setVisibility(View.VISIBLE);
            tvBirthdayViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, NewWishActivity.class).putExtra("wishKey", "Birthdays"));
                }
            });
        } else {
            if (responseDataItem!=null&&responseDataItem.getHomeScreen()!=null&&responseDataItem.getHomeScreen().getHomeTxtBirthday()!=null)
                tvBirthdayHeader.setText(responseDataItem.getHomeScreen().getHomeTxtBirthday());
            else
                tvBirthdayHeader.setText("Birthday -");
            tvBirthdayViewMore.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the new-joiners card. The header date is newJoineesDateRange shown as received, not
     * formatted. The view-more link opens NewWishActivity with wishKey "New Joiners" when the
     * mapper's flag is true.
     */
    private void setupNewJoiners(ResponseDataItem responseDataItem, DashboardDataResponse data) {
        if (data != null && data.newJoineesDateRange != null) {
            tvNewJoinersHeaderDate.setText(data.newJoineesDateRange);
        }
        Pair<ArrayList<DashboardContact>, Boolean> dashboardContacts = DashboardDataMapper.INSTANCE.getNewJoineeContacts(responseDataItem, data);
        ArrayList<DashboardContact> contacts = dashboardContacts.getFirst();
        if (!contacts.isEmpty()) {
            rvNewJoiners.setLayoutManager(new LinearLayoutManager(context));
            rvNewJoiners.setHasFixedSize(true);
            DashboardContactAdapter adapter = new DashboardContactAdapter(context, contacts);
            adapter.setOnContactClickListener(new DashboardContactAdapter.OnContactClickListener() {
                @Override
                public void onContactClick(int position, DashboardContact contact) {
                    new ContactDialog((FragmentActivity) context,
                            contact.getName(),
                            contact.getDesignation(),
                            contact.getImageUrl(),
                            contact.getOrgnisationUnit(),
                            " Congratulations! Welcome on board",
                            contact.getEmployeeCode(),
                            " Congratulations! Welcome on board",
                            "New Joining Wish",
                            "Joinee", contact.getInstanceId(),
                            contact.getWished(),
                            contact.getMobileNo(),
                            contact.getEmailId(),
                            contact.getMobileVisible(),
                            contact.getEmailVisible(),
                            contact.getProfilePhotoVisible(),
                            contact.getInstanceId(),
                            contact.getDate()
                    ).show();
                }
            });
            rvNewJoiners.setAdapter(adapter);
        } else {
            tvNoJoiners.setVisibility(View.VISIBLE);
        }
        if (dashboardContacts.getSecond()) {
            if (responseDataItem!=null&&responseDataItem.getHomeScreen()!=null&&responseDataItem.getHomeScreen().getHomeTxtNewJoiners()!=null)
                tvNewJoinersHeader.setText(responseDataItem.getHomeScreen().getHomeTxtNewJoiners());
            else
                tvNewJoinersHeader.setText("New Joiners -");
            if (responseDataItem!=null&&responseDataItem.getHomeScreen()!=null&&responseDataItem.getHomeScreen().getHomeTxtMoreJoiners()!=null)
                tvNewJoinersViewMore.setText(responseDataItem.getHomeScreen().getHomeTxtMoreJoiners());
            else
                tvNewJoinersViewMore.setText("View more joiners");
            tvNewJoinersViewMore.setVisibility(View.VISIBLE);
            tvNewJoinersViewMore.setOnClickListener(view -> {
                context.startActivity(new Intent(context, NewWishActivity.class).putExtra("wishKey", "New Joiners"));
            });

        } else {
            if (responseDataItem!=null&&responseDataItem.getHomeScreen()!=null&&responseDataItem.getHomeScreen().getHomeTxtNewJoiners()!=null)
                tvNewJoinersHeader.setText(responseDataItem.getHomeScreen().getHomeTxtNewJoiners());
            else
                tvNewJoinersHeader.setText("New Joiners -");
            tvNewJoinersViewMore.setVisibility(View.GONE);
        }
    }

    /**
     * Shows each dashboard section only if rightMenuItem, lowercased, contains its keyword.
     * Example: "Deals,Birthday" becomes "deals,birthday", which contains "deal" and "bir". So the
     * deals and birthday cards show, the anniversary and joiner cards hide, and the announcement
     * block hides with its margin reset. data must not be null. responseDataItem may be null, and
     * each text then falls back to English.
     */
    private void renderDashboard(ResponseDataItem responseDataItem, DashboardDataResponse data) {
        lnyMainDashboard.setVisibility(View.VISIBLE);
        /****
         * Deals & Offers
         */

        if (data.rightMenuItem != null && data.rightMenuItem.toLowerCase().contains("deal") && data.dealList != null && data.dealList.size() > 0) {
            viewpagerDeals.setVisibility(View.VISIBLE);
            dealsIndicator.setVisibility(View.VISIBLE);
            rlyOfferDeals.setVisibility(View.VISIBLE);
            // The adapter uses the activity's fragment manager, not this fragment's child manager.
            DealsPagerAdapter pagerAdapter = new DealsPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), data.dealList);
            viewpagerDeals.setAdapter(pagerAdapter);

            // The page indicator is linked and shown only when there is more than one deal to
            // swipe through.
            if (data.dealList.size() > 1) {
                dealsIndicator.setViewPager(viewpagerDeals);
                dealsIndicator.setFillColor(Color.parseColor("#357EC5"));
                dealsIndicator.setVisibility(View.VISIBLE);
            } else {
                dealsIndicator.setVisibility(View.GONE);
            }

            viewpagerDeals.setVisibility(View.VISIBLE);
        } else {
            rlyOfferDeals.setVisibility(View.GONE);
        }


        /**** Announcement  ***/
        ArrayList<String> slides = DashboardDataMapper.INSTANCE.getAnnouncements(responseDataItem, data);
        // The announcement block needs both the keyword and at least one slide. Otherwise it is
        // hidden and resetMainMargin sets the dashboard's top margin.
        if (data.rightMenuItem != null && data.rightMenuItem.toLowerCase().contains("announcement")) {
            clLayout.setVisibility(View.VISIBLE);
            if (!slides.isEmpty()) {
                AnnouncementAdapter adapter = new AnnouncementAdapter(context, slides);
                viewPagerAnnouncement.setAdapter(adapter);
                circularPagerIndicatorAnnouncement.setViewPager(viewPagerAnnouncement);
            } else {
                resetMainMargin();
                clLayout.setVisibility(View.GONE);
            }
        } else {
            resetMainMargin();
            clLayout.setVisibility(View.GONE);
        }

        /***** My Task ****/
        cardViewMyTask.setVisibility(View.VISIBLE);
        if (responseDataItem!=null&&responseDataItem.getHomeScreen() != null&&responseDataItem.getHomeScreen().getHomeTxtMyTask() != null)
            tvMyTaskHeader.setText(responseDataItem.getHomeScreen().getHomeTxtMyTask());
        else
            tvMyTaskHeader.setText("My Task");

        int taskCount = DashboardDataMapper.INSTANCE.getMyTaskCount(data);
        tvMyTaskMessage.setText(DashboardDataMapper.INSTANCE.getTaskSummaryText(responseDataItem, taskCount));
        // With a count above 0, a tap opens NewTaskActivity with action "TASK", or shows a toast
        // when offline. With 0, no listener is set here and the text's compound drawables are
        // removed.
        if (taskCount > 0)
            tvMyTaskMessage.setOnClickListener(view -> {
                if (AppUtils2.isNetworkConnected(context)) {
                    Intent intent = new Intent(context, NewTaskActivity.class);
                    intent.setAction("TASK");
                    context.startActivity(intent);
                } else {
                    AppUtils2.showToast(context, "No Internet Connection.");
                }
            });
        else
            tvMyTaskMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


        /***** Birthday ****/
        if (data.rightMenuItem != null && data.rightMenuItem.length() > 0) {
            if (data.rightMenuItem.toLowerCase().contains("bir")) {
                cardViewBirthday.setVisibility(View.VISIBLE);
                setupBirthdays(responseDataItem, data);
            } else {
                cardViewBirthday.setVisibility(View.GONE);
            }
        }

        /***** Anniversaries  ***/
        if (data.rightMenuItem != null && data.rightMenuItem.length() > 0) {
            if (data.rightMenuItem.toLowerCase().contains("anniver")) {
                cardViewAnniversaries.setVisibility(View.VISIBLE);
                setupAnniversaries(responseDataItem, data);
            } else {
                cardViewAnniversaries.setVisibility(View.GONE);
            }
        }

        /***** New Joiners ****/
        if (data.rightMenuItem != null && data.rightMenuItem.length() > 0) {
            if (data.rightMenuItem.toLowerCase().contains("join")) {
                cardViewNewJoiners.setVisibility(View.VISIBLE);
                setupNewJoiners(responseDataItem, data);
            } else {
                cardViewNewJoiners.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the pending flag only for request 5, but stops a running refresh spinner for any
     * code. The error type then picks the response. NETWORK shows the host's network error, which
     * needs a HomeActivity host. SESSION and UNOTHERISED_TOKEN log out and finish the activity.
     * Example: an OTHER error on request 83 matches no earlier branch, so the else branch logs it
     * and shows no toast.
     */
    @Override
    public void onError(String s, int requestCode, BaseController.ErrorCode error) {
        if (requestCode == 5) dashboardPending = false;
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        AppLogger.logDetail("", "", "error code " + error);
        // SERVER gives the no-server toast for any request; OTHER and MANTAIN give it only for
        // request 5, and for other codes they fall to the final else branch.
        if (error == BaseController.ErrorCode.NETWORK) {
            ((HomeActivity) requireActivity()).showNetworkError();
        } else if (error == BaseController.ErrorCode.SERVER
                || (error == BaseController.ErrorCode.OTHER && requestCode == 5)) {
            try {
                AppUtils2.showToast(getActivity(), getString(R.string.no_server));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (error == BaseController.ErrorCode.MANTAIN && requestCode == 5) {
            try {
                AppUtils2.showToast(getActivity(), getString(R.string.no_server));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (error == BaseController.ErrorCode.SESSION) {
            try {
                AppUtils2.showToast(activity, requireActivity().getResources().getString(R.string.session));
                AppUtils2.logout(getActivity());
                activity.finish();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        } else if (error == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (s != null) {
                AppUtils2.showToast(activity, s);
            }
            AppUtils2.logout(getActivity());
            activity.finish();
        } else {
            if (requestCode == 83) {
                AppLogger.log("messengerError", s);
            } else {
                if (s != null) {
                    AppUtils2.showToast(activity, s);
                }
            }
        }
    }


    /**
     * Posts the installation data with Volley. The body comes from QueryBuilder using the
     * fragment's context field, the advertising id and the version name. A response without an
     * "outputData" object throws JSONException, which is only printed, as are Volley errors.
     */
    private void requestAppVersion(Context context, String advertisingId, String appversion) {

        String url = QueryBuilder.getInstance().getAppInstallationUrl(getActivity());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, QueryBuilder.getInstance().genarateAppInstallationQuery(this.context, advertisingId, appversion),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            jsonObject = jsonObject.getJSONObject("outputData");
                            parseDashboardResponse(jsonObject);

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
            }
        });

        // Each call creates a new Volley request queue for this one request.
        Volley.newRequestQueue(requireActivity()).add(request);
    }


    @Override
    public void onStop() {
        // The cancel runs whenever a controller exists, pending or not. The spinner is cleared
        // here because a cancelled request does not reach onDashboardLoaded or onError.
        super.onStop();
        if (dashboardRequest != null) {
            dashboardRequest.cancelRequest(getActivity());
        }
        // A cancelled load answers nothing, so its spinner stops here and the load runs again.
        reloadOnResume = dashboardPending;
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the bindings are cleared, so no EventBus delivery reaches this
        // fragment after its views are unbound.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * The three id checks are independent ifs; one view id matches at most one. menu_layout gets
     * this listener only when the fab first opens the arc, and a tap on it closes the arc. The fab
     * does nothing while offline. Otherwise it plays the rotation that matches fabRotated, flips
     * that flag and toggles the arc.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layer) {
            floatingMenu.collapse();
        }
        if (v.getId() == R.id.menu_layout) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_backward);
            if (fabRotated) {
                fab.startAnimation(anim);
            }
            collapseMenu();
            menuExpanded = false;
        }
        if (v.getId() == R.id.fab) {
            if (!AppUtils2.checkNetworkConnection(getContext())) return;
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_forward);
            Animation backward = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_backward);
            if (fabRotated) {
                fab.startAnimation(backward);
            } else {
                menuLayout.setOnClickListener(this);
                fab.startAnimation(anim);
            }
            fabRotated = !fabRotated;
            toggleMenu(v);

        }

    }

    /**
     * The view argument is not read; the choice rests only on menuExpanded.
     */
    private void toggleMenu(View v) {
        if (menuExpanded) {
            collapseMenu();
            menuExpanded = false;
        } else {
            expandMenu();
            menuExpanded = true;
        }
    }

    /**
     * Shows menuLayout, then animates every arc child from the fab's position back to its own
     * place. All children move together over 400 ms, and the overshoot interpolator carries them
     * slightly past the end before they settle.
     */
    private void expandMenu() {

        menuLayout.setVisibility(View.VISIBLE);

        List<Animator> animList = new ArrayList<>();

        for (int i = 0, len = arcLayout.getChildCount(); i < len; i++) {
            animList.add(createExpandAnimator(arcLayout.getChildAt(i)));
        }

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(400);
        animSet.setInterpolator(new OvershootInterpolator());
        animSet.playTogether(animList);
        animSet.start();
    }

    /**
     * Builds the animators from the last child to the first, but playTogether starts them all at
     * once. When the set ends, menuLayout becomes INVISIBLE, not GONE. The anticipate interpolator
     * first pulls the children slightly outward before they move in.
     */
    private void collapseMenu() {

        List<Animator> animList = new ArrayList<>();

        for (int i = arcLayout.getChildCount() - 1; i >= 0; i--) {
            animList.add(createCollapseAnimator(arcLayout.getChildAt(i)));
        }

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(400);
        animSet.setInterpolator(new AnticipateInterpolator());
        animSet.playTogether(animList);

        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                menuLayout.setVisibility(View.INVISIBLE);
            }
        });
        animSet.start();
    }

    /**
     * dX and dY are the offsets that would put the child on the fab. The child jumps there, then
     * animates its translation back to 0, its laid-out place. Example: fab at x 500 and child at x
     * 300 give dX 200, so the child starts 200 px right and slides left to x 300.
     */
    private Animator createExpandAnimator(View v) {

        float dX = fab.getX() - v.getX();
        float dY = fab.getY() - v.getY();
        v.setRotation(0f);
        v.setTranslationX(dX);
        v.setTranslationY(dY);

        PropertyValuesHolder pvhZ = TranslationProperties.translationXHolder(dX, 0f);
        PropertyValuesHolder pvhY = TranslationProperties.translationYHolder(dY, 0f);
        return ObjectAnimator.ofPropertyValuesHolder(v, pvhZ, pvhY);

    }

    /**
     * The reverse of the expand animator: translation runs from 0 to the fab offset. At the end it
     * is reset to 0, so the hidden child is back at its laid-out place and the next expand
     * measures from there.
     */
    private Animator createCollapseAnimator(final View v) {

        float dX = fab.getX() - v.getX();
        float dY = fab.getY() - v.getY();

        PropertyValuesHolder pvhZ = TranslationProperties.translationXHolder(0f, dX);
        PropertyValuesHolder pvhY = TranslationProperties.translationYHolder(0f, dY);

        Animator anim = ObjectAnimator.ofPropertyValuesHolder(v, pvhZ, pvhY);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                v.setTranslationX(0f);
                v.setTranslationY(0f);
            }
        });

        return anim;
    }

    /**
     * Does nothing unless AppUtils2.isUpdateRequired returns true. option picks the banner: true
     * for homeAppUpdateView, false for homeAppUpdateView1. The matching field is assigned only
     * when its banner is shown.
     */
    private void showAppUpdateView(boolean option) {

        if (AppUtils2.isUpdateRequired(getContext())) {
            if (option) {
                appUpdateView = rootView.findViewById(R.id.homeAppUpdateView);
                appUpdateView.setVisibility(View.VISIBLE);
            } else {
                appUpdateViewAlt = rootView.findViewById(R.id.homeAppUpdateView1);
                appUpdateViewAlt.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        // Request 146 is the partner query from processResponse. The card shows only with a
        // non-empty partnerDetailList, and the page indicator only with more than one partner;
        // otherwise the card is hidden.
        if (requestCode == 146) {
            PartnerList partnerList = (PartnerList) data;
            if (partnerList != null && partnerList.partnerDetailList != null && partnerList.partnerDetailList.size() > 0) {
                SalaryPartnerPagerAdapter pagerAdapter = new SalaryPartnerPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), partnerList.partnerDetailList);
                viewPagerEarlySalary.setAdapter(pagerAdapter);

                cardEarlySalary.setVisibility(View.VISIBLE);
                if (partnerList.partnerDetailList.size() > 1) {
                    circularPagerEarlySalary.setViewPager(viewPagerEarlySalary);
                    circularPagerEarlySalary.setFillColor(Color.parseColor("#357EC5"));
                    circularPagerEarlySalary.setVisibility(View.VISIBLE);
                } else {
                    circularPagerEarlySalary.setVisibility(View.GONE);
                }

                viewPagerEarlySalary.setVisibility(View.VISIBLE);
            } else {
                cardEarlySalary.setVisibility(View.GONE);
            }


        }
    }

    // A quick tap on the wish icon shows the celebration; holding longer than 200 ms drags it.
    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        // Raw screen coordinates are used because the view moves during a drag; coordinates
        // relative to the view would shift under the finger.
        int action = event.getAction();
        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The start offset is the finger position minus the current margins, so the icon
                // does not jump to the finger. Example: raw x 600 with leftMargin 550 gives
                // dragStartX 50; moving the finger to 620 then sets leftMargin 570.
                touchDownTime = System.currentTimeMillis();
                dragging = true;
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                dragStartX = x - lParams.leftMargin;
                dragStartY = y - lParams.topMargin;
                break;
            // Snaps the icon to the nearer side first. A celebration then starts only when none is
            // running, no drag began, and the press lasted over 30 ms.
            case MotionEvent.ACTION_UP:
                snapWishImage();
                if (!animationRunning && dragging && (System.currentTimeMillis() - touchDownTime) > 30) {
                    if (String.valueOf(wishImage.getTag()).equalsIgnoreCase("anniversary")) {
                        showCelebration("Anniversary");
                    } else {
                        showCelebration("Birthday");

                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // After 200 ms a move counts as a drag and clears dragging. A position outside the
                // parent is skipped, not clamped. Example: parentWidth 1080 and imageWidth 120
                // allow xOffset 0 to 959.
                if ((System.currentTimeMillis() - touchDownTime) > 200) {
                    dragging = false;
                    int xOffset = x - dragStartX;
                    int yOffset = y - dragStartY;
                    if (xOffset < 0 || yOffset < 0 || xOffset >= parentWidth - imageWidth || yOffset >= parentHeight - imageHeight) {
                        break;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.leftMargin = x - dragStartX;
                    layoutParams.topMargin = y - dragStartY;
                    layoutParams.rightMargin = 0;
                    layoutParams.bottomMargin = 0;
                    floatingParent.updateViewLayout(wishImage, layoutParams);
                }
                break;
        }
        return true;
    }

    /**
     * Acts as a toggle. While a celebration runs, a call stops it. Otherwise it slides the image
     * down and, if still running when the slide ends, starts the confetti. It also stores today's
     * date and sets the "wishes shown" flag, which onCreateView and showCelebrations check to
     * allow one automatic show per day.
     */
    private void showCelebration(String type) {
        bottomBarLayout.setVisibility(View.VISIBLE);
        if (animationRunning) {
            AppLogger.log("Yahoo", "animation is already running");
            celebrationImage.setAnimation(null);
            stopCelebration();
            animationRunning = false;
        } else {
            AppLogger.log("Yahoo", "starting animation");
            animationRunning = true;
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
            animation.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation arg0) {
                    if (animationRunning) {
                        // animationRunning can turn false during the slide if another call stopped
                        // the effect, so the end listener checks it again before starting
                        // confetti.
                        startKonfetti();
                    } else {
                        stopCelebration();
                    }
                }
            });
            if (type.equalsIgnoreCase("Birthday")) {
                celebrationImage.setImageResource(R.drawable.img_birthday);
            } else {
                celebrationImage.setImageResource(R.drawable.img_anniversary);
            }
            celebrationImage.setVisibility(View.VISIBLE);
            celebrationImage.startAnimation(animation);

            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            String currentDate = sdf.format(currentTime);
            PreferenceStore.setShowWishes(getActivity(), true);
            PreferenceStore.setWishesDate(getActivity(), currentDate.trim());
        }
    }

    /**
     * Returns if the confetti view is already visible, so a second call cannot start a second
     * emitter. It builds a particle system that emits from just above the top edge, between x 400
     * and 50 px past the view's width. Particles go in every direction, fade out and live 4000 ms.
     * The poll timer starts before streamFor begins the 5000 ms stream.
     */
    private void startKonfetti() {
        if (konfettiView.getVisibility() == View.VISIBLE) {
            return;
        }
        konfettiView.setVisibility(View.VISIBLE);
        bindKonfettiClick();
        ParticleSystem emitterConfig = konfettiView.build();
        emitterConfig.addColors(new int[]{Color.parseColor("#f06644"), Color.parseColor("#ffc85a"), Color.parseColor("#7ac8a3"), Color.parseColor("#4cc1d8")});
        emitterConfig.setDirection(0.0, 359.0);
        emitterConfig.setSpeed(1f, 5f);
        emitterConfig.setFadeOutEnabled(true);
        emitterConfig.setTimeToLive(4000L);
        emitterConfig.addShapes(new Shape[]{Shape.RECT, Shape.CIRCLE});
        emitterConfig.addSizes(new Size[]{new Size(12, 5f)});
        emitterConfig.setPosition(400f, konfettiView.getWidth() + 50f, -50f, -50f);
        konfettiEmitter = emitterConfig;
        startCelebrationTimer();
        konfettiEmitter.streamFor(300, 5000L);
    }

    /**
     * Always disposes the poll timer, but plays the slide-up only while the confetti view is
     * showing. When that slide ends, the confetti, image and bottom bar are hidden and
     * animationRunning is cleared, so a new celebration can start.
     */
    private void stopCelebration() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (konfettiView.getVisibility() == View.GONE) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                konfettiView.setVisibility(View.GONE);
                celebrationImage.setVisibility(View.GONE);
                bottomBarLayout.setVisibility(View.GONE);
                animationRunning = false;
            }
        });
        celebrationImage.startAnimation(animation);
    }

    /**
     * Sets the icon's start position against the parent's right edge, four fifths of the way down.
     * Example: parent 1080 by 1000 with a 120-wide image gives leftMargin 960 and topMargin 800.
     */
    private void positionWishImage() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wishImage.getLayoutParams();
        layoutParams.leftMargin = parentWidth - imageWidth;
        layoutParams.topMargin = parentHeight - parentHeight / 5;
        layoutParams.rightMargin = 0;
        layoutParams.bottomMargin = 0;
        floatingParent.updateViewLayout(wishImage, layoutParams);

    }

    /**
     * Sends the icon to the nearer side edge and keeps its current top. Example: left 700 in a
     * 1080-wide parent is past the midpoint 540, so leftMargin becomes 960 with a 120-wide image;
     * left 400 goes to 0.
     */
    private void snapWishImage() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wishImage.getLayoutParams();
        if (wishImage.getLeft() > parentWidth / 2) {
            layoutParams.leftMargin = parentWidth - imageWidth;
        } else {
            layoutParams.leftMargin = 0;
        }

        layoutParams.topMargin = wishImage.getTop();
        layoutParams.rightMargin = 0;
        layoutParams.bottomMargin = 0;
        floatingParent.updateViewLayout(wishImage, layoutParams);
    }
}
