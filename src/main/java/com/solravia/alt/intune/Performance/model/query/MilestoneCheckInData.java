/*
 * Holds the fields of one milestone check-in as a Gson payload, with each field written under the
 * JSON key in its @SerializedName. Callers fill a Builder through chained setters and then call
 * build(). build() passes most values to the private constructor in a fixed positional order. It
 * then assigns creationDate and milestoneProgressPercentage directly, because the constructor
 * takes neither of them. Nothing is validated, so any value never set reaches the object as 0, 0.0
 * or null. @Expose only has an effect when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation().
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MilestoneCheckInData {

    @Expose
    @SerializedName("new_value")
    private String newValue;

    /**
     * Declared as a boxed Double, but the builder only holds a primitive double, so an object made
     * by build() always carries a non-null value here; if oldValue() is never called it is 0.0.
     */
    @Expose
    @SerializedName("old_value")
    private Double oldValue;

    /**
     * This is not a constructor parameter and is the only field without the suffix-free JSON name
     * match. build() copies the builder's milestoneProgressPer into it after construction, so
     * milestoneProgressPer(55.5) yields "milestone_progress_per": 55.5, and it stays 0.0 when
     * never set.
     */
    @Expose
    @SerializedName("milestone_progress_per")
    private double milestoneProgressPercentage;

    @Expose
    @SerializedName("org_id")
    private final int orgId;

    @Expose
    @SerializedName("goal_id")
    private final int goalId;

    @Expose
    @SerializedName("milestone_id")
    private final int milestoneId;

    @Expose
    @SerializedName("created_by")
    private final int createdBy;

    /**
     * Boxed Integer filled from the builder's primitive int, so it is never null through build();
     * an unset builder value arrives as 0.
     */
    @Expose
    @SerializedName("updated_by")
    private Integer updatedBy;

    /**
     * Left out of the constructor and assigned only by build() after construction. It stays null
     * when creationDate() was never called, and Gson drops null fields unless serializeNulls() is
     * enabled, so "creation_dt" is then absent from the JSON.
     */
    @Expose
    @SerializedName("creation_dt")
    private String creationDate;

    @Expose
    @SerializedName("progress_type")
    private String progressType;

    @Expose
    @SerializedName("milestone_weightage")
    private final double milestoneWeightage;

    @Expose
    @SerializedName("updation_comment")
    private final String checkInComment;

    /**
     * Boxed like oldValue and filled from a primitive builder field, so through build() it is 0.0
     * rather than null when unset.
     */
    @Expose
    @SerializedName("old_per_completed")
    private Double oldCompletedPercentage;

    @Expose
    @SerializedName("milestone_owner_id")
    private final int milestoneOwnerId;

    @Expose
    @SerializedName("goal_owner_id")
    private final int goalOwnerId;

    @Expose
    @SerializedName("goal_owner_line_manager_id")
    private final int goal_owner_line_manager_id;

    @Expose
    @SerializedName("checkin_by_email")
    private final String chackInByEmail;

    @Expose
    @SerializedName("checkin_by_name")
    private final String checkInMyName;

    @Expose
    @SerializedName("milestone_name")
    private final String milestoneName;

    @Expose
    @SerializedName("goal_owner_name")
    private final String goalOwnerName;

    @Expose
    @SerializedName("goal_owner_email")
    private final String goalOwnerEmail;

    @Expose
    @SerializedName("milestone_owner_email")
    private final String milestoneOwnerEmail;

    @Expose
    @SerializedName("milestone_owner_name")
    private final String milestoneOwnerName;

    @Expose
    @SerializedName("goal_name")
    private final String goalName;

    /**
     * Not final, unlike most other fields, but in this class it is still written only by the
     * constructor.
     */
    @Expose
    @SerializedName("goal_owner_line_manager_name")
    private String goalOwnerLineManagerName;

    @Expose
    @SerializedName("goal_owner_line_manager_email")
    private String goalOwnerLineManagerEmail;

    /**
     * Private, so Builder.build() is the only way to create an instance. Many neighbouring
     * parameters share a type: goalOwnerName, goalOwnerEmail, milestoneOwnerEmail and others are
     * all Strings, and oldValue, milestoneWeightage and oldCompletedPercentage are doubles.
     * Swapping two of them in build() still compiles, so the argument list there must keep exactly
     * this order.
     */
    private MilestoneCheckInData(String newValue, double oldValue, int orgId, int goalId, int milestoneId, int createdBy, String progressType, double milestoneWeightage, int updatedBy, int milestoneOwnerId, int goalOwnerId, double oldCompletedPercentage, String chackInByEmail, String checkInMyName, String milestoneName, String goalOwnerName, String goalOwnerEmail, String milestoneOwnerEmail, String milestoneOwnerName, String goalName, String goalOwnerLineManagerName, String goalOwnerLineManagerEmail, String checkInComment, int goal_owner_line_manager_id) {
        this.newValue = newValue;
        this.oldValue = oldValue;
        this.orgId = orgId;
        this.goalId = goalId;
        this.milestoneId = milestoneId;
        this.createdBy = createdBy;
        this.progressType = progressType;
        this.milestoneWeightage = milestoneWeightage;
        this.updatedBy = updatedBy;
        this.milestoneOwnerId = milestoneOwnerId;
        this.goalOwnerId = goalOwnerId;
        this.oldCompletedPercentage = oldCompletedPercentage;
        this.chackInByEmail = chackInByEmail;
        this.checkInMyName = checkInMyName;
        this.milestoneName = milestoneName;
        this.goalOwnerName = goalOwnerName;
        this.goalOwnerEmail = goalOwnerEmail;
        this.milestoneOwnerEmail = milestoneOwnerEmail;
        this.milestoneOwnerName = milestoneOwnerName;
        this.goalName = goalName;
        this.goalOwnerLineManagerName = goalOwnerLineManagerName;
        this.goalOwnerLineManagerEmail = goalOwnerLineManagerEmail;
        this.checkInComment = checkInComment;
        this.goal_owner_line_manager_id = goal_owner_line_manager_id;
    }

    /**
     * Mutable and unsynchronized collector of check-in values. Each setter stores its argument and
     * returns this for chaining. No field is required, so skipped setters leave Java defaults (0,
     * 0.0, null) that flow into the built object.
     */
    public static class Builder {

        private String newValue;
        private double oldValue;
        private double oldCompletedPercentage;
        private int orgId;
        private int goalId;
        private int milestoneId;
        private int createdBy;
        private int updatedBy;
        private String progressType;
        private double milestoneWeightage;
        /**
         * Kept here, but the constructor takes no parameter for it, which is why build() sets it
         * separately.
         */
        private String creationDate;
        private String checkInComment;
        private String chackInByEmail;
        private String checkInMyName;
        private int milestoneOwnerId;
        private int goalOwnerId;
        private String milestoneName;
        private String goalOwnerName;
        private String goalOwnerEmail;
        private String milestoneOwnerEmail;
        private String milestoneOwnerName;
        private String goalName;
        private String goalOwnerLineManagerName;
        private String goalOwnerLineManagerEmail;
        private int goal_owner_line_manager_id;
        /**
         * Feeds milestoneProgressPercentage in the built object; like creationDate it bypasses the
         * constructor.
         */
        private double milestoneProgressPer;


        public Builder() {
        }

        public Builder newValue(String newValue) {
            this.newValue = newValue;
            return this;
        }

        /**
         * Takes a primitive, so callers cannot pass null even though the target field is a Double.
         */
        public Builder oldValue(double oldValue) {
            this.oldValue = oldValue;
            return this;
        }

        public Builder oldCompletedPercentage(double oldCompletedPercentage) {
            this.oldCompletedPercentage = oldCompletedPercentage;
            return this;
        }

        public Builder orgId(int orgId) {
            this.orgId = orgId;
            return this;
        }

        public Builder goalId(int goalId) {
            this.goalId = goalId;
            return this;
        }

        public Builder milestoneId(int milestoneId) {
            this.milestoneId = milestoneId;
            return this;
        }

        public Builder createdBy(int createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        /**
         * A primitive int; the Integer field it ends up in is therefore never null.
         */
        public Builder updatedBy(int updatedBy) {
            this.updatedBy = updatedBy;
            return this;
        }

        public Builder creationDate(String creationDate) {
            this.creationDate = creationDate;
            return this;
        }

        public Builder progressType(String progressType) {
            this.progressType = progressType;
            return this;
        }

        public Builder milestoneWeightage(double milestoneWeightage) {
            this.milestoneWeightage = milestoneWeightage;
            return this;
        }

        public Builder checkInComment(String checkInComment) {
            this.checkInComment = checkInComment;
            return this;
        }

        public Builder chackInByEmail(String chackInByEmail) {
            this.chackInByEmail = chackInByEmail;
            return this;
        }

        public Builder checkInMyName(String checkInMyName) {
            this.checkInMyName = checkInMyName;
            return this;
        }

        public Builder milestoneOwnerId(int milestoneOwnerId) {
            this.milestoneOwnerId = milestoneOwnerId;
            return this;
        }

        public Builder goalOwnerId(int goalOwnerId) {
            this.goalOwnerId = goalOwnerId;
            return this;
        }

        public Builder milestoneName(String milestoneName) {
            this.milestoneName = milestoneName;
            return this;
        }

        public Builder goalOwnerName(String goalOwnerName) {
            this.goalOwnerName = goalOwnerName;
            return this;
        }

        public Builder goalOwnerEmail(String goalOwnerEmail) {
            this.goalOwnerEmail = goalOwnerEmail;
            return this;
        }

        public Builder milestoneOwnerEmail(String milestoneOwnerEmail) {
            this.milestoneOwnerEmail = milestoneOwnerEmail;
            return this;
        }

        public Builder milestoneOwnerName(String milestoneOwnerName) {
            this.milestoneOwnerName = milestoneOwnerName;
            return this;
        }

        public Builder goalName(String goalName) {
            this.goalName = goalName;
            return this;
        }

        public Builder goalOwnerLineManagerName(String goalOwnerLineManagerName) {
            this.goalOwnerLineManagerName = goalOwnerLineManagerName;
            return this;
        }

        public Builder goalOwnerLineManagerEmail(String goalOwnerLineManagerEmail) {
            this.goalOwnerLineManagerEmail = goalOwnerLineManagerEmail;
            return this;
        }

        public Builder goal_owner_line_manager_id(int goal_owner_line_manager_id) {
            this.goal_owner_line_manager_id = goal_owner_line_manager_id;
            return this;
        }

        public Builder milestoneProgressPer(double milestoneProgressPer) {
            this.milestoneProgressPer = milestoneProgressPer;
            return this;
        }

        /**
         * Creates a fresh object on each call without clearing the builder, so calling build()
         * twice gives two separate objects with equal values. Because every builder field is a
         * primitive or a String, later setter calls do not change an object that was already
         * built. For example, oldValue(40).milestoneProgressPer(55.5).build() gives old_value
         * 40.0, milestone_progress_per 55.5, updated_by 0, and no creation_dt key.
         */
        public MilestoneCheckInData build() {

            MilestoneCheckInData data = new MilestoneCheckInData(newValue,
                    oldValue,
                    orgId,
                    goalId,
                    milestoneId,
                    createdBy,
                    progressType,
                    milestoneWeightage,
                    updatedBy,
                    milestoneOwnerId,
                    goalOwnerId,
                    oldCompletedPercentage,
                    chackInByEmail,
                    checkInMyName,
                    milestoneName,
                    goalOwnerName,
                    goalOwnerEmail,
                    milestoneOwnerEmail,
                    milestoneOwnerName,
                    goalName,
                    goalOwnerLineManagerName,
                    goalOwnerLineManagerEmail,
                    checkInComment,
                    goal_owner_line_manager_id);
            // Both assignments must come after construction, since these two fields are not
            // constructor parameters. The nested Builder may write the outer class's private
            // fields directly.
            data.creationDate = creationDate;
            data.milestoneProgressPercentage = milestoneProgressPer;
            return data;
        }
    }
}
