package com.solravia.alt.intune.reimbursement;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.EditCopyResponseData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.PopulateSubmitData;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The expense detail screen opened to add an expense to a claim. It is the edit/copy expense
 * screen with the views only its own layout binding names: the expense head and upload cards, the
 * sixteenth free field and the more-details block. A new expense comes with no saved detail: the
 * form starts empty, the category's expense heads are loaded (code 84), and picking a head builds
 * the form as in an edit.
 */
public class ExpenseDetailActivity extends EditCopyExpenseActivity implements ExpenseCategoryController.ExpenseHeadCallback {
    CardView cardViewExpenceHead;
    CardView cardViewUpload;
    CheckBox dbFreeField16;
    LinearLayout moreDetailsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean newExpense = getIntent().getSerializableExtra("editCopyResponseData") == null;
        if (newExpense) {
            // An empty form: its claim section is not rendered, so nothing is built until the heads come.
            EditCopyResponseData empty = new EditCopyResponseData();
            empty.security = new EditCopyResponseData.Security();
            empty.expenseHeadUploadSecurtiy = new EditCopyResponseData.ExpenseHeadUploadSecurtiy();
            empty.attachments = new ArrayList<>();
            getIntent().putExtra("editCopyResponseData", (Serializable) empty);
        }
        super.onCreate(savedInstanceState);
        if (newExpense) {
            // No head is chosen yet; the head spinner compares its pick with this.
            if (saveRequest.getExpenseHead() == null) saveRequest.setExpenseHead("");
            String expenseCode = getIntent().getStringExtra("expenseCode");
            new ExpenseCategoryController().fetchExpenseHead(this, QueryBuilder.getInstance().buildLoadExpenseHeadUrl(this),
                    QueryBuilder.getInstance().generateChangeExpenseHeadQuery(this, expenseCode), this, 84, true);
        }
    }

    /**
     * Runs in the form's onCreate right after the views are bound. This screen's binding puts the
     * more-details block and the upload card into fields of its own names; the form code reads them
     * as cardView and uploadCard.
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        cardView = moreDetailsLayout;
        uploadCard = cardViewUpload;
        super.setSupportActionBar(toolbar);
    }

    @Override
    public void onSuccess(int requestCode, String url, ReimbursementResponse.ExpenseHeadConfig config) {
        Gson gson = new Gson();
        EditCopyResponseData form = gson.fromJson(gson.toJson(config), EditCopyResponseData.class);
        form.security = new EditCopyResponseData.Security();
        form.expenseCategory = Integer.parseInt(getIntent().getStringExtra("expenseCode"));
        populateFromEditCopyResponse(form);
    }

    /** A new claim's first bill saved (not one added from its summary): the claim's summary opens, from this screen. */
    @Override
    public void onSuccess(int requestcode, String message, PopulateSubmitData data) {
        if (requestcode == 104 && data != null && !getIntent().getBooleanExtra("addNewClaim", false)) {
            startActivity(new Intent(this, ActivitySubmitReimbursement.class).putExtra("populateSubmitData", (Serializable) data).putExtra("fromActivity", "ExpenseDetail"));
        }
        super.onSuccess(requestcode, message, data);
    }
}
