/*
 * Holds the localized text strings for the wish screens and dialogs. Gson fills it from a JSON
 * object whose keys are given by the @SerializedName annotations, and it travels between Android
 * components as a Parcelable. Gson writes the fields directly by reflection, so the annotation
 * keys decide which JSON value lands where, not the Java names or the setters. Parcelling goes out
 * through writeToParcel and back through the protected Parcel constructor via CREATOR. Both walk
 * all 24 string fields in one fixed order, which differs from the declaration order, and the two
 * lists must stay in step.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WishDailog implements Parcelable {

    /**
     * Each field is a nullable String with no initializer, so a key missing from the JSON leaves
     * its field null and its getter then returns null; callers must check before display.
     */
    @SerializedName("wish_btn_wish")
    private String wishBtnWish;

    @SerializedName("wish_birthday_activity")
    private String wishBirthdayActivity;

    @SerializedName("wish_dear")
    private String wishDear;

    @SerializedName("wish_txt_chat")
    private String wishTxtChat;

    @SerializedName("wish_new_joiners_dailog_header")
    private String wishNewJoinersDailogHeader;

    @SerializedName("wish_copied_success")
    private String wishCopiedSuccess;

    @SerializedName("wish_new_joiners_activity")
    private String wishNewJoinersActivity;

    @SerializedName("wish_hint_edit_text")
    private String wishHintEditText;

    @SerializedName("wish_for")
    private String wishFor;

    @SerializedName("wish_you_happy")
    private String wishYouHappy;

    @SerializedName("wish_msg_sent")
    private String wishMsgSent;

    @SerializedName("wish_txt_mail")
    private String wishTxtMail;

    @SerializedName("wish_birhday_dailog_header")
    private String wishBirhdayDailogHeader;

    @SerializedName("wish_anniversary_activity")
    private String wishAnniversaryActivity;

    @SerializedName("wish_send_wishes")
    private String wishSendWishes;

    @SerializedName("wish_happy_birthday")
    private String wishHappyBirthday;

    @SerializedName("wish_work_anniversary")
    private String wishWorkAnniversary;

    @SerializedName("wish_anniversary_wish")
    private String wishAnniversaryWish;

    /**
     * Unlike the other keys, this one is the English phrase itself, spaces and capitals included,
     * so the JSON must carry that exact text as its key for this field to be filled; renaming the
     * field changes nothing, changing the annotation string does.
     */
    @SerializedName("Wish you a very Happy Work Anniversary")
    private String wishYouAVeryHappyWorkAnniversary;

    @SerializedName("wish_anniversary_dailog_header")
    private String wishAnniversaryDailogHeader;

    @SerializedName("wish_welcome_board")
    private String wishWelcomeBoard;

    @SerializedName("wish_anouncement_see_more")
    private String wishAnouncementSeeMore;

    @SerializedName("wish_wish_happy_anniversary")
    private String wishWishHappyAnniversary;

    @SerializedName("wish_congrts_welcome_board")
    private String wishCongrtsWelcomeBoard;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading one string per field in
     * the same sequence the writer used. Parcel values carry no names, so each read takes whatever
     * string sits at the next position. Swapping two lines here, or adding a field on only one
     * side, shifts every later field: moving wishFor above wishBtnWish would put the button text
     * into wishFor and the reverse. A null written by writeString comes back as null.
     */
    protected WishDailog(Parcel in) {
        // The first string in the parcel is the anniversary dialog header, matching the first
        // writeString call in writeToParcel.
        wishAnniversaryDailogHeader = in.readString();
        wishCongrtsWelcomeBoard = in.readString();
        wishWishHappyAnniversary = in.readString();
        wishBirhdayDailogHeader = in.readString();
        wishBtnWish = in.readString();
        wishFor = in.readString();
        wishYouHappy = in.readString();
        wishTxtMail = in.readString();
        wishHappyBirthday = in.readString();
        wishSendWishes = in.readString();
        wishMsgSent = in.readString();
        wishAnniversaryWish = in.readString();
        wishDear = in.readString();
        wishTxtChat = in.readString();
        wishNewJoinersDailogHeader = in.readString();
        wishWelcomeBoard = in.readString();
        wishCopiedSuccess = in.readString();
        wishYouAVeryHappyWorkAnniversary = in.readString();
        wishWorkAnniversary = in.readString();
        wishBirthdayActivity = in.readString();
        wishAnniversaryActivity = in.readString();
        wishNewJoinersActivity = in.readString();
        wishHintEditText = in.readString();
        // Last of the 24 reads; a new field has to be read here at the same position it is written
        // at the end of writeToParcel.
        wishAnouncementSeeMore = in.readString();
    }

    /**
     * Android looks up this public static final field by its exact name CREATOR to unparcel the
     * class, for example when it is read back from an Intent extra or a Bundle.
     */
    public static final Creator<WishDailog> CREATOR = new Creator<WishDailog>() {
        @Override
        public WishDailog createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which is the only place the read order is
            // kept.
            return new WishDailog(in);
        }

        @Override
        public WishDailog[] newArray(int size) {
            // Returns an array of the given length with every slot null, used when a typed array
            // of this class is unparcelled.
            return new WishDailog[size];
        }
    };

    /**
     * The getters return the stored values as they are, including null for any key that was absent
     * from the JSON or was null in the parcel.
     */
    public String getWishAnniversaryActivity() {
        return wishAnniversaryActivity;
    }

    public String getWishAnniversaryDailogHeader() {
        return wishAnniversaryDailogHeader;
    }

    public String getWishAnniversaryWish() {
        return wishAnniversaryWish;
    }

    public String getWishAnouncementSeeMore() {
        return wishAnouncementSeeMore;
    }

    public String getWishBirhdayDailogHeader() {
        return wishBirhdayDailogHeader;
    }

    public String getWishBirthdayActivity() {
        return wishBirthdayActivity;
    }

    public String getWishBtnWish() {
        return wishBtnWish;
    }

    public String getWishCongrtsWelcomeBoard() {
        return wishCongrtsWelcomeBoard;
    }

    public String getWishCopiedSuccess() {
        return wishCopiedSuccess;
    }

    public String getWishDear() {
        return wishDear;
    }

    public String getWishFor() {
        return wishFor;
    }

    public String getWishHappyBirthday() {
        return wishHappyBirthday;
    }

    public String getWishHintEditText() {
        return wishHintEditText;
    }

    public String getWishMsgSent() {
        return wishMsgSent;
    }

    public String getWishNewJoinersActivity() {
        return wishNewJoinersActivity;
    }

    public String getWishNewJoinersDailogHeader() {
        return wishNewJoinersDailogHeader;
    }

    public String getWishSendWishes() {
        return wishSendWishes;
    }

    public String getWishTxtChat() {
        return wishTxtChat;
    }

    public String getWishTxtMail() {
        return wishTxtMail;
    }

    public String getWishWelcomeBoard() {
        return wishWelcomeBoard;
    }

    public String getWishWishHappyAnniversary() {
        return wishWishHappyAnniversary;
    }

    public String getWishWorkAnniversary() {
        return wishWorkAnniversary;
    }

    public String getWishYouAVeryHappyWorkAnniversary() {
        return wishYouAVeryHappyWorkAnniversary;
    }

    public String getWishYouHappy() {
        return wishYouHappy;
    }

    /**
     * The setters change only this in-memory object; a changed value goes into the next
     * writeToParcel but has no effect on how Gson maps the JSON keys.
     */
    public void setWishAnniversaryActivity(String wishAnniversaryActivity) {
        this.wishAnniversaryActivity = wishAnniversaryActivity;
    }

    public void setWishAnniversaryDailogHeader(String wishAnniversaryDailogHeader) {
        this.wishAnniversaryDailogHeader = wishAnniversaryDailogHeader;
    }

    public void setWishAnniversaryWish(String wishAnniversaryWish) {
        this.wishAnniversaryWish = wishAnniversaryWish;
    }

    public void setWishAnouncementSeeMore(String wishAnouncementSeeMore) {
        this.wishAnouncementSeeMore = wishAnouncementSeeMore;
    }

    public void setWishBirhdayDailogHeader(String wishBirhdayDailogHeader) {
        this.wishBirhdayDailogHeader = wishBirhdayDailogHeader;
    }

    public void setWishBirthdayActivity(String wishBirthdayActivity) {
        this.wishBirthdayActivity = wishBirthdayActivity;
    }

    public void setWishBtnWish(String wishBtnWish) {
        this.wishBtnWish = wishBtnWish;
    }

    public void setWishCongrtsWelcomeBoard(String wishCongrtsWelcomeBoard) {
        this.wishCongrtsWelcomeBoard = wishCongrtsWelcomeBoard;
    }

    public void setWishCopiedSuccess(String wishCopiedSuccess) {
        this.wishCopiedSuccess = wishCopiedSuccess;
    }

    public void setWishDear(String wishDear) {
        this.wishDear = wishDear;
    }

    public void setWishFor(String wishFor) {
        this.wishFor = wishFor;
    }

    public void setWishHappyBirthday(String wishHappyBirthday) {
        this.wishHappyBirthday = wishHappyBirthday;
    }

    public void setWishHintEditText(String wishHintEditText) {
        this.wishHintEditText = wishHintEditText;
    }

    public void setWishMsgSent(String wishMsgSent) {
        this.wishMsgSent = wishMsgSent;
    }

    public void setWishNewJoinersActivity(String wishNewJoinersActivity) {
        this.wishNewJoinersActivity = wishNewJoinersActivity;
    }

    public void setWishNewJoinersDailogHeader(String wishNewJoinersDailogHeader) {
        this.wishNewJoinersDailogHeader = wishNewJoinersDailogHeader;
    }

    public void setWishSendWishes(String wishSendWishes) {
        this.wishSendWishes = wishSendWishes;
    }

    public void setWishTxtChat(String wishTxtChat) {
        this.wishTxtChat = wishTxtChat;
    }

    public void setWishTxtMail(String wishTxtMail) {
        this.wishTxtMail = wishTxtMail;
    }

    public void setWishWelcomeBoard(String wishWelcomeBoard) {
        this.wishWelcomeBoard = wishWelcomeBoard;
    }

    public void setWishWishHappyAnniversary(String wishWishHappyAnniversary) {
        this.wishWishHappyAnniversary = wishWishHappyAnniversary;
    }

    public void setWishWorkAnniversary(String wishWorkAnniversary) {
        this.wishWorkAnniversary = wishWorkAnniversary;
    }

    public void setWishYouAVeryHappyWorkAnniversary(String wishYouAVeryHappyWorkAnniversary) {
        this.wishYouAVeryHappyWorkAnniversary = wishYouAVeryHappyWorkAnniversary;
    }

    public void setWishYouHappy(String wishYouHappy) {
        this.wishYouHappy = wishYouHappy;
    }

    /**
     * Lists all 24 values under labels based on the JSON keys, in the same order the parcel uses;
     * a null value prints as the word null through string concatenation.
     */
    @Override
    public String toString() {
        // One concatenated expression, rebuilt on every call; with wishFor set to "for", its part
        // reads ,wish_for = 'for'.
        return
                "WishDailog{" +
                        "wish_anniversary_dailog_header = '" + wishAnniversaryDailogHeader + '\'' +
                        ",wish_congrts_welcome_board = '" + wishCongrtsWelcomeBoard + '\'' +
                        ",wish_wish_happy_anniversary = '" + wishWishHappyAnniversary + '\'' +
                        ",wish_birhday_dailog_header = '" + wishBirhdayDailogHeader + '\'' +
                        ",wish_btn_wish = '" + wishBtnWish + '\'' +
                        ",wish_for = '" + wishFor + '\'' +
                        ",wish_you_happy = '" + wishYouHappy + '\'' +
                        ",wish_txt_mail = '" + wishTxtMail + '\'' +
                        ",wish_happy_birthday = '" + wishHappyBirthday + '\'' +
                        ",wish_send_wishes = '" + wishSendWishes + '\'' +
                        ",wish_msg_sent = '" + wishMsgSent + '\'' +
                        ",wish_anniversary_wish = '" + wishAnniversaryWish + '\'' +
                        ",wish_dear = '" + wishDear + '\'' +
                        ",wish_txt_chat = '" + wishTxtChat + '\'' +
                        ",wish_new_joiners_dailog_header = '" + wishNewJoinersDailogHeader + '\'' +
                        ",wish_welcome_board = '" + wishWelcomeBoard + '\'' +
                        ",wish_copied_success = '" + wishCopiedSuccess + '\'' +
                        ",wish you a very Happy Work Anniversary = '" + wishYouAVeryHappyWorkAnniversary + '\'' +
                        ",wish_work_anniversary = '" + wishWorkAnniversary + '\'' +
                        ",wish_birthday_activity = '" + wishBirthdayActivity + '\'' +
                        ",wish_anniversary_activity = '" + wishAnniversaryActivity + '\'' +
                        ",wish_new_joiners_activity = '" + wishNewJoinersActivity + '\'' +
                        ",wish_hint_edit_text = '" + wishHintEditText + '\'' +
                        ",wish_anouncement_see_more = '" + wishAnouncementSeeMore + '\'' +
                        "}";
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors that would need the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 24 fields as strings in a fixed sequence; flags is not used, since nothing
     * written depends on whether the object is a return value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: the first string written here is
        // the first one read there, down to wishAnouncementSeeMore at the end.
        dest.writeString(wishAnniversaryDailogHeader);
        dest.writeString(wishCongrtsWelcomeBoard);
        dest.writeString(wishWishHappyAnniversary);
        dest.writeString(wishBirhdayDailogHeader);
        dest.writeString(wishBtnWish);
        dest.writeString(wishFor);
        dest.writeString(wishYouHappy);
        dest.writeString(wishTxtMail);
        dest.writeString(wishHappyBirthday);
        dest.writeString(wishSendWishes);
        dest.writeString(wishMsgSent);
        dest.writeString(wishAnniversaryWish);
        dest.writeString(wishDear);
        dest.writeString(wishTxtChat);
        dest.writeString(wishNewJoinersDailogHeader);
        dest.writeString(wishWelcomeBoard);
        dest.writeString(wishCopiedSuccess);
        dest.writeString(wishYouAVeryHappyWorkAnniversary);
        dest.writeString(wishWorkAnniversary);
        dest.writeString(wishBirthdayActivity);
        dest.writeString(wishAnniversaryActivity);
        dest.writeString(wishNewJoinersActivity);
        dest.writeString(wishHintEditText);
        // A field added to the class needs a writeString here and a readString at the same
        // position in the constructor, or it is lost when the object crosses a parcel.
        dest.writeString(wishAnouncementSeeMore);
    }
}
