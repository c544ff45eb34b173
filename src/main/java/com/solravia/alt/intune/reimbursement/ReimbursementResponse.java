/*
 * Holds the reimbursement form setup sent by the server: approver lists for two levels, expense
 * categories, the current approver and cost-centre ids and names, and a ScreenFlags block of
 * per-field flags and labels. Gson fills it from JSON through the SerializedName keys, and the
 * Parcelable methods let Android pass it between components. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so the two must always change together.
 * The nested item classes follow the same rule for their three strings. ExpenseHeadConfig carries
 * the expense-head list and the upload-section options.
 */
package com.solravia.alt.intune.reimbursement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReimbursementResponse implements Parcelable {

    /**
     * Starts as an empty list so the Parcel constructor can read straight into it. The other two
     * lists are created inside that constructor instead.
     */
    @SerializedName("listL1Manager")
    List<L1ApproverItem> l1Managers = new ArrayList<>();

    @SerializedName("listL2Manager")
    List<L2ApproverItem> l2Managers;

    @SerializedName("expenseCategoryList")
    List<ExpenseCategoryItem> expenseCategories;

    @SerializedName("l1ManagerId")
    String l1ApproverId;

    @SerializedName("l2ManagerId")
    String l2ApproverId;

    @SerializedName("l1Approvername")
    String l1ApproverName;

    @SerializedName("l2Approvername")
    String l2ApproverName;

    @SerializedName("hrCostName")
    String costCenterName;

    @SerializedName("hrCostId")
    String costCenterId;

    /**
     * May be null when the JSON lacks the key. writeParcelable and readParcelable carry a null
     * through a parcel unchanged.
     */
    @SerializedName("security")
    ScreenFlags accountingConfig;

    protected ReimbursementResponse(Parcel in) {
        // The read order is: level-one list, level-one name, level-two name, categories, level-two
        // id, flags, level-one id, level-two list, cost-centre id, cost-centre name. This matches
        // writeToParcel, and one read out of step puts every later value in the wrong field.
        in.readList(l1Managers, L1ApproverItem.class.getClassLoader());
        l1ApproverName = in.readString();
        l2ApproverName = in.readString();

        // readList adds elements to a list that already exists, so a new list is made before each
        // read. Each element is rebuilt through its item class's CREATOR, found with the given
        // class loader.
        expenseCategories = new ArrayList<>();
        in.readList(expenseCategories, ExpenseCategoryItem.class.getClassLoader());
        l2ApproverId = in.readString();
        // The parceled flags are read back into the field.
        accountingConfig = in.readParcelable(ScreenFlags.class.getClassLoader());
        l1ApproverId = in.readString();
        l2Managers = new ArrayList<>();
        in.readList(l2Managers, L2ApproverItem.class.getClassLoader());
        costCenterId = in.readString();
        costCenterName = in.readString();
    }

    /**
     * Android reads this static CREATOR field to rebuild instances from a parcel and to make typed
     * arrays. Without it, reading this class back from a parcel fails.
     */
    public static final Creator<ReimbursementResponse> CREATOR = new Creator<ReimbursementResponse>() {
        @Override
        public ReimbursementResponse createFromParcel(Parcel in) {
            return new ReimbursementResponse(in);
        }

        @Override
        public ReimbursementResponse[] newArray(int size) {
            return new ReimbursementResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element by its runtime type. The item classes are Parcelable, so
        // each element is written with its own writeToParcel.
        dest.writeList(l1Managers);
        dest.writeString(l1ApproverName);
        dest.writeString(l2ApproverName);
        dest.writeList(expenseCategories);
        dest.writeString(l2ApproverId);
        dest.writeParcelable(accountingConfig, flags);
        dest.writeString(l1ApproverId);
        dest.writeList(l2Managers);
        dest.writeString(costCenterId);
        dest.writeString(costCenterName);
    }

    /**
     * One option in the level-one approver list, with label, value and description taken from
     * JSON. The no-argument constructor gives an empty instance. The parcel form writes
     * description, value and label in that order and reads them back in the same order.
     */
    static class L1ApproverItem implements Parcelable {

        @SerializedName("label")
        String label;

        @SerializedName("value")
        String value;

        @SerializedName("description")
        String description;

        L1ApproverItem() {
        }

        protected L1ApproverItem(Parcel in) {
            description = in.readString();
            value = in.readString();
            label = in.readString();
        }

        public static final Creator<L1ApproverItem> CREATOR = new Creator<L1ApproverItem>() {
            @Override
            public L1ApproverItem createFromParcel(Parcel in) {
                return new L1ApproverItem(in);
            }

            @Override
            public L1ApproverItem[] newArray(int size) {
                return new L1ApproverItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(description);
            dest.writeString(value);
            dest.writeString(label);
        }

    }

    /**
     * Same shape and parcel order as L1ApproverItem, kept as its own type with its own CREATOR for
     * the level-two list.
     */
    static class L2ApproverItem implements Parcelable {

        @SerializedName("label")
        String label;

        @SerializedName("value")
        String value;

        @SerializedName("description")
        String description;

        L2ApproverItem() {
        }

        protected L2ApproverItem(Parcel in) {
            description = in.readString();
            value = in.readString();
            label = in.readString();
        }

        public static final Creator<L2ApproverItem> CREATOR = new Creator<L2ApproverItem>() {
            @Override
            public L2ApproverItem createFromParcel(Parcel in) {
                return new L2ApproverItem(in);
            }

            @Override
            public L2ApproverItem[] newArray(int size) {
                return new L2ApproverItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(description);
            dest.writeString(value);
            dest.writeString(label);
        }

    }

    /**
     * The same three strings in the same parcel order, used for the expense-category list.
     */
    static class ExpenseCategoryItem implements Parcelable {

        @SerializedName("label")
        String label;

        @SerializedName("value")
        String value;

        @SerializedName("description")
        String description;

        ExpenseCategoryItem() {
        }

        protected ExpenseCategoryItem(Parcel in) {
            description = in.readString();
            value = in.readString();
            label = in.readString();
        }

        public static final Creator<ExpenseCategoryItem> CREATOR = new Creator<ExpenseCategoryItem>() {
            @Override
            public ExpenseCategoryItem createFromParcel(Parcel in) {
                return new ExpenseCategoryItem(in);
            }

            @Override
            public ExpenseCategoryItem[] newArray(int size) {
                return new ExpenseCategoryItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(description);
            dest.writeString(value);
            dest.writeString(label);
        }

    }

    /**
     * Result of the expense-head request: upload-section options under uploadSecurity and the list
     * of selectable heads. Its writeToParcel stores only expenseHeadList.
     */
    public class ExpenseHeadConfig implements Parcelable {

        @SerializedName("expenseHeadUploadSecurtiy")
        public UploadOptionConfig uploadSecurity;

        class UploadOptionConfig implements Parcelable{

            /**
             * A boolean key absent from the JSON leaves its field false, and an absent label
             * leaves its field null.
             */
            @SerializedName("rcExpenseHeadRendered")
            public boolean expenseHeadRendered;

            @SerializedName("rcExpenseHeadDisabled")
            public boolean expenseHeadDisabled;

            @SerializedName("rcExpenseHeadLabel")
            public String expenseHeadLabel;

            @SerializedName("aiUploadOptionRendered")
            public boolean uploadOptionRendered;

            @SerializedName("aiUploadOptionRequired")
            public boolean uploadOptionRequired;

            @SerializedName("aiUploadOptionLabel")
            public String uploadOptionLabel;

            @SerializedName("reimbursementClaimSectionLabel")
            public String claimSectionLabel;

            @SerializedName("reimbursementClaimSectionRendered")
            public boolean claimSectionRendered;

            @Override
            public int describeContents() {
                return 0;
            }

            // Nothing of this config is written to the parcel.
            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

        }

        /**
         * Element order follows the JSON array.
         */
        @SerializedName("expenseHeadList")
        List<ExpenseHeadItem> expenseHeadList;

        class ExpenseHeadItem implements Parcelable{

            @SerializedName("label")
            String label;

            @SerializedName("value")
            String value;

            @SerializedName("description")
            String description;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the three strings in description, value, label order, the same as the sibling
             * item classes.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(description);
                dest.writeString(value);
                dest.writeString(label);
            }

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The elements are ExpenseHeadItem, which is Parcelable, so writeList writes each one
            // through its own writeToParcel.
            dest.writeList(expenseHeadList);
        }

    }

    /**
     * Per-field settings for the accounting section: one rendered, disabled, required or label
     * value per form field. All of these are kept as strings, so a JSON true arrives as "true" and
     * callers compare text. There is also a section label and a rendered boolean for the section
     * as a whole.
     */
    static class ScreenFlags implements Parcelable {

        @SerializedName("aiWBSNumberDisabled")
        String wbsNumberDisabled;

        @SerializedName("aiL1ApproverRendered")
        String l1ApproverRendered;

        @SerializedName("aiL2ApproverLabel")
        String l2ApproverLabel;

        @SerializedName("aiWBSNumberRendered")
        String wbsNumberRendered;

        @SerializedName("aiCostCenterDisabled")
        String costCenterDisabled;

        @SerializedName("aiCostCenterLabel")
        String costCenterLabel;

        @SerializedName("aiL2ApproverDisabled")
        String l2ApproverDisabled;

        @SerializedName("edListOfAttendeesLabel")
        String attendeesLabel;

        @SerializedName("edListOfAttendeesDisabled")
        String attendeesDisabled;

        @SerializedName("aiL1ApproverDisabled")
        String l1ApproverDisabled;

        @SerializedName("aiWBSNumberLabel")
        String wbsNumberLabel;

        @SerializedName("aiExpenseCategoryLabel")
        String expenseCategoryLabel;

        @SerializedName("aiCostCenterRendered")
        String costCenterRendered;

        @SerializedName("edListOfAttendeesRendered")
        String attendeesRendered;

        @SerializedName("aiL2ApproverRendered")
        String l2ApproverRendered;

        @SerializedName("aiExpenseCategoryRendered")
        String expenseCategoryRendered;

        @SerializedName("aiExpenseCategoryDisabled")
        String expenseCategoryDisabled;

        @SerializedName("aiL1ApproverLabel")
        String l1ApproverLabel;

        @SerializedName("aiL1ApproverRequired")
        String l1ApproverRequired;

        @SerializedName("aiL2ApproverRequired")
        String l2ApproverRequired;

        @SerializedName("aiCostCenterRequired")
        String costCenterRequired;

        @SerializedName("aiExpenseCategoryRequired")
        String expenseCategoryRequired;

        @SerializedName("aiWBSNumberRequired")
        String wbsNumberRequired;

        @SerializedName("accountingInformationSectionLabel")
        public String sectionLabel;

        @SerializedName("accountingInformationSectionRendered")
        public boolean sectionRendered;

        /**
         * Reads the 23 string fields in the same order writeToParcel writes them. sectionLabel and
         * sectionRendered are not among them, so after a round trip they hold null and false.
         */
        protected ScreenFlags(Parcel in) {
            wbsNumberDisabled = in.readString();
            l1ApproverRendered = in.readString();
            l2ApproverLabel = in.readString();
            wbsNumberRendered = in.readString();
            costCenterDisabled = in.readString();
            costCenterLabel = in.readString();
            l2ApproverDisabled = in.readString();
            attendeesLabel = in.readString();
            attendeesDisabled = in.readString();
            l1ApproverDisabled = in.readString();
            wbsNumberLabel = in.readString();
            expenseCategoryLabel = in.readString();
            costCenterRendered = in.readString();
            attendeesRendered = in.readString();
            l2ApproverRendered = in.readString();
            expenseCategoryRendered = in.readString();
            expenseCategoryDisabled = in.readString();
            l1ApproverLabel = in.readString();
            l1ApproverRequired = in.readString();
            l2ApproverRequired = in.readString();
            costCenterRequired = in.readString();
            expenseCategoryRequired = in.readString();
            wbsNumberRequired = in.readString();
        }

        /**
         * Creates empty flags with every field unset.
         */
        public ScreenFlags(){
            super();
        }

        /**
         * Used by readParcelable in the outer class's Parcel constructor to rebuild the
         * accountingConfig field.
         */
        public static final Creator<ScreenFlags> CREATOR = new Creator<ScreenFlags>() {
            @Override
            public ScreenFlags createFromParcel(Parcel in) {
                return new ScreenFlags(in);
            }

            @Override
            public ScreenFlags[] newArray(int size) {
                return new ScreenFlags[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(wbsNumberDisabled);
            dest.writeString(l1ApproverRendered);
            dest.writeString(l2ApproverLabel);
            dest.writeString(wbsNumberRendered);
            dest.writeString(costCenterDisabled);
            dest.writeString(costCenterLabel);
            dest.writeString(l2ApproverDisabled);
            dest.writeString(attendeesLabel);
            dest.writeString(attendeesDisabled);
            dest.writeString(l1ApproverDisabled);
            dest.writeString(wbsNumberLabel);
            dest.writeString(expenseCategoryLabel);
            dest.writeString(costCenterRendered);
            dest.writeString(attendeesRendered);
            dest.writeString(l2ApproverRendered);
            dest.writeString(expenseCategoryRendered);
            dest.writeString(expenseCategoryDisabled);
            dest.writeString(l1ApproverLabel);
            dest.writeString(l1ApproverRequired);
            dest.writeString(l2ApproverRequired);
            dest.writeString(costCenterRequired);
            dest.writeString(expenseCategoryRequired);
            dest.writeString(wbsNumberRequired);
        }
    }
}
