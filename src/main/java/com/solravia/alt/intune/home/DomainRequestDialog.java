package com.solravia.alt.intune.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.solravia.alt.intune.R;

/**
 * Shown when no company domain was found for the official email or mobile given: the server's
 * message, and a way to ask for help with the registration (RegistrationHelpActivity).
 */
public class DomainRequestDialog extends Dialog {

    private final Activity activity;
    private final String contact;
    private final String message;

    public DomainRequestDialog(Activity activity, String contact, String message) {
        super(activity);
        this.activity = activity;
        this.contact = contact;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_domain_request);
        ((TextView) findViewById(R.id.message)).setText(contact.isEmpty() ? message : message + "\n" + contact);
        findViewById(R.id.ok).setOnClickListener(v -> {
            dismiss();
            activity.startActivity(new Intent(activity, RegistrationHelpActivity.class));
        });
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }
}
