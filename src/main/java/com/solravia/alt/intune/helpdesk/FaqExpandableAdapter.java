/*
 * Binds FAQ articles to an expandable list: each article is one group showing its question, with
 * exactly one child showing its answer rendered from HTML. The group row highlights the first
 * occurrence of the search text in the question and switches the arrow icon by expanded state. The
 * list is held by reference, so articles a caller adds to it appear after notifyDataSetChanged.
 */
package com.solravia.alt.intune.helpdesk;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.helpDeskModel.FAQListData;

import java.util.List;

public class FaqExpandableAdapter extends BaseExpandableListAdapter {
    public Context context;

    List<FAQListData.FAQArticleDetailResponseTO> articles;
    /**
     * Text highlighted in question titles, fixed when the adapter is built, so a different
     * highlight needs a new adapter, which is what the fragment does.
     */
    String searchText;


    public FaqExpandableAdapter(FragmentActivity context, List<FAQListData.FAQArticleDetailResponseTO> faqList, String searchText) {
        this.articles = faqList;
        this.context = context;
        AppController.getInstance().getImageLoader();
        this.searchText = searchText;
    }


    //Returns the answer as the child
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // childPosition is not used because every group has a single child.
        return this.articles.get(groupPosition).ans;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.faq_exp_list_item, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.faq_answer_item);

        // Answer text is parsed as HTML, so its tags become styling and are not shown literally.
        txtListChild.setText(Html.fromHtml(childText));
        return convertView;
    }

    // One child per article: its answer.
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    //returns query at group position
    @Override
    public Object getGroup(int groupPosition) {
        return this.articles.get(groupPosition).ques;
    }

    @Override
    public int getGroupCount() {
        return this.articles.size();
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        final String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListItem);
        ImageView expArrow = (ImageView) convertView.findViewById(R.id.close_answer);

        // The plain title is set first and stays unless the search text is found below.
        lblListHeader.setText(headerTitle);
        if(headerTitle!=null) {
            // Only the first match is coloured: for "Reset password" and search text "pass",
            // startPos is 6 and endPos 10, spanning "pass".
            if (headerTitle.contains(searchText)) {
                int startPos = headerTitle.indexOf(searchText);
                int endPos = startPos + searchText.length();

                Spannable spanText = Spannable.Factory.getInstance().newSpannable(headerTitle);
                spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.light_gray)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                lblListHeader.setText(spanText, TextView.BufferType.SPANNABLE);
            }
        }
        // Rows are recycled, so the icon is set in both branches to avoid showing the arrow state
        // of another group.
        if (isExpanded){
            expArrow.setImageResource(R.drawable.ic_card_open);
        }else{
            expArrow.setImageResource(R.drawable.ic_card_close);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
