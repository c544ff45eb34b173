/*
 * Holds the settings for a storage chooser in one mutable object. Callers configure it through
 * setters, and the chooser reads the values back through getters. No validation, copying or
 * derived logic sits between the two sides, so each value read is the last one stored. Fields
 * start at Java defaults (false, null, 0, 0f), except showCancel, which starts true.
 */
package com.solravia.alt.intune.storagechooser.options;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import com.solravia.alt.intune.storagechooser.ChooserSettings;
import com.solravia.alt.intune.storagechooser.StorageChooser;

import java.util.List;

public class ChooserOptions {

    /**
     * Returned by getExtensions exactly as held; nothing here filters or copies the list.
     */
    private List<String> extensions;
    /**
     * Both stay false until setCanSelectAll or setCanCreateFolder runs.
     */
    private boolean canSelectAll, canCreateFolder;
    /**
     * Null until setFileType runs, so readers must handle a missing file type.
     */
    private StorageChooser.FileType fileType;
    /**
     * Only dialogTitle is written in this class, through setDialogTitle; all four read back null
     * until assigned.
     */
    private String defaultPath, title, dialogTitle, emptyMessage;
    /**
     * Stored and handed back unchanged for whichever code shows the chooser.
     */
    private FragmentManager fragmentManager;
    /**
     * Read through isSearchEnabled, not through a getter named after the field.
     */
    private boolean enableSearch;
    private String positiveLabel, negativeLabel;
    /**
     * The listener is a ChooserSettings instance, kept and returned by reference.
     */
    private ChooserSettings selectionListener;
    /**
     * showCancel is the only flag in this group that starts true. The other flags start false
     * until their setters run.
     */
    private boolean showDone, showCancel = true, showMenu, showHeader, readOnly, showExtensions, showFileSize, folderMode;
    /**
     * Kept by reference: setColorPalette stores the caller's array, and getColorPalette returns
     * that same array, so later edits on either side are shared.
     */
    private int[] colorPalette;
    /**
     * Starts at 0f, and setScale stores any float without a range check.
     */
    private float scale;
    /**
     * Returned by getMaxSelection and stays 0 unless assigned; no limit is enforced here.
     */
    private int maxSelection;
    private SharedPreferences preferences;
    /**
     * False by default, so a fresh object allows a single selection unless
     * setAllowMultiSelect(true) is called.
     */
    private boolean allowMultiSelect;
    private boolean allowDirectorySelect;

    /**
     * Leaves every field at its default; configuration happens through the setters afterwards.
     */
    public ChooserOptions() {
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setAllowMultiSelect(boolean allowMultiSelect) {
        this.allowMultiSelect = allowMultiSelect;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setCanSelectAll(boolean canSelectAll) {
        this.canSelectAll = canSelectAll;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    public void setAllowDirectorySelect(boolean allow) {
        allowDirectorySelect = allow;
    }

    public String getTitle() {
        return title;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void setShowRecent(boolean showRecent) {
    }

    public void setShowFileSize(boolean showFileSize) {
        this.showFileSize = showFileSize;
    }

    public void setCanCreateFolder(boolean createFolder) {
        this.canCreateFolder = createFolder;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public StorageChooser.FileType getFileType() {
        return fileType;
    }

    public String getDefaultPath() {
        return defaultPath;
    }

    public boolean isSearchEnabled() {
        return enableSearch;
    }

    public boolean isAllowMultiSelect() {
        return allowMultiSelect;
    }

    public boolean isShowExtensions() {
        return showExtensions;
    }

    public boolean isCanSelectAll() {
        return canSelectAll;
    }

    public boolean isFolderMode() {
        return folderMode;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isAllowDirectorySelect() {
        return allowDirectorySelect;
    }

    public boolean isShowDone() {
        return showDone;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    public boolean isShowFileSize() {
        return showFileSize;
    }

    public boolean isCanCreateFolder() {
        return canCreateFolder;
    }

    public void setEnableSearch(boolean enableSearch) {
        this.enableSearch = enableSearch;
    }

    public List<String> getExtensions() {
        return extensions;
    }

    public void setShowExtensions(boolean show) {
        this.showExtensions = show;
    }

    public String getNegativeLabel() {
        return negativeLabel;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public float getScale() {
        return scale;
    }

    public void setShowDone(boolean showDone) {
        this.showDone = showDone;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    public String getPositiveLabel() {
        return positiveLabel;
    }

    public int[] getColorPalette() {
        return colorPalette;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setDialogTitle(String title) {
        this.dialogTitle = title;
    }

    public ChooserSettings getSelectionListener() {
        return selectionListener;
    }

    public void setSelectionListener(ChooserSettings selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setFileType(StorageChooser.FileType fileType) {
        this.fileType = fileType;
    }

    public void setColorPalette(int[] palette) {
        this.colorPalette = palette;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
