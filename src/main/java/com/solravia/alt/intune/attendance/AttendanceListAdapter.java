/*
 * Binds attendance rows to the my_attendance_item layout: a checkbox, date, work hours, status
 * code, a regularization label, and an expandable three-column grid of extra fields shown through
 * ConfigGridAdapter. A row's starting expanded state comes from the item's mExpandView. Taps on
 * the date, hours, status or button views then flip the grid's visibility directly on the views.
 * Checkbox changes are written back to the item's check field, using the position stored in the
 * checkbox tag. Taps on the regularization label swap the short and full labels and record the row
 * in selectedPosition.
 */
package com.solravia.alt.intune.attendance;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendanceDetails;

import java.util.Arrays;
import java.util.List;

public class AttendanceListAdapter extends RecyclerView.Adapter<AttendanceListAdapter.AttendanceViewHolder> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private FragmentActivity activity;
    private List<AttendanceDetails> attendanceList;
    /**
     * Position of the row whose full status label was last opened; -1 means none yet.
     */
    private int selectedPosition = -1;

    AttendanceListAdapter(FragmentActivity activity,
                          List<AttendanceDetails> attendanceList) {
        this.activity = activity;
        this.attendanceList = attendanceList;
    }

    @Override
    public void onBindViewHolder(final AttendanceViewHolder holder, final int position) {
        bindCheckBox(holder, position);
        bindPunchDate(holder, position);
        bindWorkHours(holder, position);
        bindStatus(holder, position);
        // These toggle listeners are set on every bind and removed again in the else branch for
        // items with no fields. A row with nothing to expand then ignores taps, even on a recycled
        // holder.
        holder.viewButton.setOnClickListener(v -> toggleDetails(holder, position));
        holder.statusView.setOnClickListener(v -> toggleDetails(holder, position));
        holder.dateView.setOnClickListener(v -> toggleDetails(holder, position));
        holder.hourView.setOnClickListener(v -> toggleDetails(holder, position));

        // The grid, the arrow icons and the expand state are bound only when the item has at least
        // one field.
        if (attendanceList.get(position).fields != null && attendanceList.get(position).fields.size() > 0) {
            bindFieldGrid(holder, position);
            holder.showMoreDownImg.setOnClickListener(v -> toggleDetails(holder, position));
            holder.showMoreDownImg.setTag(position);
            holder.showMoreUpImg.setOnClickListener(v -> toggleDetails(holder, position));
            holder.showMoreUpImg.setTag(position);
            bindExpandState(holder, position);
        } else {
            holder.viewButton.setOnClickListener(null);
            holder.statusView.setOnClickListener(null);
            holder.dateView.setOnClickListener(null);
            holder.hourView.setOnClickListener(null);
            holder.showMoreDownImg.setOnClickListener(null);
            holder.showMoreUpImg.setOnClickListener(null);
            // INVISIBLE rather than GONE keeps the arrows' space, so rows with and without fields
            // keep the same layout.
            holder.showMoreDownImg.setVisibility(View.INVISIBLE);
            holder.showMoreUpImg.setVisibility(View.INVISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
        }

        // The short label starts visible and the full one hidden. Both get the same colour and
        // text so they can be swapped on tap.
        if (attendanceList.get(position).regularizationStatus != null) {
            holder.txtStatus.setVisibility(View.VISIBLE);
            holder.txtStatusFull.setVisibility(View.INVISIBLE);

            if (attendanceList.get(position).colorCode != null) {
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, such
                // as a missing leading '#', so colorCode must be a valid colour string.
                holder.txtStatus.setBackgroundColor(Color.parseColor(attendanceList.get(position).colorCode));
                holder.txtStatusFull.setBackgroundColor(Color.parseColor(attendanceList.get(position).colorCode));
            }

            if (attendanceList.get(position).regularizationStatus != null) {
                holder.txtStatus.setText(attendanceList.get(position).regularizationStatus);
                holder.txtStatusFull.setText(attendanceList.get(position).regularizationStatus);

            }
        } else {
            holder.txtStatus.setVisibility(View.INVISIBLE);
            holder.txtStatusFull.setVisibility(View.INVISIBLE);
        }

        // Tapping the full label collapses it back to the short one.
        holder.txtStatusFull.setOnClickListener(v -> {
            holder.txtStatus.setVisibility(View.VISIBLE);
            holder.txtStatusFull.setVisibility(View.INVISIBLE);
        });
        holder.txtStatus.setOnClickListener(v -> {
            holder.txtStatus.setVisibility(View.INVISIBLE);
            holder.txtStatusFull.setVisibility(View.VISIBLE);
            // When a different row was opened before, the fragment is asked to rebind that row
            // before this position becomes the selected one.
            if (selectedPosition != -1 && selectedPosition != position) {
                MyAttendanceFragment.refreshAdapterItem(selectedPosition);
            }
            if (selectedPosition != position) {
                selectedPosition = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return (attendanceList != null) ? attendanceList.size() : 0;
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_attendance_item, parent, false);
        return new AttendanceViewHolder(rootView);
    }

    /**
     * The row position comes from the tag set in bindCheckBox. Any failure, such as a missing or
     * non-Integer tag, is printed and the change is not stored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            int position = ((Integer) buttonView.getTag());
            attendanceList.get(position).check = isChecked;
            // The item is passed as the change payload, and the row is rebound with its new check
            // value.
            notifyItemChanged(position, attendanceList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void bindCheckBox(AttendanceViewHolder holder, int position) {
        // The listener is detached before setChecked so that restoring a recycled holder's state
        // does not fire onCheckedChanged and write a stale value into the item.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(attendanceList.get(position).check);
        holder.checkBox.setOnCheckedChangeListener(this);
        holder.checkBox.setTag(position);

        // The checkbox is shown only when checkBoxViewable is set. It is then enabled unless the
        // item's isDisabled is true.
        if (attendanceList.get(position).checkBoxViewable) {
            holder.checkBox.setVisibility(View.VISIBLE);
            if (!attendanceList.get(position).isDisabled) {
                holder.checkBox.setEnabled(true);

            } else {
                holder.checkBox.setEnabled(false);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    private void bindFieldGrid(AttendanceViewHolder holder, int position) {
        holder.recyclerView.setAdapter(null);
        // A new ConfigGridAdapter and a new three-column GridLayoutManager are built on each bind,
        // so the grid always shows this item's fields.
        ConfigGridAdapter adapter = new ConfigGridAdapter(activity, attendanceList.get(position).fields);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        holder.recyclerView.setAdapter(adapter);
    }

    private void bindPunchDate(AttendanceViewHolder holder, int position) {
        if (attendanceList.get(position).punchDateViewable) {
            // Trims punchDate, splits it on runs of whitespace and joins the first three tokens
            // with hyphens. For example, " x  y z w" becomes "x-y-z". With fewer than three
            // tokens, the view keeps whatever text it had before. A null punchDate throws.
            List<String> mainDateMonth = Arrays.asList(attendanceList.get(position).punchDate.trim().split("\\s+"));
            if (mainDateMonth.size() >= 3) {
                String dateValue = mainDateMonth.get(0) + "-" + mainDateMonth.get(1) + "-" + mainDateMonth.get(2);
                holder.dateView.setText(dateValue);
                holder.dateView.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            }
        } else {
            holder.dateView.setText("");
        }
    }

    private void bindWorkHours(AttendanceViewHolder holder, int position) {
        if (attendanceList.get(position).workHrsViewable) {
            // If workHrs contains "NA" anywhere, the default string resource is shown. Otherwise "
            // hrs" is appended, so "8.5" shows as "8.5 hrs". workHrs must not be null when
            // workHrsViewable is set.
            if (!attendanceList.get(position).workHrs.contains("NA")) {
                String valueText = attendanceList.get(position).workHrs + " hrs";
                holder.hourView.setText(valueText);
            } else {
                holder.hourView.setText(activity.getString(R.string.attendance_default_working_hour));
            }
        } else {
            holder.hourView.setText("");
        }
    }

    private void bindStatus(AttendanceViewHolder holder, int position) {
        // Colour depends on the code, compared case-insensitively: HD, MIS and A are red; L, WO
        // and H are black; any other non-empty code is light blue. A hidden status stays INVISIBLE
        // so the row layout does not shift.
        if (attendanceList.get(position).statusViewable && !TextUtils.isEmpty(attendanceList.get(position).status)) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(attendanceList.get(position).status);
            if (attendanceList.get(position).status.equalsIgnoreCase("HD") || attendanceList.get(position).status.equalsIgnoreCase("MIS") || attendanceList.get(position).status.equalsIgnoreCase("A")) {
                holder.statusView.setTextColor(Color.RED);
            } else if (attendanceList.get(position).status.equalsIgnoreCase("L") || attendanceList.get(position).status.equalsIgnoreCase("WO") || attendanceList.get(position).status.equalsIgnoreCase("H")) {
                holder.statusView.setTextColor(Color.BLACK);
            } else {
                holder.statusView.setTextColor(Color.parseColor("#6EA4D8"));
            }
        } else {
            holder.statusView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the grid, divider and arrow icons from mExpandView. The last row also has its bottom
     * divider line hidden in both states.
     */
    private void bindExpandState(AttendanceViewHolder holder, int position) {
        if (attendanceList.get(position).mExpandView) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.VISIBLE);
            showExpandIcon(holder.showMoreUpImg, holder.showMoreDownImg);
            if (position == attendanceList.size() - 1) {
                holder.dividerLine.setVisibility(View.GONE);
            }
        } else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
            showExpandIcon(holder.showMoreDownImg, holder.showMoreUpImg);
            if (position == attendanceList.size() - 1) {
                holder.dividerLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The state is read from whether the grid is currently shown, not from mExpandView, and the
     * toggle is not saved to the item. A later rebind therefore returns the row to mExpandView's
     * state. isShown is also false when an ancestor view is hidden.
     */
    private void toggleDetails(AttendanceViewHolder holder, int position) {
        try {
            if (holder.recyclerView.isShown()) {
                holder.recyclerView.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.GONE);
                showExpandIcon(holder.showMoreDownImg, holder.showMoreUpImg);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
                showExpandIcon(holder.showMoreUpImg, holder.showMoreDownImg);
                holder.recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one arrow and hides the other with INVISIBLE, so the up and down icons keep their
     * place in the layout.
     */
    private void showExpandIcon(ImageView visible, ImageView gone) {
        visible.setVisibility(View.VISIBLE);
        gone.setVisibility(View.INVISIBLE);
    }

    /**
     * Caches the row's views once per inflated layout so each bind skips findViewById.
     */
    static class AttendanceViewHolder extends RecyclerView.ViewHolder {
        private View viewButton;
        private AltTextView dateView;
        private AltTextView hourView;
        private AltTextView statusView;
        private TextView txtStatus;
        private TextView txtStatusFull;
        private CheckBox checkBox;
        private RecyclerView recyclerView;
        private ImageView showMoreDownImg;
        private ImageView showMoreUpImg;
        private View dividerView;
        private View dividerLine;

        AttendanceViewHolder(View itemView) {
            super(itemView);
            viewButton = itemView.findViewById(R.id.viewButtom);
            dateView = (AltTextView) itemView.findViewById(R.id.maindate);
            hourView = (AltTextView) itemView.findViewById(R.id.hour);
            statusView = (AltTextView) itemView.findViewById(R.id.status);
            txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
            txtStatusFull = (TextView) itemView.findViewById(R.id.txtStatusFull);
            checkBox = (CheckBox) itemView.findViewById(R.id.check);
            RelativeLayout mainLayout = (RelativeLayout) itemView.findViewById(R.id.mainLayout);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.configureContentRV);
            showMoreDownImg = (ImageView) itemView.findViewById(R.id.showMoreDownImg);
            showMoreUpImg = (ImageView) itemView.findViewById(R.id.showMoreUpImg);
            dividerView = itemView.findViewById(R.id.dividerMyAttendance);
            dividerLine = itemView.findViewById(R.id.itemDivLine);
        }
    }
}
