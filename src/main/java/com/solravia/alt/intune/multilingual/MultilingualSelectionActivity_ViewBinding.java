/*
 * Binds the activity's search box and language-enabled label through ButterKnife; the one-argument
 * constructor searches from the window's decor view. A lookup fails at once if its view is missing
 * or has another type. unbind clears both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.solravia.alt.intune.multilingual;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;

public class MultilingualSelectionActivity_ViewBinding implements Unbinder {
  private MultilingualSelectionActivity target;

  public MultilingualSelectionActivity_ViewBinding(MultilingualSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultilingualSelectionActivity_ViewBinding(MultilingualSelectionActivity target,
      View source) {
    this.target = target;

    target.edtSearchLanguage = Utils.findRequiredViewAsType(source, R.id.edtSearchLanguage, "field 'edtSearchLanguage'", EditText.class);
    target.languageEnableTv = Utils.findRequiredViewAsType(source, R.id.languageEnableTv, "field 'languageEnableTv'", AltTextView.class);
  }

  @Override
  public void unbind() {
    MultilingualSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchLanguage = null;
    target.languageEnableTv = null;
  }
}
