/*
 * Displays a list of referrals fetched from the server, or a no-records message when none come
 * back. onCreateView inflates the layout, binds the RecyclerView and message view, then starts the
 * request through ReferralDataController with this fragment as the callback. onSuccess switches
 * visibility between the list and the message and hands the data to ReferralListAdapter. onError
 * handles token and session failures by logging out and closing the host activity. The localized
 * strings are read once, when the fragment instance is created.
 */
package com.solravia.alt.intune.employeeRefferal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.employeeRefferalModel.MyReferralData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.util.List;

public class MyReferralsFragment extends Fragment implements ReferralDataController.ApiCallback {
    private RecyclerView referralList;
    private AltTextView noDataView;
    private View rootView;
    /**
     * Snapshot of the multilingual strings taken at construction. It may be null, so every use
     * checks it and each nested getter before reading a value.
     */
    private ResponseDataItem responseData = MultilingualDataManager.INSTANCE.getResponseData();

    /**
     * Builds the query and the JSON body from the activity and sends them; 48 and true go to
     * requestData unchanged. The result comes back through onSuccess or onError on this fragment.
     */
    private void loadReferrals() {
        new ReferralDataController().requestData(getActivity(), QueryBuilder.getInstance().generateMyReferralQuery(getActivity()),
                QueryBuilder.getInstance().buildMyReferralJson(getActivity()), this, 48, true);

    }

    private void setupViews() {
        referralList = (RecyclerView) rootView.findViewById(R.id.myreferalList);
        noDataView = (AltTextView) rootView.findViewById(R.id.noData);
        referralList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows slide up with a slight overshoot (tension 1) when they are added to the list.
        referralList.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInUpAnimator(new OvershootInterpolator(1f)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_referral_list, container, false);

        // Views must be bound before the request starts, because both callbacks write to
        // referralList and noDataView.
        setupViews();

        loadReferrals();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppController.getInstance().trackScreenView("MyReferralsScreen");
    }

    @Override
    public void onError(String msg, int statusCode, BaseController.ErrorCode errorCode) {
        // A callback can arrive after the fragment has detached; without an activity there is
        // nothing to toast or finish.
        if (getActivity() == null) {
            return;
        }
        // Both auth failures log the user out and close the activity. They differ only in the
        // message: the server's msg here, and a fixed resource string for SESSION.
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            AppUtils2.showToast(getActivity(), msg);
            AppUtils2.logout(getActivity());
            getActivity().finish();
        } else if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(getActivity(), getActivity().getResources().getString(R.string.unauthorisedToken));
            AppUtils2.logout(getActivity());
            getActivity().finish();
        }else if((msg!=null) && (getActivity()!=null))
            AppUtils2.showToast(getActivity(),msg);
    }

    @Override
    public void onSuccess(int from, String successMsg, Object response) {
        // A null response and an empty list end in the same no-records state.
        if (response != null) {
            // The cast is unchecked, so the controller must deliver a List of MyReferralData for
            // this request.
            List<MyReferralData> data = (List<MyReferralData>) response;
            if (data.size() > 0) {
                noDataView.setVisibility(View.GONE);
                referralList.setVisibility(View.VISIBLE);
                // A new adapter is created for each successful response rather than updating an
                // existing one.
                referralList.setAdapter(new ReferralListAdapter(getActivity(), data));
            } else {
                // Layout text is replaced only when a localized no-records message exists;
                // otherwise the text from the layout stays.
                if (responseData!=null && responseData.getMyreferralvc() != null && responseData.getMyreferralvc().getMyReferNoRecord() != null) {
                    noDataView.setText(responseData.getMyreferralvc().getMyReferNoRecord());
                }

                noDataView.setVisibility(View.VISIBLE);
                referralList.setVisibility(View.GONE);
            }
        } else {
            if (responseData!=null && responseData.getMyreferralvc() != null && responseData.getMyreferralvc().getMyReferNoRecord() != null) {
                noDataView.setText(responseData.getMyreferralvc().getMyReferNoRecord());
            }

            noDataView.setVisibility(View.VISIBLE);
            referralList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
