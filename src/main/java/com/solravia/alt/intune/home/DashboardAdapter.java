/*
 * Feeds a home-screen RecyclerView from one DashboardDataResponse. Position 0 is a header with
 * announcement and deal pagers, position 1 is a task summary row, and each later position is one
 * card for birthdays, anniversaries or new joiners. The constructor does all the selection up
 * front: it reads the server's rightMenuItem string to decide which cards exist, builds them in a
 * fixed order into dashboardCards, and fixes itemCount. Binding then only reads that prepared
 * state, the response, and the optional localized texts in ResponseDataItem and WishDailog,
 * falling back to English strings when a localized text is missing.
 */
package com.solravia.alt.intune.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.homeModel.CommonDashBoardData;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.modelClasses.homeModel.DealsData;
import com.solravia.alt.intune.modelClasses.homeModel.TaskData;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.multilingual.model.WishDailog;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.CustomLayoutClass;
import com.solravia.alt.intune.utility.ListDividerDecoration;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> items = new ArrayList<>();
    /**
     * Cards in display order, where card i is shown at adapter position i + 2; itemCount is
     * derived from this list's size once, in the constructor, so later changes to the list are not
     * reflected in the row count.
     */
    private List<CommonDashBoardData> dashboardCards = new ArrayList<>();
    private Context context;
    private DashboardDataResponse response;
    private WishDailog wishDialog;
    private ResponseDataItem responseData;
    // header and task rows come before the cards
    private int itemCount = 2;
    /**
     * Set only when rightMenuItem mentions announcements; the header shows the announcement pager
     * only when this is true and the response also has at least one announcement.
     */
    private boolean hasAnnouncements;

    /**
     * Reads res without a null check, so res must be non-null. resData and wishDailog may be null
     * because every use checks them. Context must be a FragmentActivity, because the header
     * binding casts it to one for the deals pager.
     */
    DashboardAdapter(Context context, DashboardDataResponse res, ResponseDataItem resData, WishDailog wishDailog) {
        this.response = res;
        this.context = context;
        this.responseData = resData;
        this.wishDialog = wishDailog;
        if (res.myTaskList != null
                && res.myTaskList.size() > 0) {
            items.addAll(res.myTaskList);
        }

        // Requisition tasks whose count is 0 are dropped, so counts [2, 0, 1] keep two entries.
        if (res.myRequistionTask != null
                && res.myRequistionTask.size() > 0) {

            List<TaskData> tasks = new ArrayList<>();
            for (int i = 0; i < res.myRequistionTask.size(); i++) {

                if (res.myRequistionTask.get(i).count != 0) {
                    tasks.add(res.myRequistionTask.get(i));
                }
            }
            items.addAll(tasks);
        }

        if (res.interviewTaskLlist != null
                && res.interviewTaskLlist.size() > 0) {
            items.addAll(res.interviewTaskLlist);
        }


        // The menu string is lowercased before the substring search, so "Announcements" or
        // "ANNOUNCEMENT" both set the flag.
        if (res.rightMenuItem != null && res.rightMenuItem.toLowerCase().contains("announcement")) {
            hasAnnouncements = true;
        }

        if (res.rightMenuItem != null) {
            DealsData opdata = res.dealOfTheDay;
        }

        boolean integration = res.partnerServiceIntegrationStatus;

        CommonDashBoardData data;
        // The three checks below are independent, so one menu string can add several cards, and
        // their order here (birthday, anniversary, joiners) is their order on screen. For example,
        // "Announcement,Birthday,New Joiners" gives a birthday card at position 2 and a joiners
        // card at position 3. Because matching is by substring, text such as "joining anniversary"
        // adds both an anniversary card and a joiners card.
        if ((res.rightMenuItem != null) && (res.rightMenuItem.toLowerCase().contains("bir"))) {
            data = new CommonDashBoardData();
            // The card is added even when its list is null; it then keeps this default title and
            // has no list, so binding shows its "No ..." message.
            data.title = "Birthday -";
            if (res.birthDayList != null) {
                data.date = AppUtils2.formatDayMonth(res.date);
                // More than one person selects the plural title, otherwise the singular one; a
                // localized text takes precedence over the English fallback whenever it is
                // present.
                if (res.birthDayList.size() > 1) {
                    if (responseData != null && responseData.getHomeScreen().getHomeTxtBirthdays() != null) {
                        data.title = responseData.getHomeScreen().getHomeTxtBirthdays();
                    } else {
                        data.title = "Birthdays -";
                    }
                } else {
                    if (responseData != null && responseData.getHomeScreen().getHomeTxtBirthday() != null) {
                        data.title = responseData.getHomeScreen().getHomeTxtBirthday();
                    } else {
                        data.title = "Birthday -";
                    }
                }
                data.listOFData = res.birthDayList;
                data.type = 1;
            }

            dashboardCards.add(data);
        }
        if ((res.rightMenuItem != null) && (res.rightMenuItem.toLowerCase().contains("anniver"))) {
            data = new CommonDashBoardData();
            data.title = "Joining Anniversary -";
            if (res.annivarsaryList != null) {
                data.date = AppUtils2.formatDayMonth(res.date);
                if (res.annivarsaryList.size() > 1) {
                    if (responseData != null && responseData.getHomeScreen().getHomeTxtJoiningAnniversary() != null) {
                        data.title = responseData.getHomeScreen().getHomeTxtJoiningAnniversary();
                    } else {
                        data.title = "Joining Anniversaries -";
                    }
                } else {
                    if (responseData != null && responseData.getHomeScreen().getHomeTxtJoiningAnniversary() != null) {
                        data.title = responseData.getHomeScreen().getHomeTxtJoiningAnniversary();
                    } else {
                        data.title = "Joining Anniversary -";
                    }
                }
                data.listOFData = res.annivarsaryList;
                data.type = 2;
            }

            dashboardCards.add(data);
        }
        if ((res.rightMenuItem != null) && (res.rightMenuItem.toLowerCase().contains("join"))) {
            data = new CommonDashBoardData();
            data.title = "New Joiners -";
            if (res.newJoineesList != null) {
                // Unlike the other two cards, the joiners card shows the server's date-range
                // string unchanged instead of a formatted date.
                data.date = res.newJoineesDateRange;
                if (res.newJoineesList.size() > 1) {
                    if (responseData != null && responseData.getHomeScreen().getHomeTxtNewJoiners() != null) {
                        data.title = responseData.getHomeScreen().getHomeTxtNewJoiners();
                    } else {
                        data.title = "New Joiners -";
                    }
                } else {
                    if (responseData != null && responseData.getHomeScreen().getHomeTxtNewJoiners() != null) {
                        data.title = responseData.getHomeScreen().getHomeTxtNewJoiners();
                    } else {
                        data.title = "New Joiners -";
                    }
                }
                data.listOFData = res.newJoineesList;
                data.type = 3;
            }

            dashboardCards.add(data);
        }
        // Example: two cards give 2 + 2 = 4 rows, at positions 0 to 3.
        itemCount += dashboardCards.size();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        // Only position 0 is given a HeaderViewHolder, so this branch serves the single header
        // row.
        if (h instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) h;
            // Announcements need both the menu flag and a non-empty list; otherwise the whole
            // announcement area, including its surrounding layout, is hidden.
            if (response != null
                    && response.announcementList != null
                    && response.announcementList.size() > 0 && hasAnnouncements) {
                ViewPager vp = new ViewPager(context);
                // The see-more text from WishDailog is passed only when it is present; otherwise
                // the constructor without it is used.
                if (wishDialog != null && wishDialog.getWishAnouncementSeeMore() != null) {
                    holder.viewPager.setAdapter(new AnnouncementPagerAdapter(context, response.announcementList, vp, wishDialog.getWishAnouncementSeeMore()));
                } else {
                    holder.viewPager.setAdapter(new AnnouncementPagerAdapter(context, response.announcementList, vp));
                }
                holder.titleIndicator.setViewPager(holder.viewPager);
                holder.titleIndicator.setFillColor(Color.parseColor("#357EC5"));
                holder.viewPager.setVisibility(View.VISIBLE);
                holder.titleIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.titleIndicator.setFillColor(Color.WHITE);
                holder.viewPager.setVisibility(View.GONE);
                holder.titleIndicator.setVisibility(View.GONE);
                holder.viewPagerLayout.setVisibility(View.GONE);
            }
            if (response != null && response.dealList != null && response.dealList.size() > 0) {

                holder.dealsViewPager.setVisibility(View.VISIBLE);
                holder.dealsIndicator.setVisibility(View.VISIBLE);
                holder.dealsLayout.setVisibility(View.VISIBLE);

                // The cast throws ClassCastException if context is not a FragmentActivity; the
                // deals adapter is given that activity's support fragment manager.
                DealsPagerAdapter offerAdapter = new DealsPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), response.dealList);
                holder.dealsViewPager.setAdapter(offerAdapter);
                // The dot indicator is attached only when there are two or more deals; with a
                // single deal the indicator view is still made visible but is not attached to the
                // pager.
                if (response.dealList.size() > 1) {
                    holder.dealsIndicator.setViewPager(holder.dealsViewPager);
                    holder.dealsIndicator.setFillColor(Color.parseColor("#357EC5"));
                }
                holder.dealsViewPager.setVisibility(View.VISIBLE);
            } else {
                holder.dealsIndicator.setFillColor(Color.WHITE);
                holder.dealsViewPager.setVisibility(View.GONE);
                holder.dealsIndicator.setVisibility(View.GONE);
                holder.dealsLayout.setVisibility(View.GONE);
            }
        } else {
            // Every position from 1 up shares ItemViewHolder and one view type, so a holder used
            // for the task row can be recycled for a card and vice versa. This is why the
            // visibility of both the task layout and the card layout is set on every bind.
            ItemViewHolder holder = (ItemViewHolder) h;

            if (position == 1) {
                holder.taskHeadingLayout.setVisibility(View.VISIBLE);
                holder.otherLayout.setVisibility(View.GONE);
            } else {
                holder.taskHeadingLayout.setVisibility(View.GONE);
                holder.otherLayout.setVisibility(View.VISIBLE);
            }

            if (position == 1) {
                holder.taskHeading.setTypeface(Typeface.DEFAULT_BOLD);
                holder.taskHeading.setVisibility(View.VISIBLE);
                holder.taskHeading.setTextColor(context.getResources().getColor(R.color.theme_color));
                if (responseData != null && responseData.getHomeScreen().getHomeTxtMyTask() != null) {
                    holder.taskHeading.setText(responseData.getHomeScreen().getHomeTxtMyTask());
                } else {
                    holder.taskHeading.setText("My Task");
                }
                // A localized template has its "#^taskCount^#" marker replaced with the count and
                // is set as plain text, so a count of 3 puts "3" where the marker was. Only the
                // English fallback goes through Html.fromHtml, which renders the count in bold.
                if (response.myTaskListCount > 0) {
                    String task = "You have <b>" + response.myTaskListCount + "</b> task(s) pending for action";
                    if (responseData != null && responseData.getHomeScreen().getHomeTaskYouHaveTask() != null) {
                        String taskText = responseData.getHomeScreen().getHomeTaskYouHaveTask();
                        holder.taskMessage.setText(taskText.replace("#^taskCount^#", Integer.toString(response.myTaskListCount)));
                    } else {
                        holder.taskMessage.setText(Html.fromHtml(task));
                    }
                } else {
                    // With no pending tasks, the icon is hidden and the heading layout is disabled
                    // and made non-clickable.
                    holder.iconImage.setVisibility(View.GONE);
                    if (responseData != null && responseData.getHomeScreen().getHomeTaskNoTask() != null) {
                        holder.taskMessage.setText(responseData.getHomeScreen().getHomeTaskNoTask());
                    } else {
                        holder.taskMessage.setText("Good work! You have no open tasks");
                    }
                    holder.taskHeadingLayout.setEnabled(false);
                    holder.taskHeadingLayout.setClickable(false);
                }
                // A click opens NewTaskActivity only while the network is connected; otherwise it
                // shows a toast and starts nothing.
                holder.taskHeadingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppUtils2.isNetworkConnected(context)) {
                            Intent myTaskIntent = new Intent(context, NewTaskActivity.class);
                            context.startActivity(myTaskIntent);
                        } else {
                            AppUtils2.showToast(context, "No Internet Connection.");
                        }
                    }
                });
            } else {
                // Cards start after the header row and the task row, so position 3 reads
                // dashboardCards index 1.
                final CommonDashBoardData card = dashboardCards.get(position - 2);
                holder.heading.setText(card.title);
                holder.headingDate.setText(card.date);
                holder.heading.setVisibility(View.VISIBLE);
                holder.heading.setTypeface(Typeface.DEFAULT_BOLD);
                holder.mainLayout.setCardBackgroundColor(Color.parseColor("#ffffff"));
                holder.heading.setTextColor(context.getResources().getColor(R.color.theme_color));
                holder.noData.setTextColor(context.getResources().getColor(R.color.dark_gray));
                // A null or empty list shows the "No ..." text instead of the nested list.
                if (card.listOFData != null && card.listOFData.size() > 0) {
                    holder.dataList.setVisibility(View.VISIBLE);
                    holder.noData.setVisibility(View.GONE);
                    // A layout manager, a divider decoration and a BirthdayAnniversaryAdapter are
                    // created for the card's list and type on each bind of this row.
                    CustomLayoutClass clc = new CustomLayoutClass(context);
                    holder.dataList.addItemDecoration(new ListDividerDecoration(context, null, false, false));
                    holder.dataList.setLayoutManager(clc);
                    BirthdayAnniversaryAdapter adapter = new BirthdayAnniversaryAdapter(context, card.listOFData, card.type, wishDialog);
                    holder.dataList.setAdapter(adapter);
                    // The "more" arrow is driven by the response's total counts, not by the size
                    // of the list shown. It appears when more than two people exist for the card's
                    // type: birthDayCount 5 shows it, while 2 hides it. Types 1, 2 and 3 are the
                    // birthday, anniversary and joiners cards as set in the constructor.
                    if (card.type == 3 && response.newJoineesCount > 2) {
                        holder.arrowLayout.setVisibility(View.VISIBLE);
                        if (responseData != null && responseData.getHomeScreen().getHomeTxtMoreJoiners() != null) {
                            holder.moreButton.setText(responseData.getHomeScreen().getHomeTxtMoreJoiners());
                        } else {
                            holder.moreButton.setText("View more joiners");
                        }
                    } else if (card.type == 2 && response.annivarsaryCount > 2) {
                        holder.arrowLayout.setVisibility(View.VISIBLE);
                        if (responseData != null && responseData.getHomeScreen().getHomeTxtMoreAnniversary() != null) {
                            holder.moreButton.setText(responseData.getHomeScreen().getHomeTxtMoreAnniversary());
                        } else {
                            holder.moreButton.setText("View more anniversaries");
                        }
                    } else if (card.type == 1 && response.birthDayCount > 2) {
                        holder.arrowLayout.setVisibility(View.VISIBLE);
                        if (responseData != null && responseData.getHomeScreen().getHomeTxtMoreBirthday() != null) {
                            holder.moreButton.setText(responseData.getHomeScreen().getHomeTxtMoreBirthday());
                        } else {
                            holder.moreButton.setText("View more birthdays");
                        }
                    } else {
                        holder.arrowLayout.setVisibility(View.GONE);
                    }
                    holder.moreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a network connection the click does nothing more; otherwise
                            // each card type opens NewWishActivity with its own wishKey.
                            if (!AppUtils2.checkNetworkConnection(context)) {
                                return;
                            }
                            if (card.type == 3) {
                                context.startActivity(new Intent(context, NewWishActivity.class).putExtra("wishKey", "New Joiners"));
                            }
                            if (card.type == 2) {
                                context.startActivity(new Intent(context, NewWishActivity.class).putExtra("wishKey", "Anniversaries"));
                            }
                            if (card.type == 1) {
                                context.startActivity(new Intent(context, NewWishActivity.class).putExtra("wishKey", "Birthdays"));
                            }

                        }
                    });
                } else {
                    holder.dataList.setVisibility(View.GONE);
                    holder.noData.setVisibility(View.VISIBLE);
                    // Every "-" is stripped from the title, so "Birthday -" becomes "Birthday "
                    // and the text reads "No Birthday ". Localized titles are stripped the same
                    // way.
                    String title = card.title.replace("-", "");
                    holder.noData.setText("No " + title);
                    holder.noData.setGravity(Gravity.START);
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the list-item layout; any other type, which getItemViewType returns only
        // for position 0, inflates the header.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_list_item, parent, false);
            return new ItemViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_header, parent, false);
        return new HeaderViewHolder(view);

    }

    @Override
    public int getItemViewType(int value) {
        // Only position 0 is the header; every other position, including the task row, is type 1.
        if (value == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Holds the announcement pager, the deals pager, their dot indicators and the layouts that
     * wrap them, all looked up once from the header layout.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        ViewPager viewPager;
        CirclePageIndicator titleIndicator;
        ViewPager dealsViewPager;
        CirclePageIndicator dealsIndicator;
        RelativeLayout dealsLayout, viewPagerLayout;

        HeaderViewHolder(View view) {
            super(view);
            viewPager = (ViewPager) view.findViewById(R.id.viewpager);
            dealsViewPager = (ViewPager) view.findViewById(R.id.viewpagerDeals);
            titleIndicator = (CirclePageIndicator) view.findViewById(R.id.titles);
            dealsIndicator = (CirclePageIndicator) view.findViewById(R.id.dealsIndicator);
            viewPagerLayout = (RelativeLayout) view.findViewById(R.id.rlyViewPager);
            dealsLayout = (RelativeLayout) view.findViewById(R.id.rlyOfferDeals);
        }
    }

    /**
     * Serves both the task row and the cards, so it holds the views of both parts of the list-item
     * layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        AltTextView heading, moreButton, noData, taskHeading, headingDate, taskMessage;
        RecyclerView dataList;
        RelativeLayout arrowLayout, otherLayout, taskHeadingLayout;
        protected CardView mainLayout;
        ImageView iconImage;

        ItemViewHolder(View view) {
            super(view);
            heading = (AltTextView) view.findViewById(R.id.heading);
            headingDate = (AltTextView) view.findViewById(R.id.heading_date);
            dataList = (RecyclerView) view.findViewById(R.id.dataList);
            arrowLayout = (RelativeLayout) view.findViewById(R.id.arrow);
            noData = (AltTextView) view.findViewById(R.id.noData);
            mainLayout = (CardView) view.findViewById(R.id.mainLayout);
            moreButton = (AltTextView) view.findViewById(R.id.more);
            otherLayout = (RelativeLayout) view.findViewById(R.id.rlyOther);
            taskHeadingLayout = (RelativeLayout) view.findViewById(R.id.rlyTaskHeading);
            taskHeading = (AltTextView) view.findViewById(R.id.tvHeadingTask);
            taskMessage = (AltTextView) view.findViewById(R.id.tvTaskMessage);
            otherLayout = (RelativeLayout) view.findViewById(R.id.rlyOther);
            taskHeadingLayout = (RelativeLayout) view.findViewById(R.id.rlyTaskHeading);
            iconImage = (ImageView) view.findViewById(R.id.iconImage);

        }
    }
}
