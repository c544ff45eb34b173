/*
 * Holds one set of leave-screen text strings that Gson parses from JSON, and carries them between
 * Android components as a Parcelable. Gson fills the 53 String fields using the keys in their
 * @SerializedName annotations. The rest of the app reads them through plain getters and may
 * replace them through setters. To cross a Parcel, writeToParcel writes the 53 strings in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * The two sequences share no index or tag, so any field that is added, removed or moved must
 * change in both at the same spot.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A flat set of nullable Strings with no logic beyond copying them. Neither equals nor hashCode is
 * overridden, so two instances with identical texts still compare unequal. The only declared
 * constructor is the protected Parcel one.
 */
public class NewLeave implements Parcelable {
    /**
     * Gson matches the JSON key written in the annotation, not the Java field name, so the key
     * string must stay exactly as the server sends it. If the key is missing from the JSON, or its
     * value is JSON null, the field stays null. Nothing in this class validates, trims or defaults
     * a value.
     */
    @SerializedName("new_leave_please_select")
    private String new_leave_please_select;

    @SerializedName("new_leave_hr")
    private String new_leave_hr;

    /**
     * This key is new_leave_and, which is separate from new_leave_and_end_time_txt further down.
     * Gson matches whole keys only, never prefixes, so each of the two keys fills only its own
     * field. This field is parcel slot 3; the other is slot 36.
     */
    @SerializedName("new_leave_and")
    private String new_leave_and;

    @SerializedName("new_leave_is_another_time_range")
    private String new_leave_is_another_time_range;

    @SerializedName("new_leave_error_time")
    private String new_leave_error_time;

    @SerializedName("new_leave_date_of_death_validation")
    private String new_leave_date_of_death_validation;

    @SerializedName("new_leave_leave_details_txt")
    private String new_leave_leave_details_txt;

    @SerializedName("new_leave_end_time_must_be_in_range")
    private String new_leave_end_time_must_be_in_range;

    @SerializedName("new_leave_select_image")
    private String new_leave_select_image;

    @SerializedName("new_leave_adoption_date_of_birth_validation")
    private String new_leave_adoption_date_of_birth_validation;

    /**
     * The full-payment and half-payment texts below arrive under two separate keys and are stored
     * separately. This class never picks between them, so a caller that shows one of them decides
     * which applies.
     */
    @SerializedName("new_leave_full_payment_during_maternity_leave")
    private String new_leave_full_payment_during_maternity_leave;

    @SerializedName("new_leave_half_payment_during_maternity_leave")
    private String new_leave_half_payment_during_maternity_leave;

    @SerializedName("new_leave_select")
    private String new_leave_select;

    @SerializedName("new_leave_adoption_date_of_adoption_validation")
    private String new_leave_adoption_date_of_adoption_validation;

    @SerializedName("new_leave_change_leave_duration_full_day_validation")
    private String new_leave_change_leave_duration_full_day_validation;

    @SerializedName("new_leave_contact_number_validation")
    private String new_leave_contact_number_validation;

    @SerializedName("new_leave_must_not_be_the_same")
    private String new_leave_must_not_be_the_same;

    @SerializedName("new_leave_group_policy_not_define")
    private String new_leave_group_policy_not_define;

    @SerializedName("new_leave_upload_attachment_validation")
    private String new_leave_upload_attachment_validation;

    @SerializedName("new_leave_hr_change_leave_duration_full_day_msg")
    private String new_leave_hr_change_leave_duration_full_day_msg;

    @SerializedName("new_leave_adoption_birth_certificate_number_validation")
    private String new_leave_adoption_birth_certificate_number_validation;

    @SerializedName("new_leave_start_time_must_range")
    private String new_leave_start_time_must_range;

    @SerializedName("new_leave_leave_reason_validation")
    private String new_leave_leave_reason_validation;

    @SerializedName("new_leave_end_date_after_start_date_validation")
    private String new_leave_end_date_after_start_date_validation;

    @SerializedName("new_leave_select_time_txt")
    private String new_leave_select_time_txt;

    @SerializedName("new_leave_adoption_intended_date_of_adoption_validation")
    private String new_leave_adoption_intended_date_of_adoption_validation;

    @SerializedName("new_leave_quota_empty_validation")
    private String new_leave_quota_empty_validation;

    @SerializedName("new_leave_select_document")
    private String new_leave_select_document;

    /**
     * The key new_leave_apply_new_leave_txt is separate from new_leave_appliy_new_leave_txt
     * declared below. The two are filled independently, so either can be null while the other
     * holds text. This field uses parcel slot 29.
     */
    @SerializedName("new_leave_apply_new_leave_txt")
    private String new_leave_apply_new_leave_txt;

    /**
     * The key begins with neww, and Gson needs that exact spelling to fill this field. Correcting
     * the spelling in the annotation would leave the field null unless the JSON changes to match.
     * The field sits in parcel slot 30.
     */
    @SerializedName("neww_leave_session_time_out_message")
    private String neww_leave_session_time_out_message;

    @SerializedName("new_leave_adoption_start_date_validation")
    private String new_leave_adoption_start_date_validation;

    @SerializedName("new_leave_error_multiple_rows_validation")
    private String new_leave_error_multiple_rows_validation;

    @SerializedName("new_leave_adoption_end_date_validation")
    private String new_leave_adoption_end_date_validation;

    @SerializedName("new_leave_end_time_must_after")
    private String new_leave_end_time_must_after;

    @SerializedName("new_leave_reachable_address_validation")
    private String new_leave_reachable_address_validation;

    @SerializedName("new_leave_and_end_time_txt")
    private String new_leave_and_end_time_txt;

    @SerializedName("new_leave_choose_option_to_upload_validation")
    private String new_leave_choose_option_to_upload_validation;

    @SerializedName("new_leave_insert_adoption_detail_validation")
    private String new_leave_insert_adoption_detail_validation;

    /**
     * This key and new_leave_leave_type_and_reason_type_validation differ only by the _first
     * suffix, so they are two distinct values. They use parcel slots 39 and 48.
     */
    @SerializedName("new_leave_leave_type_and_reason_type_validation_first")
    private String new_leave_leave_type_and_reason_type_validation_first;

    @SerializedName("new_leave_time_duration_must_be_less_then")
    private String new_leave_time_duration_must_be_less_then;

    /**
     * The only public field in the class, so outside code can read or assign it without going
     * through its getter or setter. All of those routes touch the same stored value. It still
     * travels through the parcel like the rest, in slot 41.
     */
    @SerializedName("nea_leave_leave_type_validation")
    public String nea_leave_leave_type_validation;

    @SerializedName("new_leave_leave_approval_txt")
    private String new_leave_leave_approval_txt;

    @SerializedName("new_leave_expected_date_of_delivery_validation")
    private String new_leave_expected_date_of_delivery_validation;

    @SerializedName("new_leave_start_time_must_befor_validation")
    private String new_leave_start_time_must_befor_validation;

    /**
     * The key spelled appliy is kept apart from the apply key above. It has its own getter, setter
     * and parcel slot, slot 45.
     */
    @SerializedName("new_leave_appliy_new_leave_txt")
    private String new_leave_appliy_new_leave_txt;

    @SerializedName("new_leave_error_start_time")
    private String new_leave_error_start_time;

    /**
     * The key begins with nea rather than new, and Gson fills this field only when the JSON uses
     * that exact key. The field is parcel slot 47.
     */
    @SerializedName("nea_leave_start_date_first_validation")
    private String nea_leave_start_date_first_validation;

    @SerializedName("new_leave_leave_type_and_reason_type_validation")
    private String new_leave_leave_type_and_reason_type_validation;

    @SerializedName("new_leave_selected_leave_of")
    private String new_leave_selected_leave_of;

    /**
     * The last four keys use camelCase instead of the new_leave_ pattern. They are parsed the same
     * way, and they occupy the final parcel slots, 50 to 53.
     */
    @SerializedName("balanceDetail")
    private String balanceDetail;

    @SerializedName("dates")
    private String dates;

    @SerializedName("expireOn")
    private String expireOn;

    @SerializedName("entitlement")
    private String entitlement;

    /**
     * Rebuilds an object by reading 53 strings in the same order writeToParcel wrote them; reading
     * is purely by position. If the read for new_leave_hr were moved above the first line, that
     * field and new_leave_please_select would trade values. If one read were dropped, each later
     * field would take the string meant for the field before it, and the 53rd string would go
     * unread. Since the constructor is protected, code outside the package and its subclasses
     * rebuilds objects through CREATOR.
     */
    protected NewLeave(Parcel in) {
        // Slot 1. A null written by writeToParcel comes back as null from readString, so a missing
        // text survives the round trip as null rather than as an empty string.
        new_leave_please_select = in.readString();
        new_leave_hr = in.readString();
        new_leave_and = in.readString();
        new_leave_is_another_time_range = in.readString();
        new_leave_error_time = in.readString();
        new_leave_date_of_death_validation = in.readString();
        new_leave_leave_details_txt = in.readString();
        new_leave_end_time_must_be_in_range = in.readString();
        new_leave_select_image = in.readString();
        new_leave_adoption_date_of_birth_validation = in.readString();
        new_leave_full_payment_during_maternity_leave = in.readString();
        new_leave_half_payment_during_maternity_leave = in.readString();
        new_leave_select = in.readString();
        new_leave_adoption_date_of_adoption_validation = in.readString();
        new_leave_change_leave_duration_full_day_validation = in.readString();
        new_leave_contact_number_validation = in.readString();
        new_leave_must_not_be_the_same = in.readString();
        new_leave_group_policy_not_define = in.readString();
        new_leave_upload_attachment_validation = in.readString();
        new_leave_hr_change_leave_duration_full_day_msg = in.readString();
        new_leave_adoption_birth_certificate_number_validation = in.readString();
        new_leave_start_time_must_range = in.readString();
        new_leave_leave_reason_validation = in.readString();
        new_leave_end_date_after_start_date_validation = in.readString();
        new_leave_select_time_txt = in.readString();
        new_leave_adoption_intended_date_of_adoption_validation = in.readString();
        new_leave_quota_empty_validation = in.readString();
        new_leave_select_document = in.readString();
        // Slot 29, paired with the write of new_leave_apply_new_leave_txt at the same position in
        // writeToParcel.
        new_leave_apply_new_leave_txt = in.readString();
        // Slot 30, the neww-keyed session text.
        neww_leave_session_time_out_message = in.readString();
        new_leave_adoption_start_date_validation = in.readString();
        new_leave_error_multiple_rows_validation = in.readString();
        new_leave_adoption_end_date_validation = in.readString();
        new_leave_end_time_must_after = in.readString();
        new_leave_reachable_address_validation = in.readString();
        new_leave_and_end_time_txt = in.readString();
        new_leave_choose_option_to_upload_validation = in.readString();
        new_leave_insert_adoption_detail_validation = in.readString();
        new_leave_leave_type_and_reason_type_validation_first = in.readString();
        new_leave_time_duration_must_be_less_then = in.readString();
        // Slot 41, the public field. This read is the only place the constructor assigns it.
        nea_leave_leave_type_validation = in.readString();
        new_leave_leave_approval_txt = in.readString();
        new_leave_expected_date_of_delivery_validation = in.readString();
        new_leave_start_time_must_befor_validation = in.readString();
        // Slot 45, the appliy-keyed text, which is read separately from slot 29.
        new_leave_appliy_new_leave_txt = in.readString();
        new_leave_error_start_time = in.readString();
        // Slot 47, the nea-keyed start-date text.
        nea_leave_start_date_first_validation = in.readString();
        new_leave_leave_type_and_reason_type_validation = in.readString();
        new_leave_selected_leave_of = in.readString();
        // Slots 50 to 53 hold the four camelCase-keyed values. They come last both here and in
        // writeToParcel, so a new field appended after entitlement in both places leaves slots 1
        // to 53 where they are.
        balanceDetail = in.readString();
        dates = in.readString();
        expireOn = in.readString();
        entitlement = in.readString();
    }

    /**
     * The Parcelable contract rebuilds objects through a public static field named CREATOR, so its
     * name, modifiers and generic type must stay as declared.
     */
    public static final Creator<NewLeave> CREATOR = new Creator<NewLeave>() {
        @Override
        public NewLeave createFromParcel(Parcel in) {
            // Delegates straight to the Parcel constructor, so the read order is defined in one
            // place only.
            return new NewLeave(in);
        }

        @Override
        public NewLeave[] newArray(int size) {
            // Returns an array of the requested length in which every entry starts as null; a size
            // of 0 gives an empty array. This is used when a typed array of NewLeave is read back
            // from a Parcel.
            return new NewLeave[size];
        }
    };

    /**
     * Returns the same field as getNea_leave_leave_type_validation further down, with no
     * transformation, so the two calls always give the same result.
     */
    public String agetNea_leave_leave_type_validation(){
        return nea_leave_leave_type_validation;
    }

    /**
     * Like every getter here, this returns the stored reference with no null check or default.
     * Callers must handle null whenever the JSON lacked the key.
     */
    public String getBalanceDetail() {
        return balanceDetail;
    }

    /**
     * The dates value is a single String, not a list. Whatever format the server sends is passed
     * through unchanged, and any splitting or parsing happens in the caller.
     */
    public String getDates() {
        return dates;
    }

    /**
     * The entitlement value is kept as raw text. No numeric parsing happens here, so arithmetic on
     * it, and handling of a non-numeric value, is the caller's job.
     */
    public String getEntitlement() {
        return entitlement;
    }

    /**
     * The expireOn value is stored as received. This class applies no date format or time zone.
     */
    public String getExpireOn() {
        return expireOn;
    }

    /**
     * Reads the public field. Because that field can also be assigned directly, the result
     * reflects the most recent write from any route.
     */
    public String getNea_leave_leave_type_validation() {
        return nea_leave_leave_type_validation;
    }

    public String getNea_leave_start_date_first_validation() {
        return nea_leave_start_date_first_validation;
    }

    public String getNew_leave_adoption_birth_certificate_number_validation() {
        return new_leave_adoption_birth_certificate_number_validation;
    }

    public String getNew_leave_adoption_date_of_adoption_validation() {
        return new_leave_adoption_date_of_adoption_validation;
    }

    public String getNew_leave_adoption_date_of_birth_validation() {
        return new_leave_adoption_date_of_birth_validation;
    }

    public String getNew_leave_adoption_end_date_validation() {
        return new_leave_adoption_end_date_validation;
    }

    public String getNew_leave_adoption_intended_date_of_adoption_validation() {
        return new_leave_adoption_intended_date_of_adoption_validation;
    }

    public String getNew_leave_adoption_start_date_validation() {
        return new_leave_adoption_start_date_validation;
    }

    public String getNew_leave_and() {
        return new_leave_and;
    }

    public String getNew_leave_and_end_time_txt() {
        return new_leave_and_end_time_txt;
    }

    /**
     * Returns the appliy-keyed value, not the one from getNew_leave_apply_new_leave_txt below.
     * Choosing the wrong getter silently yields the other key's text, or null.
     */
    public String getNew_leave_appliy_new_leave_txt() {
        return new_leave_appliy_new_leave_txt;
    }

    public String getNew_leave_apply_new_leave_txt() {
        return new_leave_apply_new_leave_txt;
    }

    public String getNew_leave_change_leave_duration_full_day_validation() {
        return new_leave_change_leave_duration_full_day_validation;
    }

    public String getNew_leave_choose_option_to_upload_validation() {
        return new_leave_choose_option_to_upload_validation;
    }

    public String getNew_leave_contact_number_validation() {
        return new_leave_contact_number_validation;
    }

    public String getNew_leave_date_of_death_validation() {
        return new_leave_date_of_death_validation;
    }

    public String getNew_leave_end_date_after_start_date_validation() {
        return new_leave_end_date_after_start_date_validation;
    }

    public String getNew_leave_end_time_must_after() {
        return new_leave_end_time_must_after;
    }

    public String getNew_leave_end_time_must_be_in_range() {
        return new_leave_end_time_must_be_in_range;
    }

    public String getNew_leave_error_multiple_rows_validation() {
        return new_leave_error_multiple_rows_validation;
    }

    public String getNew_leave_error_start_time() {
        return new_leave_error_start_time;
    }

    public String getNew_leave_error_time() {
        return new_leave_error_time;
    }

    public String getNew_leave_expected_date_of_delivery_validation() {
        return new_leave_expected_date_of_delivery_validation;
    }

    public String getNew_leave_full_payment_during_maternity_leave() {
        return new_leave_full_payment_during_maternity_leave;
    }

    public String getNew_leave_group_policy_not_define() {
        return new_leave_group_policy_not_define;
    }

    public String getNew_leave_half_payment_during_maternity_leave() {
        return new_leave_half_payment_during_maternity_leave;
    }

    public String getNew_leave_hr() {
        return new_leave_hr;
    }

    public String getNew_leave_hr_change_leave_duration_full_day_msg() {
        return new_leave_hr_change_leave_duration_full_day_msg;
    }

    public String getNew_leave_insert_adoption_detail_validation() {
        return new_leave_insert_adoption_detail_validation;
    }

    public String getNew_leave_is_another_time_range() {
        return new_leave_is_another_time_range;
    }

    public String getNew_leave_leave_approval_txt() {
        return new_leave_leave_approval_txt;
    }

    public String getNew_leave_leave_details_txt() {
        return new_leave_leave_details_txt;
    }

    public String getNew_leave_leave_reason_validation() {
        return new_leave_leave_reason_validation;
    }

    /**
     * Returns the value without the _first suffix, which is separate from the one returned by the
     * getter just below.
     */
    public String getNew_leave_leave_type_and_reason_type_validation() {
        return new_leave_leave_type_and_reason_type_validation;
    }

    public String getNew_leave_leave_type_and_reason_type_validation_first() {
        return new_leave_leave_type_and_reason_type_validation_first;
    }

    public String getNew_leave_must_not_be_the_same() {
        return new_leave_must_not_be_the_same;
    }

    public String getNew_leave_please_select() {
        return new_leave_please_select;
    }

    public String getNew_leave_quota_empty_validation() {
        return new_leave_quota_empty_validation;
    }

    public String getNew_leave_reachable_address_validation() {
        return new_leave_reachable_address_validation;
    }

    public String getNew_leave_select() {
        return new_leave_select;
    }

    public String getNew_leave_select_document() {
        return new_leave_select_document;
    }

    public String getNew_leave_select_image() {
        return new_leave_select_image;
    }

    public String getNew_leave_select_time_txt() {
        return new_leave_select_time_txt;
    }

    public String getNew_leave_selected_leave_of() {
        return new_leave_selected_leave_of;
    }

    public String getNew_leave_start_time_must_befor_validation() {
        return new_leave_start_time_must_befor_validation;
    }

    public String getNew_leave_start_time_must_range() {
        return new_leave_start_time_must_range;
    }

    public String getNew_leave_time_duration_must_be_less_then() {
        return new_leave_time_duration_must_be_less_then;
    }

    public String getNew_leave_upload_attachment_validation() {
        return new_leave_upload_attachment_validation;
    }

    /**
     * Both the key and the accessor name carry the neww spelling. Renaming this method does not
     * affect Gson, which matches on the annotation's key alone.
     */
    public String getNeww_leave_session_time_out_message() {
        return neww_leave_session_time_out_message;
    }

    /**
     * Every setter replaces the stored reference without any check, and null is accepted. A value
     * set before writeToParcel travels with the Parcel. Nothing in this class sends it back to the
     * JSON source.
     */
    public void setBalanceDetail(String balanceDetail) {
        this.balanceDetail = balanceDetail;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public void setExpireOn(String expireOn) {
        this.expireOn = expireOn;
    }

    /**
     * Has the same effect as assigning the public field directly.
     */
    public void setNea_leave_leave_type_validation(String nea_leave_leave_type_validation) {
        this.nea_leave_leave_type_validation = nea_leave_leave_type_validation;
    }

    public void setNea_leave_start_date_first_validation(String nea_leave_start_date_first_validation) {
        this.nea_leave_start_date_first_validation = nea_leave_start_date_first_validation;
    }

    public void setNew_leave_adoption_birth_certificate_number_validation(String new_leave_adoption_birth_certificate_number_validation) {
        this.new_leave_adoption_birth_certificate_number_validation = new_leave_adoption_birth_certificate_number_validation;
    }

    public void setNew_leave_adoption_date_of_adoption_validation(String new_leave_adoption_date_of_adoption_validation) {
        this.new_leave_adoption_date_of_adoption_validation = new_leave_adoption_date_of_adoption_validation;
    }

    public void setNew_leave_adoption_date_of_birth_validation(String new_leave_adoption_date_of_birth_validation) {
        this.new_leave_adoption_date_of_birth_validation = new_leave_adoption_date_of_birth_validation;
    }

    public void setNew_leave_adoption_end_date_validation(String new_leave_adoption_end_date_validation) {
        this.new_leave_adoption_end_date_validation = new_leave_adoption_end_date_validation;
    }

    public void setNew_leave_adoption_intended_date_of_adoption_validation(String new_leave_adoption_intended_date_of_adoption_validation) {
        this.new_leave_adoption_intended_date_of_adoption_validation = new_leave_adoption_intended_date_of_adoption_validation;
    }

    public void setNew_leave_adoption_start_date_validation(String new_leave_adoption_start_date_validation) {
        this.new_leave_adoption_start_date_validation = new_leave_adoption_start_date_validation;
    }

    public void setNew_leave_and(String new_leave_and) {
        this.new_leave_and = new_leave_and;
    }

    public void setNew_leave_and_end_time_txt(String new_leave_and_end_time_txt) {
        this.new_leave_and_end_time_txt = new_leave_and_end_time_txt;
    }

    /**
     * Changes only the appliy-keyed text. The apply-keyed field keeps its own value until its own
     * setter runs.
     */
    public void setNew_leave_appliy_new_leave_txt(String new_leave_appliy_new_leave_txt) {
        this.new_leave_appliy_new_leave_txt = new_leave_appliy_new_leave_txt;
    }

    /**
     * Changes only the apply-keyed text in slot 29, leaving the appliy-keyed slot 45 untouched.
     */
    public void setNew_leave_apply_new_leave_txt(String new_leave_apply_new_leave_txt) {
        this.new_leave_apply_new_leave_txt = new_leave_apply_new_leave_txt;
    }

    public void setNew_leave_change_leave_duration_full_day_validation(String new_leave_change_leave_duration_full_day_validation) {
        this.new_leave_change_leave_duration_full_day_validation = new_leave_change_leave_duration_full_day_validation;
    }

    public void setNew_leave_choose_option_to_upload_validation(String new_leave_choose_option_to_upload_validation) {
        this.new_leave_choose_option_to_upload_validation = new_leave_choose_option_to_upload_validation;
    }

    public void setNew_leave_contact_number_validation(String new_leave_contact_number_validation) {
        this.new_leave_contact_number_validation = new_leave_contact_number_validation;
    }

    public void setNew_leave_date_of_death_validation(String new_leave_date_of_death_validation) {
        this.new_leave_date_of_death_validation = new_leave_date_of_death_validation;
    }

    public void setNew_leave_end_date_after_start_date_validation(String new_leave_end_date_after_start_date_validation) {
        this.new_leave_end_date_after_start_date_validation = new_leave_end_date_after_start_date_validation;
    }

    public void setNew_leave_end_time_must_after(String new_leave_end_time_must_after) {
        this.new_leave_end_time_must_after = new_leave_end_time_must_after;
    }

    public void setNew_leave_end_time_must_be_in_range(String new_leave_end_time_must_be_in_range) {
        this.new_leave_end_time_must_be_in_range = new_leave_end_time_must_be_in_range;
    }

    public void setNew_leave_error_multiple_rows_validation(String new_leave_error_multiple_rows_validation) {
        this.new_leave_error_multiple_rows_validation = new_leave_error_multiple_rows_validation;
    }

    public void setNew_leave_error_start_time(String new_leave_error_start_time) {
        this.new_leave_error_start_time = new_leave_error_start_time;
    }

    public void setNew_leave_error_time(String new_leave_error_time) {
        this.new_leave_error_time = new_leave_error_time;
    }

    public void setNew_leave_expected_date_of_delivery_validation(String new_leave_expected_date_of_delivery_validation) {
        this.new_leave_expected_date_of_delivery_validation = new_leave_expected_date_of_delivery_validation;
    }

    public void setNew_leave_full_payment_during_maternity_leave(String new_leave_full_payment_during_maternity_leave) {
        this.new_leave_full_payment_during_maternity_leave = new_leave_full_payment_during_maternity_leave;
    }

    public void setNew_leave_group_policy_not_define(String new_leave_group_policy_not_define) {
        this.new_leave_group_policy_not_define = new_leave_group_policy_not_define;
    }

    public void setNew_leave_half_payment_during_maternity_leave(String new_leave_half_payment_during_maternity_leave) {
        this.new_leave_half_payment_during_maternity_leave = new_leave_half_payment_during_maternity_leave;
    }

    public void setNew_leave_hr(String new_leave_hr) {
        this.new_leave_hr = new_leave_hr;
    }

    public void setNew_leave_hr_change_leave_duration_full_day_msg(String new_leave_hr_change_leave_duration_full_day_msg) {
        this.new_leave_hr_change_leave_duration_full_day_msg = new_leave_hr_change_leave_duration_full_day_msg;
    }

    public void setNew_leave_insert_adoption_detail_validation(String new_leave_insert_adoption_detail_validation) {
        this.new_leave_insert_adoption_detail_validation = new_leave_insert_adoption_detail_validation;
    }

    public void setNew_leave_is_another_time_range(String new_leave_is_another_time_range) {
        this.new_leave_is_another_time_range = new_leave_is_another_time_range;
    }

    public void setNew_leave_leave_approval_txt(String new_leave_leave_approval_txt) {
        this.new_leave_leave_approval_txt = new_leave_leave_approval_txt;
    }

    public void setNew_leave_leave_details_txt(String new_leave_leave_details_txt) {
        this.new_leave_leave_details_txt = new_leave_leave_details_txt;
    }

    public void setNew_leave_leave_reason_validation(String new_leave_leave_reason_validation) {
        this.new_leave_leave_reason_validation = new_leave_leave_reason_validation;
    }

    public void setNew_leave_leave_type_and_reason_type_validation(String new_leave_leave_type_and_reason_type_validation) {
        this.new_leave_leave_type_and_reason_type_validation = new_leave_leave_type_and_reason_type_validation;
    }

    public void setNew_leave_leave_type_and_reason_type_validation_first(String new_leave_leave_type_and_reason_type_validation_first) {
        this.new_leave_leave_type_and_reason_type_validation_first = new_leave_leave_type_and_reason_type_validation_first;
    }

    public void setNew_leave_must_not_be_the_same(String new_leave_must_not_be_the_same) {
        this.new_leave_must_not_be_the_same = new_leave_must_not_be_the_same;
    }

    public void setNew_leave_please_select(String new_leave_please_select) {
        this.new_leave_please_select = new_leave_please_select;
    }

    public void setNew_leave_quota_empty_validation(String new_leave_quota_empty_validation) {
        this.new_leave_quota_empty_validation = new_leave_quota_empty_validation;
    }

    public void setNew_leave_reachable_address_validation(String new_leave_reachable_address_validation) {
        this.new_leave_reachable_address_validation = new_leave_reachable_address_validation;
    }

    public void setNew_leave_select(String new_leave_select) {
        this.new_leave_select = new_leave_select;
    }

    public void setNew_leave_select_document(String new_leave_select_document) {
        this.new_leave_select_document = new_leave_select_document;
    }

    public void setNew_leave_select_image(String new_leave_select_image) {
        this.new_leave_select_image = new_leave_select_image;
    }

    public void setNew_leave_select_time_txt(String new_leave_select_time_txt) {
        this.new_leave_select_time_txt = new_leave_select_time_txt;
    }

    public void setNew_leave_selected_leave_of(String new_leave_selected_leave_of) {
        this.new_leave_selected_leave_of = new_leave_selected_leave_of;
    }

    public void setNew_leave_start_time_must_befor_validation(String new_leave_start_time_must_befor_validation) {
        this.new_leave_start_time_must_befor_validation = new_leave_start_time_must_befor_validation;
    }

    public void setNew_leave_start_time_must_range(String new_leave_start_time_must_range) {
        this.new_leave_start_time_must_range = new_leave_start_time_must_range;
    }

    public void setNew_leave_time_duration_must_be_less_then(String new_leave_time_duration_must_be_less_then) {
        this.new_leave_time_duration_must_be_less_then = new_leave_time_duration_must_be_less_then;
    }

    public void setNew_leave_upload_attachment_validation(String new_leave_upload_attachment_validation) {
        this.new_leave_upload_attachment_validation = new_leave_upload_attachment_validation;
    }

    /**
     * Changes only this object's neww-keyed text. Any other object parsed from the same JSON keeps
     * its own value.
     */
    public void setNeww_leave_session_time_out_message(String neww_leave_session_time_out_message) {
        this.neww_leave_session_time_out_message = neww_leave_session_time_out_message;
    }

    /**
     * Builds one string that starts with newLeave{ and ends with }, with each field written as
     * name = 'value' in declaration order. A null field prints as the word null, so an object
     * parsed from the JSON {} begins newLeave{new_leave_please_select = 'null'new_leave_hr =
     * 'null', with nothing between one closing quote and the next field name.
     */
    @Override
    public String toString() {
        // The whole text is rebuilt from 53 fields on every call, so it grows with the length of
        // every stored message.
        return
                "newLeave{" +
                        "new_leave_please_select = '" + new_leave_please_select + '\'' +
                        "new_leave_hr = '" + new_leave_hr + '\'' +
                        "new_leave_and = '" + new_leave_and + '\'' +
                        "new_leave_is_another_time_range = '" + new_leave_is_another_time_range + '\'' +
                        "new_leave_error_time = '" + new_leave_error_time + '\'' +
                        "new_leave_date_of_death_validation = '" + new_leave_date_of_death_validation + '\'' +
                        "new_leave_leave_details_txt = '" + new_leave_leave_details_txt + '\'' +
                        "new_leave_end_time_must_be_in_range = '" + new_leave_end_time_must_be_in_range + '\'' +
                        "new_leave_select_image = '" + new_leave_select_image + '\'' +
                        "new_leave_adoption_date_of_birth_validation = '" + new_leave_adoption_date_of_birth_validation + '\'' +
                        "new_leave_full_payment_during_maternity_leave = '" + new_leave_full_payment_during_maternity_leave + '\'' +
                        "new_leave_half_payment_during_maternity_leave = '" + new_leave_half_payment_during_maternity_leave + '\'' +
                        "new_leave_select = '" + new_leave_select + '\'' +
                        "new_leave_adoption_date_of_adoption_validation = '" + new_leave_adoption_date_of_adoption_validation + '\'' +
                        "new_leave_change_leave_duration_full_day_validation = '" + new_leave_change_leave_duration_full_day_validation + '\'' +
                        "new_leave_contact_number_validation = '" + new_leave_contact_number_validation + '\'' +
                        "new_leave_must_not_be_the_same = '" + new_leave_must_not_be_the_same + '\'' +
                        "new_leave_group_policy_not_define = '" + new_leave_group_policy_not_define + '\'' +
                        "new_leave_upload_attachment_validation = '" + new_leave_upload_attachment_validation + '\'' +
                        "new_leave_hr_change_leave_duration_full_day_msg = '" + new_leave_hr_change_leave_duration_full_day_msg + '\'' +
                        "new_leave_adoption_birth_certificate_number_validation = '" + new_leave_adoption_birth_certificate_number_validation + '\'' +
                        "new_leave_start_time_must_range = '" + new_leave_start_time_must_range + '\'' +
                        "new_leave_leave_reason_validation = '" + new_leave_leave_reason_validation + '\'' +
                        "new_leave_end_date_after_start_date_validation = '" + new_leave_end_date_after_start_date_validation + '\'' +
                        "new_leave_select_time_txt = '" + new_leave_select_time_txt + '\'' +
                        "new_leave_adoption_intended_date_of_adoption_validation = '" + new_leave_adoption_intended_date_of_adoption_validation + '\'' +
                        "new_leave_quota_empty_validation = '" + new_leave_quota_empty_validation + '\'' +
                        "new_leave_select_document = '" + new_leave_select_document + '\'' +
                        "new_leave_apply_new_leave_txt = '" + new_leave_apply_new_leave_txt + '\'' +
                        "neww_leave_session_time_out_message = '" + neww_leave_session_time_out_message + '\'' +
                        "new_leave_adoption_start_date_validation = '" + new_leave_adoption_start_date_validation + '\'' +
                        "new_leave_error_multiple_rows_validation = '" + new_leave_error_multiple_rows_validation + '\'' +
                        "new_leave_adoption_end_date_validation = '" + new_leave_adoption_end_date_validation + '\'' +
                        "new_leave_end_time_must_after = '" + new_leave_end_time_must_after + '\'' +
                        "new_leave_reachable_address_validation = '" + new_leave_reachable_address_validation + '\'' +
                        "new_leave_and_end_time_txt = '" + new_leave_and_end_time_txt + '\'' +
                        "new_leave_choose_option_to_upload_validation = '" + new_leave_choose_option_to_upload_validation + '\'' +
                        "new_leave_insert_adoption_detail_validation = '" + new_leave_insert_adoption_detail_validation + '\'' +
                        "new_leave_leave_type_and_reason_type_validation_first = '" + new_leave_leave_type_and_reason_type_validation_first + '\'' +
                        "new_leave_time_duration_must_be_less_then = '" + new_leave_time_duration_must_be_less_then + '\'' +
                        "nea_leave_leave_type_validation = '" + nea_leave_leave_type_validation + '\'' +
                        "new_leave_leave_approval_txt = '" + new_leave_leave_approval_txt + '\'' +
                        "new_leave_expected_date_of_delivery_validation = '" + new_leave_expected_date_of_delivery_validation + '\'' +
                        "new_leave_start_time_must_befor_validation = '" + new_leave_start_time_must_befor_validation + '\'' +
                        "new_leave_appliy_new_leave_txt = '" + new_leave_appliy_new_leave_txt + '\'' +
                        "new_leave_error_start_time = '" + new_leave_error_start_time + '\'' +
                        "nea_leave_start_date_first_validation = '" + nea_leave_start_date_first_validation + '\'' +
                        "new_leave_leave_type_and_reason_type_validation = '" + new_leave_leave_type_and_reason_type_validation + '\'' +
                        "new_leave_selected_leave_of = '" + new_leave_selected_leave_of + '\'' +
                        "balanceDetail = '" + balanceDetail + '\'' +
                        "dates = '" + dates + '\'' +
                        "expireOn = '" + expireOn + '\'' +
                        "entitlement = '" + entitlement + '\'' +
                        "}";
    }

    /**
     * Returns 0 because only Strings are written and no file descriptors. The contract's
     * CONTENTS_FILE_DESCRIPTOR bit applies only when the parcel carries a descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Slot 1. This must remain the first write because the constructor's first read assigns
        // new_leave_please_select.
        dest.writeString(new_leave_please_select);
        dest.writeString(new_leave_hr);
        dest.writeString(new_leave_and);
        dest.writeString(new_leave_is_another_time_range);
        dest.writeString(new_leave_error_time);
        dest.writeString(new_leave_date_of_death_validation);
        dest.writeString(new_leave_leave_details_txt);
        dest.writeString(new_leave_end_time_must_be_in_range);
        dest.writeString(new_leave_select_image);
        dest.writeString(new_leave_adoption_date_of_birth_validation);
        dest.writeString(new_leave_full_payment_during_maternity_leave);
        dest.writeString(new_leave_half_payment_during_maternity_leave);
        dest.writeString(new_leave_select);
        dest.writeString(new_leave_adoption_date_of_adoption_validation);
        dest.writeString(new_leave_change_leave_duration_full_day_validation);
        dest.writeString(new_leave_contact_number_validation);
        dest.writeString(new_leave_must_not_be_the_same);
        dest.writeString(new_leave_group_policy_not_define);
        dest.writeString(new_leave_upload_attachment_validation);
        dest.writeString(new_leave_hr_change_leave_duration_full_day_msg);
        dest.writeString(new_leave_adoption_birth_certificate_number_validation);
        dest.writeString(new_leave_start_time_must_range);
        dest.writeString(new_leave_leave_reason_validation);
        dest.writeString(new_leave_end_date_after_start_date_validation);
        dest.writeString(new_leave_select_time_txt);
        dest.writeString(new_leave_adoption_intended_date_of_adoption_validation);
        dest.writeString(new_leave_quota_empty_validation);
        dest.writeString(new_leave_select_document);
        // Slot 29, the apply-keyed text, matching the read of that field in the constructor.
        dest.writeString(new_leave_apply_new_leave_txt);
        // Slot 30, the neww-keyed text.
        dest.writeString(neww_leave_session_time_out_message);
        dest.writeString(new_leave_adoption_start_date_validation);
        dest.writeString(new_leave_error_multiple_rows_validation);
        dest.writeString(new_leave_adoption_end_date_validation);
        dest.writeString(new_leave_end_time_must_after);
        dest.writeString(new_leave_reachable_address_validation);
        dest.writeString(new_leave_and_end_time_txt);
        dest.writeString(new_leave_choose_option_to_upload_validation);
        dest.writeString(new_leave_insert_adoption_detail_validation);
        dest.writeString(new_leave_leave_type_and_reason_type_validation_first);
        dest.writeString(new_leave_time_duration_must_be_less_then);
        // Slot 41, the public field. The value written is whatever it holds at this moment,
        // including a direct assignment made outside the class.
        dest.writeString(nea_leave_leave_type_validation);
        dest.writeString(new_leave_leave_approval_txt);
        dest.writeString(new_leave_expected_date_of_delivery_validation);
        dest.writeString(new_leave_start_time_must_befor_validation);
        // Slot 45, the appliy-keyed text, written separately from slot 29.
        dest.writeString(new_leave_appliy_new_leave_txt);
        dest.writeString(new_leave_error_start_time);
        // Slot 47, the nea-keyed text.
        dest.writeString(nea_leave_start_date_first_validation);
        dest.writeString(new_leave_leave_type_and_reason_type_validation);
        dest.writeString(new_leave_selected_leave_of);
        // Slot 50, the first of the four camelCase-keyed values.
        dest.writeString(balanceDetail);
        dest.writeString(dates);
        dest.writeString(expireOn);
        // Slot 53, the last write. A new field written after this one needs a matching read after
        // entitlement in the constructor; otherwise the constructor never assigns it and it stays
        // null after unparceling.
        dest.writeString(entitlement);
    }
}
