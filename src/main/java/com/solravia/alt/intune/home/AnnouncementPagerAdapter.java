/*
 * Shows announcements as ViewPager pages. Each page inflates an item layout and puts the
 * announcement's HTML text into a heading; text of 120 or more visible characters is cut to 120
 * and followed by a "see more" label. Tapping a page opens a dialog with the full text. Building a
 * page also replaces the one page-change listener this adapter keeps on the pager. When the pager
 * is on its first or last item, that listener may jump to the other end. The listener and the
 * position fields are shared by all pages, so the listener always comes from the page built most
 * recently.
 */
package com.solravia.alt.intune.home;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.modelClasses.homeModel.AnnouncementData;

import java.util.List;

public class AnnouncementPagerAdapter extends PagerAdapter {
    private Context context;
    List<AnnouncementData> announcements;
    /**
     * Overwritten by each instantiateItem call, so it only ever refers to the heading of the last
     * page built.
     */
    AltTextView headingView;
    /**
     * currentPosition and previousPosition change only inside the listener, and only while the
     * pager is on its first or last item.
     */
    int currentPosition = 0;
    int previousPosition = -1;
    private String seeMoreText;
    /**
     * Kept so the next instantiateItem can remove it before adding a new one, leaving at most one
     * listener from this adapter on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * The pager argument is not stored, and seeMoreText stays null, so long text gets the default
     * " see more" label.
     */
    public AnnouncementPagerAdapter(Context mContext, List<AnnouncementData> announcements, ViewPager mViewPager) {
        context = mContext;
        this.announcements = announcements;

    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * seeMoreText replaces the default label appended to shortened announcements.
     */
    public AnnouncementPagerAdapter(Context mContext, List<AnnouncementData> announcements, ViewPager mViewPager, String seeMoreText) {
        context = mContext;
        this.announcements = announcements;
        this.seeMoreText = seeMoreText;

    }

    @Override
    public int getCount() {
        // The list is read without a null check, so it must be non-null whenever the pager asks
        // for the count.
        return announcements.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated view itself, so each page is its own key object.
        return view == o;
    }

    @Override
    public Object instantiateItem(final ViewGroup group, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.announcement_item, group, false);
        headingView = (AltTextView) view.findViewById(R.id.heading);
        // A page whose text is null gets no heading text and no click handler, but it still counts
        // as a page.
        if (announcements.get(position).announcementText != null) {
            String result = "";
            headingView.setClickable(true);
            // LinkMovementMethod makes links inside the HTML text respond to taps.
            headingView.setMovementMethod(LinkMovementMethod.getInstance());
            // Length is measured on the text after HTML is stripped, so markup does not count. For
            // example, 150 visible characters keep the first 120, then "..", a tab and the
            // coloured label, and the result is parsed as HTML again at setText. Exactly 120
            // characters also takes this branch.
            if (Html.fromHtml(announcements.get(position).announcementText).toString().length() >= 120) {
                if (seeMoreText != null)
                    result = Html.fromHtml(announcements.get(position).announcementText).toString().substring(0, 120) + ".." + "\t" + "<font color=\"#ffff00\"> " + seeMoreText + "</font>";
                else
                    result = Html.fromHtml(announcements.get(position).announcementText).toString().substring(0, 120) + ".." + "\t" + "<font color=\"#ffff00\"> see more</font>";
            } else {
                // Only the plain text of short announcements is kept, and it is parsed as HTML
                // again below.
                result = Html.fromHtml(announcements.get(position).announcementText).toString();
            }


            headingView.setText(Html.fromHtml(result));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the full, untruncated announcement text, and context must be
                    // a FragmentActivity for the cast to succeed.
                    new CommonDialog2((FragmentActivity) context, announcements.get(position).announcementText, "Announcement",false).show();
                }
            });
        }

        // The container is assumed to be the ViewPager; removing the previous listener first stops
        // listeners from piling up as pages are built.
        if (pageChangeListener != null) {
            ((ViewPager) group).removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

                // count is the pager's current item read during the callback, while i is the page
                // just selected.
                int count = ((ViewPager) group).getCurrentItem();
                if (count == announcements.size() - 1 || count == 0) {
                    previousPosition = currentPosition;
                    currentPosition = i;
                    // wrap around when at either end of the list
                    if (previousPosition == 1 && currentPosition == 0) {
                        ((ViewPager) group).setCurrentItem(count == 0 ? announcements.size() - 1 : 0);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        ((ViewPager) group).addOnPageChangeListener(pageChangeListener);

        // The page must be added to the container here; the returned view is the key that
        // isViewFromObject matches.
        group.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; the shared page-change listener stays registered on the pager.
        container.removeView((View) object);
    }
}
