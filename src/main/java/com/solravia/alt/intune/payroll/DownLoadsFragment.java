/*
 * Lists the pay slip files returned by DownloadsPresenter, in the reverse of the presenter's
 * order, and passes row and share taps back to the presenter with the tapped position.
 * handleIntent sets things up in order: layout manager, presenter, loading dialog, adapter, then
 * the storage permission check. That check either loads the list or turns the empty-text view into
 * a prompt that opens a permission dialog. Text comes from the multilingual data when present,
 * with fixed fallbacks otherwise.
 */
package com.solravia.alt.intune.payroll;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.BaseFragment;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.modelClasses.payrollModel.SalarySlipPDF;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DownLoadsFragment extends BaseFragment implements View.OnClickListener {

    RecyclerView mRecyclerView;

    AltTextView mNoDataTextView;

    private ResponseDataItem responseData;
    private SalarySlipAdapter adapter;
    private DownloadsPresenter presenter;
    private LoadingDialog loadingDialog;

    /**
     * The translated text is fetched once, when the fragment object is created, and may be null;
     * every use below checks it and its payroll screen section for null first.
     */
    public DownLoadsFragment() {
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloads;
    }

    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * From API 23, storage is a runtime permission, so the list loads only if it is already
     * granted; on older versions it is granted at install and the list loads at once. Without it
     * nothing loads, and tapping the message opens the permission-denied dialog.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requireActivity().checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadSlips();
            } else {
                if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getNeedPermission() != null) {
                    mNoDataTextView.setText(responseData.getPayrollscreen().getNeedPermission());
                } else {
                    mNoDataTextView.setText("Need storage permission to show data.Please click here");
                }
                mNoDataTextView.setOnClickListener(view-> AppUtils.showPermissionDeniedDialog(getActivity()));
            }
        } else {
            loadSlips();
        }

    }

    private void setupAdapter() {
        adapter = new SalarySlipAdapter(getActivity());
        adapter.setClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Reverses the presenter's list in place, so [A, B, C] is shown as C, B, A and the list object
     * itself keeps that order. A null list leaves the adapter and the empty state untouched.
     */
    public void loadSlips() {
        List<SalarySlipPDF> slips = presenter.getSlipList();
        if (slips != null) {
            Collections.reverse(slips);
            updateEmptyState(slips);
            adapter.setItems(slips);
        }
    }


    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        AppController.getInstance().trackScreenView("DownloadedPaySlipScreen");
    }


    @Override
    public void onClick(View view) {
        // The tag is the adapter position stored in onBindViewHolder; a view without an Integer
        // tag would make this cast fail.
        final int position = (int) view.getTag();
        switch (view.getId()) {
            case R.id.download_fragment_main_RL:
                presenter.handleSlipAction(position, true);
                break;
            case R.id.imgShare:
                presenter.handleSlipAction(position, false);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked; grantResults can be empty when the request is
        // interrupted, hence the length test.
        if (requestCode == 786 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadSlips();
        }
    }

    @Override
    protected void handleIntent(Bundle bundle, Intent intent) {
        super.handleIntent(bundle, intent);
        setupRecyclerView();
        presenter = new DownloadsPresenter(this);
        loadingDialog = new LoadingDialog(getContext());
        Objects.requireNonNull(this.loadingDialog.getWindow()).setDimAmount(0f);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        setupAdapter();
        // Runs after the presenter and adapter are created, because loadSlips, which it may call,
        // uses both.
        checkStoragePermission();
        AppUtils2.clearTempDir(getContext());
    }

    @Override
    public void onActivityResult(int reqCode,int resCode,Intent data){
        super.onActivityResult( reqCode, resCode, data);
        // Neither the result code nor the data is checked, so any outcome of request 1001 shows
        // the non-cancelable dialog and hands it to the presenter.
        if(reqCode == 1001){
            loadingDialog.show();
            presenter.attachDialog(loadingDialog);
        }
    }

    /**
     * When the translated no-data text is missing, a toast is shown instead, and the text view
     * keeps whatever text it already had.
     */
    private void updateEmptyState(List<SalarySlipPDF> slips) {
        if (slips == null || slips.size() <= 0) {
            mNoDataTextView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getNoDataFound() != null) {
                mNoDataTextView.setText(responseData.getPayrollscreen().getNoDataFound());
            } else {
                AppUtils2.showToast(getActivity(),getString(R.string.no_data_found));
            }
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataTextView.setVisibility(View.GONE);
        }
    }
}
