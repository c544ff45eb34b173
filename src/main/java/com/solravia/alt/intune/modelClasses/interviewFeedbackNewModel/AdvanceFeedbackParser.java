/*
 * Gson model for one feedback form parsed from JSON, with each field bound to its JSON key through
 * @SerializedName. The top level holds the form name and ID, an overall competency block, question
 * entries, action buttons, rating pairs and a competency tree; the static nested classes give the
 * element types. A per-competency entry is reached by walking competencyRating, then each
 * CompetencyFeedbackRating's sections, then each Section's items. There is no logic: the getters
 * and setters only read and write fields that Gson fills directly by reflection, so the JSON keys,
 * not the accessor names, define what gets parsed.
 */
package com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level form object; ResponseFormDataArray carries a list of these under its responseData key.
 */
public class AdvanceFeedbackParser {
      @SerializedName("feedbackFormName")
      public String  feedbackFormName;
      /**
       * Primitive int, so a JSON object without this key leaves it at 0, and 0 cannot be told
       * apart from a missing ID.
       */
      @SerializedName("feedbackFormID")
      public int feedbackFormID;
      @SerializedName("overallCompetency")
      public OverallCompetency overallCompetency;
      /**
       * Every List field stays null rather than empty when its key is missing from the JSON, so
       * callers must null-check before iterating.
       */
      @SerializedName("advanceFeedback")
      public List<AdvanceFeedback> advanceFeedback;
      @SerializedName("actionButtons")
      public List<ActionButtons> actionButtons;
      @SerializedName("ratings")
      public List<Ratings> ratings;
      @SerializedName("competencyRating")
      public List<CompetencyFeedbackRating> competencyRating;

    public List<ActionButtons> getActionButtons() {
        return actionButtons;
    }

    /**
     * The accessor name differs from the field name; Gson binds the key advanceFeedback straight
     * to the field, so renaming this method or its setter does not change parsing.
     */
    public List<AdvanceFeedback> getAdvanceFeedbacksList() {
        return advanceFeedback;
    }

    public List<CompetencyFeedbackRating> getCompetencyRating() {
        return competencyRating;
    }

    public int getFeedbackFormID() {
        return feedbackFormID;
    }

    public String getFeedbackFormName() {
        return feedbackFormName;
    }

    public OverallCompetency getOverallCompetency() {
        return overallCompetency;
    }

    public List<Ratings> getRatings() {
        return ratings;
    }

    public void setActionButtons(List<ActionButtons> actionButtons) {
        this.actionButtons = actionButtons;
    }

    public void setAdvanceFeedbacksList(List<AdvanceFeedback> advanceFeedback) {
        this.advanceFeedback = advanceFeedback;
    }

    public void setCompetencyRating(List<CompetencyFeedbackRating> competencyRating) {
        this.competencyRating = competencyRating;
    }

    public void setFeedbackFormID(int feedbackFormID) {
        this.feedbackFormID = feedbackFormID;
    }

    public void setFeedbackFormName(String feedbackFormName) {
        this.feedbackFormName = feedbackFormName;
    }

    public void setOverallCompetency(OverallCompetency overallCompetency) {
        this.overallCompetency = overallCompetency;
    }

    public void setRatings(List<Ratings> ratings) {
        this.ratings = ratings;
    }

    /**
     * One selectable option for a question, holding a single key string; lists of these hang off
     * AdvanceFeedback.questionOptions.
     */
    public static class QuestionOptions {
        @SerializedName("key")
        public  String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * One question with its answer. The nested classes are static, so Gson can build them without
     * an enclosing AdvanceFeedbackParser instance.
     */
    public static class AdvanceFeedback {
        @SerializedName("question")
        public  String question;
        @SerializedName("answer")
        public  String answer;
        /**
         * Held as a String, unlike the Boolean mandatory flags in OverallCompetency and Items, so
         * callers test its text rather than a boolean value.
         */
        @SerializedName("mandatory")
        public  String mandatory;
        @SerializedName("questionType")
        public  String questionType;
        @SerializedName("questionOptions")
        public  List<QuestionOptions> questionOptions;

        public String getAnswer() {
            return answer;
        }

        public String getQuestion() {
            return question;
        }

        public List<QuestionOptions> getQuestionOptionsList() {
            return questionOptions;
        }

        public String getQuestionType() {
            return questionType;
        }

        /**
         * Despite the is-prefix, this returns the raw mandatory text rather than a boolean, and
         * null when the key is absent.
         */
        public String isMandatory() {
            return mandatory;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setMandatory(String mandatory) {
            this.mandatory = mandatory;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setQuestionOptionsList(List<QuestionOptions> questionOptions) {
            this.questionOptions = questionOptions;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }
    }

    /**
     * Button description kept as three strings exactly as received; nothing in this class
     * interprets sysActionType or value.
     */
    public static class ActionButtons {
        @SerializedName("label")
        public  String label;
        @SerializedName("sysActionType")
        public  String sysActionType;
        @SerializedName("value")
        public  String value;

        public String getLabel() {
            return label;
        }

        public String getSysActionType() {
            return sysActionType;
        }

        public String getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setSysActionType(String sysActionType) {
            this.sysActionType = sysActionType;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

   /**
    * Form-wide competency block. Its fields mirror Items, but competencyID is an int here and a
    * String there, so comparing the two needs a conversion; showRating exists only in this class.
    */
   public static class OverallCompetency {
        @SerializedName("comment")
        public String  comment;
        /**
         * Defaults to 0 when absent, which sets no lower bound; this class only stores the number
         * and never checks comment against it.
         */
        @SerializedName("commentMinLength")
        public int  commentMinLength;
        @SerializedName("competencyDescription")
        public String  competencyDescription;
        @SerializedName("competencyID")
        public int  competencyID;
        @SerializedName("competencyName")
        public String  competencyName;
        @SerializedName("competencySection")
        public String  competencySection;
        @SerializedName("competencySectionID")
        public String  competencySectionID;
        @SerializedName("groupName")
        public String  groupName;
        /**
         * Boxed Boolean, so a missing key leaves null, and unboxing getMandatory() into a boolean
         * then throws NullPointerException; the same holds for showRating.
         */
        @SerializedName("mandatory")
        public Boolean mandatory;
        @SerializedName("showRating")
        public Boolean showRating;
        /**
         * 0 when the key is absent, indistinguishable from an explicit zero-star rating.
         */
        @SerializedName("starRating")
        public int  starRating;

        public String getComment() {
            return comment;
        }

        public int getCommentMinLength() {
            return commentMinLength;
        }

        public String getCompetencyDescription() {
            return competencyDescription;
        }

        public int getCompetencyID() {
            return competencyID;
        }

        public String getCompetencyName() {
            return competencyName;
        }

        public String getCompetencySection() {
            return competencySection;
        }

        public String getCompetencySectionID() {
            return competencySectionID;
        }

        public String getGroupName() {
            return groupName;
        }

        public Boolean getMandatory() {
            return mandatory;
        }

        public Boolean getShowRating() {
            return showRating;
        }

        public int getStarRating() {
            return starRating;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentMinLength(int commentMinLength) {
            this.commentMinLength = commentMinLength;
        }

        public void setCompetencyDescription(String competencyDescription) {
            this.competencyDescription = competencyDescription;
        }

        public void setCompetencyID(int competencyID) {
            this.competencyID = competencyID;
        }

        public void setCompetencyName(String competencyName) {
            this.competencyName = competencyName;
        }

        public void setCompetencySection(String competencySection) {
            this.competencySection = competencySection;
        }

        public void setCompetencySectionID(String competencySectionID) {
            this.competencySectionID = competencySectionID;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setMandatory(Boolean mandatory) {
            this.mandatory = mandatory;
        }

        public void setShowRating(Boolean showRating) {
            this.showRating = showRating;
        }

        public void setStarRating(int starRating) {
            this.starRating = starRating;
        }
    }

    /**
     * A rating and value pair, both kept as strings, so any numeric use needs parsing by the
     * caller.
     */
    public static class Ratings {
        @SerializedName("rating")
        public String  rating;
        @SerializedName("value")
        public String  value;

        public String getRating() {
            return rating;
        }

        public String getValue() {
            return value;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Named competency group whose sections hold Section objects, each holding Items. The sections
     * field has no access modifier, so outside this package it is reachable only through
     * getSections and setSections, though Gson still fills it by reflection.
     */
    public static class CompetencyFeedbackRating {
        @SerializedName("sections")
        List<Section> sections;
        @SerializedName("description")
        public String description;
        @SerializedName("name")
        public String name;

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public List<Section> getSections() {
            return sections;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSections(List<Section> sections) {
            this.sections = sections;
        }

        /**
         * One section of a competency group. Like sections above, items is package-private, and
         * showSectionName is a String, not a Boolean, so callers compare text to decide whether to
         * show sectionName.
         */
        public static class Section {
            @SerializedName("items")
            List<Items> items;
            @SerializedName("sectionName")
            public String  sectionName;
            @SerializedName("showSectionName")
            public String  showSectionName;

            public List<Items> getItems() {
                return items;
            }

            public String getSectionName() {
                return sectionName;
            }

            public String getShowSectionName() {
                return showSectionName;
            }

            public void setItems(List<Items> items) {
                this.items = items;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public void setShowSectionName(String showSectionName) {
                this.showSectionName = showSectionName;
            }

            /**
             * Per-competency entry inside a section, shaped like OverallCompetency without
             * showRating. Here competencyID is a String, and the primitive int fields fall back to
             * 0 when absent.
             */
            public static class Items {
                @SerializedName("comment")
                public String  comment;
                @SerializedName("commentMinLength")
                public int  commentMinLength;
                @SerializedName("competencyDescription")
                public String competencyDescription;
                @SerializedName("competencyID")
                public String competencyID;
                @SerializedName("competencyName")
                public String competencyName;
                @SerializedName("competencySection")
                public String competencySection;
                @SerializedName("competencySectionID")
                public String competencySectionID;
                @SerializedName("groupName")
                public String groupName;
                @SerializedName("mandatory")
                public Boolean mandatory;
                @SerializedName("starRating")
                public int starRating;

                public String getComment() {
                    return comment;
                }

                public int getCommentMinLength() {
                    return commentMinLength;
                }

                public String getCompetencyDescription() {
                    return competencyDescription;
                }

                public String getCompetencyID() {
                    return competencyID;
                }

                public String getCompetencyName() {
                    return competencyName;
                }

                public String getCompetencySection() {
                    return competencySection;
                }

                public String getCompetencySectionID() {
                    return competencySectionID;
                }

                public String getGroupName() {
                    return groupName;
                }

                public Boolean getMandatory() {
                    return mandatory;
                }

                public int getStarRating() {
                    return starRating;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public void setCommentMinLength(int commentMinLength) {
                    this.commentMinLength = commentMinLength;
                }

                public void setCompetencyDescription(String competencyDescription) {
                    this.competencyDescription = competencyDescription;
                }

                public void setCompetencyID(String competencyID) {
                    this.competencyID = competencyID;
                }

                public void setCompetencyName(String competencyName) {
                    this.competencyName = competencyName;
                }

                public void setCompetencySection(String competencySection) {
                    this.competencySection = competencySection;
                }

                public void setCompetencySectionID(String competencySectionID) {
                    this.competencySectionID = competencySectionID;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public void setMandatory(Boolean mandatory) {
                    this.mandatory = mandatory;
                }

                public void setStarRating(int starRating) {
                    this.starRating = starRating;
                }
            }
        }
    }
}
