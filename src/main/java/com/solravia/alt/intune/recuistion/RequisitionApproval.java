/*
 * Shows one requisition for approval. onCreate reads the task parcel and creates the presenter,
 * whose constructor already starts the fetch, and only then builds the views. The presenter hands
 * the parsed response back through showTabs and showCommentAndButtons. Taps on section headers and
 * view-more text toggle rows in the adapter. The approve and reject buttons send the typed
 * comment, together with the button's own label as the action, through the presenter. The
 * comment's security flags decide whether an empty comment blocks submission.
 */
package com.solravia.alt.intune.recuistion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.modelClasses.requisitionModel.RequisitionNewModel;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.SpacingItemDecoration;

import java.util.List;

public class RequisitionApproval extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private RequisitionAdapter adapter;
    private View includeApprovalLayout;
    private Button approveButton;
    private Button rejectButton;
    private ALTEditText commentEditText;
    private RequisitionApprovalPresenter presenter;
    private AltTextView commentLabel;


    /**
     * True only when the security flags mark the comment as mandatory; onClick uses it to refuse
     * an empty comment.
     */
    private boolean commentEditable;
    private CardView commentCardView;

    private void initViews() {
        setSupportActionBar((Toolbar) findViewById(R.id.req_tool_bar));
        getSupportActionBar().setTitle(getString(R.string.req_approval_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.requisition_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration(16));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RequisitionAdapter(this);
        // This activity is also the adapter's row listener, so onClick must handle the row view
        // ids as well as the buttons.
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        commentCardView = findViewById(R.id.approval_comment_card_view);
        commentEditText = findViewById(R.id.req_comment_edit_text);
        commentLabel = findViewById(R.id.commentLabelTV);


        includeApprovalLayout = findViewById(R.id.include_approval_layout);
        approveButton = findViewById(R.id.req_approve_btn);
        approveButton.setOnClickListener(this);
        rejectButton = findViewById(R.id.req_reject_btn);
        rejectButton.setOnClickListener(this);
    }


    public void showCommentAndButtons(RequisitionNewModel.Comment comment, List<RequisitionNewModel.ButtonList> buttonList) {

        if (comment != null) {
            if (!TextUtils.isEmpty(comment.label)) {
                commentLabel.setText(comment.label);
            }
            // VIEWABLE together with EDITABLE_MANDATORY makes a comment required, and VIEWABLE
            // with EDITABLE_NONMANDATORY makes it optional. Any other combination leaves
            // commentEditable as it was, which starts out false.
            if (comment.security.contains("VIEWABLE") && comment.security.contains("EDITABLE_MANDATORY")) {
                commentEditable = true;
            } else if (comment.security.contains("VIEWABLE") && comment.security.contains("EDITABLE_NONMANDATORY")) {
                commentEditText.setClickable(false);
                commentEditable = false;
            }
        } else {
            commentCardView.setVisibility(View.GONE);
        }

        // The first button label goes on the approve button and the second on reject. With more
        // than two buttons none of these branches runs, and visibility stays as the layout set it.
        if (buttonList.size() == 0) {
            includeApprovalLayout.setVisibility(View.GONE);
        } else if (buttonList.size() == 1) {
            approveButton.setText(buttonList.get(0).value);
            approveButton.setVisibility(View.VISIBLE);
            includeApprovalLayout.setVisibility(View.VISIBLE);
        } else if (buttonList.size() == 2) {
            approveButton.setText(buttonList.get(0).value);
            approveButton.setVisibility(View.VISIBLE);
            rejectButton.setText(buttonList.get(1).value);
            rejectButton.setVisibility(View.VISIBLE);
            includeApprovalLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expands the first tab and flips its view-more flag, so the screen opens on the first
     * section.
     */
    public void showTabs(List<RequisitionNewModel.TabList> tabLists) {
        adapter.setTabs(tabLists);
        adapter.toggleExpand(0);
        adapter.toggleViewMoreLess(0);
    }

    @Override
    public void onClick(View view) {
        int position = 0;
        switch (view.getId()) {
            case R.id.category_name_main_rl:
                // The tag is the adapter position set in onBindViewHolder.
                position = (int) view.getTag();
                adapter.toggleExpand(position);
                break;
            case R.id.reqTabViewMoreTv:
                position = (int) view.getTag();
                adapter.toggleViewMoreLess(position);
                // Scrolls so the toggled section stays in view after its height changes.
                recyclerView.scrollToPosition(position);
                break;
            case R.id.req_approve_btn:
                String commentApprove = commentEditText.getText().toString();

                // A mandatory comment must be non-empty; an optional one is sent as typed, even
                // when empty. The button's current label is sent as the action name.
                if (commentEditable && !TextUtils.isEmpty(commentApprove)) {
                    presenter.submitRequisitionAction(commentApprove, approveButton.getText().toString());
                } else if (!commentEditable) {
                    presenter.submitRequisitionAction(commentApprove, approveButton.getText().toString());
                } else {
                    AppUtils2.showToast(this, getString(R.string.for_blank_comment));
                }
                break;
            case R.id.req_reject_btn:
                String commentReject = commentEditText.getText().toString();
                if (commentEditable && !TextUtils.isEmpty(commentReject)) {
                    presenter.submitRequisitionAction(commentReject, rejectButton.getText().toString());
                } else if (!commentEditable) {
                    presenter.submitRequisitionAction(commentReject, rejectButton.getText().toString());
                } else {
                    AppUtils2.showToast(this, getString(R.string.for_blank_comment));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requisition_approver);
        // The task arrives as a Parcelable under the key "name", and the presenter's constructor
        // issues the fetch straight away.
        LeaveTaskList leaveTask = getIntent().getExtras().getParcelable("name");
        presenter = new RequisitionApprovalPresenter(this, leaveTask);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
