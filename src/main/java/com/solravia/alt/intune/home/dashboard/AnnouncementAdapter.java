/*
 * A ViewPager adapter that inflates one page per announcement string and renders the string as
 * HTML into the page's heading. Pages are added to the container when the pager asks for a
 * position and removed when it releases it, and the page view itself is returned as that
 * position's key.
 */
package com.solravia.alt.intune.home.dashboard;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.solravia.alt.intune.R;

import java.util.List;

/**
 * The dashboard's announcement slides: one page per announcement text (HTML from the server).
 */
public class AnnouncementAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> slides;

    public AnnouncementAdapter(Context context, List<String> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as the key, so a page matches its key only by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.announcement_item, container, false);
        TextView heading = view.findViewById(R.id.heading);
        heading.setText(Html.fromHtml(slides.get(position)));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
