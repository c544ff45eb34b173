/*
 * Binds each competency item row: name, star rating, and a comment box with a counter out of 2000
 * and a minimum-length message. The holder records the layout's default hint, label text, colours
 * and counter visibility when created, and every bind restores them before applying the item, so a
 * recycled row does not keep the previous item's look. User edits go back into the item objects:
 * stars through the rating listener and text through a TextWatcher kept on the holder, which is
 * removed before each rebind. Labels use InterviewFeedbackScreenNew.responseData when present,
 * else string resources.
 */
package com.solravia.alt.intune.interviewFeedbackNew.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.interviewFeedbackNew.InterviewFeedbackScreenNew;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.AdvanceFeedbackParser;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

import java.util.List;

/**
 * Holds the caller's list itself, so rating and comment edits change the same item objects the
 * caller passed in.
 */
public class ExpenseCategoryController extends RecyclerView.Adapter<ExpenseCategoryController.QuestionViewHolder> {
    private List<AdvanceFeedbackParser.CompetencyFeedbackRating.Section.Items> items;

    public Context context;

    public ExpenseCategoryController(List<AdvanceFeedbackParser.CompetencyFeedbackRating.Section.Items> items, Context mContext) {
        super();
        this.items = items;
        context=mContext;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ResponseDataItem responseData;
    @Override
    public void onBindViewHolder(QuestionViewHolder holder, final int position) {
    // Read again on every bind so translated labels follow the current shared response data.
    responseData = InterviewFeedbackScreenNew.responseData;
        TextView questionText = holder.questionView;
        TextView ratingText = holder.ratingLabel;
        RatingBar rating = holder.ratingBar;
        EditText comment = holder.commentEdit;
        TextView wordCount = holder.wordCount;
        TextView mesageText=holder.errorMessage;
        ImageView infoIcon = holder.infoIcon;
        View writeread=holder.writeView;
        // The old watcher is tied to the previous position; left attached, the setText calls below
        // would write this item's comment into that earlier item.
        if (holder.commentWatcher != null) {
            comment.removeTextChangedListener(holder.commentWatcher);
        }
        // Defaults captured by the holder undo a mandatory asterisk, a recoloured label or a shown
        // counter left from the last item bound here.
        comment.setHint(holder.defaultHint);
        ratingText.setText(holder.defaultRatingText);
        ratingText.setTextColor(holder.defaultRatingColors);
        comment.setTextColor(holder.defaultCommentColors);
        wordCount.setVisibility(holder.defaultCountVisibility);
        writeread.setBackgroundColor(ContextCompat.getColor(context,R.color.commentLineColor));

        // Fonts are loaded from assets on every bind; both faces must exist under font/ or
        // createFromAsset fails.
        Typeface fontSemiBold = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Semibold.ttf");
        questionText.setTypeface(fontSemiBold);

        Typeface fontRegular = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Regular.ttf");
        ratingText.setTypeface(fontRegular);
        comment.setTypeface(fontRegular);
        // No watcher is attached at this point, so this fills the box without updating the
        // counter, the message or the stored comment.
        comment.setText(items.get(position).getComment());
        questionText.setText(items.get(position).getCompetencyName());


        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterviewFeedbackScreenNew.showInfoPanel((items.get(position)).getCompetencyName(),
                        (items
                .get(position)).competencyDescription);
            }
        });


        // Concatenating with "" turns a null comment into the text "null", so a missing comment
        // and a comment that is literally "null" are treated alike.
        String value = "" + items.get(position).getComment();
        if (!value.equals("null")) {
            comment.setText("" + items.get(position).getComment());
            // The counter shows characters used against 2000, e.g. a 120-character comment shows
            // "120/2000".
            wordCount.setText(items.get(position).getComment().length() + "/2000");
            mesageText.setVisibility(View.GONE);
        }
        // When the translated minimum text exists, the message uses the literal prefix "Min Char
        // Required: "; otherwise it uses the resource text, a space and the minimum.
        if(responseData!=null&&responseData.getInterviewFeedbackScreen()!=null&&responseData.getInterviewFeedbackScreen().getInterviewFeedbackMinCharRequire()!=null){
            mesageText.setText("Min Char Required: "+items.get(position).getCommentMinLength());
        }else{
            mesageText.setText(context.getString(R.string.interview_feedback_min_char_require)+" "+items.get(position).getCommentMinLength());

        }
        // The stored star rating is converted to int and shown on the bar.
        int statRating=Integer.valueOf(items.get(position).getStarRating());
        rating.setRating(statRating);

        // A non-zero minimum marks the comment as required: the counter is shown and an asterisk
        // is added to the hint.
        if(items.get(position).getCommentMinLength()!=0){
            wordCount.setVisibility(View.VISIBLE);
            if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackComments() != null) {
                comment.setHint(responseData.getInterviewFeedbackScreen().getInterviewFeedbackComments() + "*");
            } else {
                comment.setHint(context.getString(R.string.interview_feedback_comments) + "*");
            }
        }

        // Rating* label
        if (items.get(position).getMandatory()) {
            // Mandatory items get an asterisk after the rating label, using the translated text
            // when present.
            if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackRating() != null) {
                ratingText.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackRating() + "*");
            } else {
                ratingText.setText(context.getString(R.string.interview_feedback_rating) + "*");
            }
        }


        // Rows with a positive minimum show the message here; the block after the watcher is
        // attached may hide it again.
        if(items.get(position).getCommentMinLength()>0&&value!="null")
        {
            mesageText.setVisibility(View.VISIBLE);
            if(responseData!=null&&responseData.getInterviewFeedbackScreen()!=null&&responseData.getInterviewFeedbackScreen().getInterviewFeedbackMinCharRequire()!=null){
                mesageText.setText("Min Char Required: "+items.get(position).getCommentMinLength());
            }else{
                mesageText.setText(context.getString(R.string.interview_feedback_min_char_require)+" "+items.get(position).getCommentMinLength());

            }


        }
            // Replaces any rating listener set by an earlier bind of this holder.
            rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    // The label is recoloured once any star is chosen. It is not reset if the
                    // rating returns to 0. A rating the user picks is kept in the item, so a rebind
                    // shows it again.
                    if (b) items.get(position).setStarRating((int) v);
                    if(ratingBar.getRating()>0) {
                        ratingText.setTextColor(ContextCompat.getColor(context,R.color.light_gray));
                    }
                }
            });
            // Kept on the holder so the next bind can remove it before reusing the row.
            holder.commentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every edit, including the setText after attachment, so the counter
                    // always matches the box.
                    wordCount.setText(comment.getText().toString().length() + "/2000");
                    // Minimum 50 as an example: 49 characters show the message and colour the
                    // underline with commentColor, and 50 hide it and restore commentLineColor;
                    // rows with minimum 0 skip this.
                    if(items.get(position).getCommentMinLength()>0){
                        if(comment.getText().toString().length()<items.get(position).getCommentMinLength()) {
                            if(responseData!=null&&responseData.getInterviewFeedbackScreen()!=null&&responseData.getInterviewFeedbackScreen().getInterviewFeedbackMinCharRequire()!=null){
                                mesageText.setText("Min Char Required: "+items.get(position).getCommentMinLength());
                            }else{
                                mesageText.setText(context.getString(R.string.interview_feedback_min_char_require)+" "+items.get(position).getCommentMinLength());

                            }
                            
                            mesageText.setVisibility(View.VISIBLE);
                            mesageText.setTextColor(ContextCompat.getColor(context,R.color.commentColor));
                            writeread.setBackgroundColor(ContextCompat.getColor(context,R.color.commentColor));
                        } else{
                            comment.setTextColor(ContextCompat.getColor(context,R.color.commentLineColor));
                            writeread.setBackgroundColor(ContextCompat.getColor(context,R.color.commentLineColor));
                            mesageText.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is saved into the item, so a later rebind or anything reading the
                    // list sees the latest text.
                    items.get(position).setComment(s.toString());
                }
            };
            comment.addTextChangedListener(holder.commentWatcher);

            // setText after the watcher is attached fires onTextChanged, so the counter and
            // colours reflect the stored comment. The message is then hidden explicitly unless
            // the stored comment is shorter than the minimum.
            if (!value.equals("null")) {
                comment.setText("" + items.get(position).getComment());
                wordCount.setText(items.get(position).getComment().length() + "/2000");
                // A stored 20-character comment with minimum 30 keeps the message visible, because
                // the watcher just showed it.
                if (items.get(position).getComment().length() >= items.get(position).getCommentMinLength()) {
                    mesageText.setVisibility(View.GONE);
                }
            }

    }

    /**
     * All item rows use one layout; viewType is not used.
     */
    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View question = LayoutInflater.from(parent.getContext()).inflate(R.layout.competency_nested_recycerview_item,parent,false);
        return new QuestionViewHolder(question);
    }

    /**
     * Holds a row's views plus the defaults each bind restores, and the watcher currently attached
     * to the comment box.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView questionView;
        TextView ratingLabel;
        RatingBar ratingBar;
        EditText commentEdit;
        TextView wordCount;
        TextView errorMessage;
        ImageView infoIcon;
        View writeView;
        /**
         * Null until the first bind attaches a watcher.
         */
        TextWatcher commentWatcher;
        CharSequence defaultHint;
        CharSequence defaultRatingText;
        ColorStateList defaultRatingColors;
        ColorStateList defaultCommentColors;
        int defaultCountVisibility;
        public QuestionViewHolder(View itemView) {
            super(itemView);
            questionView = (TextView) itemView.findViewById(R.id.txt_cp_section_question);
            ratingLabel= (TextView) itemView.findViewById(R.id.txt_cp_section_rating);
            ratingBar=(RatingBar)itemView.findViewById(R.id.rb_cp_section_rating_bar);
            commentEdit=(EditText)itemView.findViewById(R.id.edt_cp_section_write_comment);
            wordCount=(TextView)itemView.findViewById(R.id.txt_cp_section_count_word);
            infoIcon=(ImageView) itemView.findViewById(R.id.iv_cp_section_info);
            writeView=itemView.findViewById(R.id.cp_section_write_view);
            errorMessage=(TextView)itemView.findViewById(R.id.txt_cp_section_count_word_error_message);
            // Read straight after inflation, before any bind changes them, so they hold the
            // layout's own values.
            defaultHint = commentEdit.getHint();
            defaultRatingText = ratingLabel.getText();
            defaultRatingColors = ratingLabel.getTextColors();
            defaultCommentColors = commentEdit.getTextColors();
            defaultCountVisibility = wordCount.getVisibility();
        }
    }

}
