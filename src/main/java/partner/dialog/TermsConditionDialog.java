/*
 * Shows partner terms as HTML in a dialog and, once the user ticks the agree box and presses
 * submit, posts a registration request through Volley. The agreed flag is kept in step with the
 * checkbox by its click listener and read in onClick. Submitting with the box unticked, or with no
 * network, only shows a message and leaves the dialog open. A successful reply is announced on the
 * default EventBus as a RegistrationSuccessEvent, and a failure shows a message on the host
 * activity. The dialog dismisses right after queueing the request, so both callbacks run after it
 * has closed.
 */
package partner.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

import app.util.RegistrationSuccessEvent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TermsConditionDialog extends Dialog implements View.OnClickListener {
    /**
     * Used for network checks, messages, building the URL and request body, and the Volley queue,
     * including inside callbacks that fire after the dialog is dismissed.
     */
    private FragmentActivity hostActivity;
    private String termsHtml, partnerCode;
    private int partnerId;
    /**
     * Passed unchanged to QueryBuilder, which builds the request body from it.
     */
    private List<String> fieldList;
    private CheckBox agreeCheckBox;
    /**
     * Starts false, so submit is refused until the checkbox has been ticked at least once.
     */
    private boolean agreed;

    public TermsConditionDialog(FragmentActivity activity, String partnerCode, int partnerId, String termsHtml, List<String> fieldList) {
        super(activity);
        this.hostActivity = activity;
        this.termsHtml = termsHtml;
        this.fieldList = fieldList;
        this.partnerCode = partnerCode;
        this.partnerId = partnerId;
    }

    @Override
    public void onClick(View view) {
        // Cancel and close behave the same and just dismiss; only submit can send a request.
        switch (view.getId()) {
            case R.id.btnCancel:

                dismiss();
                break;
            case R.id.btnClose:
                dismiss();
                break;
            case R.id.btnSubmit:
                if (agreed) {
                    if (AppUtils2.isNetworkAvailable(hostActivity)) {
                        submitRequest(partnerCode, partnerId);
                        // Dismissed right after queueing; the reply arrives later through the
                        // listeners set up in submitRequest.
                        dismiss();
                    } else {

                        AppUtils2.showMessage(hostActivity, "No Internet Connection.");
                    }
                } else {
                    AppUtils2.showMessage(hostActivity, "Please select terms and conditions");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dailog_early_salary_fields);
        TextView tvTerms = (TextView) findViewById(R.id.tvTermsCondition);
        // These views are cast to ALTButton, so the layout must declare those ids as that type or
        // the cast throws.
        Button btnClose = (ALTButton) findViewById(R.id.btnClose);
        Button btnCancel = (ALTButton) findViewById(R.id.btnCancel);
        Button btnSubmit = (ALTButton) findViewById(R.id.btnSubmit);
        agreeCheckBox = (CheckBox) findViewById(R.id.chbAgree);
        // Html.fromHtml turns the terms markup into styled text. Linkify then marks bare web URLs,
        // and LinkMovementMethod makes those links tappable.
        tvTerms.setText(Html.fromHtml(termsHtml));
        Linkify.addLinks(tvTerms, Linkify.WEB_URLS);
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        btnCancel.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the checkbox state on each click, so unticking it blocks submit again.
                if (agreeCheckBox.isChecked()) {
                    agreed = true;
                } else {
                    agreed = false;
                }
            }
        });

    }

    private void submitRequest(String partnerCode, int partnerId) {

        // The URL and the JSON body both come from QueryBuilder; the body is built from the
        // partner code, partner id and fieldList.
        String url = QueryBuilder.getInstance().getSaveUserRegistrationUrl(hostActivity);
        JSONObject param = null;
        param = QueryBuilder.getInstance().buildEarlySalaryFieldsQuery(hostActivity, partnerCode, partnerId, fieldList);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Any successful reply posts the event, and the response body itself is
                        // not read.
                        EventBus.getDefault().post(new RegistrationSuccessEvent());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are printed and the user is told that the registration did not go through.
                error.printStackTrace();
                // The same message is shown whether the failure came from the network or from a
                // server error status.
                AppUtils2.showMessage(hostActivity, "Registration failed. Please try again.");
            }
        });

        // A new RequestQueue is created for each submission. Volley runs the request off the main
        // thread and delivers both callbacks on the main thread.
        Volley.newRequestQueue(Objects.requireNonNull(hostActivity)).add(jsonObjReq);

    }
}
