/*
 * Shows one salary partner as a pager page. The fragment reads a parcelled partner record from its
 * arguments, loads the banner and logo with Glide, and then POSTs the partner code and id to a
 * details endpoint. The reply's outputData decides the layout. A registration status hides the
 * banner and shows a header, body and button card, and the button opens the partner app, its store
 * page or a redirect link. Otherwise the banner stays, and a tap on it fetches the partner's field
 * list and opens a terms dialog. Every reply arrives on a Volley callback and writes into the view
 * fields that bindViews sets, so bindViews binds them before it starts any request.
 */
package com.solravia.alt.intune.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.QueryBuilder;

import partner.dialog.FieldConfig;
import partner.dialog.PartnerList;
import partner.dialog.RegistrationDetails;
import partner.dialog.TermsConditionDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SalaryPartnerFragment extends Fragment implements View.OnClickListener {

    /**
     * Partner record taken from the "deal_data" argument. It stays null until onCreateView reads
     * it, and bindViews dereferences it without a check.
     */
    private PartnerList.PartnerDetail dealData;
    private ImageView bannerImage;
    private RelativeLayout earlySalaryLayout;
    /**
     * The card's header, body and button views, which the details reply fills.
     */
    private AltTextView earlySalaryHeader, earlySalaryBody, cashNowText;
    /**
     * Container that the details reply shows for registered partners and hides otherwise, with the
     * banner doing the opposite.
     */
    private View partnerLayout;

    public SalaryPartnerFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the partner record and page index into the arguments bundle, which the framework keeps
     * when it re-creates the fragment, instead of passing them through a constructor.
     */
    public static SalaryPartnerFragment newInstance(PartnerList.PartnerDetail data, int pos) {
        SalaryPartnerFragment fragment = new SalaryPartnerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("deal_data", data);
        bundle.putInt("position", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Looks up the views first, then starts the two image loads and the details request. The
     * request's callback later writes into the fields bound here, so the lookups must come before
     * it.
     */
    private void bindViews(View view) {
        bannerImage = view.findViewById(R.id.iv_salary_partner_banner);

        ImageView logoImage = view.findViewById(R.id.ivEarlySalaryLogo);
        earlySalaryLayout = view.findViewById(R.id.rlyEarlySalData);

        earlySalaryHeader = view.findViewById(R.id.tvEarlySalaryHeader);
        earlySalaryBody = view.findViewById(R.id.tvEarlySalaryBody);
        cashNowText = view.findViewById(R.id.tvESCashNow);
        partnerLayout = view.findViewById(R.id.salaryPartnerLayout);


        // A null or empty banner URL skips the load. While a load is pending, or after it fails,
        // the banner placeholder is shown.
        if (dealData.partnerImageUrl != null && !dealData.partnerImageUrl.equalsIgnoreCase("")) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_banner_placeholder)
                    .error(R.drawable.img_banner_placeholder);
            Glide.with(requireContext()).load(GlideUrls.buildReferrerUrl(dealData.partnerImageUrl)).apply(options).apply(options).into(bannerImage);
        }

        if (dealData.appLogoUrl != null && !dealData.appLogoUrl.equalsIgnoreCase("")) {
            // The logo uses null placeholder and error drawables, so the view shows nothing while
            // it loads or after a failure.
            RequestOptions options = new RequestOptions()
                    .placeholder((Drawable) null)
                    .error((Drawable) null);
            Glide.with(requireContext()).load(GlideUrls.buildReferrerUrl(dealData.appLogoUrl)).apply(options).apply(options).into(logoImage);
        }

        // With no partner code, or no network, no request is made. Neither the card nor the banner
        // click handler is then set up, and only a toast appears.
        if (dealData.partnerCode != null) {
            if(AppUtils2.isNetworkConnected(requireContext()))
                loadSalaryPartner(dealData.partnerCode, dealData.partnerId, dealData.androidPackage, dealData.redirectUrl);
            else
                AppUtils2.showToast(getContext(), "No internet connection.");
        } else {
            AppUtils2.showToast(getActivity(), "Partner code is empty");
        }
    }

    /**
     * Inflates the page and binds it only when arguments exist. A fragment built without
     * newInstance returns the bare layout, with no images and no request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.custom_salary_partner_data, container, false);

        if (savedInstanceState != null) {
            savedInstanceState.getBoolean("view_type", false);
        }

        if (getArguments() != null) {
            dealData = getArguments().getParcelable("deal_data");
            bindViews(root);
        }

        return root;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * POSTs (Volley method 1) a query built from the partner code and id, then switches the layout
     * according to the reply's outputData. The package and redirect URL are captured by the
     * button's click lambda for openPartnerApp. A JSONException, for example from a reply with no
     * outputData key, is only logged, as are network errors. In either case the page keeps the
     * state that bindViews left.
     */
    private void loadSalaryPartner(String partnerCode, int partnerId, String androidPackage, String redirectUrl) {
        String url = QueryBuilder.getInstance().getEarlySalaryPartnerDetailsUrl(getActivity());
        JsonObjectRequest request = new JsonObjectRequest(1, url, QueryBuilder.getInstance().generateEarlySalaryPartnerDetailsQuery(getContext(), partnerCode, partnerId), response -> {
            try {
                JSONObject outputObject = response.getJSONObject("outputData");

                parseSalaryData(outputObject);
                RegistrationDetails registrationDetails = parseSalaryData(outputObject);

                // A partner counts as registered when its status is present and is not a single
                // space. Registered partners get the card with a direct button, and the banner is
                // hidden so that only one of the two shows.
                if (registrationDetails.registrationStatus != null && !registrationDetails.registrationStatus.equalsIgnoreCase(" ")) {
                    bannerImage.setVisibility(View.GONE);
                    partnerLayout.setVisibility(View.VISIBLE);
                    earlySalaryLayout.setVisibility(View.VISIBLE);

                    cashNowText.setOnClickListener(v -> openPartnerApp(androidPackage, redirectUrl));

                    // Each text is set only when the reply carries it, so a missing field keeps
                    // the layout's own text.
                    if (registrationDetails.header != null)
                        earlySalaryHeader.setText(registrationDetails.header);
                    if (registrationDetails.body != null)
                        earlySalaryBody.setText(registrationDetails.body);
                    if (registrationDetails.buttonText != null)
                        cashNowText.setText(registrationDetails.buttonText);

                } else {
                    // Unregistered partners see the banner, and tapping it loads the sign-up
                    // fields into a terms dialog.
                    bannerImage.setVisibility(View.VISIBLE);
                    partnerLayout.setVisibility(View.GONE);

                    bannerImage.setOnClickListener(v -> {
                        // The network check is repeated at tap time because the connection may
                        // have dropped since the page loaded.
                        if(AppUtils2.isNetworkConnected(requireContext())) {
                            AppUtils2.disableClickTemporarily(v);
                            showDetailsDialog(partnerCode, partnerId);
                        }else
                            AppUtils2.showToast(requireContext(), "No internet connection.");

                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        },
                error -> {
                    error.printStackTrace();
                }
        );
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Maps outputData onto RegistrationDetails with Gson by re-serialising the org.json object to
     * a string. Keys missing from the JSON leave the matching fields null.
     */
    private RegistrationDetails parseSalaryData(JSONObject jsonObject) {
        Gson gson = new Gson();
        RegistrationDetails registrationDetails = gson.fromJson(jsonObject.toString(), RegistrationDetails.class);
        return registrationDetails;
    }

    // opens the partner app, its store page, or else the redirect url in a browser
    private void openPartnerApp(String androidPackage, String redirectUri) {
        // A non-empty package takes priority over the redirect URL even when the app is not
        // installed; in that case the store page is opened through a market: URI.
        if(androidPackage != null && !androidPackage.equalsIgnoreCase("")){
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, which sends control to the store branch.
            Intent launchIntent = requireContext().getPackageManager().getLaunchIntentForPackage(androidPackage);
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                requireContext().startActivity(launchIntent);

                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=" + androidPackage));
                    requireContext().startActivity(intent);
                }
        } else if(redirectUri != null){
            // If no app can handle the redirect URL, the empty catch drops the tap silently.
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri));
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
            }
        }

    }

    /**
     * POSTs the partner code and id to the fields endpoint and builds the terms dialog from the
     * reply's outputData. cardText and fieldNames are passed on to TermsConditionDialog. JSON and
     * network failures are only logged, so the tap then shows nothing.
     */
    private void showDetailsDialog(String partnerCode, int partnerId) {
        String url = QueryBuilder.getInstance().getPartnerFieldsUrl(getActivity());
        JsonObjectRequest request = new JsonObjectRequest(1, url, QueryBuilder.getInstance().generateEarlySalaryPartnerFieldsQuery(requireContext(), partnerCode, partnerId), response -> {
            try {
                JSONObject outputObject = response.getJSONObject("outputData");

                parseSalaryData(outputObject);
                FieldConfig fieldDetails = parseDialogData(outputObject);

                // Copies the names into a fresh list so the dialog always receives a non-null
                // list, which is empty when the reply has none.
                List<String> fieldNames = new ArrayList<>();
                if (fieldDetails.fieldNames != null && fieldDetails.fieldNames.size() > 0)
                    fieldNames.addAll(fieldDetails.fieldNames);

                // The terms dialog opens only when cardText is present and the page is still
                // attached. Otherwise the tap ends silently.
                if (fieldDetails.cardText != null && isAdded())
                    new TermsConditionDialog((androidx.fragment.app.FragmentActivity) requireContext(),
                            partnerCode,
                            partnerId,
                            fieldDetails.cardText,
                            fieldNames).show();


            } catch (JSONException e) {
                e.printStackTrace();
            }
        },
                error -> {
                    error.printStackTrace();
                }
        );
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Uses the same Gson mapping as parseSalaryData, but into FieldConfig.
     */
    private FieldConfig parseDialogData(JSONObject jsonObject) {
        Gson gson = new Gson();
        FieldConfig fieldDetails = gson.fromJson(jsonObject.toString(), FieldConfig.class);
        return fieldDetails;
    }
}
