package com.solravia.alt.intune.payroll;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.modelClasses.payrollModel.SalarySlipPDF;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.FileOpener;

import java.util.List;

/**
 * Backs the downloads tab: lists the slips saved on the device and opens or shares the tapped
 * one. The list handed out is the one positions refer to, so the fragment's in-place reversal
 * is seen here too.
 */
public class DownloadsPresenter {

    private final DownLoadsFragment fragment;
    private List<SalarySlipPDF> slips;

    public DownloadsPresenter(DownLoadsFragment fragment) {
        this.fragment = fragment;
    }

    public List<SalarySlipPDF> getSlipList() {
        slips = AppUtils2.listSalarySlips();
        return slips;
    }

    /**
     * open true views the slip in a PDF app; false shares it through the chooser, whose return
     * comes back to the fragment as request 1001.
     */
    public void handleSlipAction(int position, boolean open) {
        SalarySlipPDF slip = slips.get(position);
        if (open) {
            FileOpener.INSTANCE.openFile(fragment.requireContext(), slip.getFiles().getAbsolutePath());
        } else {
            Uri uri = FileProvider.getUriForFile(fragment.requireContext(), "com.solravia.alt.intune.provider", slip.getFiles());
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("application/pdf");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivityForResult(Intent.createChooser(share, slip.getFiles().getName()), 1001);
        }
    }

    /** Back from sharing: the list is read again while the dialog shows, then the dialog closes. */
    public void attachDialog(LoadingDialog dialog) {
        fragment.loadSlips();
        dialog.dismiss();
    }
}
