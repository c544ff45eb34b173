/*
 * Builds one page of the no-dues tabs. It inflates the tab layout shared by all the tab fragments,
 * fills the list from the host activity's exit data and answers an attachment tap with a toast
 * naming the file.
 */
package com.solravia.alt.intune.NDCSlidingTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.exitModel.ExitData;
import com.solravia.alt.intune.utility.AppUtils2;

/**
 * Tab 4 of the no-dues screen (the no-upload checklist): shows checklist group 4 of the exit data the
 * hosting NDCApproverActivity holds.
 */
public class NDCNoUploadTabFragment extends Fragment implements NdcChecklistAdapter.AttachmentClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ndc_tab, container, false);
        // The cast means this fragment works only inside NDCApproverActivity, and it needs
        // exitData to be set with at least five checklist groups.
        ExitData exitData = ((NDCApproverActivity) getActivity()).exitData;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_tabItem);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Index 4 is fixed and not taken from the pager position, so this page always lists the
        // fifth group's items, wherever the pager places it.
        recyclerView.setAdapter(new NdcChecklistAdapter(getActivity(), exitData.ndcChecklistItems.get(4).checklistItems, this));
        return view;
    }

    @Override
    public void onAttachmentClick(int position, String fileName) {
        AppUtils2.showToast(getActivity(), "File Name" + fileName);
    }
}
