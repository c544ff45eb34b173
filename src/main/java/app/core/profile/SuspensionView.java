/*
 * Builds a suspension notice: it inflates its layout, greets the user by a short form of the
 * stored profile name, then loads localized text in the background and swaps it in. The name is
 * worked out once in initView and kept in displayName so showErrorMessages can reuse it.
 * responseData is filled in onNext and read in onComplete, both on the main thread. If the
 * multilingual source errors, the English heading from initView stays.
 */
package app.core.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ErrorMessageScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.PreferenceStore;

import app.core.ui.DefaultObserver;
import app.profile.Profile;

public class SuspensionView extends FrameLayout {

    AltTextView headingView, messageView;
    private String headingText = "<Error Message>";
    /**
     * Holds the greeting name. It stays empty when there is no stored profile name.
     */
    private String displayName = "", firstName = "";
    /**
     * Null until a successful multilingual result arrives. While it is null, showErrorMessages
     * leaves the English text in place.
     */
    private ResponseDataItem responseData;
    private Context context;

    public SuspensionView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below can reach them.
        inflater.inflate(com.solravia.alt.intune.R.layout.activity_suspention, this, true);

        Profile profile = PreferenceStore.loadUserProfile(context);


        if (profile != null && profile.profileName != null) {
            // For a name containing a space, the first word is used if it is longer than one
            // letter, e.g. "John Smith" gives "John".
            if (profile.profileName.contains(" ")) {
                firstName = profile.profileName
                        .substring(0, profile.profileName.indexOf(" "));
                if (firstName.length() > 1)
                    displayName = firstName;
                else {
                    // A first word of one letter or less widens to the first two words. "A B C"
                    // finds the second space at index 3 and gives "A B". With no second space, as
                    // in "A B", indexOf returns -1 and the whole name is used.
                    int space = profile.profileName.indexOf(" ", profile.profileName.indexOf(" ") + 1);
                    // The >1 test also falls back to the whole name when the second space is at
                    // index 1, as in a name starting with two spaces.
                    if (space > 1) {
                        displayName = profile.profileName.substring(0, space);
                    } else
                        displayName = profile.profileName;

                }
                for (int x = 0; x < displayName.trim().length(); x++) {
                    char c = displayName.charAt(x);
                }
            } else
                displayName = profile.profileName;
            headingText = "Hi " + displayName + ", You're Suspended!";
        } else {
            // No stored profile or name leaves displayName empty.
            headingText = "Hey , You're Suspended!";
        }

        headingView = findViewById(com.solravia.alt.intune.R.id.txtMsgHeading);
        messageView = findViewById(com.solravia.alt.intune.R.id.txtMsg);
        headingView.setText(headingText);

        // Called last, so the English heading is already shown while the localized text loads.
        getMultilingualData();

    }

    private void getMultilingualData() {
        // Reads on the io scheduler and delivers on the main thread, because onComplete sets view
        // text.
        MultilingualDataManager.INSTANCE.init(context).getMultilingualLocalDataObservable().
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData data) {
                        super.onNext(data);
                        // An unsuccessful result leaves responseData as it was, so the English
                        // text stays.
                        if (data.getSuccess()) {

                            responseData = data.getResponseDataItem();

                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        // Applied on completion rather than in onNext, so the last successful item
                        // emitted is the one shown.
                        showErrorMessages();
                    }
                });
    }

    private void showErrorMessages() {
        // Localized text is applied only when the response data and its getMyLeaveScreen() are
        // both non-null.
        if (responseData != null && responseData.getMyLeaveScreen() != null) {

            ErrorMessageScreen errorMessageScreen = responseData.getErrorMessageScreen();
            if (errorMessageScreen != null) {

                // The heading changes only when both parts exist, e.g. the "hi" text + " " +
                // "John" + " " + the suspended text. With an empty displayName the two spaces sit
                // side by side.
                if (errorMessageScreen.getErrorMsgHi() != null && responseData.getErrorMessageScreen().getErrorMsgSuspended() != null) {
                    headingView.setText(errorMessageScreen.getErrorMsgHi() + " " + displayName + " " + responseData.getErrorMessageScreen().getErrorMsgSuspended());
                }
            }

            // The message body is replaced independently of the heading, whenever its own string
            // is present.
            if (errorMessageScreen != null && errorMessageScreen.getErrorMsgSuspendedMsg() != null) {
                messageView.setText((errorMessageScreen.getErrorMsgSuspendedMsg()));
            }
        }
    }
}
