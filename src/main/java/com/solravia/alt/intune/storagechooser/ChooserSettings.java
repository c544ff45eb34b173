package com.solravia.alt.intune.storagechooser;

/**
 * The listener type a chooser's selection goes to (ChooserOptions.getSelectionListener).
 */
public interface ChooserSettings {
}
