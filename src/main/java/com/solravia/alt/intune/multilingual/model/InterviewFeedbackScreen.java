/*
 * Holds a flat set of String values read from a JSON object under interview_feedback_* keys (plus
 * one unprefixed key), one field per key, with a getter and setter for each. Gson fills the
 * sixty-three private fields by reflection, matching each JSON key to the @SerializedName on a
 * field. Callers then read the values through the getters or replace them one at a time through
 * the setters. The class also implements Parcelable, so a filled instance can be flattened into an
 * Android Parcel and rebuilt from it: writeToParcel writes every field as a string, and the
 * protected constructor reads them back in the same sequence. That shared sequence is the only
 * link between the two methods, so any field added, removed or moved must be changed in the same
 * way in both. toString gives a readable dump for logging.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Plain data holder with no logic beyond storing and copying references. Every field is a nullable
 * String, and nothing is validated, trimmed or defaulted. Because a constructor is declared, Java
 * adds no implicit no-argument constructor, so the protected Parcel constructor is the only one
 * the class has. equals and hashCode are inherited from Object, so two instances holding identical
 * strings are not equal and do not match by content as map keys.
 */
public class InterviewFeedbackScreen implements Parcelable{

    @SerializedName("interview_feedback_months")
    private String interviewFeedbackMonths;
    /**
     * Like every field here this is a String. Gson's String handling turns a JSON number or
     * boolean under this key into its text form, but a JSON object or array under the key makes
     * parsing fail instead of leaving the field null.
     */
    @SerializedName("interview_feedback_no_candidate")
    private String interviewFeedbackNoCandidate;
    @SerializedName("interview_feedback_years")
    private String interviewFeedbackYears;
    /**
     * This key uses camelCase after the prefix, stopRecording, while most others use underscores.
     * Gson applies no name conversion to annotated fields, so the JSON must spell it the same way.
     * It is a different key from interview_feedback_stop_record further down, and each fills its
     * own field.
     */
    @SerializedName("interview_feedback_stopRecording")
    private String interviewFeedbackStopRecording;
    /**
     * interview_feedback_no_candidate_aligned here and interview_feedback_noCandidateAlign further
     * down are two separate keys mapped to two separate fields. A JSON that supplies only one of
     * them leaves the other field null.
     */
    @SerializedName("interview_feedback_no_candidate_aligned")
    private String interviewFeedbackNoCandidateAligned;
    @SerializedName("interview_feedback_recordFeedback")
    private String interviewFeedbackRecordFeedback;
    @SerializedName("interview_feedback_txt_feedback")
    private String interviewFeedbackTxtFeedback;
    @SerializedName("interview_feedback_txt_remarks")
    private String interviewFeedbackTxtRemarks;
    @SerializedName("interview_feedback_header")
    private String interviewFeedbackHeader;
    @SerializedName("interview_feedback_candidateList")
    private String interviewFeedbackCandidateList;
    @SerializedName("interview_feedback_remark")
    private String interviewFeedbackRemark;
    @SerializedName("interview_feedback_btn_done")
    private String interviewFeedbackBtnDone;
    @SerializedName("interview_feedback_txt_candidate")
    private String interviewFeedbackTxtCandidate;
    /**
     * interview_feedback_select and interview_feedback_select_candidate, declared a few lines
     * below, are independent keys. Neither falls back to the other when missing.
     */
    @SerializedName("interview_feedback_select")
    private String interviewFeedbackSelect;
    @SerializedName("interview_feedback_hold")
    private String interviewFeedbackHold;
    @SerializedName("interview_feedback_select_candidate")
    private String interviewFeedbackSelectCandidate;
    @SerializedName("interview_feedback_stopAudio")
    private String interviewFeedbackStopAudio;
    @SerializedName("interview_feedback_shortlist")
    private String interviewFeedbackShortlist;
    @SerializedName("interview_feedback_btn_submit")
    private String interviewFeedbackBtnSubmit;
    @SerializedName("interview_feedback_signFeedback")
    private String interviewFeedbackSignFeedback;
    @SerializedName("interview_feedback_txt_relevant_exp")
    private String interviewFeedbackTxtRelevantExp;
    @SerializedName("interview_feedback_dialog_header")
    private String interviewFeedbackDialogHeader;
    @SerializedName("interview_feedback_btn_ok")
    private String interviewFeedbackBtnOk;
    @SerializedName("interview_feedback_info")
    private String interviewFeedbackInfo;
    @SerializedName("interview_feedback_noCandidateAlign")
    private String interviewFeedbackNoCandidateAlign;
    /**
     * The key spelling dailog must match the JSON exactly. If the annotation text differs from the
     * JSON key, Gson raises no error: it skips the unknown key and this field simply stays null.
     */
    @SerializedName("interview_feedback_dailog_btn")
    private String interviewFeedbackDailogBtn;
    @SerializedName("interview_feedback_dialog_message")
    private String interviewFeedbackDialogMessage;
    @SerializedName("interview_feedback_reject")
    private String interviewFeedbackReject;
    @SerializedName("interview_feedback_change_candidate_alert")
    private String interviewFeedbackChangeCandidateAlert;
    @SerializedName("interview_feedback_competency_rating")
    private String interviewFeedbackCompetencyRating;
    @SerializedName("interview_feedback_advance_feedback")
    private String interviewFeedbackAdvanceFeedback;
    @SerializedName("interview_feedback_voice_feedback")
    private String interviewFeedbackVoiceFeedback;
    @SerializedName("interview_feedback_comments")
    private String interviewFeedbackComments;
    @SerializedName("interview_feedback_overallRating")
    private String interviewFeedbackOverallRating;
    @SerializedName("interview_feedback_back")
    private String interviewFeedbackBack;
    @SerializedName("interview_feedback_next")
    private String interviewFeedbackNext;
    /**
     * interview_feedback_submit is a different key from interview_feedback_btn_submit above. Both
     * fields are filled independently, and each has its own slot in the Parcel order.
     */
    @SerializedName("interview_feedback_submit")
    private String interviewFeedbackSubmit;
    @SerializedName("interview_feedback_no_show")
    private String interviewFeedbackNoShow;
    /**
     * Separate from interview_feedback_no_candidate near the top of the list. Both are read from
     * their own keys and travel in their own Parcel positions.
     */
    @SerializedName("interview_feedback_no_candidate_message")
    private String interviewFeedbackNoCandidateMessage;
    @SerializedName("interview_feedback_delete_recording")
    private String interviewFeedbackDeleteRecording;
    @SerializedName("interview_feedback_play")
    private String interviewFeedbackPlay;
    @SerializedName("interview_feedback_pause")
    private String interviewFeedbackPause;
    @SerializedName("interview_feedback_voice_record")
    private String interviewFeedbackVoiceRecord;
    @SerializedName("interview_feedback_rating")
    private String interviewFeedbackRating;
    @SerializedName("interview_feedback_proceed_card")
    private String interviewFeedbackProceedCard;
    @SerializedName("interview_feedback_done_card")
    private String interviewFeedbackDoneCard;
    @SerializedName("interview_feedback_update_card")
    private String interviewFeedbackUpdateCard;
    @SerializedName("interview_feedback_info_sheet_ok")
    private String interviewFeedbackInfoSheetOk;
    @SerializedName("interview_feedback_fill_details_first")
    private String interviewFeedbackFillDetailsFirst;
    @SerializedName("interview_feedback_change_candidate_msg")
    private String interviewFeedbackChangeCandidateMsg;
    @SerializedName("interview_feedback_change_candidate_cancel")
    private String interviewFeedbackChangeCandidateCancel;
    @SerializedName("interview_feedback_change_candidate_confirm")
    private String interviewFeedbackChangeCandidateConfirm;
    @SerializedName("interview_feedback_min_char_require")
    private String interviewFeedbackMinCharRequire;
    @SerializedName("interview_feedback_audio_file_size_error")
    private String interviewFeedbackAudioFileSizeError;
    /**
     * The only key without the interview_feedback_ prefix. It is still read from the same JSON
     * object as all the others, so a JSON that places it inside a nested object leaves this field
     * null.
     */
    @SerializedName("mandatory_filde")
    private String mandatoryFilde;
    /**
     * interview_feedback_record and interview_feedback_stop_record are distinct from
     * interview_feedback_recordFeedback and interview_feedback_stopRecording above. All four keys
     * are looked up independently, and each fills its own field.
     */
    @SerializedName("interview_feedback_record")
    private String interviewFeedbackRecord;
    @SerializedName("interview_feedback_stop_record")
    private String interviewFeedbackStopRecord;
    @SerializedName("interview_feedback_player_inprogress_alert")
    private String interviewFeedbackPlayerInprogressAlert;
    @SerializedName("interview_feedback_recording_inprogress_alert")
    private String interviewFeedbackRecordingInprogressAlert;

    /**
     * These four fields are set apart by a blank line and are also the last four strings written
     * to and read from the Parcel. Any field added after this group must also go last in both
     * writeToParcel and the Parcel constructor, so that the positions still line up.
     */
    @SerializedName("interview_feedback_nw_qualified")
    private String interviewFeedbackNwQualified;
    @SerializedName("interview_feedback_nw_rejected")
    private String interviewFeedbackNwRejected;
    @SerializedName("interview_feedback_nw_hold")
    private String interviewFeedbackNwHold;
    @SerializedName("interview_feedback_nw_noshow")
    private String interviewFeedbackNwNoshow;

    /**
     * Rebuilds an instance from a Parcel by reading strings in exactly the order writeToParcel
     * wrote them. Parcel strings carry no names, only position: the first readString returns the
     * first string written, the second returns the second, and so on through all sixty-three.
     * Suppose writeToParcel wrote interviewFeedbackNwHold before interviewFeedbackNwRejected while
     * this constructor kept its order. The hold text would then land in
     * interviewFeedbackNwRejected and the rejected text in interviewFeedbackNwHold, with no
     * exception. Being protected, the constructor is reachable from CREATOR, from subclasses and
     * from the same package.
     */
    protected InterviewFeedbackScreen(Parcel in) {
        // writeString accepts null and readString returns it as null, so a field Gson left unset
        // stays null after a Parcel round trip rather than becoming an empty string.
        interviewFeedbackMonths = in.readString();
        interviewFeedbackNoCandidate = in.readString();
        interviewFeedbackYears = in.readString();
        interviewFeedbackStopRecording = in.readString();
        interviewFeedbackNoCandidateAligned = in.readString();
        interviewFeedbackRecordFeedback = in.readString();
        interviewFeedbackTxtFeedback = in.readString();
        interviewFeedbackTxtRemarks = in.readString();
        interviewFeedbackHeader = in.readString();
        interviewFeedbackCandidateList = in.readString();
        interviewFeedbackRemark = in.readString();
        interviewFeedbackBtnDone = in.readString();
        interviewFeedbackTxtCandidate = in.readString();
        interviewFeedbackSelect = in.readString();
        interviewFeedbackHold = in.readString();
        interviewFeedbackSelectCandidate = in.readString();
        interviewFeedbackStopAudio = in.readString();
        interviewFeedbackShortlist = in.readString();
        interviewFeedbackBtnSubmit = in.readString();
        interviewFeedbackSignFeedback = in.readString();
        interviewFeedbackTxtRelevantExp = in.readString();
        interviewFeedbackDialogHeader = in.readString();
        interviewFeedbackBtnOk = in.readString();
        interviewFeedbackInfo = in.readString();
        interviewFeedbackNoCandidateAlign = in.readString();
        interviewFeedbackDailogBtn = in.readString();
        interviewFeedbackDialogMessage = in.readString();
        interviewFeedbackReject = in.readString();
        interviewFeedbackChangeCandidateAlert = in.readString();
        interviewFeedbackCompetencyRating = in.readString();
        interviewFeedbackAdvanceFeedback = in.readString();
        interviewFeedbackVoiceFeedback = in.readString();
        interviewFeedbackComments = in.readString();
        interviewFeedbackOverallRating = in.readString();
        interviewFeedbackBack = in.readString();
        interviewFeedbackNext = in.readString();
        interviewFeedbackSubmit = in.readString();
        interviewFeedbackNoShow = in.readString();
        interviewFeedbackNoCandidateMessage = in.readString();
        interviewFeedbackDeleteRecording = in.readString();
        interviewFeedbackPlay = in.readString();
        interviewFeedbackPause = in.readString();
        interviewFeedbackVoiceRecord = in.readString();
        interviewFeedbackRating = in.readString();
        interviewFeedbackProceedCard = in.readString();
        interviewFeedbackDoneCard = in.readString();
        interviewFeedbackUpdateCard = in.readString();
        interviewFeedbackInfoSheetOk = in.readString();
        interviewFeedbackFillDetailsFirst = in.readString();
        interviewFeedbackChangeCandidateMsg = in.readString();
        interviewFeedbackChangeCandidateCancel = in.readString();
        interviewFeedbackChangeCandidateConfirm = in.readString();
        interviewFeedbackMinCharRequire = in.readString();
        interviewFeedbackAudioFileSizeError = in.readString();
        mandatoryFilde = in.readString();
        interviewFeedbackRecord = in.readString();
        interviewFeedbackStopRecord = in.readString();
        interviewFeedbackPlayerInprogressAlert = in.readString();
        interviewFeedbackRecordingInprogressAlert = in.readString();

        // These last four reads must stay in this position to pair with the last four writes in
        // writeToParcel. Moving the group earlier here but not there would shift every string
        // after the move into the wrong field.
        interviewFeedbackNwQualified = in.readString();
        interviewFeedbackNwRejected= in.readString();
        interviewFeedbackNwHold= in.readString();
        interviewFeedbackNwNoshow= in.readString();


    }

    /**
     * Android finds the Parcelable factory through a public static final field named CREATOR, so
     * this field's name, modifiers and type must stay as they are. The anonymous class can call
     * the protected constructor because it is nested inside this class.
     */
    public static final Creator<InterviewFeedbackScreen> CREATOR = new Creator<InterviewFeedbackScreen>() {
        @Override
        public InterviewFeedbackScreen createFromParcel(Parcel in) {
            return new InterviewFeedbackScreen(in);
        }

        @Override
        public InterviewFeedbackScreen[] newArray(int size) {
            // Returns an array of the requested length whose elements all start as null. No
            // instances are created here.
            return new InterviewFeedbackScreen[size];
        }
    };

    /**
     * Each getter returns the stored reference directly, with no fallback. The result is null when
     * Gson found no matching key, when a setter was given null, or when a null was parceled. The
     * getters in this block are sorted alphabetically, not in declaration or Parcel order, so
     * their position says nothing about serialization order.
     */
    public String getInterviewFeedbackAdvanceFeedback() {
        return interviewFeedbackAdvanceFeedback;
    }

    public String getInterviewFeedbackAudioFileSizeError() {
        return interviewFeedbackAudioFileSizeError;
    }

    public String getInterviewFeedbackBack() {
        return interviewFeedbackBack;
    }

    public String getInterviewFeedbackBtnDone() {
        return interviewFeedbackBtnDone;
    }

    public String getInterviewFeedbackBtnOk() {
        return interviewFeedbackBtnOk;
    }

    public String getInterviewFeedbackBtnSubmit() {
        return interviewFeedbackBtnSubmit;
    }

    public String getInterviewFeedbackCandidateList() {
        return interviewFeedbackCandidateList;
    }

    public String getInterviewFeedbackChangeCandidateAlert() {
        return interviewFeedbackChangeCandidateAlert;
    }

    public String getInterviewFeedbackChangeCandidateCancel() {
        return interviewFeedbackChangeCandidateCancel;
    }

    public String getInterviewFeedbackChangeCandidateConfirm() {
        return interviewFeedbackChangeCandidateConfirm;
    }

    public String getInterviewFeedbackChangeCandidateMsg() {
        return interviewFeedbackChangeCandidateMsg;
    }

    public String getInterviewFeedbackComments() {
        return interviewFeedbackComments;
    }

    public String getInterviewFeedbackCompetencyRating() {
        return interviewFeedbackCompetencyRating;
    }

    public String getInterviewFeedbackDailogBtn() {
        return interviewFeedbackDailogBtn;
    }

    public String getInterviewFeedbackDeleteRecording() {
        return interviewFeedbackDeleteRecording;
    }

    public String getInterviewFeedbackDialogHeader() {
        return interviewFeedbackDialogHeader;
    }

    public String getInterviewFeedbackDialogMessage() {
        return interviewFeedbackDialogMessage;
    }

    public String getInterviewFeedbackDoneCard() {
        return interviewFeedbackDoneCard;
    }

    public String getInterviewFeedbackFillDetailsFirst() {
        return interviewFeedbackFillDetailsFirst;
    }

    public String getInterviewFeedbackHeader() {
        return interviewFeedbackHeader;
    }

    public String getInterviewFeedbackHold() {
        return interviewFeedbackHold;
    }

    public String getInterviewFeedbackInfo() {
        return interviewFeedbackInfo;
    }

    public String getInterviewFeedbackInfoSheetOk() {
        return interviewFeedbackInfoSheetOk;
    }

    public String getInterviewFeedbackMinCharRequire() {
        return interviewFeedbackMinCharRequire;
    }

    public String getInterviewFeedbackMonths() {
        return interviewFeedbackMonths;
    }

    public String getInterviewFeedbackNext() {
        return interviewFeedbackNext;
    }

    public String getInterviewFeedbackNoCandidate() {
        return interviewFeedbackNoCandidate;
    }

    public String getInterviewFeedbackNoCandidateAlign() {
        return interviewFeedbackNoCandidateAlign;
    }

    public String getInterviewFeedbackNoCandidateAligned() {
        return interviewFeedbackNoCandidateAligned;
    }

    public String getInterviewFeedbackNoCandidateMessage() {
        return interviewFeedbackNoCandidateMessage;
    }

    public String getInterviewFeedbackNoShow() {
        return interviewFeedbackNoShow;
    }

    public String getInterviewFeedbackOverallRating() {
        return interviewFeedbackOverallRating;
    }

    public String getInterviewFeedbackPause() {
        return interviewFeedbackPause;
    }

    public String getInterviewFeedbackPlay() {
        return interviewFeedbackPlay;
    }

    public String getInterviewFeedbackProceedCard() {
        return interviewFeedbackProceedCard;
    }

    public String getInterviewFeedbackRating() {
        return interviewFeedbackRating;
    }

    public String getInterviewFeedbackRecordFeedback() {
        return interviewFeedbackRecordFeedback;
    }

    public String getInterviewFeedbackReject() {
        return interviewFeedbackReject;
    }

    public String getInterviewFeedbackRemark() {
        return interviewFeedbackRemark;
    }

    public String getInterviewFeedbackSelect() {
        return interviewFeedbackSelect;
    }

    public String getInterviewFeedbackSelectCandidate() {
        return interviewFeedbackSelectCandidate;
    }

    public String getInterviewFeedbackShortlist() {
        return interviewFeedbackShortlist;
    }

    public String getInterviewFeedbackSignFeedback() {
        return interviewFeedbackSignFeedback;
    }

    public String getInterviewFeedbackStopAudio() {
        return interviewFeedbackStopAudio;
    }

    public String getInterviewFeedbackStopRecording() {
        return interviewFeedbackStopRecording;
    }

    public String getInterviewFeedbackSubmit() {
        return interviewFeedbackSubmit;
    }

    public String getInterviewFeedbackTxtCandidate() {
        return interviewFeedbackTxtCandidate;
    }

    public String getInterviewFeedbackTxtFeedback() {
        return interviewFeedbackTxtFeedback;
    }

    public String getInterviewFeedbackTxtRelevantExp() {
        return interviewFeedbackTxtRelevantExp;
    }

    public String getInterviewFeedbackTxtRemarks() {
        return interviewFeedbackTxtRemarks;
    }

    public String getInterviewFeedbackUpdateCard() {
        return interviewFeedbackUpdateCard;
    }

    public String getInterviewFeedbackVoiceFeedback() {
        return interviewFeedbackVoiceFeedback;
    }

    public String getInterviewFeedbackVoiceRecord() {
        return interviewFeedbackVoiceRecord;
    }

    public String getInterviewFeedbackYears() {
        return interviewFeedbackYears;
    }

    /**
     * Sorted after the interview_feedback_ getters because its field name lacks that prefix. It
     * returns whatever Gson read from the mandatory_filde key.
     */
    public String getMandatoryFilde() {
        return mandatoryFilde;
    }

    /**
     * Each setter stores the given reference as is, with no null check, trimming or copy. A change
     * affects only this instance and is carried into any Parcel written afterwards by
     * writeToParcel. Like the getters above, this block is ordered alphabetically.
     */
    public void setInterviewFeedbackAdvanceFeedback(String interviewFeedbackAdvanceFeedback) {
        this.interviewFeedbackAdvanceFeedback = interviewFeedbackAdvanceFeedback;
    }

    public void setInterviewFeedbackAudioFileSizeError(String interviewFeedbackAudioFileSizeError) {
        this.interviewFeedbackAudioFileSizeError = interviewFeedbackAudioFileSizeError;
    }

    public void setInterviewFeedbackBack(String interviewFeedbackBack) {
        this.interviewFeedbackBack = interviewFeedbackBack;
    }

    public void setInterviewFeedbackBtnDone(String interviewFeedbackBtnDone) {
        this.interviewFeedbackBtnDone = interviewFeedbackBtnDone;
    }

    public void setInterviewFeedbackBtnOk(String interviewFeedbackBtnOk) {
        this.interviewFeedbackBtnOk = interviewFeedbackBtnOk;
    }

    public void setInterviewFeedbackBtnSubmit(String interviewFeedbackBtnSubmit) {
        this.interviewFeedbackBtnSubmit = interviewFeedbackBtnSubmit;
    }

    public void setInterviewFeedbackCandidateList(String interviewFeedbackCandidateList) {
        this.interviewFeedbackCandidateList = interviewFeedbackCandidateList;
    }

    public void setInterviewFeedbackChangeCandidateAlert(String interviewFeedbackChangeCandidateAlert) {
        this.interviewFeedbackChangeCandidateAlert = interviewFeedbackChangeCandidateAlert;
    }

    public void setInterviewFeedbackChangeCandidateCancel(String interviewFeedbackChangeCandidateCancel) {
        this.interviewFeedbackChangeCandidateCancel = interviewFeedbackChangeCandidateCancel;
    }

    public void setInterviewFeedbackChangeCandidateConfirm(String interviewFeedbackChangeCandidateConfirm) {
        this.interviewFeedbackChangeCandidateConfirm = interviewFeedbackChangeCandidateConfirm;
    }

    public void setInterviewFeedbackChangeCandidateMsg(String interviewFeedbackChangeCandidateMsg) {
        this.interviewFeedbackChangeCandidateMsg = interviewFeedbackChangeCandidateMsg;
    }

    public void setInterviewFeedbackComments(String interviewFeedbackComments) {
        this.interviewFeedbackComments = interviewFeedbackComments;
    }

    public void setInterviewFeedbackCompetencyRating(String interviewFeedbackCompetencyRating) {
        this.interviewFeedbackCompetencyRating = interviewFeedbackCompetencyRating;
    }

    public void setInterviewFeedbackDailogBtn(String interviewFeedbackDailogBtn) {
        this.interviewFeedbackDailogBtn = interviewFeedbackDailogBtn;
    }

    public void setInterviewFeedbackDeleteRecording(String interviewFeedbackDeleteRecording) {
        this.interviewFeedbackDeleteRecording = interviewFeedbackDeleteRecording;
    }

    public void setInterviewFeedbackDialogHeader(String interviewFeedbackDialogHeader) {
        this.interviewFeedbackDialogHeader = interviewFeedbackDialogHeader;
    }

    public void setInterviewFeedbackDialogMessage(String interviewFeedbackDialogMessage) {
        this.interviewFeedbackDialogMessage = interviewFeedbackDialogMessage;
    }

    public void setInterviewFeedbackDoneCard(String interviewFeedbackDoneCard) {
        this.interviewFeedbackDoneCard = interviewFeedbackDoneCard;
    }

    public void setInterviewFeedbackFillDetailsFirst(String interviewFeedbackFillDetailsFirst) {
        this.interviewFeedbackFillDetailsFirst = interviewFeedbackFillDetailsFirst;
    }

    public void setInterviewFeedbackHeader(String interviewFeedbackHeader) {
        this.interviewFeedbackHeader = interviewFeedbackHeader;
    }

    public void setInterviewFeedbackHold(String interviewFeedbackHold) {
        this.interviewFeedbackHold = interviewFeedbackHold;
    }

    public void setInterviewFeedbackInfo(String interviewFeedbackInfo) {
        this.interviewFeedbackInfo = interviewFeedbackInfo;
    }

    public void setInterviewFeedbackInfoSheetOk(String interviewFeedbackInfoSheetOk) {
        this.interviewFeedbackInfoSheetOk = interviewFeedbackInfoSheetOk;
    }

    public void setInterviewFeedbackMinCharRequire(String interviewFeedbackMinCharRequire) {
        this.interviewFeedbackMinCharRequire = interviewFeedbackMinCharRequire;
    }

    public void setInterviewFeedbackMonths(String interviewFeedbackMonths) {
        this.interviewFeedbackMonths = interviewFeedbackMonths;
    }

    public void setInterviewFeedbackNext(String interviewFeedbackNext) {
        this.interviewFeedbackNext = interviewFeedbackNext;
    }

    public void setInterviewFeedbackNoCandidate(String interviewFeedbackNoCandidate) {
        this.interviewFeedbackNoCandidate = interviewFeedbackNoCandidate;
    }

    public void setInterviewFeedbackNoCandidateAlign(String interviewFeedbackNoCandidateAlign) {
        this.interviewFeedbackNoCandidateAlign = interviewFeedbackNoCandidateAlign;
    }

    public void setInterviewFeedbackNoCandidateAligned(String interviewFeedbackNoCandidateAligned) {
        this.interviewFeedbackNoCandidateAligned = interviewFeedbackNoCandidateAligned;
    }

    public void setInterviewFeedbackNoCandidateMessage(String interviewFeedbackNoCandidateMessage) {
        this.interviewFeedbackNoCandidateMessage = interviewFeedbackNoCandidateMessage;
    }

    public void setInterviewFeedbackNoShow(String interviewFeedbackNoShow) {
        this.interviewFeedbackNoShow = interviewFeedbackNoShow;
    }

    public void setInterviewFeedbackOverallRating(String interviewFeedbackOverallRating) {
        this.interviewFeedbackOverallRating = interviewFeedbackOverallRating;
    }

    public void setInterviewFeedbackPause(String interviewFeedbackPause) {
        this.interviewFeedbackPause = interviewFeedbackPause;
    }

    public void setInterviewFeedbackPlay(String interviewFeedbackPlay) {
        this.interviewFeedbackPlay = interviewFeedbackPlay;
    }

    public void setInterviewFeedbackProceedCard(String interviewFeedbackProceedCard) {
        this.interviewFeedbackProceedCard = interviewFeedbackProceedCard;
    }

    public void setInterviewFeedbackRating(String interviewFeedbackRating) {
        this.interviewFeedbackRating = interviewFeedbackRating;
    }

    public void setInterviewFeedbackRecordFeedback(String interviewFeedbackRecordFeedback) {
        this.interviewFeedbackRecordFeedback = interviewFeedbackRecordFeedback;
    }

    public void setInterviewFeedbackReject(String interviewFeedbackReject) {
        this.interviewFeedbackReject = interviewFeedbackReject;
    }

    public void setInterviewFeedbackRemark(String interviewFeedbackRemark) {
        this.interviewFeedbackRemark = interviewFeedbackRemark;
    }

    public void setInterviewFeedbackSelect(String interviewFeedbackSelect) {
        this.interviewFeedbackSelect = interviewFeedbackSelect;
    }

    public void setInterviewFeedbackSelectCandidate(String interviewFeedbackSelectCandidate) {
        this.interviewFeedbackSelectCandidate = interviewFeedbackSelectCandidate;
    }

    public void setInterviewFeedbackShortlist(String interviewFeedbackShortlist) {
        this.interviewFeedbackShortlist = interviewFeedbackShortlist;
    }

    public void setInterviewFeedbackSignFeedback(String interviewFeedbackSignFeedback) {
        this.interviewFeedbackSignFeedback = interviewFeedbackSignFeedback;
    }

    public void setInterviewFeedbackStopAudio(String interviewFeedbackStopAudio) {
        this.interviewFeedbackStopAudio = interviewFeedbackStopAudio;
    }

    public void setInterviewFeedbackStopRecording(String interviewFeedbackStopRecording) {
        this.interviewFeedbackStopRecording = interviewFeedbackStopRecording;
    }

    public void setInterviewFeedbackSubmit(String interviewFeedbackSubmit) {
        this.interviewFeedbackSubmit = interviewFeedbackSubmit;
    }

    public void setInterviewFeedbackTxtCandidate(String interviewFeedbackTxtCandidate) {
        this.interviewFeedbackTxtCandidate = interviewFeedbackTxtCandidate;
    }

    public void setInterviewFeedbackTxtFeedback(String interviewFeedbackTxtFeedback) {
        this.interviewFeedbackTxtFeedback = interviewFeedbackTxtFeedback;
    }

    public void setInterviewFeedbackTxtRelevantExp(String interviewFeedbackTxtRelevantExp) {
        this.interviewFeedbackTxtRelevantExp = interviewFeedbackTxtRelevantExp;
    }

    public void setInterviewFeedbackTxtRemarks(String interviewFeedbackTxtRemarks) {
        this.interviewFeedbackTxtRemarks = interviewFeedbackTxtRemarks;
    }

    public void setInterviewFeedbackUpdateCard(String interviewFeedbackUpdateCard) {
        this.interviewFeedbackUpdateCard = interviewFeedbackUpdateCard;
    }

    public void setInterviewFeedbackVoiceFeedback(String interviewFeedbackVoiceFeedback) {
        this.interviewFeedbackVoiceFeedback = interviewFeedbackVoiceFeedback;
    }

    public void setInterviewFeedbackVoiceRecord(String interviewFeedbackVoiceRecord) {
        this.interviewFeedbackVoiceRecord = interviewFeedbackVoiceRecord;
    }

    public void setInterviewFeedbackYears(String interviewFeedbackYears) {
        this.interviewFeedbackYears = interviewFeedbackYears;
    }

    /**
     * Alphabetically last setter because of the unprefixed name. Passing null here stores null,
     * which then survives parceling.
     */
    public void setMandatoryFilde(String mandatoryFilde) {
        this.mandatoryFilde = mandatoryFilde;
    }

    /**
     * From here to the end of the accessors, each getter is directly followed by its setter. This
     * part covers the fields declared last, and these accessors behave exactly like the
     * alphabetical ones above.
     */
    public String getInterviewFeedbackRecord() {
        return interviewFeedbackRecord;
    }

    public void setInterviewFeedbackRecord(String interviewFeedbackRecord) {
        this.interviewFeedbackRecord = interviewFeedbackRecord;
    }

    public String getInterviewFeedbackStopRecord() {
        return interviewFeedbackStopRecord;
    }

    public void setInterviewFeedbackStopRecord(String interviewFeedbackStopRecord) {
        this.interviewFeedbackStopRecord = interviewFeedbackStopRecord;
    }

    public String getInterviewFeedbackPlayerInprogressAlert() {
        return interviewFeedbackPlayerInprogressAlert;
    }

    public void setInterviewFeedbackPlayerInprogressAlert(String interviewFeedbackPlayerInprogressAlert) {
        this.interviewFeedbackPlayerInprogressAlert = interviewFeedbackPlayerInprogressAlert;
    }

    public String getInterviewFeedbackRecordingInprogressAlert() {
        return interviewFeedbackRecordingInprogressAlert;
    }

    public void setInterviewFeedbackRecordingInprogressAlert(String interviewFeedbackRecordingInprogressAlert) {
        this.interviewFeedbackRecordingInprogressAlert = interviewFeedbackRecordingInprogressAlert;
    }

    /**
     * Accessors for the final group of four fields. They read and write the same fields that
     * occupy the last four Parcel positions.
     */
    public String getInterviewFeedbackNwQualified() {
        return interviewFeedbackNwQualified;
    }

    public void setInterviewFeedbackNwQualified(String interviewFeedbackNwQualified) {
        this.interviewFeedbackNwQualified = interviewFeedbackNwQualified;
    }

    public String getInterviewFeedbackNwRejected() {
        return interviewFeedbackNwRejected;
    }

    public void setInterviewFeedbackNwRejected(String interviewFeedbackNwRejected) {
        this.interviewFeedbackNwRejected = interviewFeedbackNwRejected;
    }

    public String getInterviewFeedbackNwHold() {
        return interviewFeedbackNwHold;
    }

    public void setInterviewFeedbackNwHold(String interviewFeedbackNwHold) {
        this.interviewFeedbackNwHold = interviewFeedbackNwHold;
    }

    public String getInterviewFeedbackNwNoshow() {
        return interviewFeedbackNwNoshow;
    }

    public void setInterviewFeedbackNwNoshow(String interviewFeedbackNwNoshow) {
        this.interviewFeedbackNwNoshow = interviewFeedbackNwNoshow;
    }

    @Override
    public String toString() {
        // Builds one debug string by joining a hand-written label and the quoted value for each
        // field it lists. The labels are literal text, not read from the annotations, so editing a
        // @SerializedName does not change them. A null field prints as the word null inside the
        // quotes: for example, interview_feedback_btn_ok = 'null', because Java string
        // concatenation turns a null reference into the text null. The method only reads fields
        // and changes no state.
        return "INTERVIEWFEEDBACKSCREEN{" +
                "interview_feedback_months = '" + interviewFeedbackMonths + '\'' +
                ",interview_feedback_no_candidate = '" + interviewFeedbackNoCandidate + '\'' +
                ",interview_feedback_years = '" + interviewFeedbackYears + '\'' +
                ",interviewFeedbackNoCandidateAligned = '" + interviewFeedbackNoCandidateAligned + '\'' +
                ",interview_feedback_stopRecording = '" + interviewFeedbackStopRecording + '\'' +
                ",interview_feedback_selectCandidate = '" + interviewFeedbackSelectCandidate + '\'' +
                ",interview_feedback_recordFeedback = '" + interviewFeedbackRecordFeedback + '\'' +
                ",interview_feedback_txt_feedback = '" + interviewFeedbackTxtFeedback + '\'' +
                ",interview_feedback_txt_remarks = '" + interviewFeedbackTxtRemarks + '\'' +
                ",interview_feedback_header = '" + interviewFeedbackHeader + '\'' +
                ",interview_feedback_candidateList = '" + interviewFeedbackCandidateList + '\'' +
                ",interview_feedback_remark = '" + interviewFeedbackRemark + '\'' +
                ",interview_feedback_btn_done = '" + interviewFeedbackBtnDone + '\'' +
                ",interview_feedback_txt_candidate = '" + interviewFeedbackTxtCandidate + '\'' +
                ",interview_feedback_select = '" + interviewFeedbackSelect + '\'' +
                ",interview_feedback_hold = '" + interviewFeedbackHold + '\'' +
                ",interview_feedback_select_candidate = '" + interviewFeedbackSelectCandidate + '\'' +
                ",interview_feedback_stopAudio = '" + interviewFeedbackStopAudio + '\'' +
                ",interview_feedback_shortlist = '" + interviewFeedbackShortlist + '\'' +
                ",interview_feedback_btn_submit = '" + interviewFeedbackBtnSubmit + '\'' +
                ",interview_feedback_signFeedback = '" + interviewFeedbackSignFeedback + '\'' +
                ",interview_feedback_txt_relevant_exp = '" + interviewFeedbackTxtRelevantExp + '\'' +
                ",interview_feedback_noCandidate = '" + interviewFeedbackNoCandidate + '\'' +
                ",interview_feedback_dialog_header = '" + interviewFeedbackDialogHeader + '\'' +
                ",interview_feedback_btn_ok = '" + interviewFeedbackBtnOk + '\'' +
                ",interview_feedback_info = '" + interviewFeedbackInfo + '\'' +
                ",interview_feedback_noCandidateAlign = '" + interviewFeedbackNoCandidateAlign + '\'' +
                ",interview_feedback_dailog_btn = '" + interviewFeedbackDailogBtn + '\'' +
                ",interview_feedback_dialog_message = '" + interviewFeedbackDialogMessage + '\'' +
                ",interview_feedback_reject = '" + interviewFeedbackReject + '\'' +
                ",interview_feedback_select_candidate = '" + interviewFeedbackSelectCandidate + '\'' +
                ",interview_feedback_competency_rating = '" + interviewFeedbackCompetencyRating + '\'' +
                ",interview_feedback_change_candidate_alert = '" + interviewFeedbackChangeCandidateAlert + '\'' +
                ",interview_feedback_advance_feedback = '" + interviewFeedbackAdvanceFeedback + '\'' +
                ",interview_feedback_voice_feedback = '" + interviewFeedbackVoiceFeedback + '\'' +
                ",interview_feedback_comments = '" + interviewFeedbackComments + '\'' +
                ",interview_feedback_overallRating = '" + interviewFeedbackOverallRating + '\'' +
                ",interview_feedback_back = '" + interviewFeedbackBack + '\'' +
                ",interview_feedback_next = '" + interviewFeedbackNext + '\'' +
                ",interview_feedback_submit = '" + interviewFeedbackSubmit + '\'' +
                ",interview_feedback_no_show = '" + interviewFeedbackNoShow + '\'' +
                ",interview_feedback_no_candidate_message = '" + interviewFeedbackNoCandidateMessage + '\'' +
                ",interview_feedback_delete_recording = '" + interviewFeedbackDeleteRecording + '\'' +
                ",interview_feedback_play = '" + interviewFeedbackPlay + '\'' +
                ",interview_feedback_pause = '" + interviewFeedbackPause + '\'' +
                ",interview_feedback_rating = '" + interviewFeedbackRating + '\'' +
                ",interview_feedback_proceed_card = '" + interviewFeedbackProceedCard + '\'' +
                ",interview_feedback_done_card = '" + interviewFeedbackDoneCard + '\'' +
                ",interview_feedback_update_card = '" + interviewFeedbackUpdateCard + '\'' +
                ",interview_feedback_info_sheet_ok = '" + interviewFeedbackInfoSheetOk + '\'' +
                ",interview_feedback_fill_details_first = '" + interviewFeedbackFillDetailsFirst + '\'' +
                ",interview_feedback_change_candidate_msg = '" + interviewFeedbackChangeCandidateMsg + '\'' +
                ",interview_feedback_change_candidate_cancel = '" + interviewFeedbackChangeCandidateCancel + '\'' +
                ",interview_feedback_change_candidate_confirm = '" + interviewFeedbackChangeCandidateConfirm + '\'' +
                ",interview_feedback_min_char_require = '" + interviewFeedbackMinCharRequire + '\'' +
                ",interview_feedback_audio_file_size_error = '" + interviewFeedbackAudioFileSizeError + '\'' +
                ",mandatory_filde = '" + mandatoryFilde + '\'' +
                ",interview_feedback_record = '" + interviewFeedbackRecord + '\'' +
                ",interview_feedback_stop_record = '" + interviewFeedbackStopRecord + '\'' +
                ",interview_feedback_recording_inprogress_alert = '" + interviewFeedbackRecordingInprogressAlert + '\'' +
                ",interview_feedback_player_inprogress_alert = '" + interviewFeedbackPlayerInprogressAlert + '\'' +
                ",interview_feedback_nw_qualified = '" + interviewFeedbackNwQualified + '\'' +
                ",interview_feedback_nw_rejected = '" + interviewFeedbackNwRejected + '\'' +
                ",interview_feedback_nw_hold = '" + interviewFeedbackNwHold + '\'' +
                ",interview_feedback_nw_noshow = '" + interviewFeedbackNwNoshow + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the flattened form contains no file descriptors. Every value written
        // below is a plain string, so no special content flag applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields as a flat, unnamed sequence of strings. The order here is the contract
        // with the Parcel constructor and must match it entry for entry, sixty-three writes
        // against sixty-three reads. The flags argument is not consulted, so the same data is
        // written whatever flags are passed. writeString accepts null, which lets fields Gson left
        // unset be written without checks.
        dest.writeString(interviewFeedbackMonths);
        dest.writeString(interviewFeedbackNoCandidate);
        dest.writeString(interviewFeedbackYears);
        dest.writeString(interviewFeedbackStopRecording);
        dest.writeString(interviewFeedbackNoCandidateAligned);
        dest.writeString(interviewFeedbackRecordFeedback);
        dest.writeString(interviewFeedbackTxtFeedback);
        dest.writeString(interviewFeedbackTxtRemarks);
        dest.writeString(interviewFeedbackHeader);
        dest.writeString(interviewFeedbackCandidateList);
        dest.writeString(interviewFeedbackRemark);
        dest.writeString(interviewFeedbackBtnDone);
        dest.writeString(interviewFeedbackTxtCandidate);
        dest.writeString(interviewFeedbackSelect);
        dest.writeString(interviewFeedbackHold);
        dest.writeString(interviewFeedbackSelectCandidate);
        dest.writeString(interviewFeedbackStopAudio);
        dest.writeString(interviewFeedbackShortlist);
        dest.writeString(interviewFeedbackBtnSubmit);
        dest.writeString(interviewFeedbackSignFeedback);
        dest.writeString(interviewFeedbackTxtRelevantExp);
        dest.writeString(interviewFeedbackDialogHeader);
        dest.writeString(interviewFeedbackBtnOk);
        dest.writeString(interviewFeedbackInfo);
        dest.writeString(interviewFeedbackNoCandidateAlign);
        dest.writeString(interviewFeedbackDailogBtn);
        dest.writeString(interviewFeedbackDialogMessage);
        dest.writeString(interviewFeedbackReject);
        dest.writeString(interviewFeedbackChangeCandidateAlert);
        dest.writeString(interviewFeedbackCompetencyRating);
        dest.writeString(interviewFeedbackAdvanceFeedback);
        dest.writeString(interviewFeedbackVoiceFeedback);
        dest.writeString(interviewFeedbackComments);
        dest.writeString(interviewFeedbackOverallRating);
        dest.writeString(interviewFeedbackBack);
        dest.writeString(interviewFeedbackNext);
        dest.writeString(interviewFeedbackSubmit);
        dest.writeString(interviewFeedbackNoShow);
        dest.writeString(interviewFeedbackNoCandidateMessage);
        dest.writeString(interviewFeedbackDeleteRecording);
        dest.writeString(interviewFeedbackPlay);
        dest.writeString(interviewFeedbackPause);
        dest.writeString(interviewFeedbackVoiceRecord);
        dest.writeString(interviewFeedbackRating);
        dest.writeString(interviewFeedbackProceedCard);
        dest.writeString(interviewFeedbackDoneCard);
        dest.writeString(interviewFeedbackUpdateCard);
        dest.writeString(interviewFeedbackInfoSheetOk);
        dest.writeString(interviewFeedbackFillDetailsFirst);
        dest.writeString(interviewFeedbackChangeCandidateMsg);
        dest.writeString(interviewFeedbackChangeCandidateCancel);
        dest.writeString(interviewFeedbackChangeCandidateConfirm);
        dest.writeString(interviewFeedbackMinCharRequire);
        dest.writeString(interviewFeedbackAudioFileSizeError);
        dest.writeString(mandatoryFilde);
        dest.writeString(interviewFeedbackRecord);
        dest.writeString(interviewFeedbackStopRecord);
        dest.writeString(interviewFeedbackPlayerInprogressAlert);
        dest.writeString(interviewFeedbackRecordingInprogressAlert);

        // The final four writes pair with the final four reads in the constructor. A new field
        // placed after this group must also be placed after it in the constructor, or the reader
        // will assign the new string to the wrong field.
        dest.writeString(interviewFeedbackNwQualified);
        dest.writeString(interviewFeedbackNwRejected);
        dest.writeString(interviewFeedbackNwHold);
        dest.writeString(interviewFeedbackNwNoshow);

    }
}
