/*
 * Binds each view field of DashboardFragment to its view in the fragment's layout, and clears
 * those fields again. The constructor looks up every id in the given source view and assigns the
 * result to the matching field of the target. unbind drops the target reference first and then
 * nulls the same fields. The two methods must cover the same set of fields, and unbind is meant to
 * run once per binding, after which the fragment holds no reference to the inflated views.
 */
package com.solravia.alt.intune.home.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps the returned object can release all of the
 * fragment's views through one call.
 */
public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and the first unbind; null afterwards marks the binding as
   * spent.
   */
  private DashboardFragment target;

  /**
   * source is the root of the inflated layout, and every lookup below searches inside it, so it
   * must be the view the fragment's layout was inflated into.
   */
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the given class; the quoted field text only names the field in that message.
    // A layout change that drops or retypes any of these views therefore fails here, at bind time,
    // rather than later where the field is used.
    target.lnyMainDashboard = Utils.findRequiredViewAsType(source, R.id.lnyMainDashboard, "field 'lnyMainDashboard'", LinearLayout.class);
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.clLayout, "field 'clLayout'", ConstraintLayout.class);
    target.rlyOfferDeals = Utils.findRequiredViewAsType(source, R.id.rlyOfferDeals, "field 'rlyOfferDeals'", RelativeLayout.class);
    target.rlyViewPagerDeals = Utils.findRequiredViewAsType(source, R.id.rlyViewPagerDeals, "field 'rlyViewPagerDeals'", RelativeLayout.class);
    // Each pager is followed by the indicator bound next to it, but the binding itself does not
    // connect a pager to its indicator.
    target.viewpagerDeals = Utils.findRequiredViewAsType(source, R.id.viewpagerDeals, "field 'viewpagerDeals'", ViewPager.class);
    target.dealsIndicator = Utils.findRequiredViewAsType(source, R.id.dealsIndicator, "field 'dealsIndicator'", CirclePageIndicator.class);
    target.viewPagerAnnouncement = Utils.findRequiredViewAsType(source, R.id.viewPagerAnnouncement, "field 'viewPagerAnnouncement'", ViewPager.class);
    target.circularPagerIndicatorAnnouncement = Utils.findRequiredViewAsType(source, R.id.circularPagerIndicatorAnnouncement, "field 'circularPagerIndicatorAnnouncement'", CirclePageIndicator.class);
    target.viewPagerEarlySalary = Utils.findRequiredViewAsType(source, R.id.viewPagerEarlySalary, "field 'viewPagerEarlySalary'", ViewPager.class);
    target.circularPagerEarlySalary = Utils.findRequiredViewAsType(source, R.id.circularPagerEarlySalary, "field 'circularPagerEarlySalary'", CirclePageIndicator.class);
    target.cardViewMyTask = Utils.findRequiredViewAsType(source, R.id.cardViewMyTask, "field 'cardViewMyTask'", CardView.class);
    target.tvMyTaskHeader = Utils.findRequiredViewAsType(source, R.id.tvMyTaskHeader, "field 'tvMyTaskHeader'", AltTextView.class);
    target.tvMyTaskMessage = Utils.findRequiredViewAsType(source, R.id.tvMyTaskMessage, "field 'tvMyTaskMessage'", AltTextView.class);
    target.cardEarlySalary = Utils.findRequiredViewAsType(source, R.id.cardEarlySalary, "field 'cardEarlySalary'", CardView.class);
    target.cardViewBirthday = Utils.findRequiredViewAsType(source, R.id.cardViewBirthday, "field 'cardViewBirthday'", CardView.class);
    target.tvNoBirthday = Utils.findRequiredViewAsType(source, R.id.tvNoBirthday, "field 'tvNoBirthday'", AltTextView.class);
    target.tvBirthdayHeader = Utils.findRequiredViewAsType(source, R.id.tvBirthdayHeader, "field 'tvBirthdayHeader'", AltTextView.class);
    target.tvBirthdayHeaderDate = Utils.findRequiredViewAsType(source, R.id.tvBirthdayHeaderDate, "field 'tvBirthdayHeaderDate'", AltTextView.class);
    // The RecyclerViews are only found here; no adapter or layout manager is set by this class.
    target.rvBirthdays = Utils.findRequiredViewAsType(source, R.id.rvBirthdays, "field 'rvBirthdays'", RecyclerView.class);
    target.tvBirthdayViewMore = Utils.findRequiredViewAsType(source, R.id.tvBirthdayViewMore, "field 'tvBirthdayViewMore'", AltTextView.class);
    target.cardViewAnniversaries = Utils.findRequiredViewAsType(source, R.id.cardViewAnniversaries, "field 'cardViewAnniversaries'", CardView.class);
    target.tvAnniversaryHeader = Utils.findRequiredViewAsType(source, R.id.tvAnniversaryHeader, "field 'tvAnniversaryHeader'", AltTextView.class);
    target.tvAnniversariesHeaderDate = Utils.findRequiredViewAsType(source, R.id.tvAnniversariesHeaderDate, "field 'tvAnniversariesHeaderDate'", AltTextView.class);
    target.rvJoiningAnniversary = Utils.findRequiredViewAsType(source, R.id.rvJoiningAnniversary, "field 'rvJoiningAnniversary'", RecyclerView.class);
    target.tvNoAnniversary = Utils.findRequiredViewAsType(source, R.id.tvNoAnniversary, "field 'tvNoAnniversary'", AltTextView.class);
    target.tvAnniversaryViewMore = Utils.findRequiredViewAsType(source, R.id.tvAnniversaryViewMore, "field 'tvAnniversaryViewMore'", AltTextView.class);
    target.cardViewNewJoiners = Utils.findRequiredViewAsType(source, R.id.cardViewNewJoiners, "field 'cardViewNewJoiners'", CardView.class);
    target.tvNewJoinersHeader = Utils.findRequiredViewAsType(source, R.id.tvNewJoinersHeader, "field 'tvNewJoinersHeader'", AltTextView.class);
    target.tvNewJoinersHeaderDate = Utils.findRequiredViewAsType(source, R.id.tvNewJoinersHeaderDate, "field 'tvNewJoinersHeaderDate'", AltTextView.class);
    target.rvNewJoiners = Utils.findRequiredViewAsType(source, R.id.rvNewJoiners, "field 'rvNewJoiners'", RecyclerView.class);
    target.tvNoJoiners = Utils.findRequiredViewAsType(source, R.id.tvNoJoiners, "field 'tvNoJoiners'", AltTextView.class);
    target.tvNewJoinersViewMore = Utils.findRequiredViewAsType(source, R.id.tvNewJoinersViewMore, "field 'tvNewJoinersViewMore'", AltTextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    DashboardFragment target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference lets the fragment be collected even if this binding object is
    // kept somewhere.
    this.target = null;

    // Every field bound in the constructor is nulled, so the fragment keeps no view references
    // once its view is gone; code that touches these fields after unbind gets a
    // NullPointerException. Any field added to the constructor needs a matching line here.
    target.lnyMainDashboard = null;
    target.clLayout = null;
    target.rlyOfferDeals = null;
    target.rlyViewPagerDeals = null;
    target.viewpagerDeals = null;
    target.dealsIndicator = null;
    target.viewPagerAnnouncement = null;
    target.circularPagerIndicatorAnnouncement = null;
    target.viewPagerEarlySalary = null;
    target.circularPagerEarlySalary = null;
    target.cardViewMyTask = null;
    target.tvMyTaskHeader = null;
    target.tvMyTaskMessage = null;
    target.cardEarlySalary = null;
    target.cardViewBirthday = null;
    target.tvNoBirthday = null;
    target.tvBirthdayHeader = null;
    target.tvBirthdayHeaderDate = null;
    target.rvBirthdays = null;
    target.tvBirthdayViewMore = null;
    target.cardViewAnniversaries = null;
    target.tvAnniversaryHeader = null;
    target.tvAnniversariesHeaderDate = null;
    target.rvJoiningAnniversary = null;
    target.tvNoAnniversary = null;
    target.tvAnniversaryViewMore = null;
    target.cardViewNewJoiners = null;
    target.tvNewJoinersHeader = null;
    target.tvNewJoinersHeaderDate = null;
    target.rvNewJoiners = null;
    target.tvNoJoiners = null;
    target.tvNewJoinersViewMore = null;
  }
}
