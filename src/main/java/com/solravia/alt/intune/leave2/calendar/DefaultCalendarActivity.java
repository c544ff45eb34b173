/*
 * Lets the user pick days in a CalendarView and returns the first and last picked day to the
 * caller as formatted text. Radio groups switch the selection type and the orientation, and every
 * switch first clears the current selection. Each time the selection changes, onDaysSelected fills
 * the start and end day, month and year fields and keeps matching strings. Tapping Done sends
 * those strings back as the activity result and closes the screen.
 */
package com.solravia.alt.intune.leave2.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.leave2.calendar.listeners.OnDaySelectedListener;
import com.solravia.alt.intune.leave2.calendar.model.DayData;
import com.solravia.alt.intune.leave2.calendar.selection.criteria.SelectionConfig;
import com.solravia.alt.intune.leave2.calendar.selection.criteria.SelectionMode;
import com.solravia.alt.intune.leave2.calendar.selection.criteria.types.FridaysSelection;
import com.solravia.alt.intune.leave2.calendar.selection.criteria.types.RangeSelection;
import com.solravia.alt.intune.leave2.calendar.selection.criteria.types.SingleSelection;
import com.solravia.alt.intune.leave2.calendar.view.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DefaultCalendarActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener, OnDaySelectedListener, View.OnClickListener {
    private CalendarView calendarView;
    private MenuItem selectAllFridaysItem;
    private MenuItem selectThreeMonthsItem;
    private List<SelectionMode> selectionModes;
    private AltTextView startDateTv, startMonthTv, startYearTv, endDateTv, endMonthTv, endYearTv, doneTv;
    private String startDateText, endDateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_calendar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        doneTv = (AltTextView) findViewById(R.id.tvDone);
        doneTv.setOnClickListener(this);
        initViews();
        initSelectionModes();
        // Starts in the same selection type that the range radio button sets.
        calendarView.setSelectionType(2);
        ArrayList parcelableList = getIntent().getParcelableArrayListExtra("param_holidays");
        if (parcelableList != null) {
            parcelableList.isEmpty();
        }

    }

    /**
     * Both radio groups share this handler, so changing the orientation also clears the selection
     * through resetMenuTitles. Types 0 to 3 are set from the single, multiple, range and none
     * buttons.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        resetMenuTitles();
        switch (checkedId) {
            case R.id.rb_none:
                calendarView.setSelectionType(3);
                // The menu items are checked for null because the handler may run while they are
                // not yet set.
                if (selectAllFridaysItem != null) selectAllFridaysItem.setVisible(false);
                if (selectThreeMonthsItem != null) selectThreeMonthsItem.setVisible(false);
                break;
            case R.id.rb_single:
                calendarView.setSelectionType(0);
                if (selectAllFridaysItem != null) selectAllFridaysItem.setVisible(false);
                if (selectThreeMonthsItem != null) selectThreeMonthsItem.setVisible(false);
                break;
            case R.id.rb_multiple:
                calendarView.setSelectionType(1);
                // Only the multiple type shows the Fridays and three-months menu actions.
                if (selectAllFridaysItem != null) selectAllFridaysItem.setVisible(true);
                if (selectThreeMonthsItem != null) selectThreeMonthsItem.setVisible(true);
                break;
            case R.id.rb_range:
                calendarView.setSelectionType(2);
                if (selectAllFridaysItem != null) selectAllFridaysItem.setVisible(false);
                if (selectThreeMonthsItem != null) selectThreeMonthsItem.setVisible(false);
                break;
            case R.id.rb_horizontal:
                calendarView.setCalendarOrientation(LinearLayoutManager.HORIZONTAL);
                break;
            case R.id.rb_vertical:
                calendarView.setCalendarOrientation(LinearLayoutManager.VERTICAL);
                break;
        }
    }

    private void resetMenuTitles() {
        // Clearing happens before the new type is set, so days picked under the old type never
        // carry over.
        calendarView.clearSelections();
        if (selectAllFridaysItem != null) selectAllFridaysItem.setTitle(getString(R.string.select_all_fridays));
        if (selectThreeMonthsItem != null) selectThreeMonthsItem.setTitle(getString(R.string.select_three_months));
    }

    @Override
    public void onDaysSelected(final List<DayData> selectedDaysList) {
        // The last day deselected: nothing is picked any more.
        if (selectedDaysList.isEmpty()) {
            for (AltTextView v : new AltTextView[]{startDateTv, startMonthTv, startYearTv, endDateTv, endMonthTv, endYearTv}) v.setText("");
            // Resetting both strings makes Done return null extras when nothing is picked.
            startDateText = endDateText = null;
            return;
        }
        setStartDate(selectedDaysList.get(0));
        if (selectedDaysList.size() > 1) {
            setEndDate(selectedDaysList.get(selectedDaysList.size() - 1));
        } else {
            setEndDate(selectedDaysList.get(0));
        }
    }

    private void initViews() {
        calendarView = (CalendarView) findViewById(R.id.calendar_view);
        calendarView.setOnDaySelectedListener(this);
        ((RadioGroup) findViewById(R.id.rg_orientation)).setOnCheckedChangeListener(this);
        ((RadioGroup) findViewById(R.id.rg_selection_type)).setOnCheckedChangeListener(this);
        startDateTv = (AltTextView) findViewById(R.id.calStartDateTv);
        startMonthTv = (AltTextView) findViewById(R.id.calStartMonthTv);
        startYearTv = (AltTextView) findViewById(R.id.calStartYearTv);
        endDateTv = (AltTextView) findViewById(R.id.calEndDateTv);
        endMonthTv = (AltTextView) findViewById(R.id.calEndMonthTv);
        endYearTv = (AltTextView) findViewById(R.id.calEndYearTv);
    }

    private void initSelectionModes() {
        // Builds the list of single, Fridays and range modes, in that order.
        SelectionConfig selectionConfig = new SelectionConfig(6);
        selectionModes = new ArrayList<>();
        selectionModes.add(new SingleSelection());
        selectionModes.add(new FridaysSelection());
        selectionModes.add(new RangeSelection());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvDone) {
            Intent intent = new Intent();
            // The start text goes under both expDateValue and startDateValue. Either extra may be
            // null if no day was picked.
            intent.putExtra("expDateValue", startDateText);
            intent.putExtra("startDateValue", startDateText);
            intent.putExtra("endDateValue", endDateText);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Fills the start fields: a two-digit day (5 becomes "05"), the first three letters of the
     * month's full name in the default locale ("September" becomes "Sep"), and a four-digit year.
     * startDateText joins the three field texts with spaces.
     */
    private void setStartDate(DayData dayData) {
        Calendar calendar = dayData.getCalendar();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        String date = dateFormat.format(calendar.getTime());
        startDateTv.setText(date);
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        startMonthTv.setText(month.substring(0, Math.min(3, month.length())));
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        String year = yearFormat.format(calendar.getTime());
        startYearTv.setText(year);
        startDateText = startDateTv.getText().toString() + " " + startMonthTv.getText().toString() + " " + startYearTv.getText().toString();
    }

    private void setEndDate(DayData dayData) {
        Calendar calendar = dayData.getCalendar();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        String date = dateFormat.format(calendar.getTime());
        endDateTv.setText(date);
        // Unlike the start fields, each end field is recoloured with the theme colour when it is
        // filled.
        highlightView(endDateTv);
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        endMonthTv.setText(month.substring(0, Math.min(3, month.length())));
        highlightView(endMonthTv);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        String year = yearFormat.format(calendar.getTime());
        endYearTv.setText(year);
        highlightView(endYearTv);
        // Built the same way as startDateText, from the end fields' texts.
        endDateText = endDateTv.getText().toString() + " " + endMonthTv.getText().toString() + " " + endYearTv.getText().toString();
    }

    private void highlightView(AltTextView v) {
        v.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.theme_color) );
    }
}
