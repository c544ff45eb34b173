/*
 * Fills NewPunchFragment's five view fields from views looked up by id in the inflated layout, and
 * clears them again. ButterKnife.bind runs the constructor, which uses findRequiredViewAsType for
 * each field; unbind nulls the fields and drops the target. The fragment may use those fields only
 * between binding in onCreateView and unbind in onDestroyView.
 */
package com.solravia.alt.intune.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;

public class NewPunchFragment_ViewBinding implements Unbinder {
  private NewPunchFragment target;

  public NewPunchFragment_ViewBinding(NewPunchFragment target, View source) {
    this.target = target;

    target.ivPunchIn = Utils.findRequiredViewAsType(source, R.id.ivPunchIn, "field 'ivPunchIn'", ImageView.class);
    target.tvTimeIn = Utils.findRequiredViewAsType(source, R.id.tvTimeIn, "field 'tvTimeIn'", AltTextView.class);
    target.ivPunchOut = Utils.findRequiredViewAsType(source, R.id.ivPunchOut, "field 'ivPunchOut'", ImageView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tvTimeOut, "field 'tvTimeOut'", AltTextView.class);
    target.tvMockMessage = Utils.findRequiredViewAsType(source, R.id.tvMockMessage, "field 'tvMockMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    NewPunchFragment target = this.target;
    // Clearing target makes the first unbind final, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPunchIn = null;
    target.tvTimeIn = null;
    target.ivPunchOut = null;
    target.tvTimeOut = null;
    target.tvMockMessage = null;
  }
}
