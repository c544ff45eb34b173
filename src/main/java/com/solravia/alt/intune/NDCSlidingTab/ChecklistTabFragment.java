/*
 * Shows one checklist group from the hosting activity's exit data as a vertical list, and answers
 * attachment clicks with a short toast.
 */
package com.solravia.alt.intune.NDCSlidingTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.exitModel.ExitData;
import com.solravia.alt.intune.utility.AppUtils2;

public class ChecklistTabFragment extends Fragment implements NdcChecklistAdapter.AttachmentClickListener {

    RecyclerView recyclerView;
    NdcChecklistAdapter adapter;
    ExitData exitData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View rootView = inflater.inflate(
                R.layout.fragment_ndc_tab, container, false);

        final FragmentActivity activity = getActivity();

        // getActivity() must return an NDCApproverActivity whose exitData is already set; otherwise the
        // cast or the group lookup below throws.
        exitData = ((NDCApproverActivity) getActivity()).exitData;

        // The list lives in the fragment_ndc_tab layout and scrolls vertically through a
        // LinearLayoutManager tied to the host activity.
        recyclerView = rootView.findViewById(R.id.recycler_view_tabItem);
        final RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

         // Group index 3 is fixed, and NdcTabPagerAdapter creates this fragment for tab position
         // 3. The fragment itself is passed in as the attachment click listener.
         adapter = new NdcChecklistAdapter(getActivity(), exitData.ndcChecklistItems.get(3).checklistItems,this);

        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onAttachmentClick(int position, String url) {
        // The toast puts the url straight after a fixed prefix with no space, so "a.pdf" shows
        // "File Namea.pdf". The position is not used.
        AppUtils2.showToast(getActivity(),"File Name" + url);
    }
}
