/*
 * Shows a list of organisation members in a RecyclerView, where a null list entry stands for a
 * loading row with an indeterminate progress bar. getItemViewType picks the row kind, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills the name, designation,
 * punch-in and shift lines, loads the photo with Glide and wires a messenger button. It also gives
 * each row a three-page detail pager that the show and hide links toggle. Punch-in and shift lines
 * appear only when the org chart filter preference is on.
 */
package com.solravia.alt.intune.teamView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.teamView.FetchTeamEmployeeListData;
import com.solravia.alt.intune.modelClasses.teamView.TeamViewData;
import com.solravia.alt.intune.multilingual.model.MyProfileScreen;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.viewpagerindicator.CirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Entries may be null and are then drawn as progress rows; a null list gives zero rows.
     */
    List<TeamViewData.OrgData> orgList;
    /**
     * Handed unchanged to every row's TeamViewPagerAdapter, which reads its label fields.
     */
    private FetchTeamEmployeeListData.OrgSecurity orgSecurity;

    TeamViewAdapter(Context context, List<TeamViewData.OrgData> orgList, FetchTeamEmployeeListData.OrgSecurity orgSecurity) {
        this.context = context;
        this.orgList = orgList;
        AppController.getInstance().getImageLoader();
        this.orgSecurity = orgSecurity;
    }

    /**
     * Stays null with the three-argument constructor; ItemViewHolder then keeps the layout's own
     * show and hide text.
     */
    private MyProfileScreen profileScreen;

    TeamViewAdapter(Context context, List<TeamViewData.OrgData> orgList, FetchTeamEmployeeListData.OrgSecurity orgSecurity, MyProfileScreen profileScreen) {
        this.context = context;
        this.orgList = orgList;
        AppController.getInstance().getImageLoader();
        this.orgSecurity = orgSecurity;
        this.profileScreen = profileScreen;
    }

    @Override
    public int getItemCount() {
        return orgList != null ? orgList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to PROGRESS_TYPE (0), and any other entry maps to ITEM_TYPE (1).
        return orgList.get(position) != null ? ITEM_TYPE : PROGRESS_TYPE;
    }

    private static final int ITEM_TYPE = 1;
    private static final int PROGRESS_TYPE = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not an ItemViewHolder is cast to ProgressViewHolder in the else
        // branch.
        if(holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            if (orgList.get(position).name != null) {
                itemHolder.nameView.setText(orgList.get(position).name);
            } else {
                // Holders are recycled, so clearing to an empty string stops the previous member's
                // name from staying on screen.
                itemHolder.nameView.setText("");
            }

            if (orgList.get(position).designation != null) {
                itemHolder.designationView.setText(orgList.get(position).designation);
            } else {
                itemHolder.designationView.setText("");
            }

            // There are three cases. With a punch time and the filter on, the time and the present
            // icon show. With the filter on and no time, only a placeholder shows, and only when a
            // premise is known. With the filter off, both views are hidden.
            if (orgList.get(position).punchInTime != null && !orgList.get(position).punchInTime.equals("") && PreferenceStore.isOrgChartFilter(context)) {
                // Inserts a colon after every two characters, e.g. "0930" becomes "09:30"
                String punchInText = orgList.get(position).punchInTime.replaceAll("..(?!$)", "$0:");
                // The premise is appended only when it is non-empty and not "Not Specified" in any
                // letter case, for example "Punch In : 09:30 (Head Office)".
                if (orgList.get(position).punchedPremise != null && !orgList.get(position).punchedPremise.equals("") && !orgList.get(position).punchedPremise.equalsIgnoreCase("Not Specified")) {
                    itemHolder.punchInView.setText("Punch In : " + punchInText + " (" + orgList.get(position).punchedPremise + ")");
                } else {
                    itemHolder.punchInView.setText("Punch In : " + punchInText);
                }

                itemHolder.punchInView.setVisibility(View.VISIBLE);
                itemHolder.presentImage.setVisibility(View.VISIBLE);
            } else if (PreferenceStore.isOrgChartFilter(context)) {
                itemHolder.presentImage.setVisibility(View.GONE);
                if (orgList.get(position).punchedPremise != null && !orgList.get(position).punchedPremise.equals("") && !orgList.get(position).punchedPremise.equalsIgnoreCase("Not Specified")) {
                    // "--:--" marks a missing time while still showing where the member punched.
                    itemHolder.punchInView.setText("Punch In : --:-- (" + orgList.get(position).punchedPremise + ")");
                    itemHolder.punchInView.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.punchInView.setVisibility(View.GONE);
                }
            } else {
                itemHolder.punchInView.setVisibility(View.GONE);
                itemHolder.presentImage.setVisibility(View.GONE);
            }

            if (orgList.get(position).shift != null && !orgList.get(position).shift.equals("") && PreferenceStore.isOrgChartFilter(context)) {
                itemHolder.shiftView.setVisibility(View.VISIBLE);
                // Here "Not Specified" is matched with exact case only.
                if (orgList.get(position).shiftPremise != null && !orgList.get(position).shiftPremise.equals("") && !orgList.get(position).shiftPremise.equals("Not Specified")) {
                    itemHolder.shiftView.setText("Shift : " + orgList.get(position).shift + " (" + orgList.get(position).shiftPremise + ")");
                } else {
                    itemHolder.shiftView.setText("Shift : " + orgList.get(position).shift);
                }
            } else {
                itemHolder.shiftView.setVisibility(View.GONE);
            }


            if (orgList.get(position).photoPath != null && !orgList.get(position).photoPath.equalsIgnoreCase("")) {
                // The stored path goes through GlideUrls.buildReferrerUrl before loading, and the
                // user drawable shows until the image arrives.
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(GlideUrls.buildReferrerUrl(orgList.get(position).photoPath));

                requestBuilder.thumbnail(0.5f);

                requestBuilder
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .placeholder(R.drawable.user)
                        .into(itemHolder.profileImage);
            } else {
                itemHolder.profileImage.setImageResource(R.drawable.user);
            }

            if(PreferenceStore.isMessengerEnable(context))
            {

                // Members without an instanceUserID get a null listener, so a recycled row cannot
                // open a chat for the member previously bound there.
                if(orgList.get(position).instanceUserID!=null)
                {
                    // The listener captures the bind-time position and reads orgList at that index
                    // when the button is clicked.
                    itemHolder.messengerImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A missing photo path is passed to requestAuthTokenAndLaunch as an empty string.
                            if(orgList.get(position).photoPath!=null)
                                AppUtils2.requestAuthTokenAndLaunch( context, PreferenceStore.getUserId(context), orgList.get(position).instanceUserID, orgList.get(position).name,  orgList.get(position).photoPath, "");
                            else
                                AppUtils2.requestAuthTokenAndLaunch( context, PreferenceStore.getUserId(context), orgList.get(position).instanceUserID, orgList.get(position).name, "", "");
                        }
                    });
                }
                else
                {
                    itemHolder.messengerImage.setOnClickListener(null);
                }

            }
            else
            {
                itemHolder.messengerImage.setVisibility(View.GONE);
            }


            // A new pager adapter is built on every bind, so a recycled row's detail pages always
            // match the entry now shown in it.
            itemHolder.pager.setAdapter(new TeamViewPagerAdapter(context, orgList.get(position), itemHolder.pager, orgSecurity));
            itemHolder.pagerIndicator.setViewPager(itemHolder.pager);
            itemHolder.pagerIndicator.setFillColor(context.getResources().getColor(R.color.theme_color));

            // Show expands the pager and its indicator and swaps the show link for hide. The hide
            // listener below reverses this, and both leave the profile image visible.
            itemHolder.moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemHolder.pager.setVisibility(View.VISIBLE);
                    itemHolder.pagerIndicator.setVisibility(View.VISIBLE);
                    itemHolder.moreView.setVisibility(View.GONE);
                    itemHolder.hideView.setVisibility(View.VISIBLE);
                    itemHolder.profileImage.setVisibility(View.VISIBLE);
                }
            });

            itemHolder.hideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemHolder.pager.setVisibility(View.GONE);
                    itemHolder.pagerIndicator.setVisibility(View.GONE);
                    itemHolder.hideView.setVisibility(View.GONE);
                    itemHolder.moreView.setVisibility(View.VISIBLE);
                    itemHolder.profileImage.setVisibility(View.VISIBLE);

                }
            });
        }
        else
        {
            // Progress rows carry no data; the bar is only set spinning.
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            progressViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder vh;
        View v;
        // Any view type other than ITEM_TYPE gets the progress footer layout.
        if (i == ITEM_TYPE) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.team_view_items, viewGroup, false);
            vh = new ItemViewHolder(v);
        }
        else
        {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_footer, viewGroup, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;

    }

    /**
     * Not static, so the constructor can read the enclosing adapter's profileScreen.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        AltTextView nameView;
        AltTextView designationView;
        ImageView presentImage;
        AltTextView punchInView;
        AltTextView shiftView;
        AltTextView moreView;
        protected CircleImageView profileImage;
        ViewPager pager;
        CirclePageIndicator pagerIndicator;
        AltTextView hideView;
        ImageView messengerImage;


        ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            designationView = itemView.findViewById(R.id.designation);
            presentImage = itemView.findViewById(R.id.imgPresent);
            punchInView = itemView.findViewById(R.id.punchInTime);
            shiftView = itemView.findViewById(R.id.tvShiftName);
            moreView = itemView.findViewById(R.id.more);
            profileImage = itemView.findViewById(R.id.profileImage);
            pager = itemView.findViewById(R.id.viewpager);
            pagerIndicator = itemView.findViewById(R.id.titles);
            hideView = itemView.findViewById(R.id.hide);
            messengerImage = itemView.findViewById(R.id.imgMessenger);
            LinearLayout lnyMessenger = itemView.findViewById(R.id.lnyMessenger);

            // A translated label replaces the layout text only when profileScreen and that
            // specific string are both non-null.
            if(profileScreen!=null)
            {
                if(profileScreen.getMyProfileTeamHide()!=null)
                    hideView.setText(profileScreen.getMyProfileTeamHide());
            }

            if(profileScreen!=null)
            {
                if(profileScreen.getMyProfileTeamShow()!=null)
                    moreView.setText(profileScreen.getMyProfileTeamShow());
            }
        }
    }

    /**
     * Static because it needs nothing from the adapter instance.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

}
