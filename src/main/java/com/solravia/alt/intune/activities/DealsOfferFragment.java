/*
 * Shows one deal as a page: a banner image that, when tapped, either swaps to a coupon panel with
 * the deal's first offer code or opens the deal's offering link through an ACTION_VIEW intent.
 * newInstance stores the deal in the fragment arguments, onCreateView reads it back and bindViews
 * fills the views once. onClick then switches between banner and coupon panel, shows the terms in
 * a dialog, or shares the deal as plain text. offerRevealed tracks whether the coupon panel was
 * opened and is saved with the instance state.
 */
package com.solravia.alt.intune.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.modelClasses.homeModel.DealsListData;
import com.solravia.alt.intune.utility.GlideUrls;

import java.util.List;
import java.util.Objects;

public class DealsOfferFragment extends Fragment implements View.OnClickListener {

    /**
     * Coupon panel; onClick keeps it and bannerContainer alternating, one visible while the other
     * is gone.
     */
    View offerLayout;
    FrameLayout bannerContainer;
    /**
     * Set true when a banner tap reveals the code and false on close; saved under "view_type" in
     * onSaveInstanceState and read back in onCreateView.
     */
    boolean offerRevealed;
    private DealsListData deal;

    /**
     * The deal must be Parcelable to go into the Bundle; keeping it in the arguments lets a
     * recreated fragment read the same deal again.
     */
    public static DealsOfferFragment newInstance(DealsListData deal, int position) {
        Bundle args = new Bundle();
        args.putParcelable("deal_data", deal);
        args.putInt("position", position);
        DealsOfferFragment fragment = new DealsOfferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_deals_offer, container, false);
        // Only non-null when the fragment is being recreated; a fresh instance keeps offerRevealed
        // false.
        if (savedInstanceState != null) {
            offerRevealed = savedInstanceState.getBoolean("view_type", false);
        }
        // Without arguments bindViews never runs, so deal stays null and no click listener is
        // attached.
        if (getArguments() != null) {
            deal = getArguments().getParcelable("deal_data");
            getArguments().getInt("position");
            bindViews(view);
        }
        return view;
    }

    /**
     * Must run after deal is set, since every branch below dereferences it.
     */
    private void bindViews(View view) {
        ImageView banner = view.findViewById(R.id.deals_banner);
        bannerContainer = view.findViewById(R.id.deals_banner_fl);
        TextView terms = (AltTextView) view.findViewById(R.id.terms);
        TextView couponCode = (AltTextView) view.findViewById(R.id.couponcode);
        TextView couponText = (AltTextView) view.findViewById(R.id.couponText);
        ImageView share = view.findViewById(R.id.share);
        ImageView close = view.findViewById(R.id.close);
        offerLayout = view.findViewById(R.id.dealOfferLayout);
        ImageView logo = view.findViewById(R.id.deals_logo);

        close.setOnClickListener(this);
        share.setOnClickListener(this);

        // Terms respond to taps only when there is terms text, so the R.id.terms click case never
        // gets a null termAndCondition.
        if (deal.termAndCondition != null) {
            terms.setOnClickListener(this);
        }

        String bannerUrl = deal.banner;
        // Glide loads only a non-empty URL and shows the placeholder both while loading and if the
        // load fails.
        if (bannerUrl != null && !bannerUrl.equalsIgnoreCase("")) {
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.drawable.img_banner_placeholder);
            options.error(R.drawable.img_banner_placeholder);
            Glide.with(getContext()).load(GlideUrls.buildReferrerUrl(deal.banner)).apply(options).into(banner);
        }

        // The banner is made tappable only when a tap can do something: reveal an offer code or
        // open a link. A deal with neither keeps a static banner and skips the logo, code and text
        // setup.
        if ((deal.offerCodeList != null && deal.offerCodeList.size() > 0) || (deal.offeringLink != null)) {
            bannerContainer.setOnClickListener(this);
            if (deal.vendorLogo != null) {
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.placeholder(R.drawable.img_banner_placeholder);
                options.error(R.drawable.img_banner_placeholder);
                Glide.with(getActivity()).load(GlideUrls.buildReferrerUrl(deal.vendorLogo)).apply(options).into(logo);
            }
            // Only the first offer code is shown, the same one onClick checks and share sends.
            if (deal.offerCodeList != null && deal.offerCodeList.size() > 0) {
                if (deal.offerCodeList.get(0).offerCode != null) {
                    couponCode.setText(deal.offerCodeList.get(0).offerCode);
                }
            }
            if (deal.termAndCondition != null) {
                terms.setVisibility(View.VISIBLE);
            } else {
                terms.setVisibility(View.GONE);
            }

            if (deal.text != null) {
                couponText.setText(deal.text);
            } else {
                couponText.setVisibility(View.GONE);
            }
        }
        if (!deal.viewType) {
            bannerContainer.setVisibility(View.VISIBLE);
            offerLayout.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            offerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("view_type", offerRevealed);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deals_banner_fl: {
                // A first offer code takes priority over the link; for example, a deal whose codes
                // are [null] and that has a link opens the link instead.
                if (deal.offerCodeList != null && deal.offerCodeList.size() > 0 &&
                        deal.offerCodeList.get(0).offerCode != null) {
                    bannerContainer.setVisibility(View.GONE);
                    offerLayout.setVisibility(View.VISIBLE);
                    offerRevealed = true;
                } else if (deal.offeringLink != null) {
                    // The catch covers a detached fragment, where requireNonNull throws, and
                    // ActivityNotFoundException when no installed app handles the URI; either is
                    // only logged.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(deal.offeringLink));
                        Objects.requireNonNull(this.getActivity()).startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case R.id.close: {
                offerLayout.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);
                offerRevealed = false;
                break;
            }
            case R.id.terms: {
                // Html.fromHtml turns the HTML terms into plain text before they reach the dialog.
                new CommonDialog2(
                        getActivity(),
                        Html.fromHtml(deal.termAndCondition).toString(),
                        "Terms & Conditions"
                        , false
                ).show();
                break;
            }
            case R.id.share: {
                // The chooser wrapper makes the user pick a target app on each share.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Deal of the day");
                // Deals that only carry an offering link have no offer code to share
                String offerCode = deal.offerCodeList != null && deal.offerCodeList.size() > 0
                        ? deal.offerCodeList.get(0).offerCode : "";
                String shareBody = "Deal of the day - " + deal.text + " " + offerCode;
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                Objects.requireNonNull(this.getActivity()).startActivity(Intent.createChooser(sharingIntent, "Share using"));
                break;
            }
        }
    }
}
