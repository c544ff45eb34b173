/*
 * Holds a check-in for a metric-type milestone as a Gson payload. It carries the same identity,
 * owner and comment fields as MilestoneCheckInData, plus a metric start value and a metric target
 * value. Every field is passed through the private constructor, and all but
 * goal_owner_line_manager_id are final. As a result, a built object cannot change after build()
 * returns. The Builder gathers values with chained setters, and build() forwards all 26 of them by
 * position. There is no creation date or progress percentage here.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MilestoneMetricTypeCheckinData {

    @Expose
    @SerializedName("new_value")
    private final String newValue;

    /**
     * A primitive double, so unlike the boxed Double in MilestoneCheckInData it can never be null;
     * an unset builder value serializes as 0.0.
     */
    @Expose
    @SerializedName("old_value")
    private final double oldValue;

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
     * A primitive int here, so an unset value is written as "updated_by": 0.
     */
    @Expose
    @SerializedName("updated_by")
    private final int updatedBy;

    @Expose
    @SerializedName("progress_type")
    private final String progressType;

    @Expose
    @SerializedName("milestone_weightage")
    private final double milestoneWeightage;

    @Expose
    @SerializedName("updation_comment")
    private final String checkInComment;

    /**
     * Primitive, so an unset builder value yields 0.0 rather than null.
     */
    @Expose
    @SerializedName("old_per_completed")
    private final double oldCompletedPercentage;

    @Expose
    @SerializedName("milestone_owner_id")
    private final int milestoneOwnerId;

    @Expose
    @SerializedName("goal_owner_id")
    private final int goalOwnerId;

    /**
     * The only non-final field in this class, yet the constructor is still its sole writer here.
     */
    @Expose
    @SerializedName("goal_owner_line_manager_id")
    private int goal_owner_line_manager_id;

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

    @Expose
    @SerializedName("goal_owner_line_manager_name")
    private final String goalOwnerLineManagerName;

    @Expose
    @SerializedName("goal_owner_line_manager_email")
    private final String goalOwnerLineManagerEmail;

    /**
     * Filled from the builder's metricStartValue field, which the builder method
     * metrciStartValue() writes. Setting metrciStartValue(10) therefore produces
     * "metric_start_value": 10.0.
     */
    @Expose
    @SerializedName("metric_start_value")
    private final double metrciStartValue;

    /**
     * Package-private rather than private, so other classes in this package can read it directly.
     * Being final, it still cannot be reassigned after construction.
     */
    @Expose
    @SerializedName("metric_target_value")
    final double metricTargetValue;

    /**
     * Private and reached only from Builder.build(). Every one of the 26 fields gets its value
     * here, and Java requires each final field to be assigned exactly once in the constructor.
     * metrciStartValue and metricTargetValue are adjacent doubles, and several String owner fields
     * sit next to each other. A swapped argument in build() would compile without error and
     * silently put values under the wrong JSON keys.
     */
    private MilestoneMetricTypeCheckinData(String newValue,
                                           double oldValue,
                                           int orgId,
                                           int goalId,
                                           int milestoneId,
                                           int createdBy,
                                           String progressType,
                                           double milestoneWeightage,
                                           int updatedBy,
                                           int milestoneOwnerId,
                                           int goalOwnerId,
                                           double oldCompletedPercentage,
                                           String chackInByEmail,
                                           String checkInMyName,
                                           String milestoneName,
                                           String goalOwnerName,
                                           String goalOwnerEmail,
                                           String milestoneOwnerEmail,
                                           String milestoneOwnerName,
                                           String goalName,
                                           String goalOwnerLineManagerName,
                                           String goalOwnerLineManagerEmail,
                                           String checkInComment,
                                           double metrciStartValue,
                                           double metricTargetValue, int goal_owner_line_manager_id) {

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
        this.metrciStartValue = metrciStartValue;
        this.metricTargetValue = metricTargetValue;
        this.goal_owner_line_manager_id = goal_owner_line_manager_id;
    }


    /**
     * Mutable and without synchronization. Each setter stores one value and returns this, and no
     * value is required. Unset ints and doubles reach the object as 0 and 0.0, and unset Strings
     * as null; Gson omits null fields by default.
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
        /**
         * Spelled metricStartValue here, while both its setter and the constructor parameter are
         * spelled metrciStartValue. A search for one spelling will not find the other.
         */
        private double metricStartValue;
        private double metricTargetValue;
        private int goal_owner_line_manager_id;

        public Builder(){

        }

        public Builder newValue(String newValue) {
            this.newValue = newValue;
            return this;
        }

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

        public Builder updatedBy(int updatedBy) {
            this.updatedBy = updatedBy;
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

        /**
         * Writes the builder field metricStartValue, even though the method is named
         * metrciStartValue.
         */
        public Builder metrciStartValue(double metricStartValue) {
            this.metricStartValue = metricStartValue;
            return this;
        }

        public Builder metricTargetValue(double metricTargetValue) {
            this.metricTargetValue = metricTargetValue;
            return this;
        }

        public Builder goal_owner_line_manager_id(int goal_owner_line_manager_id){
            this.goal_owner_line_manager_id = goal_owner_line_manager_id;
            return this;
        }
        /**
         * Returns a new object on each call and leaves the builder's state as it is, so one
         * builder can produce several equal objects. Nothing is assigned after construction here,
         * because the constructor already covers every field. For example,
         * metrciStartValue(10).metricTargetValue(50).build() gives metric_start_value 10.0 and
         * metric_target_value 50.0.
         */
        public MilestoneMetricTypeCheckinData build() {
            return new MilestoneMetricTypeCheckinData(newValue,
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
                    metricStartValue,
                    metricTargetValue, goal_owner_line_manager_id);
        }

    }
}
