/*
 * Renders one tutorial page from a layout shared by all pages, choosing what to show from the
 * position stored in its arguments. onCreateView reads that position, creates the device-lock
 * helper and the analytics instance, and looks up the views in initViews. showCurrentStep then
 * configures them: position 0 is the intro, 1 and 2 are numbered steps, and anything else is the
 * done page. The continue and skip buttons report the next page to the host activity, which
 * onAttach casts to PageNavigator, and they log analytics events on completion or skip.
 */
package tutorial;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.DeviceCredentialHelper;
import com.solravia.alt.intune.utility.AppUtils2;

import java.util.Objects;

public class TutorialSlideFragment extends Fragment implements View.OnClickListener {

  private AltTextView skipText, titleText, stepText, contentText, indicatorOne, indicatorTwo, indicatorThree;
  private ImageView image;
  private FrameLayout imageFrame;
  private ALTButton continueButton;
  private PageNavigator navigator;
  private DeviceCredentialHelper lockManager;
  private FirebaseAnalytics analytics;
  private SwitchCompat lockSwitch;
  /**
   * Starts at -20 so a fragment created without arguments falls through showCurrentStep to the
   * done page; fragments built by newInstance replace it with their position.
   */
  private int position = -20;
  private View bottomLine;
  private LinearLayout fourthScreenTitle;

  /**
   * The intro page hides the step label, its underline and all three indicators, and centres the
   * image at its own size inside the frame.
   */
  private void showFirstStep() {
    stepText.setVisibility(View.GONE);
    bottomLine.setVisibility(View.GONE);
    indicatorOne.setVisibility(View.GONE);
    indicatorTwo.setVisibility(View.GONE);
    indicatorThree.setVisibility(View.GONE);
    image.setImageResource(R.drawable.tutorial_one);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
    );
    params.gravity = Gravity.CENTER;
    image.setLayoutParams(params);
  }

  /**
   * Used for position 3 and any other position outside 0 to 2. Skip is INVISIBLE rather than GONE,
   * so it keeps its space while the title, content and image give way to the fourth-screen title;
   * the third indicator is marked selected.
   */
  private void showDoneStep() {
    skipText.setVisibility(View.INVISIBLE);
    titleText.setVisibility(View.GONE);
    contentText.setVisibility(View.GONE);
    continueButton.setText(getString(R.string.tutorial_done));
    stepText.setVisibility(View.GONE);
    indicatorThree.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getContext()),
        R.drawable.tutorial_select_indicator));
    image.setVisibility(View.INVISIBLE);
    imageFrame.setVisibility(View.INVISIBLE);
    fourthScreenTitle.setVisibility(View.VISIBLE);
  }

  private void showSecondStep() {
    skipText.setVisibility(View.GONE);
    titleText.setVisibility(View.GONE);
    String contentString = getString(R.string.tutorial_tap_on_my_account);
    // Colours characters 7 through 16 of the string; the resource must be at least 17 characters
    // long in every language, or setSpan throws.
    final SpannableString contentSpan = highlightText(contentString, 7, 17);
    contentText.setText(contentSpan);
    continueButton.setText(getString(R.string.tutorial_next));
    updateStepLabel();
    indicatorOne.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getContext()),
        R.drawable.tutorial_select_indicator));
    image.setImageResource(R.drawable.tutorial_two);
    imageFrame.setBackgroundColor(
        ContextCompat.getColor(getContext(), R.color.theme_color));
  }

  private void showThirdStep() {
    skipText.setVisibility(View.GONE);
    titleText.setVisibility(View.GONE);
    String contentString = getString(R.string.tutorial_tap_on_change_language);
    // Here the colour runs from character 7 to the end of the string, so only a length of at least
    // 7 is needed.
    final SpannableString contentSpan = highlightText(contentString, 7, contentString.length());
    contentText.setText(contentSpan);
    continueButton.setText(getString(R.string.tutorial_next));
    updateStepLabel();
    indicatorTwo.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getContext()),
        R.drawable.tutorial_select_indicator));
    image.setImageResource(R.drawable.tutorial_three);
    imageFrame.setBackgroundColor(
        ContextCompat.getColor(getContext(), R.color.theme_color));
  }

  /**
   * Example: position 2 calls showThirdStep, which labels the page "Step 2" and selects the second
   * indicator; position 3 or -20 lands on showDoneStep.
   */
  private void showCurrentStep() {
    if (position == 0) {
      showFirstStep();
    } else if (position == 1) {
      showSecondStep();
    } else if (position == 2) {
      showThirdStep();
    } else {
      showDoneStep();
    }
  }

  private void setupLockSwitch() {
    lockSwitch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // On a secure device only switching on opens the lock screen prompt, and switching off
        // does nothing here; without a secure lock the switch is forced back off and a toast
        // points the user to settings.
        if (lockManager.isDeviceSecure()) {
          if (lockSwitch.isChecked()) {
            lockManager.showLockScreenPrompt();
          }
        } else {
          lockSwitch.setChecked(false);
          AppUtils2.showToast(getActivity(), getString(R.string.enable_lock_from_setting_text));
        }
      }
    });
  }

  /**
   * The label uses the raw pager position, so position 1 reads "Step 1" and position 2 reads "Step
   * 2"; the intro page at 0 hides the label instead.
   */
  private void updateStepLabel() {
    final StringBuilder contentBuilder = new StringBuilder("Step")
        .append(" ")
        .append(position);
    stepText.setText(contentBuilder);
  }

  /**
   * Sends a select_content event tagged with organisation id, screen name and event name; any
   * Exception is caught and printed, so an analytics error does not stop the page change around
   * the call.
   */
  private void logEvent(final String eventToLog) {
    try {
      final Bundle bundle = new Bundle();
      bundle.putString("OrganisationId", PreferenceStore.getOrganisationId(getActivity()));
      bundle.putString("ScreenName", "MultilingualTutorial");
      bundle.putString("EventName", eventToLog);
      analytics.logEvent("select_content", bundle);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The position travels in the fragment's arguments under fragment_pos, which Android keeps when
   * it recreates the fragment, and onCreateView reads it back.
   */
  static TutorialSlideFragment newInstance(final int position) {
    Bundle bundle = new Bundle();
    bundle.putInt("fragment_pos", position);
    TutorialSlideFragment fragment = new TutorialSlideFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onClick(View v) {
    // Continue requests position + 1, so page 3 asks for page 4, and it logs completion first only
    // on that last page; skip always requests page 4 and logs after navigating.
    switch (v.getId()) {
      case R.id.tutorialContinue :
        if(position == 3)
          logEvent("MultilingualTutorialCompleted");
        navigator.selectPage(position + 1);
        break;

      case R.id.tutorialSkipTv:
        navigator.selectPage(4);
        logEvent("MultilingualTutorialSkipped");
        break;
    }
  }

  private void initViews(View rootView) {
    skipText = rootView.findViewById(R.id.tutorialSkipTv);
    skipText.setOnClickListener(this);

    titleText = rootView.findViewById(R.id.tutorialTitleTv);
    imageFrame = rootView.findViewById(R.id.tutorialImageFL);
    image = rootView.findViewById(R.id.tutorialImage);
    stepText = rootView.findViewById(R.id.tutorialStepTv);
    bottomLine = rootView.findViewById(R.id.stepBottomLine);
    contentText = rootView.findViewById(R.id.tutorialContentTv);
    indicatorOne = rootView.findViewById(R.id.tutorialIndOne);
    indicatorTwo = rootView.findViewById(R.id.tutorialIndTwo);
    indicatorThree = rootView.findViewById(R.id.tutorialIndThree);

    continueButton = rootView.findViewById(R.id.tutorialContinue);
    continueButton.setOnClickListener(this);

    fourthScreenTitle = rootView.findViewById(R.id.tutorialFourthScreenTitle);

    lockSwitch = rootView.findViewById(R.id.tutorialEnableDisableLock);
    setupLockSwitch();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host context must implement PageNavigator, or this cast throws ClassCastException when
    // the fragment attaches.
    this.navigator = (PageNavigator) context;
    Log.v("onAttachFragment", context.toString());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tutorial_sliding_fragment, container, false);


    if (getArguments() != null) {
      position = getArguments().getInt("fragment_pos");
    }

    lockManager = new DeviceCredentialHelper((AppCompatActivity) getActivity());
    analytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(getActivity()));

    // initViews must run before showCurrentStep, since every show method writes to the fields it
    // fills.
    initViews(view);

    // All tutorial pages share one layout; the page position decides what is shown
    showCurrentStep();

    return view;
  }

  private SpannableString highlightText(final String contentString,
                                        final int spanStart, final int spanEnd) {
    final SpannableString contentSpan = new SpannableString(contentString);
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end of the range from taking
    // the theme colour.
    contentSpan.setSpan(new ForegroundColorSpan(
            ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.theme_color)), spanStart, spanEnd,
        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return contentSpan;
  }
}
