/*
 * Binds each attendance detail row to a list row layout: date, scheduled and modified in/out
 * times, two comment fields, up to three dropdowns and an extra-hours field. Visibility, labels
 * and lock state for the optional parts come from the request-wide regData flags. Each getView
 * reuses cached child views through ViewHolder, rebuilds the dropdown adapters from regData's
 * option lists, and preselects the option whose value matches the row's stored id. Dropdown
 * listeners and a text watcher write the user's choices and typed text back into the attDetails
 * entry at that position, so the list itself carries the edits. managerMode swaps whether the
 * editable remarks field shows and edits comment or commentApprover.
 */
package com.solravia.alt.intune.attendance;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendanceApprovalData;
import com.solravia.alt.intune.multilingual.model.AttendanceApprovalRejectionScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for displaying the attendance approval items.
 */
public class AttendanceApprovalAdapter extends BaseAdapter {

    /**
     * Rows shown and edited. Listeners write selected ids and typed comments into these entries,
     * while the visibility and preselection checks read regData.attDetailTO at the same index.
     */
    private List<AttendanceApprovalData.AttDetailTO> attDetails;
    /**
     * Shared across calls: it is reassigned at the start of every getView and points only at the
     * row being bound. Listeners never read it; they capture index instead.
     */
    ViewHolder holder;
    LayoutInflater inflater;
    private Context context;
    /**
     * Request-wide settings: the option lists, labels and Viewable/Disabled flags that switch each
     * optional section on, off or read-only for every row.
     */
    private AttendanceApprovalData.AttendanceRegTO regData;
    /**
     * True shows comment in the editable remarks field and routes typing there; false does the
     * same with commentApprover.
     */
    boolean managerMode;
    private AttendanceApprovalRejectionScreen rejectionScreen;

    /**
     * Option value to label maps, filled from regData's lists during binding and kept across rows.
     * They turn a stored id into a label for preselection, and a chosen label back into an id.
     * Re-putting the same list on each bind overwrites entries with equal values, so each map
     * mirrors the latest list.
     */
    private HashMap<Integer, String> reasonLabels;
    private HashMap<Integer, String> typeLabels;
    private HashMap<Integer, String> shiftLabels;

    public AttendanceApprovalAdapter(Context context, List<AttendanceApprovalData.AttDetailTO> attDetails, boolean managerMode, AttendanceApprovalRejectionScreen rejectionScreen, AttendanceApprovalData.AttendanceRegTO regData) {
        this.attDetails = attDetails;
        this.managerMode = managerMode;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.regData = regData;
        this.rejectionScreen = rejectionScreen;
        reasonLabels = new HashMap<>();
        typeLabels = new HashMap<>();
        shiftLabels = new HashMap<>();
    }

    @Override
    public int getCount() {
        // Row count comes from attDetails, so regData.attDetailTO needs at least as many entries
        // for the index lookups in getView.
        return attDetails.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a boxed Integer, not the AttDetailTO at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View view, ViewGroup parent) {
        // view is null when the ListView has no recycled row to offer; otherwise its tag holds the
        // holder stored at inflation.
        if (view == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the root's layout_ attributes in the XML do not
            // produce LayoutParams here.
            view = inflater.inflate(R.layout.attendance_approval_items, null);

            //find all the views from your layout
            holder.dateText = (TextView) view.findViewById(R.id.date);
            holder.inText = (TextView) view.findViewById(R.id.in);
            holder.modifiedOutText = (TextView) view.findViewById(R.id.mOut);
            holder.outText = (TextView) view.findViewById(R.id.out);
            holder.modifiedInText = (TextView) view.findViewById(R.id.mIn);
            holder.hoursText = (TextView) view.findViewById(R.id.hrs);
            holder.reasonText = (TextView) view.findViewById(R.id.reason);
            holder.remarksEdit = (EditText) view.findViewById(R.id.remarks);
            holder.value8Layout = (LinearLayout) view.findViewById(R.id.value8);
            holder.value7Layout = (LinearLayout) view.findViewById(R.id.value7);
            holder.dateInputLayout = (TextInputLayout) view.findViewById(R.id.input_date);
            holder.timeInInputLayout = (TextInputLayout) view.findViewById(R.id.input_timeIn);
            holder.timeOutInputLayout = (TextInputLayout) view.findViewById(R.id.input_timeOut);
            holder.modifiedInInputLayout = (TextInputLayout) view.findViewById(R.id.input_modifiedIn);
            holder.modifiedOutInputLayout = (TextInputLayout) view.findViewById(R.id.input_modifiedOut);
            holder.reasonInputLayout = (TextInputLayout) view.findViewById(R.id.reasonLabel);
            holder.remarksInputLayout = (TextInputLayout) view.findViewById(R.id.remarksLabel);
            holder.regReasonLayout = view.findViewById(R.id.lnyRegularizationReason);
            holder.regTypeLayout = view.findViewById(R.id.lnyRegularizationType);
            holder.workFromHomeLayout = view.findViewById(R.id.lnyWorkFromHome);
            holder.regReasonLabel = view.findViewById(R.id.tvRegReasonLbl);
            holder.regTypeLabel = view.findViewById(R.id.tvRegTypeLbl);
            holder.workFromHomeLabel = view.findViewById(R.id.tvWorkFromHomeLbl);
            holder.regTypeSpinner = view.findViewById(R.id.spinnerRegType);
            holder.regReasonSpinner = view.findViewById(R.id.spinnerRegReason);
            holder.workFromHomeSpinner = view.findViewById(R.id.spinnerWorkFromHome);

            holder.extraHourLayout = view.findViewById(R.id.lnyExtraHour);
            holder.extraHourLabel = view.findViewById(R.id.tvExtraHourLbl);
            holder.extraHourEdit = view.findViewById(R.id.edtExtraHour);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

            // The reason section appears only when the flag is on and this row already has a
            // non-zero reasontypeId; a row whose id is 0 always gets the section hidden.
            if(regData.regularizePopUpReasonListViewable && regData.attDetailTO.get(index).reasontypeId != 0) {
                holder.regReasonLayout.setVisibility(View.VISIBLE);

                if(regData.regularizePopUpReasonListLabel != null) {
                    holder.regReasonLabel.setText(regData.regularizePopUpReasonListLabel);
                }
                // The spinner adapter is rebuilt on every bind, because a recycled row view may
                // still hold another row's adapter and selection.
                if(regData.regReasonList != null && regData.regReasonList.size() > 0) {
                    List<String> categoryList = new ArrayList<>();
                    for(int i = 0; i < regData.regReasonList.size(); i++) {
                        categoryList.add(regData.regReasonList.get(i).label);
                        reasonLabels.put(regData.regReasonList.get(i).value, regData.regReasonList.get(i).label);
                    }
                    // The placeholder goes in at index 0, shifting every option down one slot:
                    // options [A, B] become [Select Reason, A, B], so the option at list index i
                    // sits at spinner position i+1.
                    categoryList.add(0, "Select Reason");
                    final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, categoryList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    holder.regReasonSpinner.setAdapter(dataAdapter);

                    if(regData.attDetailTO.get(index).reasontypeId != 0) {
                        // Preselection maps id to label, then label to position. With options A
                        // (value 3) and B (value 5) and reasontypeId 5, compareString is B and
                        // getPosition returns 2. An id missing from the option list gives null and
                        // leaves the default selection.
                        String compareString = reasonLabels.get(regData.attDetailTO.get(index).reasontypeId);
                        if(compareString != null) {
                            int spinnerPosition = dataAdapter.getPosition(compareString);
                            holder.regReasonSpinner.setSelection(spinnerPosition);
                        }
                    }

                    // When disabled, the spinner is made non-interactive and only displays the
                    // preselected value.
                    if(regData.regularizePopUpReasonListDisabled) {
                        holder.regReasonSpinner.setEnabled(false);
                        holder.regReasonSpinner.setClickable(false);
                    } else {
                        holder.regReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The chosen label is matched back to an id case-insensitively
                                // across every map entry; if two values share a label, the one
                                // visited last in HashMap order wins. Picking the placeholder
                                // writes 0.
                                String sp1 = parent.getItemAtPosition(position).toString();
                                if (!sp1.equalsIgnoreCase("Select Reason")) {
                                    for (Map.Entry<Integer, String> entry : reasonLabels.entrySet()) {
                                        if (entry.getValue().equalsIgnoreCase(sp1)) {
                                            Log.v("Selected Reason -----", "" + entry.getKey());
                                            attDetails.get(index).reasontypeId = entry.getKey();
                                        }
                                    }
                                } else {
                                    attDetails.get(index).reasontypeId = 0;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }
            } else {
                holder.regReasonLayout.setVisibility(View.GONE);
            }

            // Same pattern as the reason section, keyed on regTypeId and typeLabels, with "Select
            // Type" as the placeholder.
            if(regData.regularizePopUpTypeListViewable && regData.attDetailTO.get(index).regTypeId != 0) {
                holder.regTypeLayout.setVisibility(View.VISIBLE);

                if(regData.regularizePopUpTypeListLabel != null) {
                    holder.regTypeLabel.setText(regData.regularizePopUpTypeListLabel);
                }

                if(regData.regTypeList != null && regData.regTypeList.size() > 0) {
                    List<String> regType = new ArrayList<>();
                    for (int i = 0; i < regData.regTypeList.size(); i++) {
                        regType.add(regData.regTypeList.get(i).label);
                        typeLabels.put(regData.regTypeList.get(i).value, regData.regTypeList.get(i).label);
                    }
                    regType.add(0, "Select Type");
                    final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, regType);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    holder.regTypeSpinner.setAdapter(dataAdapter);

                    if(regData.attDetailTO.get(index).regTypeId != 0) {
                        String compareString = typeLabels.get(regData.attDetailTO.get(index).regTypeId);
                        if(compareString != null) {
                            int spinnerPosition = dataAdapter.getPosition(compareString);
                            holder.regTypeSpinner.setSelection(spinnerPosition);
                        }
                    }

                    if(regData.regularizePopUpTypeListDisabled) {
                        holder.regTypeSpinner.setEnabled(false);
                        holder.regTypeSpinner.setClickable(false);
                        // Clearing the listener stops one left on a recycled view from firing and
                        // writing into the row it was created for.
                        holder.regTypeSpinner.setOnItemSelectedListener(null);
                    } else {
                        holder.regTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String sp1 = parent.getItemAtPosition(position).toString();
                                if (!sp1.equalsIgnoreCase("Select Type")) {
                                    for (Map.Entry<Integer, String> entry : typeLabels.entrySet()) {
                                        if (entry.getValue().equalsIgnoreCase(sp1)) {
                                            attDetails.get(index).regTypeId = entry.getKey();
                                        }
                                    }
                                } else {
                                    attDetails.get(index).regTypeId = 0;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }
            }
            else {
                holder.regTypeLayout.setVisibility(View.GONE);
            }

            // inShiftPremiseID is nullable, so it is null-checked before the zero comparison to
            // avoid unboxing a null.
            if(regData.dataTableWorkFromViewable && regData.attDetailTO.get(index).inShiftPremiseID != null && regData.attDetailTO.get(index).inShiftPremiseID != 0) {
                holder.workFromHomeLayout.setVisibility(View.VISIBLE);

                if(regData.dataTableWorkFromLabel != null) {
                    holder.workFromHomeLabel.setText(regData.dataTableWorkFromLabel);
                }

                if(regData.shiftList != null && regData.shiftList.size() > 0) {
                    List<String> workFromHome = new ArrayList<>();
                    for (int i = 0; i < regData.shiftList.size(); i++) {
                        workFromHome.add(regData.shiftList.get(i).label);
                        shiftLabels.put(regData.shiftList.get(i).value, regData.shiftList.get(i).label);
                    }
                    // The placeholder here is "Select", and the listener below compares against
                    // that same string; choosing it writes 0 to inShiftPremiseID.
                    workFromHome.add(0, "Select");
                    final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, workFromHome);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    holder.workFromHomeSpinner.setAdapter(dataAdapter);

                    if (regData.attDetailTO.get(index).inShiftPremiseID != null && regData.attDetailTO.get(index).inShiftPremiseID != 0) {
                        String compareString = shiftLabels.get(regData.attDetailTO.get(index).inShiftPremiseID);
                        if(compareString != null) {
                            int spinnerPosition = dataAdapter.getPosition(compareString);
                            holder.workFromHomeSpinner.setSelection(spinnerPosition);
                        }
                    }
                    if(regData.dataTableWorkFromDisabled) {
                        holder.workFromHomeSpinner.setEnabled(false);
                        holder.workFromHomeSpinner.setClickable(false);
                    } else {
                        holder.workFromHomeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String sp1 = parent.getItemAtPosition(position).toString();
                                if(!sp1.equalsIgnoreCase("Select")) {
                                    for (Map.Entry<Integer, String> entry : shiftLabels.entrySet()) {
                                        if (entry.getValue().equalsIgnoreCase(sp1)) {
                                            attDetails.get(index).inShiftPremiseID = entry.getKey();
                                        }
                                    }
                                } else {
                                    attDetails.get(index).inShiftPremiseID = 0;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }
            }
            else {
                holder.workFromHomeLayout.setVisibility(View.GONE);
            }

            // Extra hours shows overTime, or an empty string when it is absent, so a recycled row
            // does not keep another row's value.
            if(regData.extraHoursViewable) {
                holder.extraHourLayout.setVisibility(View.VISIBLE);

                if(regData.extraHoursLabel != null) {
                    holder.extraHourLabel.setText(regData.extraHoursLabel);
                }
                if(regData.attDetailTO != null && regData.attDetailTO.size()>0 && regData.attDetailTO.get(index).overTime != null) {
                    holder.extraHourEdit.setText(regData.attDetailTO.get(index).overTime);
                } else {
                    holder.extraHourEdit.setText("");
                }
                if(regData.dataTableWorkFromDisabled) {
                    holder.extraHourEdit.setClickable(false);
                }
            }
            else {
                holder.extraHourLayout.setVisibility(View.GONE);
            }

            // Each localized hint replaces the layout's hint only when the screen object and that
            // string are both present.
            if (rejectionScreen != null && rejectionScreen.getAttendanceApprovalRejectionDate() != null) {
                holder.dateInputLayout.setHint(rejectionScreen.getAttendanceApprovalRejectionDate());
            }
            if (rejectionScreen != null && rejectionScreen.getAttendanceApprovalRejectionTimeIn() != null) {
                holder.timeInInputLayout.setHint(rejectionScreen.getAttendanceApprovalRejectionTimeIn());
            }
            if (rejectionScreen != null && rejectionScreen.getAttendanceApprovalRejectionModifiedIn() != null) {
                holder.modifiedInInputLayout.setHint(rejectionScreen.getAttendanceApprovalRejectionModifiedIn());
            }
            if (rejectionScreen != null && rejectionScreen.getAttendanceApprovalRejectionTimeOut() != null) {
                holder.timeOutInputLayout.setHint(rejectionScreen.getAttendanceApprovalRejectionTimeOut());
            }
            if (rejectionScreen != null && rejectionScreen.getAttendanceApprovalRejectionModifiedOut() != null) {
                holder.modifiedOutInputLayout.setHint(rejectionScreen.getAttendanceApprovalRejectionModifiedOut());
            }
        // The previous row's watcher is detached before any setText on remarksEdit. Otherwise,
        // filling this row would fire that watcher and write this row's text into the other row's
        // field.
        if (holder.commentWatcher != null)
            holder.remarksEdit.removeTextChangedListener(holder.commentWatcher);

        // A missing scheduled in time shows "00:00".
        if (attDetails.get(index).scheduleInTime != null) {
            holder.inText.setText(attDetails.get(index).scheduleInTime);
        } else {
            holder.inText.setText("00:00");
        }

        // In manager mode remarksEdit holds the row's comment and reasonText holds
        // commentApprover. The later regData label blocks set the same hints again after the
        // rejectionScreen ones, and their value is what takes effect.
        if (managerMode) {
            if (rejectionScreen != null && rejectionScreen.getAttendanceApprovalRejectionEmployeeComment() != null) {
                holder.remarksInputLayout.setHint(rejectionScreen.getAttendanceApprovalRejectionEmployeeComment());
            } else {
                holder.remarksInputLayout.setHint("Emp Note");
            }

            if (attDetails.get(index).comment != null && !attDetails.get(index).comment.equalsIgnoreCase("")) {
                holder.remarksEdit.setText(attDetails.get(index).comment);
            } else {
                // Empty or missing text is shown as a single space rather than left blank.
                holder.remarksEdit.setText(" ");
            }

            if (rejectionScreen != null && rejectionScreen.getAttendanceApprovalRejectionManagerComment() != null) {
                holder.reasonInputLayout.setHint(rejectionScreen.getAttendanceApprovalRejectionManagerComment());
            } else {
                holder.reasonInputLayout.setHint("Manager's Comment");
            }

            if(regData != null && regData.managerCommentViewable) {
                holder.reasonInputLayout.setVisibility(View.VISIBLE);
            } else {
                holder.reasonInputLayout.setVisibility(View.GONE);
            }

            if(regData != null && regData.employeeCommentViewable) {
                holder.remarksInputLayout.setVisibility(View.VISIBLE);
            } else {
                holder.remarksInputLayout.setVisibility(View.GONE);
            }

            if(regData != null && regData.employeeCommentLabel != null) {
                holder.remarksInputLayout.setHint(regData.employeeCommentLabel);
            } else {
                holder.remarksInputLayout.setHint("Reason");
            }

            if(regData != null && regData.managerCommentLabel != null) {
                holder.reasonInputLayout.setHint(regData.managerCommentLabel);
            } else {
                holder.reasonInputLayout.setHint("Manager's Comment");
            }

            if(regData != null && regData.employeeCommentDisabled) {
                // Removing the key listener blocks typing while the field stays displayed.
                holder.remarksEdit.setKeyListener(null);
            }

            if(regData != null && regData.managerCommentDisabled) {
                holder.reasonText.setKeyListener(null);
            }

            // The approver comment is trimmed before display, and its presence reveals
            // value7Layout.
            if (attDetails.get(index).commentApprover != null && !attDetails.get(index).commentApprover.equalsIgnoreCase("")) {
                holder.reasonText.setText(attDetails.get(index).commentApprover.trim());
                holder.value7Layout.setVisibility(View.VISIBLE);
            } else {
                holder.reasonText.setText(" ");

            }
        } else {
            // Outside manager mode the roles swap: remarksEdit holds commentApprover and
            // reasonText holds comment. Hints, visibility and lock flags are swapped to match.
            if (rejectionScreen != null && rejectionScreen.getAttendanceApprovalRejectionManagerComment() != null) {
                holder.remarksInputLayout.setHint(rejectionScreen.getAttendanceApprovalRejectionManagerComment());
            } else {
                holder.remarksInputLayout.setHint("Manager's Comment");
            }

            if (rejectionScreen != null && rejectionScreen.getAttendanceApprovalRejectionEmployeeComment() != null) {
                holder.reasonInputLayout.setHint(rejectionScreen.getAttendanceApprovalRejectionEmployeeComment());
            } else {
                holder.reasonInputLayout.setHint("Reason");
            }

            if(regData != null && regData.managerCommentLabel != null) {
                holder.remarksInputLayout.setHint(regData.managerCommentLabel);
            } else {
                holder.remarksInputLayout.setHint("Manager's Comment");
            }

            if(regData != null && regData.employeeCommentLabel != null) {
                holder.reasonInputLayout.setHint(regData.employeeCommentLabel);
            } else {
                holder.reasonInputLayout.setHint("Reason");
            }

            if(regData != null && regData.employeeCommentViewable) {
                holder.reasonInputLayout.setVisibility(View.VISIBLE);
            } else {
                holder.reasonInputLayout.setVisibility(View.GONE);
            }

            if(regData != null && regData.managerCommentViewable) {
                holder.remarksInputLayout.setVisibility(View.VISIBLE);
            } else {
                holder.remarksInputLayout.setVisibility(View.GONE);
            }

            if(regData != null && regData.managerCommentDisabled) {
                holder.remarksEdit.setKeyListener(null);
            }

            if(regData != null && regData.employeeCommentDisabled) {
                holder.reasonText.setKeyListener(null);
            }

            if (attDetails.get(index).commentApprover != null && !attDetails.get(index).commentApprover.equalsIgnoreCase("")) {
                holder.remarksEdit.setText(attDetails.get(index).commentApprover);
            } else {
                holder.remarksEdit.setText(" ");
            }
            if (attDetails.get(index).comment != null && !attDetails.get(index).comment.equalsIgnoreCase("")) {
                holder.reasonText.setText(attDetails.get(index).comment.trim());
                holder.value7Layout.setVisibility(View.VISIBLE);
            } else {
                holder.reasonText.setText(" ");
            }
        }

        // A missing date or scheduled out time shows "NA", while missing modified times show
        // "00:00".
        if (attDetails.get(index).date != null) {
            holder.dateText.setText(attDetails.get(index).date);
        } else {
            holder.dateText.setText("NA");
        }

        if (attDetails.get(index).scheduleOutTime != null) {
            holder.outText.setText(attDetails.get(index).scheduleOutTime);
        } else {
            holder.outText.setText("NA");
        }

        if (attDetails.get(index).modInTime != null) {
            holder.modifiedInText.setText(attDetails.get(index).modInTime);
        } else {
            holder.modifiedInText.setText("00:00");
        }

        if (attDetails.get(index).modOutTime != null) {
            holder.modifiedOutText.setText(attDetails.get(index).modOutTime);
        } else {
            holder.modifiedOutText.setText("00:00");
        }

        // A fresh watcher is built on each bind and attached last, after every setText, so only
        // user edits reach it. It captures index and writes each change to comment in manager mode
        // or to commentApprover otherwise, matching what remarksEdit displayed.
        holder.commentWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {// not used
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {// not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (managerMode) {
                    attDetails.get(index).comment = s.toString();
                } else {
                    attDetails.get(index).commentApprover = s.toString();
                }
            }
        };
        // Kept in the holder so the next bind of this recycled view can detach it first.
        holder.remarksEdit.addTextChangedListener(holder.commentWatcher);
        return view;
    }

    /**
     * Caches a row's child views and its current text watcher; one instance lives in each inflated
     * row's tag.
     */
    class ViewHolder {
        private TextView dateText;
        private TextView inText;
        private TextView modifiedInText;
        private TextView outText;
        private TextView modifiedOutText;
        private TextView hoursText;
        private TextView reasonText;
        private LinearLayout value8Layout;
        private LinearLayout value7Layout;
        private LinearLayout regReasonLayout;
        private LinearLayout regTypeLayout;
        private LinearLayout workFromHomeLayout;
        private LinearLayout extraHourLayout;
        private TextView regReasonLabel;
        private TextView regTypeLabel;
        private TextView workFromHomeLabel;
        private TextView extraHourLabel;

        private Spinner regTypeSpinner;
        private Spinner regReasonSpinner;
        private Spinner workFromHomeSpinner;

        private TextInputLayout dateInputLayout;
        private TextInputLayout timeInInputLayout;
        private TextInputLayout timeOutInputLayout;
        private TextInputLayout modifiedInInputLayout;
        private TextInputLayout modifiedOutInputLayout;
        private TextInputLayout reasonInputLayout;
        private TextInputLayout remarksInputLayout;
        EditText remarksEdit;
        EditText extraHourEdit;
        TextWatcher commentWatcher;
    }
}
