/*
 * Holds one user's profile, organisation and session data as Gson parses it from a JSON object,
 * with each field bound to a snake_case key through @SerializedName. Gson fills the fields
 * directly by reflection, including any inherited from SimpleResponse, and the getters and setters
 * are plain accessors the rest of the app uses after parsing. @Expose only matters when the Gson
 * instance is built to exclude unannotated fields; every field here carries it, so all of them are
 * read and written either way. A key absent from the JSON leaves an int field at 0 and a reference
 * field at null.
 */
package com.solravia.alt.intune.Performance.model.answer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson's reflective adapter walks up to SimpleResponse, so one JSON object fills both the fields
 * declared there and the ones below. Adding a field whose key is already used in SimpleResponse
 * makes Gson throw IllegalArgumentException when it builds the adapter.
 */
public class UserDetails extends SimpleResponse {

    /**
     * A JSON null or a missing user_id leaves 0, which can't be told apart from a real id of 0. A
     * quoted number such as "17" is still parsed to 17, but non-numeric text makes parsing fail
     * with JsonSyntaxException.
     */
    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("user_login")
    private String login;
    /**
     * This value is stored and exposed like every other field, so serializing this object with
     * Gson writes it back out under the "password" key.
     */
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("user_first_name")
    private String firstName;
    @Expose
    @SerializedName("user_last_name")
    private String lastName;
    @Expose
    @SerializedName("user_image_url")
    private String imageUrl;
    @Expose
    @SerializedName("user_gender")
    private String gender;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("direct_no")
    private String directNo;
    @Expose
    @SerializedName("extension_no")
    private String extensionNo;
    @Expose
    @SerializedName("building_name")
    private String buildingName;
    @Expose
    @SerializedName("floor")
    private String floor;
    /**
     * The key string must match the server's JSON exactly as written. If it differs, Gson raises
     * no error and officeAddress simply stays null.
     */
    @Expose
    @SerializedName("office_addrees")
    private String officeAddress;
    @Expose
    @SerializedName("band_name")
    private String bandName;
    @Expose
    @SerializedName("role_name")
    private String roleName;
    @Expose
    @SerializedName("app_role_name")
    private String appRoleName;
    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("hr_mgr_name")
    private String hrManagerName;
    @Expose
    @SerializedName("hr_mgr_email")
    private String hrManagerEmail;
    @Expose
    @SerializedName("hr_mgr_userid")
    private int hrManagerUserId;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("token")
    private String token;
    /**
     * This value is bound to its own key and kept apart from token; nothing in this class copies
     * or derives one from the other.
     */
    @Expose
    @SerializedName("access_token")
    private String access_token;
    /**
     * Gson reads a JSON number here as a 64-bit value, so values beyond int range, such as
     * 3000000000, still fit.
     */
    @Expose
    @SerializedName("expires")
    private Long expires;
    @Expose
    @SerializedName("reset_pwd_code")
    private String resetPasswordCode;
    /**
     * This flag is kept as a raw int. The class gives no meaning to particular values and does no
     * checking, so any integer the server sends is stored.
     */
    @Expose
    @SerializedName("is_active")
    private int isActive;
    @Expose
    @SerializedName("org_id")
    private int orgId;
    @Expose
    @SerializedName("org_name")
    private String orgName;
    @Expose
    @SerializedName("org_industry")
    private String orgIndustry;
    @Expose
    @SerializedName("org_logo_url")
    private String orgLogoUrl;
    @Expose
    @SerializedName("org_corporate_img_url")
    private String orgCorporateImageUrl;
    /**
     * Unlike isActive, this flag is a String, so callers compare text rather than numbers. Gson
     * also accepts a bare JSON number here and stores its text form, so 1 becomes "1".
     */
    @Expose
    @SerializedName("enable_goal")
    private String enableGoal;
    /**
     * Dates are kept as the raw text the server sends; nothing here parses or validates them, so
     * any format reaches callers unchanged.
     */
    @Expose
    @SerializedName("dob")
    private String dateOfBirth;
    @Expose
    @SerializedName("doj")
    private String dateOfJoining;
    @Expose
    @SerializedName("line_manager_id")
    private int lineManagerId;
    @Expose
    @SerializedName("line_manager_name")
    private String lineManagerName;
    @Expose
    @SerializedName("line_manager_email")
    private String lineManagerEmail;
    @Expose
    @SerializedName("line_manager_dept")
    private String lineManagerDept;
    /**
     * These three completion markers and the is_*_added ones below are ints, and each defaults to
     * 0 when its key is absent.
     */
    @Expose
    @SerializedName("is_edu_dtls_filled")
    private int isEducationDetailsFilled;
    @Expose
    @SerializedName("is_profession_dtls_filled")
    private int isProfessionDetailsFilled;
    @Expose
    @SerializedName("is_about_me_filled")
    private int isAboutMeFilled;
    @Expose
    @SerializedName("user_relationship_status")
    private String relationshipStatus;
    /**
     * This field is typed Object, so Gson picks the Java type from the JSON value. A string gives
     * String, a number gives Double (5 becomes 5.0), an object gives a Map and an array gives a
     * List.
     */
    @Expose
    @SerializedName("emp_designation")
    private Object empDesignation;
    @Expose
    @SerializedName("about_user")
    private String aboutUser;
    @Expose
    @SerializedName("is_img_added")
    private int isImageAdded;
    @Expose
    @SerializedName("is_skill_added")
    private int isSkillAdded;
    @Expose
    @SerializedName("is_passion_added")
    private int isPassionAdded;
    @Expose
    @SerializedName("last_login_timestamp")
    private String lastLoginTimestamp;
    /**
     * This is also typed Object, so the same rules apply: a score sent as 120 arrives as Double
     * 120.0, while "120" arrives as String.
     */
    @Expose
    @SerializedName("total_karma_score")
    private Object totalKarmaScore;
    @Expose
    @SerializedName("full_name")
    private String fullName;
    @Expose
    @SerializedName("suggestion_show_value")
    private String suggestionShowValue;

    /**
     * These audit timestamps are stored as text, like the other dates.
     */
    @Expose
    @SerializedName("creation_dt")
    private String creationDateTime;
    @Expose
    @SerializedName("updation_dt")
    private String updationDateTime;
    /**
     * These are the numeric ids of the creating and updating users; a missing key gives 0.
     */
    @Expose
    @SerializedName("created_by")
    private int createdBy;
    @Expose
    @SerializedName("updated_by")
    private int updatedBy;


    /**
     * This String flag is read under the key exactly as written. Gson stores a JSON boolean true
     * here as the text "true".
     */
    @Expose
    @SerializedName("is_data_chaned_dashbrd")
    private String isdatachaneddashbrd;

    /**
     * Each getter hands back its field as stored, with no defaults filled in, so a reference-typed
     * getter returns null when its key was absent.
     */
    public String getAboutUser() {
        return aboutUser;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getAppRoleName() {
        return appRoleName;
    }

    public String getBandName() {
        return bandName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreationDateTime() {
        return creationDateTime;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfJoining() {
        return dateOfJoining;
    }

    public String getDepartment() {
        return department;
    }

    public String getDirectNo() {
        return directNo;
    }

    public String getEmail() {
        return email;
    }

    /**
     * This returns whatever type Gson built from the JSON, so callers need an instanceof check
     * before casting. A blind cast to String fails with ClassCastException when the server sends a
     * number.
     */
    public Object getEmpDesignation() {
        return empDesignation;
    }

    public String getEnableGoal() {
        return enableGoal;
    }

    /**
     * This may return null, and auto-unboxing the result, as in long t = getExpires(), then throws
     * NullPointerException.
     */
    public Long getExpires() {
        return expires;
    }

    public String getExtensionNo() {
        return extensionNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFloor() {
        return floor;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGender() {
        return gender;
    }

    public String getHrManagerEmail() {
        return hrManagerEmail;
    }

    public String getHrManagerName() {
        return hrManagerName;
    }

    /**
     * This returns 0 when hr_mgr_userid was absent or null, the same as a real id of 0.
     */
    public int getHrManagerUserId() {
        return hrManagerUserId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsAboutMeFilled() {
        return isAboutMeFilled;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getIsEducationDetailsFilled() {
        return isEducationDetailsFilled;
    }

    public int getIsImageAdded() {
        return isImageAdded;
    }

    public int getIsPassionAdded() {
        return isPassionAdded;
    }

    public int getIsProfessionDetailsFilled() {
        return isProfessionDetailsFilled;
    }

    public int getIsSkillAdded() {
        return isSkillAdded;
    }

    public String getLastLoginTimestamp() {
        return lastLoginTimestamp;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLineManagerDept() {
        return lineManagerDept;
    }

    public String getLineManagerEmail() {
        return lineManagerEmail;
    }

    public int getLineManagerId() {
        return lineManagerId;
    }

    public String getLineManagerName() {
        return lineManagerName;
    }

    public String getLogin() {
        return login;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public String getOrgCorporateImageUrl() {
        return orgCorporateImageUrl;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOrgIndustry() {
        return orgIndustry;
    }

    public String getOrgLogoUrl() {
        return orgLogoUrl;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPassword() {
        return password;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public String getResetPasswordCode() {
        return resetPasswordCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getSuggestionShowValue() {
        return suggestionShowValue;
    }

    public String getToken() {
        return token;
    }

    /**
     * This needs the same Object handling as getEmpDesignation: check for Number or String before
     * converting. For example, ((Number) v).intValue() turns 120.0 into 120.
     */
    public Object getTotalKarmaScore() {
        return totalKarmaScore;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdationDateTime() {
        return updationDateTime;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * This lowercase accessor pair follows the field's spelling, so callers must use these names
     * as they stand.
     */
    public String getisdatachaneddashbrd() {
        return isdatachaneddashbrd;
    }



    /**
     * Setters only change this in-memory object. Gson's default reflective parsing writes fields
     * directly and skips them, so checks added here would not apply to parsed data.
     */
    public void setAboutUser(String aboutUser) {
        this.aboutUser = aboutUser;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAppRoleName(String appRoleName) {
        this.appRoleName = appRoleName;
    }

    public void setBandName(String bandName) {
        this.bandName = bandName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDateTime(String creationDateTime) {
        this.creationDateTime = creationDateTime;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDirectNo(String directNo) {
        this.directNo = directNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * This accepts any object. If the instance is later serialized, Gson writes the value
     * according to its runtime type, so a Map becomes a JSON object.
     */
    public void setEmpDesignation(Object empDesignation) {
        this.empDesignation = empDesignation;
    }

    public void setEnableGoal(String enableGoal) {
        this.enableGoal = enableGoal;
    }

    /**
     * Null is allowed and clears the value, after which getExpires returns null.
     */
    public void setExpires(Long expires) {
        this.expires = expires;
    }

    public void setExtensionNo(String extensionNo) {
        this.extensionNo = extensionNo;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHrManagerEmail(String hrManagerEmail) {
        this.hrManagerEmail = hrManagerEmail;
    }

    public void setHrManagerName(String hrManagerName) {
        this.hrManagerName = hrManagerName;
    }

    public void setHrManagerUserId(int hrManagerUserId) {
        this.hrManagerUserId = hrManagerUserId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsAboutMeFilled(int isAboutMeFilled) {
        this.isAboutMeFilled = isAboutMeFilled;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIsEducationDetailsFilled(int isEducationDetailsFilled) {
        this.isEducationDetailsFilled = isEducationDetailsFilled;
    }

    public void setIsImageAdded(int isImageAdded) {
        this.isImageAdded = isImageAdded;
    }

    public void setIsPassionAdded(int isPassionAdded) {
        this.isPassionAdded = isPassionAdded;
    }

    public void setIsProfessionDetailsFilled(int isProfessionDetailsFilled) {
        this.isProfessionDetailsFilled = isProfessionDetailsFilled;
    }

    public void setIsSkillAdded(int isSkillAdded) {
        this.isSkillAdded = isSkillAdded;
    }

    public void setLastLoginTimestamp(String lastLoginTimestamp) {
        this.lastLoginTimestamp = lastLoginTimestamp;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLineManagerDept(String lineManagerDept) {
        this.lineManagerDept = lineManagerDept;
    }

    public void setLineManagerEmail(String lineManagerEmail) {
        this.lineManagerEmail = lineManagerEmail;
    }

    public void setLineManagerId(int lineManagerId) {
        this.lineManagerId = lineManagerId;
    }

    public void setLineManagerName(String lineManagerName) {
        this.lineManagerName = lineManagerName;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public void setOrgCorporateImageUrl(String orgCorporateImageUrl) {
        this.orgCorporateImageUrl = orgCorporateImageUrl;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOrgIndustry(String orgIndustry) {
        this.orgIndustry = orgIndustry;
    }

    public void setOrgLogoUrl(String orgLogoUrl) {
        this.orgLogoUrl = orgLogoUrl;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    public void setResetPasswordCode(String resetPasswordCode) {
        this.resetPasswordCode = resetPasswordCode;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSuggestionShowValue(String suggestionShowValue) {
        this.suggestionShowValue = suggestionShowValue;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalKarmaScore(Object totalKarmaScore) {
        this.totalKarmaScore = totalKarmaScore;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdationDateTime(String updationDateTime) {
        this.updationDateTime = updationDateTime;
    }

    /**
     * Any int is accepted here, including 0 and negative values; no range check is made.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * This stores the text as given, with no conversion to a number or boolean.
     */
    public void setisdatachaneddashbrd(String isdatachaneddashbrd) {
        this.isdatachaneddashbrd = isdatachaneddashbrd;
    }
}
