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

/**
 * Shows checklist group 8 of the exit data in a vertical list.
 */
public class NdcChecklistTabFragment8 extends Fragment implements NdcChecklistAdapter.AttachmentClickListener
{
    RecyclerView recyclerView;
    NdcChecklistAdapter adapter;
    ExitData exitData;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.fragment_ndc_tab, container, false);
        FragmentActivity activity = getActivity();
        // The cast requires the object v() returns to be an NDCApproverActivity, else it throws
        // ClassCastException.
        exitData=((NDCApproverActivity)getActivity()).exitData;
        recyclerView=(RecyclerView)view.findViewById(R.id.recycler_view_tabItem);
        LinearLayoutManager layoutManager=new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Index 8 is fixed, so ndcChecklistItems needs at least 9 entries or get throws.
        adapter=new NdcChecklistAdapter(getActivity(),exitData.ndcChecklistItems.get(8).checklistItems,this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onAttachmentClick(int position, String fileName)
    {
        AppUtils2.showToast(getActivity(),"File Name"+fileName);
    }
}
