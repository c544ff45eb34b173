/*
 * Shows the advanced feedback questions in a RecyclerView and writes each answer into the shared
 * feedback JSON held by InterviewFeedbackStore. Each bind picks one input by question type: a text
 * box for "Text", generated radio buttons for "Radio" or generated check boxes for
 * "MultipleChoice", and it hides the other two. Listeners on these inputs call saveAnswer. That
 * method parses the stored JSON, sets "answer" on the advanceFeedback entry at the same adapter
 * position and stores the JSON back, so list order must match that array's order. The string
 * "null" stands for no answer, both in the list and in the JSON.
 */
package com.solravia.alt.intune.interviewFeedbackNew.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.interviewFeedbackNew.InterviewFeedbackScreenNew;
import com.solravia.alt.intune.interviewFeedbackNew.cache.InterviewFeedbackStore;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.AdvanceFeedbackParser;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

import java.util.List;

import org.json.JSONObject;

public class AdvanceFeedbackAdapter extends RecyclerView.Adapter<AdvanceFeedbackAdapter.AdvanceFeedbackViewHolder> {
    /**
     * Static, so every instance shares it; each constructor call replaces it, and getItemCount and
     * every bind read the latest list.
     */
    public static List<AdvanceFeedbackParser.AdvanceFeedback> feedbackList;
    public Context context;
    /**
     * Translated screen texts, re-read on every bind from the screen's static responseData; this
     * may be null.
     */
    public ResponseDataItem responseData;

    public AdvanceFeedbackAdapter(List<AdvanceFeedbackParser.AdvanceFeedback> questions, Context context) {
        feedbackList = questions;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final AdvanceFeedbackViewHolder holder, final int position) {
        this.responseData = InterviewFeedbackScreenNew.responseData;
        final TextView question = holder.question;
        final TextView mandatoryText = holder.mandatoryText;
        final RadioGroup radioGroup = holder.radioGroup;
        final LinearLayout writeCommentLay = holder.writeCommentLay;

        final EditText writeComment = holder.writeComment;
        final TextView countWord = holder.countWord;
        // Creates the typeface from assets on every bind; the font file must exist in the app
        // assets under font/.
        question.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "font/OpenSans-Semibold.ttf"));
        // Concatenating with "" turns a null answer into "null", so one equals check covers both a
        // missing answer and the stored marker. For example, an answer of "Good" sets the counter
        // to "4/2000".
        String answer = "" + feedbackList.get(position).getAnswer();
        if (!answer.equals("null")) {
            countWord.setText(answer.length() + "/2000");
        }
        // Falls back to the bundled string resource when the translated text, or any object on the
        // way to it, is null.
        if (this.responseData == null || this.responseData.getInterviewFeedbackScreen() == null || this.responseData.getInterviewFeedbackScreen().getInterviewFeedbackComments() == null) {
            writeComment.setHint(this.context.getString(R.string.interview_feedback_comments));
        } else {
            writeComment.setHint(this.responseData.getInterviewFeedbackScreen().getInterviewFeedbackComments());
        }
        final LinearLayout checkboxLayout = holder.checkboxLayout;
        // isMandatory() returns a string that is compared with "true"; mandatory questions show an
        // asterisk after their text.
        if (feedbackList.get(position).isMandatory().equals("true")) {
            question.setText(feedbackList.get(position).getQuestion() + "*");
        } else {
            question.setText(feedbackList.get(position).getQuestion());
        }
        // A recycled holder still carries, in its tag, the watcher of the row it showed before.
        // Removing that watcher stops edits here from being saved under the other row's position.
        if (writeComment.getTag() instanceof TextWatcher) {
            writeComment.removeTextChangedListener((TextWatcher) writeComment.getTag());
        }
        // The option views are rebuilt on every bind and all three input areas start hidden, so a
        // recycled holder keeps nothing from a row of another type.
        radioGroup.removeAllViews();
        checkboxLayout.removeAllViews();
        writeCommentLay.setVisibility(View.GONE);
        radioGroup.setVisibility(View.GONE);
        checkboxLayout.setVisibility(View.GONE);
        if (feedbackList.get(position).getQuestionType().equals("Text")) {
            // The text is set before the new watcher is attached, so loading the stored answer
            // does not trigger a save.
            writeComment.setText(feedbackList.get(position).getAnswer());
            writeCommentLay.setVisibility(View.VISIBLE);
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Turns the text and question black and refreshes the counter; for example, 37
                // characters show "37/2000".
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    writeComment.setTextColor(ContextCompat.getColor(AdvanceFeedbackAdapter.this.context, R.color.black));
                    int length = writeComment.getText().toString().length();
                    if (length >= 0) {
                        question.setTextColor(ContextCompat.getColor(AdvanceFeedbackAdapter.this.context, R.color.black));
                        countWord.setText(writeComment.getText().toString().length() + "/2000");
                    }
                }

                // Saves the whole current text after each change, not just the edited part.
                public void afterTextChanged(Editable s) {
                    AdvanceFeedbackAdapter.this.saveAnswer("Text", position, writeComment.getText().toString());
                }
            };
            writeComment.addTextChangedListener(textWatcher);
            writeComment.setTag(textWatcher);
            return;
        } else if (feedbackList.get(position).getQuestionType().equals("Radio")) {
            // Creates one RadioButton per option, labelled with the option's key; that key is also
            // the value saved when the button is checked.
            for (int i = 0; i < feedbackList.get(position).getQuestionOptionsList().size(); i++) {
                radioGroup.setVisibility(View.VISIBLE);
                radioGroup.setOrientation(LinearLayout.VERTICAL);
                final RadioButton radioButton = new RadioButton(this.context);
                // RadioGroup tracks the checked button by id, so each generated button needs its
                // own id for checking one option to uncheck the others.
                radioButton.setId(View.generateViewId());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 20, 0, 0);
                radioButton.setLayoutParams(params);
                radioButton.setText(feedbackList.get(position).getQuestionOptionsList().get(i).key);
                radioButton.setTextSize(15.0f);
                radioButton.setTextColor(Color.parseColor("#757575"));
                radioButton.setButtonTintList(this.context.getColorStateList(R.color.theme_color));
                String answer2 = "" + feedbackList.get(position).getAnswer();
                // An option is pre-checked only when its key equals the stored answer exactly.
                // This happens before the listener is set, so restoring the answer saves nothing.
                if (feedbackList.get(position).getQuestionOptionsList().get(i).key.equals(feedbackList.get(position).getAnswer())) {
                    radioButton.setChecked(true);
                    radioButton.setTextColor(ContextCompat.getColor(this.context, R.color.black));
                }
                // Checking an option saves its key and turns its label black.
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            radioButton.setTextColor(ContextCompat.getColor(AdvanceFeedbackAdapter.this.context, R.color.black));
                            AdvanceFeedbackAdapter.this.saveAnswer("Radio", position, radioButton.getText().toString());
                            return;
                        }
                        // Unchecking with no other option checked stores the literal "null", the
                        // same marker read elsewhere as no answer.
                        if (!AdvanceFeedbackAdapter.this.hasCheckedRadio(radioGroup)) {
                            AdvanceFeedbackAdapter.this.saveAnswer("Radio", position, "null");
                        }
                        // An unchecked option goes back to the grey line colour whether or not an
                        // answer remains.
                        radioButton.setTextColor(ContextCompat.getColor(AdvanceFeedbackAdapter.this.context, R.color.commentLineColor));
                    }
                });
                radioGroup.addView(radioButton);
            }
            return;
        } else if (feedbackList.get(position).getQuestionType().equals("MultipleChoice")) {
            // MultipleChoice answers are stored as option keys joined by commas.
            checkboxLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < feedbackList.get(position).getQuestionOptionsList().size(); i++) {
                final CheckBox checkBox = new CheckBox(this.context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 20, 0, 0);
                checkBox.setLayoutParams(params);
                checkBox.setId(View.generateViewId());
                checkBox.setText("" + feedbackList.get(position).getQuestionOptionsList().get(i).key);
                checkBox.setTextColor(Color.parseColor("#757575"));
                checkBox.setButtonTintList(this.context.getColorStateList(R.color.theme_color));
                checkBox.setTextSize(15.0f);
                // Pre-checks the box when its key occurs in the stored answer; this runs before
                // the listener is attached, so nothing is saved.
                checkIfSelected(checkBox, "" + feedbackList.get(position).getQuestionOptionsList().get(i).key, "" + feedbackList.get(position).getAnswer());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            checkBox.setTextColor(ContextCompat.getColor(AdvanceFeedbackAdapter.this.context, R.color.black));
                            question.setTextColor(ContextCompat.getColor(AdvanceFeedbackAdapter.this.context, R.color.black));
                            // Checking and unchecking both store the keys of all boxes now
                            // checked.
                            AdvanceFeedbackAdapter.this.saveCheckedAnswers(position, checkboxLayout);
                            return;
                        }
                        // Unchecking greys the label, and the saved answer is rebuilt from the
                        // boxes still checked.
                        checkBox.setTextColor(ContextCompat.getColor(AdvanceFeedbackAdapter.this.context, R.color.commentLineColor));
                        AdvanceFeedbackAdapter.this.saveCheckedAnswers(position, checkboxLayout);
                    }
                });
                checkboxLayout.addView(checkBox);
            }
        }
    }

    public int getItemCount() {
        // Reads the static list, so it counts the list of the most recently built adapter.
        return feedbackList.size();
    }

    /**
     * Each row is inflated from advance_feedback_viewitem without being attached to the parent;
     * RecyclerView adds it itself.
     */
    public AdvanceFeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdvanceFeedbackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_feedback_viewitem, parent, false));
    }

    /**
     * Holds the views of one row, looked up once when the row is inflated so that binds do not
     * search the layout again.
     */
    public static class AdvanceFeedbackViewHolder extends RecyclerView.ViewHolder {
        public TextView countWord;
        public TextView mandatoryText;
        public TextView question;
        public RadioGroup radioGroup;
        public LinearLayout writeCommentLay;
        public EditText writeComment;

        public LinearLayout checkboxLayout;

        public AdvanceFeedbackViewHolder(View itemView) {
            super(itemView);
            this.question = (TextView) itemView.findViewById(R.id.txt_ad_fb_question);
            this.mandatoryText = (TextView) itemView.findViewById(R.id.txt_ad_fb_medatory);
            this.radioGroup = (RadioGroup) itemView.findViewById(R.id.radioGroup);
            this.writeCommentLay = (LinearLayout) itemView.findViewById(R.id.lay_ad_fb_write_comment_layout);
            this.writeComment = (EditText) itemView.findViewById(R.id.edt_ab_fb_write_comment);
            this.countWord = (TextView) itemView.findViewById(R.id.txt_ad_fb_count_word);

            this.checkboxLayout = (LinearLayout) itemView.findViewById(R.id.ad_fb_checkbox_layout);

        }
    }

    /**
     * Uses a substring test on the comma-joined answer: with answer "Good,Fair", the box "Fair" is
     * checked and "Poor" is left as it is. It never unchecks; the boxes are new on each bind, so
     * they start unchecked.
     */
    public void checkIfSelected(CheckBox checkBox, String key, String answer) {
        if (answer.contains(key) && !answer.equals("null")) {
            checkBox.setChecked(true);
        }
    }

    /**
     * Scans the group's children directly, so it sees the current checked state of every generated
     * button.
     */
    private boolean hasCheckedRadio(RadioGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && ((RadioButton) child).isChecked()) {
                return true;
            }
        }
        return false;
    }

    // Stores the keys of all checked boxes, comma-joined, or "null" when none is checked.
    private void saveCheckedAnswers(int position, LinearLayout checkboxLayout) {
        String answers = "null";
        for (int i = 0; i < checkboxLayout.getChildCount(); i++) {
            View child = checkboxLayout.getChildAt(i);
            if (child instanceof CheckBox && ((CheckBox) child).isChecked()) {
                String key = ((CheckBox) child).getText().toString();
                // The first checked key replaces the "null" marker and later keys follow a comma.
                // With boxes A, B and C where A and C are checked, the result is "A,C"; with none
                // checked it stays "null".
                answers = answers.equals("null") ? key : answers + "," + key;
            }
        }
        // Any type other than "MultipleChoice" stores the answer as given.
        saveAnswer("Text", position, answers);
    }


    // Writes the answer of the question at position into the stored feedback JSON; multiple choice answers are prepended to earlier ones.
    public void saveAnswer(String question, int position, String answer) {
        try {
            // Parses the store's JSON text into a new object, changes it and hands it back with
            // setJson. position indexes the advanceFeedback array, so the adapter list and that
            // array must line up.
            JSONObject syncRequest = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString());
            JSONObject advanceFeedbackObject = syncRequest.getJSONArray("advanceFeedback").getJSONObject(position);
            if (question.equals("MultipleChoice")) {
                // getString on a JSON null yields "null", which this branch treats as no earlier
                // answer. With "A" stored, saving "B" gives "B,A".
                String answers = advanceFeedbackObject.getString("answer") + "";
                if (answers.equals("null")) {
                    advanceFeedbackObject.put("answer", answer);
                } else {
                    advanceFeedbackObject.put("answer", answer + "," + answers);
                }
            } else {
                advanceFeedbackObject.put("answer", answer);

            }
            InterviewFeedbackStore.getInstance().setJson(syncRequest);
        } catch (Exception e) {
            // A missing array, an index past its end or unparsable JSON lands here; the error is
            // logged and the store is left as it was.
            Log.e("Alt_error", "" + e.getMessage());
        }
        try {
            // Re-reads the stored JSON only to log the answer just written for this position.
            JSONObject syncRequest2 = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString());
            Log.e("Alt_value", syncRequest2.getJSONArray("advanceFeedback").getJSONObject(position).getString("answer"));
        } catch (Exception e) {
            Log.e("Alt_error", "" + e.getMessage());
        }
    }
}
