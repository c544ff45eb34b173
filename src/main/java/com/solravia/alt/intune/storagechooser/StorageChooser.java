package com.solravia.alt.intune.storagechooser;

/**
 * The chooser's types; ChooserOptions keeps the kind of file a chooser lists.
 */
public class StorageChooser {

    public enum FileType {
    }
}
