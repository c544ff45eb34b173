/*
 * Connects a WishHolder to its item layout. The constructor looks up five views by id and stores
 * them in the holder's fields, then attaches a debounced click handler to the layout view that
 * calls onItemClick. unbind undoes this. Each lookup fails with an exception naming the field if
 * the view is missing or has another type.
 */
package com.solravia.alt.intune.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WishAdapter$WishHolder_ViewBinding implements Unbinder {
  private WishAdapter.WishHolder target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View layoutView;

  public WishAdapter$WishHolder_ViewBinding(final WishAdapter.WishHolder target, View source) {
    this.target = target;

    View view;
    target.tvAnnivTime = Utils.findRequiredViewAsType(source, R.id.tvAnnivTime, "field 'tvAnnivTime'", AltTextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AltTextView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImage'", ImageView.class);
    target.profileCharacter = Utils.findRequiredViewAsType(source, R.id.profileCharacter, "field 'profileCharacter'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'onItemClick'");
    layoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so a
    // quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    WishAdapter.WishHolder target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnnivTime = null;
    target.username = null;
    target.iconImage = null;
    target.profileCharacter = null;
    target.profileImage = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
