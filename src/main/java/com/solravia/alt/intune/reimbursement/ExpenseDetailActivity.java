package com.solravia.alt.intune.reimbursement;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

/**
 * The expense detail screen opened to add an expense to a claim. It is the edit/copy expense
 * screen with the views only its own layout binding names: the expense head and upload cards, the
 * sixteenth free field and the more-details block.
 */
public class ExpenseDetailActivity extends EditCopyExpenseActivity {
    CardView cardViewExpenceHead;
    CardView cardViewUpload;
    CheckBox dbFreeField16;
    LinearLayout moreDetailsLayout;
}
