/*
 * Shows the tutorial as a full-screen, transparent, non-cancelable dialog whose content is a
 * ViewPager of four slides. onCreateDialog builds the bare window. onCreateView inflates the
 * dialog layout and attaches a pager adapter that creates one TutorialSlideFragment per position.
 * goToPage then either turns the pager or closes the dialog, using the pager field that
 * onCreateView fills.
 */
package tutorial;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.R;

import java.util.Objects;

public class TutorialDialogFragment extends DialogFragment {

  private ViewPager pager;

  public static TutorialDialogFragment newInstance() {
    return new TutorialDialogFragment();
  }

  private void setupViewPager(View rootView) {
    pager = rootView.findViewById(R.id.tutorial_view_pager);

    TutorialPagerAdapter pagerAdapter =
        new TutorialPagerAdapter(Objects.requireNonNull(getChildFragmentManager()));
    pager.setAdapter(pagerAdapter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle bundle) {
    View rootView = inflater.inflate(R.layout.tutorial_dialog_fragment, container, false);
    // Back presses and outside touches do not close the dialog, so within the code here it closes
    // through goToPage with a page of 4 or more.
    setCancelable(false);
    setupViewPager(rootView);
    return rootView;
  }

  /**
   * Pages 0 to 3 exist, matching the adapter's count of 4. Any page of 4 or more goes to dismiss()
   * instead of the pager. The pager is only set in onCreateView, so this must not run before then.
   */
  public void goToPage(int page) {
    if(page < 4)
      pager.setCurrentItem(page);
    else
      dismiss();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // This layout is only initial content; DialogFragment later sets the view returned by
    // onCreateView as the dialog's content.
    RelativeLayout gateWayLayout = new RelativeLayout(getActivity());
    gateWayLayout.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    Dialog gateWayDialog = new Dialog(requireContext());
    gateWayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    gateWayDialog.setContentView(gateWayLayout);
    // A transparent window background plus a MATCH_PARENT window size makes the dialog cover the
    // whole screen without the default dialog frame.
    Objects.requireNonNull(gateWayDialog.getWindow()).setBackgroundDrawable(
        new ColorDrawable(Color.TRANSPARENT));
    gateWayDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    return gateWayDialog;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Each position gets a new TutorialSlideFragment carrying its index, and returning POSITION_NONE
   * makes the pager rebuild every page whenever the adapter reports a data change.
   */
  class TutorialPagerAdapter extends FragmentStatePagerAdapter {
    TutorialPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
      // Every case builds the same slide; the slide reads its index from its arguments to choose
      // what to show. Null is reached only for positions outside 0 to 3, which getCount keeps the
      // pager from requesting.
      switch (position) {
        case 0:
          return TutorialSlideFragment.newInstance(position);
        case 1:
          return TutorialSlideFragment.newInstance(position);
        case 2:
          return TutorialSlideFragment.newInstance(position);
        case 3:
          return TutorialSlideFragment.newInstance(position);
      }

      return null;
    }

    @Override
    public int getCount() {
      return 4;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
      return POSITION_NONE;
    }
  }
}
