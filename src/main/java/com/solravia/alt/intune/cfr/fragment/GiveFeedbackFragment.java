/*
 * Collects star ratings and comments from the user on a server-supplied list of values for one
 * colleague, then submits them as feedback. newInstance packs one of three recipient sources into
 * the arguments. onCreateView calls initViews, which picks the first non-null source, shows that
 * person's name, email and avatar, and stores them in empList as the recipient. onActivityCreated
 * then shows the loading dialog and decides whether the anonymity switch may appear, possibly
 * through checkAnonymity. It also wires a FeedbackValuesAdapter that shares attrRatings and loads
 * the values with loadFeedbackValues. The adapter's rating callback refreshes the average in
 * starLabel, and the submit button checks attrRatings against feedbackValues before posting and
 * routing by recipient source.
 */
package com.solravia.alt.intune.cfr.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.Performance.model.answer.OrgDetails;
import com.solravia.alt.intune.Performance.model.answer.UserDetails;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.cfr.activity.AskFeedbackActivity;
import com.solravia.alt.intune.cfr.activity.SearchUserGiveFeedActivity;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AnonymousRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AskFeedbackEmpList;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AttrRatingList;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.EmpList;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.SubmitFeedbackRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.AnonymousResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.AskFeedbackListResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.GiveFeedbackValuesResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.SearchEmpForFeedbackResp;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.SimpleResponse;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;

import de.hdodenhof.circleimageview.CircleImageView;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.solravia.alt.intune.feedback.adapter.FeedbackValuesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiveFeedbackFragment extends Fragment {

    /**
     * Assigned in onCreateView before initViews runs, because initViews looks up every child view
     * through it.
     */
    private View rootView;
    private RecyclerView recyclerView;
    private TextView resetView;
    private TextView anonymousLabel,fairLabel;
    private Switch anonymousSwitch;
    private TextView starLabel;
    private AltTextView emailText;
    private TextView nameText;
    /**
     * Created lazily by showProgress and reused. One dialog covers both the anonymity check and
     * the values request, so whichever response arrives first dismisses it.
     */
    private LoadingDialog progressDialog;
    private ImageView profileCharacter;
    private CircleImageView profileImage;
    private Button submitButton,cancelButton;
    /**
     * Handed to FeedbackValuesAdapter by reference in onActivityCreated. The same list is read
     * back for the running average and sent as the ratings in the submit request, so it must stay
     * the same list object.
     */
    ArrayList<AttrRatingList> attrRatings = new ArrayList<>();
    /**
     * Holds the feedback recipient, added once by initViews from the chosen argument source. It
     * stays empty when no branch there matches, and it is sent to the server as it stands.
     */
    ArrayList<EmpList> empList = new ArrayList<>();

    /**
     * Null until loadFeedbackValues gets a response. Its size is both the divisor of the average
     * and the count that attrRatings must match before a submit is allowed.
     */
    List<GiveFeedbackValuesResponse> feedbackValues = null;
    /**
     * initViews sets at most one of these three, checking user, ask and giveData in that order.
     * That choice drives the header, whether checkAnonymity runs and where a successful submit
     * navigates.
     */
    private SearchEmpForFeedbackResp searchUser=null;
    private AskFeedbackListResponse askFeedback=null;
    private AskFeedbackEmpList askFeedbackEmp=null;
    /**
     * Read from the arguments together with whichever source was chosen, and passed unchanged into
     * SubmitFeedbackRequest.
     */
    private String designation;

    /**
     * Every network callback calls this, sometimes two in a row. It only dismisses when the dialog
     * exists and is showing, and an exception while dismissing is caught and printed rather than
     * thrown.
     */
    public void hideProgress() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing if the dialog is already up, so the calls from onActivityCreated and from
     * submitFeedback never stack dialogs. It is built on first use, shown without dimming and made
     * non-cancelable, so only hideProgress closes it.
     */
    public void showProgress() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    return;
            }
            if (progressDialog == null)
                progressDialog = new LoadingDialog(getContext());

            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setDimAmount(0.0f);
            }
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Callers pass null for the sources they don't use. initViews takes the first key whose
     * parcelable is non-null, checking user, then ask, then giveData, and always reads designation
     * from the same bundle.
     */
    public static GiveFeedbackFragment newInstance(SearchEmpForFeedbackResp user,AskFeedbackListResponse ask,AskFeedbackEmpList giveData,String designation) {
        GiveFeedbackFragment fragment = new GiveFeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        bundle.putParcelable("ask", ask);
        bundle.putParcelable("giveData", giveData);
        bundle.putString("designation",designation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs after onCreateView, so initViews has already bound the views and set searchUser,
     * askFeedback or askFeedbackEmp, which the anonymity decision below reads.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Closed by the first of checkAnonymity or loadFeedbackValues to respond.
        showProgress();
        // A flag other than Y (in any case) hides the switch. Y with only an askFeedback source
        // also hides it. Y with a searched user or a giveData entry defers to the server through
        // checkAnonymity. A null flag leaves the switch's visibility as the layout set it.
        if(TemporaryStorageSingleton.INSTANCE.getKyr_subscription_details().getAnonymity_while_giving_feedback()!=null) {
            if (!TemporaryStorageSingleton.INSTANCE.getKyr_subscription_details().getAnonymity_while_giving_feedback().equalsIgnoreCase("Y")) {
                anonymousSwitch.setVisibility(View.GONE);
                anonymousLabel.setVisibility(View.GONE);
            }else {
                if(searchUser==null && askFeedbackEmp==null){
                anonymousSwitch.setVisibility(View.GONE);
                anonymousLabel.setVisibility(View.GONE);}
            else {
            checkAnonymity();
            }
        }
    }
    // The adapter starts with no values and receives them later through setResponses. It gets
    // attrRatings so the ratings it records land in the list this fragment reads.
    FeedbackValuesAdapter giveFeedbacksAdapter = new FeedbackValuesAdapter(new ArrayList<>(),attrRatings);
        LinearLayoutManager rLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(rLayoutManager);
        recyclerView.setAdapter(giveFeedbacksAdapter);
        // Every rating change recomputes the whole average rather than adjusting it.
        giveFeedbacksAdapter.setRatingListener(createAverageListener());

        loadFeedbackValues();

        // Reset puts the average label back to - and asks the adapter to clear its ratings.
        resetView.setOnClickListener(view -> {
            starLabel.setText("-");

            ((FeedbackValuesAdapter) Objects.requireNonNull(recyclerView.getAdapter())).clearRatings();
        });
        // Cancel finishes the whole host activity, not just this fragment.
        cancelButton.setOnClickListener(view -> {
            requireActivity().finish();
        });

        submitButton.setOnClickListener(view -> {
            submitFeedback();
        });

    }
    /**
     * Only reached when searchUser or askFeedbackEmp is set, and the searched user's id takes
     * precedence.
     */
    private void checkAnonymity(){
        // Stays 0 when askFeedbackToId is null, and 0 is still sent in the request.
        int userId=0;
        if(searchUser!=null){
         userId = searchUser.getUser_id();
        }else {
            if(askFeedbackEmp.getAskFeedbackToId()!=null)
                userId = askFeedbackEmp.getAskFeedbackToId();
        }
        AnonymousRequest anonymousRequest = new AnonymousRequest(userId);
        Call<List<AnonymousResponse>> anonymousResponseCall = GoalApi.INSTANCE.getApiMethods().anonymousCheck(anonymousRequest);
        anonymousResponseCall.enqueue(new Callback<List<AnonymousResponse>>() {
            @Override
            public void onResponse(Call<List<AnonymousResponse>> call, Response<List<AnonymousResponse>> response) {
                hideProgress();
                // The answer is judged by emptiness alone: a null or empty list shows the switch
                // and its label, and any entry hides them. A non-success HTTP response has no body
                // in Retrofit, so it also shows them.
                List<AnonymousResponse> anonymousResponses = response.body();
                if (anonymousResponses == null || anonymousResponses.isEmpty()) {
                    anonymousSwitch.setVisibility(View.VISIBLE);
                    anonymousLabel.setVisibility(View.VISIBLE);
                }
                else {
                    anonymousSwitch.setVisibility(View.GONE);
                    anonymousLabel.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<AnonymousResponse>> call, Throwable t) {
                hideProgress();
                // Toasts only while the fragment is still attached, since getResources needs a
                // context. isInternetOutageMessage returning true picks the generic message;
                // otherwise the no-internet string is shown.
                if(getActivity()!=null && isAdded()){
                if(TemporaryStorageSingleton.INSTANCE.isInternetOutageMessage(getActivity())){
                    AppUtils2.showToast(getContext(), "Oops something went wrong");
                }else {
                    AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));
                    }
                }
            }
        });
    }

    /**
     * Fetches the values to rate and hands them to the adapter that onActivityCreated has already
     * attached. The label resets to - because the new list has no ratings yet.
     */
    private void loadFeedbackValues(){
        starLabel.setText("-");
        Call<List<GiveFeedbackValuesResponse>> call = GoalApi.INSTANCE.getApiMethods().getFBCompetenceyList();
        call.enqueue(new Callback<List<GiveFeedbackValuesResponse>>() {
            @Override
            public void onResponse(Call<List<GiveFeedbackValuesResponse>> call, Response<List<GiveFeedbackValuesResponse>> response) {
                // Stored first so that the average listener and submitFeedback see the same list
                // the adapter displays. A null or empty result hides the list, leaving nothing to
                // rate.
                feedbackValues = response.body();
                hideProgress();
                if (feedbackValues == null || feedbackValues.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    AppUtils2.showToast(getContext(), "Oops something went wrong");
                }
                else {
                    recyclerView.setVisibility(View.VISIBLE);
                    ((FeedbackValuesAdapter) Objects.requireNonNull(recyclerView.getAdapter())).setResponses(feedbackValues);
                }
            }

            @Override
            public void onFailure(Call<List<GiveFeedbackValuesResponse>> call, Throwable t) {
                // Failure leaves the list empty and the average at -. Nothing here retries the
                // request.
                hideProgress();
                if(getActivity()!=null && isAdded()){
                if(TemporaryStorageSingleton.INSTANCE.isInternetOutageMessage(getActivity())){
                    AppUtils2.showToast(getContext(), "Oops something went wrong");
                }else {
                    AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));
                    }
                }
            }
        });
    }

    /**
     * The single rating passed in is ignored. The listener sums every score in attrRatings and
     * divides by the number of values in feedbackValues, so unrated values pull the average down
     * as if scored 0. For example, three values with scores 4 and 5 recorded give 9 / 3 = 3.0.
     */
    private FeedbackValuesAdapter.RatingListener createAverageListener() {
        return rating -> {
            float sum = 0;
            for (int i = 0; i < attrRatings.size(); i++) {
                sum += attrRatings.get(i).getGive_feedback_score();
            }

            float numItems = feedbackValues.size();
            float average = sum / numItems;
            // Locale.US keeps a dot as the decimal mark on every device language, so 3.0 never
            // appears as 3,0.
            String averageString = String.format(Locale.US, "%.1f", average);
            starLabel.setText(averageString);
        };
    }

    /**
     * Binds the views and sets the toolbar, then picks the recipient source from the arguments. It
     * fills the header and empList from that source.
     */
    private void initViews() {
        recyclerView = rootView.findViewById(R.id.rv_content);
        recyclerView.setNestedScrollingEnabled(false);
        Toolbar toolbar =  rootView.findViewById(R.id.header);
        resetView = rootView.findViewById(R.id.reset);
        fairLabel = rootView.findViewById(R.id.fairTv);
        anonymousSwitch = rootView.findViewById(R.id.anonymous_switch);
        // Starting unchecked means the request says N unless the user turns the switch on.
        anonymousSwitch.setChecked(false);
        starLabel = rootView.findViewById(R.id.starLabel);
        starLabel.setText("-");
        emailText = rootView.findViewById(R.id.email);
        nameText = rootView.findViewById(R.id.name);
        profileCharacter = rootView.findViewById(R.id.profileCharacter);
        profileImage = rootView.findViewById(R.id.profileImage);
        submitButton = rootView.findViewById(R.id.btn_submit);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        anonymousLabel=rootView.findViewById(R.id.anonymous_lb);

        ((AppCompatActivity)requireActivity()).setSupportActionBar(toolbar);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setTitle("Give Feedback");
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowHomeEnabled(true);

        // The first present, non-null source wins. With none, the host activity is finished,
        // though the rest of this method still runs with all three sources null.
        if(getArguments()!=null &&getArguments().containsKey("user")&&getArguments().getParcelable("user") !=null){
            searchUser=getArguments().getParcelable("user");
            designation= getArguments().getString("designation");
        }else if(getArguments()!=null &&getArguments().containsKey("ask")&&getArguments().getParcelable("ask") !=null){
            askFeedback=getArguments().getParcelable("ask");
            designation= getArguments().getString("designation");
        }else if(getArguments()!=null &&getArguments().containsKey("giveData")&&getArguments().getParcelable("giveData") !=null){
            askFeedbackEmp=getArguments().getParcelable("giveData");
            designation= getArguments().getString("designation");
        }else{
            requireActivity().finish();
        }

        // The heading above the ratings comes from the subscription when it provides one;
        // otherwise the layout's text stays.
        if(TemporaryStorageSingleton.INSTANCE.getKyr_subscription_details()!=null &&
                TemporaryStorageSingleton.INSTANCE.getKyr_subscription_details().getBahaviour_label()!=null){
                fairLabel.setText(TemporaryStorageSingleton.INSTANCE.getKyr_subscription_details().getBahaviour_label());
        }


        if(searchUser!=null){
        nameText.setText(searchUser.getFull_name());
        emailText.setText(searchUser.getEmail());
        // A random material colour for the initials avatar, so the same person can get a different
        // colour on each visit.
        final int color = ColorGenerator.MATERIAL.getRandomColor();
        // The same avatar rule repeats for each source. With no URL, initials are drawn on
        // profileCharacter. The default placeholder path also gets initials instead of loading
        // that image, though profileImage is still made visible. Any other path loads into
        // profileImage through Glide with full disk caching.
        if (searchUser.getUser_image_url() != null && !searchUser.getUser_image_url().equalsIgnoreCase("")) {
        profileImage.setVisibility(View.VISIBLE);
            if (searchUser.getUser_image_url().equalsIgnoreCase("/images/default2.png")) {
                    if (searchUser.getFull_name() != null && !searchUser.getFull_name().equalsIgnoreCase("")) {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(searchUser.getFull_name()), color);
                            profileCharacter.setImageDrawable(drawable);
                            } else {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color);
                            profileCharacter.setImageDrawable(drawable);
                            }
                        } else {
                    RequestOptions requestOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                            RequestBuilder<Drawable> thumbnail = Glide
                            .with(requireContext())
                            .load(GlideUrls.buildReferrerUrl(searchUser.getUser_image_url()));
                            thumbnail.thumbnail(0.5f);
                            thumbnail.apply(requestOptions).into(profileImage);
                            }
                } else {
                    if (searchUser.getFull_name() != null && !searchUser.getFull_name().equalsIgnoreCase("")) {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(searchUser.getFull_name()), color);
                            profileCharacter.setImageDrawable(drawable);
                            } else {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color);
                            profileCharacter.setImageDrawable(drawable);
                            }
                        }
            // This single EmpList, built from the searched user's details, is the recipient that
            // submitFeedback sends.
            EmpList emp= new EmpList(searchUser.getUser_image_url(),searchUser.getEmp_designation(),searchUser.getEmail(),searchUser.getFull_name(),searchUser.getUser_id());
            empList.add(emp);

        }else if(askFeedback!=null){
            nameText.setText(askFeedback.getAskFeedbackByName());
            emailText.setText(askFeedback.getAskFeedbackByEmail());
            final int color = ColorGenerator.MATERIAL.getRandomColor();
            if (askFeedback.getUserImage() != null && !askFeedback.getUserImage().equalsIgnoreCase("")) {
                profileImage.setVisibility(View.VISIBLE);
            if (askFeedback.getUserImage().equalsIgnoreCase("/images/default2.png")) {
                    if (askFeedback.getAskFeedbackByName() != null && !askFeedback.getAskFeedbackByName().equalsIgnoreCase("")) {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(askFeedback.getAskFeedbackByName()), color);
                            profileCharacter.setImageDrawable(drawable);
                            } else {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color);
                            profileCharacter.setImageDrawable(drawable);
                            }
                } else {
                    RequestOptions requestOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    RequestBuilder<Drawable> thumbnail = Glide
                            .with(requireContext())
                            .load(GlideUrls.buildReferrerUrl(askFeedback.getUserImage()));
                    thumbnail.thumbnail(0.5f);
                    thumbnail.apply(requestOptions).into(profileImage);}
                } else {
            if (askFeedback.getAskFeedbackByName() != null && !askFeedback.getAskFeedbackByName().equalsIgnoreCase("")) {
                    com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(askFeedback.getAskFeedbackByName()), color);
                    profileCharacter.setImageDrawable(drawable);
                    } else {
                    com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color);
                    profileCharacter.setImageDrawable(drawable);
                    }
                }

                // Here the person who asked for feedback becomes the recipient. A missing
                // requester id is sent as 0.
                int id=0;
                if(askFeedback.getAskFeedbackById()!=null)
                    id=askFeedback.getAskFeedbackById();

                EmpList emp= new EmpList(askFeedback.getUserImage(),askFeedback.getEmpDesignation(),askFeedback.getAskFeedbackByEmail(),askFeedback.getAskFeedbackByName(),id);
                empList.add(emp);

        }else if(askFeedbackEmp!=null && askFeedbackEmp.getAskFeedbackToId()!=null){
            nameText.setText(askFeedbackEmp.getAskFeedbackToName());
            emailText.setText(askFeedbackEmp.getAskFeedbackToEmail());
            final int color = ColorGenerator.MATERIAL.getRandomColor();
            if (askFeedbackEmp.getUserImage() != null && !askFeedbackEmp.getUserImage().equalsIgnoreCase("")) {
                profileImage.setVisibility(View.VISIBLE);
                if (askFeedbackEmp.getUserImage().equalsIgnoreCase("/images/default2.png")) {
                    if (askFeedbackEmp.getAskFeedbackToName() != null && !askFeedbackEmp.getAskFeedbackToName().equalsIgnoreCase("")) {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(Objects.requireNonNull(askFeedbackEmp.getAskFeedbackToName())), color);
                            profileCharacter.setImageDrawable(drawable);
                            } else {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color);
                            profileCharacter.setImageDrawable(drawable);
                            }
                        } else {
                    RequestOptions requestOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    RequestBuilder<Drawable> thumbnail = Glide
                            .with(requireContext())
                            .load(GlideUrls.buildReferrerUrl(askFeedbackEmp.getUserImage()));
                    thumbnail.thumbnail(0.5f);
                    thumbnail.apply(requestOptions).into(profileImage);}
                } else {
                    if (askFeedbackEmp.getAskFeedbackToName() != null && !askFeedbackEmp.getAskFeedbackToName().equalsIgnoreCase("")) {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(askFeedbackEmp.getAskFeedbackToName()), color);
                            profileCharacter.setImageDrawable(drawable);
                            } else {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color);
                            profileCharacter.setImageDrawable(drawable);
                            }
                        }

                EmpList emp= new EmpList(askFeedbackEmp.getUserImage(),askFeedbackEmp.getEmpDesignation(),askFeedbackEmp.getAskFeedbackToEmail(),askFeedbackEmp.getAskFeedbackToName(),askFeedbackEmp.getAskFeedbackToId());
                empList.add(emp);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs before the view is returned, so the views and argument fields are in
        // place by the time onActivityCreated uses them.
        rootView = inflater.inflate(R.layout.give_feedback_values, container, false);
        initViews();
        return rootView;
    }

    /**
     * Checks everything locally before posting. Each failed check shows a toast and returns, so
     * nothing is sent until all checks pass.
     */
    private void submitFeedback() {
        // Comments default to optional. When a subscription exists, its setting replaces this
        // value; that setting may be null, which also counts as optional below.
        String templateCommentType="OPTIONAL";
        if(TemporaryStorageSingleton.INSTANCE.getKyr_subscription_details()!=null){
            templateCommentType=TemporaryStorageSingleton.INSTANCE.getKyr_subscription_details().getIs_comments_mandatory();
        }

        if(attrRatings==null){
            AppUtils2.showToast(getContext(), "Feedback is pending on some items");
            return;
        }
        if(empList==null){
            AppUtils2.showToast(getContext(), "Oops something went wrong");
            return;
        }
        // Every value needs a rating entry, so the two lists must be the same size. For example, 5
        // values with 4 entries stop here, and so does a submit before the values ever loaded.
        if(feedbackValues==null || !(attrRatings.size()==feedbackValues.size()) ){
            AppUtils2.showToast(getContext(), "Feedback is pending on some items");
            return;
        }

        if(attrRatings.size()>0){
            for(int i=0;i<attrRatings.size();i++) {
                int rating = attrRatings.get(i).getGive_feedback_score();
                // Trimming means a comment of only spaces counts as empty under the
                // mandatory-comment rule.
                String feedback = attrRatings.get(i).getGive_feedback_text().trim();

                // A score of 0 counts as not yet rated and blocks the whole submit.
                if (rating == 0) {
                    AppUtils2.showToast(getContext(), "Feedback is pending on some items");
                    return;
                }else{

                    if(templateCommentType!=null && templateCommentType.equalsIgnoreCase("MANDATORY") && (feedback.matches("")||feedback.equalsIgnoreCase(""))){
                        AppUtils2.showToast(getContext(), "Please enter comment");
                        return;
                    }

                }
            }
        }

        // Anonymity is only requested when the switch is on screen and checked. A hidden switch
        // sends N even if it was left checked.
        String is_anonymous = "N";
        if (anonymousSwitch.getVisibility() == View.VISIBLE) {
            if (anonymousSwitch.isChecked()) {
                is_anonymous = "Y";
            }
        }

        OrgDetails orgDetails = TemporaryStorageSingleton.INSTANCE.getOrgDetails();
        UserDetails userDetails = TemporaryStorageSingleton.INSTANCE.getUserDetails();
        // Both the organisation and the current user must be known with non-zero ids. The user's
        // name and email then go into the request as the submitter.
        if(orgDetails==null || orgDetails.getOrgId()==0){
            AppUtils2.showToast(getContext(), "Oops something went wrong");
            return;
        }

        int orgId = orgDetails.getOrgId();
        if(userDetails==null || userDetails.getUserId()==0){
            AppUtils2.showToast(getContext(), "Oops something went wrong");
            return;
        }

        int userId = userDetails.getUserId();
        String fullName = userDetails.getFullName();
        String adminUserName = userDetails.getEmail();
        // The dialog covers the request and is closed by either callback.
        showProgress();

        SubmitFeedbackRequest submitFeedbackRequest = new SubmitFeedbackRequest(orgId, fullName, userId,  adminUserName,
                empList,userId,attrRatings,is_anonymous,designation);

        Call<SimpleResponse> call = GoalApi.INSTANCE.getApiMethods().submitFeedbackOnValues(submitFeedbackRequest);
        call.enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                hideProgress();
                SimpleResponse simpleResponse = response.body();
                // Only a body whose status equals SUCCESS, ignoring case, counts. A null body or
                // any other status keeps the user on this screen with the form still filled.
                if (simpleResponse == null || !simpleResponse.getStatus().equalsIgnoreCase("SUCCESS")) {
                    AppUtils2.showToast(getContext(), "Oops something went wrong");
                    return;
                }

                // The next screen depends on the source chosen in initViews. An askFeedback reply
                // just closes this activity. A giveData entry brings AskFeedbackActivity forward
                // with a success extra. A searched user brings AskFeedbackActivity and then
                // SearchUserGiveFeedActivity forward, so the search screen ends up on top.
                if(askFeedback!=null){
                    AppUtils2.showToast(getContext(), "Feedback has been submitted successfully");
                    requireActivity().finish();
                }else  if(askFeedbackEmp!=null){
                    AppUtils2.showToast(getContext(), "Feedback has been submitted successfully");
                    Intent intent = new Intent(getActivity(), AskFeedbackActivity.class);
                    intent.putExtra("success", "SUCCESS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    requireActivity().finish();
                }else {
                Intent intent = new Intent(getActivity(), AskFeedbackActivity.class);
                intent.putExtra("success", "SUCCESS");
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);

                    AppUtils2.showToast(getContext(), "Feedback has been submitted successfully");
                    Intent searchIntent = new Intent(getActivity(), SearchUserGiveFeedActivity.class);
                    searchIntent.putExtra("success", "SUCCESS");
                    searchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(searchIntent);

                requireActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                hideProgress();
                // Same attached check and message choice as the other failures. The ratings and
                // comments remain in attrRatings, so the user can press submit again.
                if(getActivity()!=null && isAdded()){
                if(TemporaryStorageSingleton.INSTANCE.isInternetOutageMessage(getActivity())){
                    AppUtils2.showToast(getContext(), "Oops something went wrong");
                }else {
                    AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));
                    }
                }
            }
        });

    }

}
