/*
 * Carries the localized strings for biometric authentication prompts, errors and settings labels
 * in twenty-seven String fields. Each field is marked @Expose, so a Gson instance set to include
 * only exposed fields still reads and writes them, using the Java field names themselves as JSON
 * keys. The class implements both Serializable and Parcelable, so it can be put into an Intent or
 * Bundle either way. The Parcelable path depends on a fixed field order that writeToParcel and the
 * Parcel constructor (via CREATOR) must share. The getters and setters read or replace one field
 * each.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BIOMETRICAUTH implements Serializable, Parcelable {
  @Expose
  private String touchID_biometricNotSupported;
  @Expose
  private String touchID_userLockedOut;
  @Expose
  private String touchID_disableFromlockScreen;
  @Expose
  private String touchID_NoErrorCode;
  @Expose
  private String touchID_tooManyAttempts;
  @Expose
  private String touchID_touchNotAvilable;
  @Expose
  private String touchID_touchNotEnrolled;
  @Expose
  private String touchID_invalidCredential;
  @Expose
  private String touchID_AuthCancelledByApp;
  @Expose
  private String touchID_invalidContext;
  @Expose
  private String touchID_notIntractive;
  @Expose
  private String touchID_psscodeNotSet;
  @Expose
  private String touchID_AuthCancelledBySys;
  @Expose
  private String touchID_AuthReqToAccess;
  @Expose
  private String touchID_fallback;
  @Expose
  private String touchID_tryAgain;
  @Expose
  private String touchID_oops;
  @Expose
  private String touchID_ok;
  @Expose
  private String touchID_accessSecureData;
  @Expose
  private String touchID_enable;
  @Expose
  private String touchID_disable;
  @Expose
  private String touchID_screenEnabled;
  @Expose
  private String touchID_screenDisabled;
  @Expose
  private String touchID_screenLockTitle;
  @Expose
  private String touchID_settingTitle;
  @Expose
  private String touchID_CancelTitle;
  @Expose
  private String touchID_DoneTitle;

  /**
   * Reads the twenty-seven strings in the same order writeToParcel writes them, starting with
   * touchID_biometricNotSupported and ending with touchID_DoneTitle. Any null that was written
   * comes back as null. Inserting a read anywhere but the matching position shifts every later
   * string into the wrong field, for example putting the "ok" text into touchID_accessSecureData.
   */
  protected BIOMETRICAUTH(Parcel in) {
    touchID_biometricNotSupported = in.readString();
    touchID_userLockedOut = in.readString();
    touchID_disableFromlockScreen = in.readString();
    touchID_NoErrorCode = in.readString();
    touchID_tooManyAttempts = in.readString();
    touchID_touchNotAvilable = in.readString();
    touchID_touchNotEnrolled = in.readString();
    touchID_invalidCredential = in.readString();
    touchID_AuthCancelledByApp = in.readString();
    touchID_invalidContext = in.readString();
    touchID_notIntractive = in.readString();
    touchID_psscodeNotSet = in.readString();
    touchID_AuthCancelledBySys = in.readString();
    touchID_AuthReqToAccess = in.readString();
    touchID_fallback = in.readString();
    touchID_tryAgain = in.readString();
    touchID_oops = in.readString();
    touchID_ok = in.readString();
    touchID_accessSecureData = in.readString();
    touchID_enable = in.readString();
    touchID_disable = in.readString();
    touchID_screenEnabled = in.readString();
    touchID_screenDisabled = in.readString();
    touchID_screenLockTitle = in.readString();
    touchID_settingTitle = in.readString();
    touchID_CancelTitle = in.readString();
    touchID_DoneTitle = in.readString();
  }


  /**
   * Android looks up this static CREATOR by name when unparcelling. createFromParcel delegates to
   * the protected constructor, so callers outside the package get Parcel-built instances only
   * through it. newArray supplies typed arrays for parcelled collections.
   */
  public static final Creator<BIOMETRICAUTH> CREATOR = new Creator<BIOMETRICAUTH>() {
    @Override public BIOMETRICAUTH createFromParcel(Parcel in) {
      return new BIOMETRICAUTH(in);
    }

    @Override public BIOMETRICAUTH[] newArray(int size) {
      return new BIOMETRICAUTH[size];
    }
  };

  /**
   * The getters are ordered alphabetically rather than in Parcel order. Their order has no effect
   * on the Parcel layout, which is set only by writeToParcel and the Parcel constructor. Each
   * getter returns the stored string, which is null if the JSON lacked that key.
   */
  public String getTouchID_AuthCancelledByApp() {
    return touchID_AuthCancelledByApp;
  }

  public String getTouchID_AuthCancelledBySys() {
    return touchID_AuthCancelledBySys;
  }

  public String getTouchID_AuthReqToAccess() {
    return touchID_AuthReqToAccess;
  }

  public String getTouchID_CancelTitle() {
    return touchID_CancelTitle;
  }

  public String getTouchID_DoneTitle() {
    return touchID_DoneTitle;
  }

  public String getTouchID_NoErrorCode() {
    return touchID_NoErrorCode;
  }

  public String getTouchID_accessSecureData() {
    return touchID_accessSecureData;
  }

  public String getTouchID_biometricNotSupported() {
    return touchID_biometricNotSupported;
  }

  public String getTouchID_disable() {
    return touchID_disable;
  }

  public String getTouchID_disableFromlockScreen() {
    return touchID_disableFromlockScreen;
  }

  public String getTouchID_enable() {
    return touchID_enable;
  }

  public String getTouchID_fallback() {
    return touchID_fallback;
  }

  public String getTouchID_invalidContext() {
    return touchID_invalidContext;
  }

  public String getTouchID_invalidCredential() {
    return touchID_invalidCredential;
  }

  public String getTouchID_notIntractive() {
    return touchID_notIntractive;
  }

  public String getTouchID_ok() {
    return touchID_ok;
  }

  public String getTouchID_oops() {
    return touchID_oops;
  }

  public String getTouchID_psscodeNotSet() {
    return touchID_psscodeNotSet;
  }

  public String getTouchID_screenDisabled() {
    return touchID_screenDisabled;
  }

  public String getTouchID_screenEnabled() {
    return touchID_screenEnabled;
  }

  public String getTouchID_screenLockTitle() {
    return touchID_screenLockTitle;
  }

  public String getTouchID_settingTitle() {
    return touchID_settingTitle;
  }

  public String getTouchID_tooManyAttempts() {
    return touchID_tooManyAttempts;
  }

  public String getTouchID_touchNotAvilable() {
    return touchID_touchNotAvilable;
  }

  public String getTouchID_touchNotEnrolled() {
    return touchID_touchNotEnrolled;
  }

  public String getTouchID_tryAgain() {
    return touchID_tryAgain;
  }

  public String getTouchID_userLockedOut() {
    return touchID_userLockedOut;
  }

  /**
   * The setters replace one field each with no validation. Null and empty strings are accepted and
   * are carried unchanged through writeToParcel and Java serialization.
   */
  public void setTouchID_AuthCancelledByApp(String touchID_AuthCancelledByApp) {
    this.touchID_AuthCancelledByApp = touchID_AuthCancelledByApp;
  }

  public void setTouchID_AuthCancelledBySys(String touchID_AuthCancelledBySys) {
    this.touchID_AuthCancelledBySys = touchID_AuthCancelledBySys;
  }

  public void setTouchID_AuthReqToAccess(String touchID_AuthReqToAccess) {
    this.touchID_AuthReqToAccess = touchID_AuthReqToAccess;
  }

  public void setTouchID_CancelTitle(String touchID_CancelTitle) {
    this.touchID_CancelTitle = touchID_CancelTitle;
  }

  public void setTouchID_DoneTitle(String touchID_DoneTitle) {
    this.touchID_DoneTitle = touchID_DoneTitle;
  }

  public void setTouchID_NoErrorCode(String touchID_NoErrorCode) {
    this.touchID_NoErrorCode = touchID_NoErrorCode;
  }

  public void setTouchID_accessSecureData(String touchID_accessSecureData) {
    this.touchID_accessSecureData = touchID_accessSecureData;
  }

  public void setTouchID_biometricNotSupported(String touchID_biometricNotSupported) {
    this.touchID_biometricNotSupported = touchID_biometricNotSupported;
  }

  public void setTouchID_disable(String touchID_disable) {
    this.touchID_disable = touchID_disable;
  }

  public void setTouchID_disableFromlockScreen(String touchID_disableFromlockScreen) {
    this.touchID_disableFromlockScreen = touchID_disableFromlockScreen;
  }

  public void setTouchID_enable(String touchID_enable) {
    this.touchID_enable = touchID_enable;
  }

  public void setTouchID_fallback(String touchID_fallback) {
    this.touchID_fallback = touchID_fallback;
  }

  public void setTouchID_invalidContext(String touchID_invalidContext) {
    this.touchID_invalidContext = touchID_invalidContext;
  }

  public void setTouchID_invalidCredential(String touchID_invalidCredential) {
    this.touchID_invalidCredential = touchID_invalidCredential;
  }

  public void setTouchID_notIntractive(String touchID_notIntractive) {
    this.touchID_notIntractive = touchID_notIntractive;
  }

  public void setTouchID_ok(String touchID_ok) {
    this.touchID_ok = touchID_ok;
  }

  public void setTouchID_oops(String touchID_oops) {
    this.touchID_oops = touchID_oops;
  }

  public void setTouchID_psscodeNotSet(String touchID_psscodeNotSet) {
    this.touchID_psscodeNotSet = touchID_psscodeNotSet;
  }

  public void setTouchID_screenDisabled(String touchID_screenDisabled) {
    this.touchID_screenDisabled = touchID_screenDisabled;
  }

  public void setTouchID_screenEnabled(String touchID_screenEnabled) {
    this.touchID_screenEnabled = touchID_screenEnabled;
  }

  public void setTouchID_screenLockTitle(String touchID_screenLockTitle) {
    this.touchID_screenLockTitle = touchID_screenLockTitle;
  }

  public void setTouchID_settingTitle(String touchID_settingTitle) {
    this.touchID_settingTitle = touchID_settingTitle;
  }

  public void setTouchID_tooManyAttempts(String touchID_tooManyAttempts) {
    this.touchID_tooManyAttempts = touchID_tooManyAttempts;
  }

  public void setTouchID_touchNotAvilable(String touchID_touchNotAvilable) {
    this.touchID_touchNotAvilable = touchID_touchNotAvilable;
  }

  public void setTouchID_touchNotEnrolled(String touchID_touchNotEnrolled) {
    this.touchID_touchNotEnrolled = touchID_touchNotEnrolled;
  }

  public void setTouchID_tryAgain(String touchID_tryAgain) {
    this.touchID_tryAgain = touchID_tryAgain;
  }

  public void setTouchID_userLockedOut(String touchID_userLockedOut) {
    this.touchID_userLockedOut = touchID_userLockedOut;
  }

  /**
   * Prints each field under its Java field name, which for this class is also its JSON key. The
   * output can therefore be matched against the source JSON when debugging missing translations.
   */
  @Override public String toString() {
    return "BIOMETRICAUTH{" +
        "touchID_biometricNotSupported='" + touchID_biometricNotSupported + '\'' +
        ", touchID_userLockedOut='" + touchID_userLockedOut + '\'' +
        ", touchID_disableFromlockScreen='" + touchID_disableFromlockScreen + '\'' +
        ", touchID_NoErrorCode='" + touchID_NoErrorCode + '\'' +
        ", touchID_tooManyAttempts='" + touchID_tooManyAttempts + '\'' +
        ", touchID_touchNotAvilable='" + touchID_touchNotAvilable + '\'' +
        ", touchID_touchNotEnrolled='" + touchID_touchNotEnrolled + '\'' +
        ", touchID_invalidCredential='" + touchID_invalidCredential + '\'' +
        ", touchID_AuthCancelledByApp='" + touchID_AuthCancelledByApp + '\'' +
        ", touchID_invalidContext='" + touchID_invalidContext + '\'' +
        ", touchID_notIntractive='" + touchID_notIntractive + '\'' +
        ", touchID_psscodeNotSet='" + touchID_psscodeNotSet + '\'' +
        ", touchID_AuthCancelledBySys='" + touchID_AuthCancelledBySys + '\'' +
        ", touchID_AuthReqToAccess='" + touchID_AuthReqToAccess + '\'' +
        ", touchID_fallback='" + touchID_fallback + '\'' +
        ", touchID_tryAgain='" + touchID_tryAgain + '\'' +
        ", touchID_oops='" + touchID_oops + '\'' +
        ", touchID_ok='" + touchID_ok + '\'' +
        ", touchID_accessSecureData='" + touchID_accessSecureData + '\'' +
        ", touchID_enable='" + touchID_enable + '\'' +
        ", touchID_disable='" + touchID_disable + '\'' +
        ", touchID_screenEnabled='" + touchID_screenEnabled + '\'' +
        ", touchID_screenDisabled='" + touchID_screenDisabled + '\'' +
        ", touchID_screenLockTitle='" + touchID_screenLockTitle + '\'' +
        ", touchID_settingTitle='" + touchID_settingTitle + '\'' +
        ", touchID_CancelTitle='" + touchID_CancelTitle + '\'' +
        ", touchID_DoneTitle='" + touchID_DoneTitle + '\'' +
        '}';
  }

  /**
   * Returns 0 because only plain strings are parcelled, with no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes the fields in the declaration order that the Parcel constructor reads them. Adding a
   * string means adding it at the same position in both methods. For example, appending a
   * twenty-eighth write after touchID_DoneTitle needs a twenty-eighth read after it in the
   * constructor, or the new value is never restored.
   */
  @Override public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(touchID_biometricNotSupported);
    parcel.writeString(touchID_userLockedOut);
    parcel.writeString(touchID_disableFromlockScreen);
    parcel.writeString(touchID_NoErrorCode);
    parcel.writeString(touchID_tooManyAttempts);
    parcel.writeString(touchID_touchNotAvilable);
    parcel.writeString(touchID_touchNotEnrolled);
    parcel.writeString(touchID_invalidCredential);
    parcel.writeString(touchID_AuthCancelledByApp);
    parcel.writeString(touchID_invalidContext);
    parcel.writeString(touchID_notIntractive);
    parcel.writeString(touchID_psscodeNotSet);
    parcel.writeString(touchID_AuthCancelledBySys);
    parcel.writeString(touchID_AuthReqToAccess);
    parcel.writeString(touchID_fallback);
    parcel.writeString(touchID_tryAgain);
    parcel.writeString(touchID_oops);
    parcel.writeString(touchID_ok);
    parcel.writeString(touchID_accessSecureData);
    parcel.writeString(touchID_enable);
    parcel.writeString(touchID_disable);
    parcel.writeString(touchID_screenEnabled);
    parcel.writeString(touchID_screenDisabled);
    parcel.writeString(touchID_screenLockTitle);
    parcel.writeString(touchID_settingTitle);
    parcel.writeString(touchID_CancelTitle);
    parcel.writeString(touchID_DoneTitle);
  }
}
