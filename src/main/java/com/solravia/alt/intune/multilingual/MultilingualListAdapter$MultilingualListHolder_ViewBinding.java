/*
 * Binds the three views of a language row to its holder and later clears them, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by id under the row's root
 * and fails at once if one is missing or has another type. unbind nulls the same fields and may
 * run only once; a second call throws IllegalStateException.
 */
package com.solravia.alt.intune.multilingual;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;

public class MultilingualListAdapter$MultilingualListHolder_ViewBinding implements Unbinder {
  private MultilingualListAdapter.MultilingualListHolder target;

  public MultilingualListAdapter$MultilingualListHolder_ViewBinding(MultilingualListAdapter.MultilingualListHolder target, View source) {
    this.target = target;

    target.tvLang = Utils.findRequiredViewAsType(source, R.id.tvLang, "field 'tvLang'", TextView.class);
    target.tvLangValue = Utils.findRequiredViewAsType(source, R.id.tvLangValue, "field 'tvLangValue'", TextView.class);
    target.chbSelection = Utils.findRequiredViewAsType(source, R.id.chbSelection, "field 'chbSelection'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    MultilingualListAdapter.MultilingualListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLang = null;
    target.tvLangValue = null;
    target.chbSelection = null;
  }
}
