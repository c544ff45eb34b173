/*
 * Binds the twelve view fields of DashboardUserDetails to views in the activity's layout, and
 * clears them on unbind. The constructor fills every field from source and throws if an id is
 * missing or has another type. unbind drops the target, nulls the same fields, and fails if it is
 * called twice.
 */
package com.solravia.alt.intune.home.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DashboardUserDetails_ViewBinding implements Unbinder {
  private DashboardUserDetails target;

  /**
   * DashboardUserDetails reaches this through ButterKnife.bind in onCreate after setContentView,
   * so source already holds the inflated layout.
   */
  public DashboardUserDetails_ViewBinding(DashboardUserDetails target, View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AltTextView.class);
    target.employeeCode = Utils.findRequiredViewAsType(source, R.id.employeeCode, "field 'employeeCode'", AltTextView.class);
    target.designation = Utils.findRequiredViewAsType(source, R.id.designation, "field 'designation'", AltTextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", AltTextView.class);
    target.rlyMob = Utils.findRequiredViewAsType(source, R.id.rlyMob, "field 'rlyMob'", RelativeLayout.class);
    target.userMob = Utils.findRequiredViewAsType(source, R.id.userMob, "field 'userMob'", AltTextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.ivSave, "field 'ivSave'", ImageView.class);
    target.imgViewMessenger = Utils.findRequiredViewAsType(source, R.id.imgViewMessenger, "field 'imgViewMessenger'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    target.ivWhatsApp = Utils.findRequiredViewAsType(source, R.id.ivWhatsApp, "field 'ivWhatsApp'", ImageView.class);
  }

  @Override
  public void unbind() {
    DashboardUserDetails target = this.target;
    // Guards against a second unbind; DashboardUserDetails calls it once, from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these means a destroyed activity no longer reaches its views through its own fields;
    // any use after unbind throws a NullPointerException.
    target.profileImage = null;
    target.username = null;
    target.employeeCode = null;
    target.designation = null;
    target.email = null;
    target.rlyMob = null;
    target.userMob = null;
    target.ivCall = null;
    target.ivSave = null;
    target.imgViewMessenger = null;
    target.ivMsg = null;
    target.ivWhatsApp = null;
  }
}
