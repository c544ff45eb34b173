/*
 * Adds a task to a timesheet or changes an existing one, using a project, a task group, a task, a
 * duration and a comment. onCreate sets the toolbar title and calls initialisation to build the
 * spinners and the submit handler. requestTaskPanel then picks a panel request from the intent:
 * bulk (51), edit (53) or add (44). TimesheetController sends each request, and the reply comes
 * back to onSuccess or onError. Panel replies fill the project, group and task spinners and attach
 * listeners: a project pick requests groups and tasks (45), and a group pick requests tasks (75).
 * The current panel, kept in employeeTaskPanel, goes out with the save request (46), and a
 * successful save closes the screen.
 */
package com.solravia.alt.intune.timesheet;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.timeSheet.CreateTimeSheetData;
import com.solravia.alt.intune.modelClasses.timeSheet.TimeSheetTaskData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ToastHelper;
import com.solravia.alt.intune.utility.YearHoursAndTimeAdapter;

import java.util.ArrayList;

/**
 * Serves as TimesheetController's callback, so every request it sends reports back here with its
 * numeric code.
 */
public class TimeSheetTaskActivity extends BaseActivity
        implements TimesheetController.ControllerCallback {

   /**
    * Index of the group loaded for an edit, which the group listener skips. It is reset to 0 once
    * a project or group pick sends a request.
    */
   private int projectPosition;
   /**
    * Localized screen texts from MultilingualDataManager; may be null. Every use checks the whole
    * chain and falls back to a fixed English string or the intent title.
    */
   private ResponseDataItem responseData;

    /**
     * Returns true without inflating a menu resource; the Up arrow is still handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

      /**
       * Date data passed in the "value" extra; the bulk, edit and add panel queries all carry it.
       */
      CreateTimeSheetData.TimeSheetDateData timeSheetDate;
      private AltTextView projectLabel;
      private AltTextView groupLabel;
      private AltTextView taskLabel;
      private AltTextView durationLabel;
      private TextInputLayout commentLayout;
      /**
       * Set only when the "employeetimeSheetId" extra is non-empty; otherwise it stays null and
       * goes into the save query as null.
       */
      private String timeSheetId;
      private Spinner hoursSpinner;
      private Spinner minsSpinner;
      private Spinner categorySpinner;
      private Spinner taskSpinner;
      private Spinner groupSpinner;
      /**
       * Spinner texts where index equals value, so a selected position can be sent directly as
       * hours or minutes. Hours hold 25 entries, 00 to 24; minutes hold 60, 00 to 59.
       */
      ArrayList<String> hourList = new ArrayList<>();
      ArrayList<String> minuteList = new ArrayList<>();
      /**
       * Panel from the latest 44, 45, 51, 53 or 54 reply; a 75 reply replaces only its task list.
       * The save request sends it as it stands.
       */
      TimeSheetTaskData.EmployeeTaskPanelTO employeeTaskPanel;
      /**
       * Project id used by the group listener's 75 request. The edit loop or a project pick sets
       * it.
       */
      String selectedProjectId;

      /**
       * Must run after setContentView, since every view lookup here reads the inflated layout. It
       * must also run before requestTaskPanel, whose replies use these spinner fields.
       */
      private void initialisation() {
         timeSheetDate = getIntent().getParcelableExtra("value");
         projectLabel = (AltTextView) findViewById(R.id.project);
         groupLabel = (AltTextView) findViewById(R.id.group);
         taskLabel = (AltTextView) findViewById(R.id.task);
         durationLabel = (AltTextView) findViewById(R.id.duration);
         commentLayout = findViewById(R.id.input_layout_comment);
         hoursSpinner = findViewById(R.id.hours);
         minsSpinner = findViewById(R.id.mins);
         categorySpinner = findViewById(R.id.category);
         taskSpinner = findViewById(R.id.tasklist);
         groupSpinner = findViewById(R.id.grouplist);
         // Index i gets the text String.format("%02d", i); for example, i = 7 gives "07". This
         // keeps the position equal to the number shown.
         for (int i = 0; i < 25; i++) {
            hourList.add(String.format("%02d", i));

         }
         for (int i = 0; i < 60; i++) {
            minuteList.add(String.format("%02d", i));
         }
         minsSpinner.setAdapter(new YearHoursAndTimeAdapter(TimeSheetTaskActivity.this, minuteList, YearHoursAndTimeAdapter.TYPE.MIN));
         hoursSpinner.setAdapter(new YearHoursAndTimeAdapter(TimeSheetTaskActivity.this, hourList, YearHoursAndTimeAdapter.TYPE.HOUR));
         // A null or empty id leaves timeSheetId unset rather than storing an empty string.
         if (getIntent() != null && getIntent().getStringExtra("employeetimeSheetId") != null && !getIntent().getStringExtra("employeetimeSheetId").equalsIgnoreCase("")) {
            timeSheetId = getIntent().getStringExtra("employeetimeSheetId");

         }

         Button submit = (ALTButton) findViewById(R.id.submit_task);
         // The default button text from the layout stays unless a localized save label exists.
         if(responseData!=null && responseData.getAddtimesheetScreen()!=null && responseData.getAddtimesheetScreen().getAddTimesheetBtnSave()!=null){
            submit.setText(responseData.getAddtimesheetScreen().getAddTimesheetBtnSave());
         }
         submit.setOnClickListener(
           new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                 ALTEditText comment = (ALTEditText) findViewById(R.id.comment);
                 // Position 0 of each panel spinner is the unselected entry. Checks run in order
                 // (project, task, duration, comment), and the first failure shows a message and
                 // returns, so nothing is sent.
                 if (categorySpinner.getSelectedItemPosition() == 0) {
                    if(responseData!=null && responseData.getAddtimesheetScreen()!=null && responseData.getAddtimesheetScreen().getAddTimesheetSelectProject()!=null){
                       AppUtils2.showToast(TimeSheetTaskActivity.this, responseData.getAddtimesheetScreen().getAddTimesheetSelectProject());
                    }else{
                       AppUtils2.showToast(TimeSheetTaskActivity.this, "Please select Project");
                    }
                    // With no project picked, the group and task are reset too, so they cannot
                    // keep picks from an earlier project.
                    groupSpinner.setSelection(0);
                    taskSpinner.setSelection(0);
                    return;
                 } else if (taskSpinner.getSelectedItemPosition() == 0) {
                    if(responseData!=null && responseData.getAddtimesheetScreen()!=null && responseData.getAddtimesheetScreen().getAddTimesheetSelectTask()!=null){
                       AppUtils2.showToast(TimeSheetTaskActivity.this, responseData.getAddtimesheetScreen().getAddTimesheetSelectTask());
                    }else{
                       AppUtils2.showToast(TimeSheetTaskActivity.this, "Please select Task");
                    }
                    return;
                 } else if (hoursSpinner.getSelectedItemPosition() == 0 && minsSpinner.getSelectedItemPosition() == 0) {
                    if(responseData!=null && responseData.getAddtimesheetScreen()!=null && responseData.getAddtimesheetScreen().getAddTimesheetSelectDuration()!=null){
                       AppUtils2.showToast(TimeSheetTaskActivity.this, responseData.getAddtimesheetScreen().getAddTimesheetSelectDuration());
                    }else{
                       AppUtils2.showToast(TimeSheetTaskActivity.this, "Please select Duration");
                    }
                    return;
                 } else if (comment.getText().toString().equalsIgnoreCase("")) {
                    ToastHelper.showEmptyCommentToast(TimeSheetTaskActivity.this);
                    return;
                 }
                 // Request code 46: save task
                 new TimesheetController().request(TimeSheetTaskActivity.this,
                   QueryBuilder.getInstance().getSaveTimesheetTaskUrl(TimeSheetTaskActivity.this),
                   QueryBuilder.getInstance().buildTaskPanelWithTimeQuery(TimeSheetTaskActivity.this,
                     "", "",
                     taskSpinner.getSelectedItemPosition(),
                     TimeSheetTaskActivity.this.timeSheetId, employeeTaskPanel,
                     hoursSpinner.getSelectedItemPosition(),
                     minsSpinner.getSelectedItemPosition(), comment.getText().toString()),
                   TimeSheetTaskActivity.this, 46, true);

              }
           }
         );
      }

      /**
       * Chooses one of three panel requests from the intent. All three need the "value" extra. A
       * title containing "Bulk" is checked before "Edit", so a title with both words takes the
       * bulk path. With no "value" extra, nothing is requested and the spinners stay empty.
       */
      private void requestTaskPanel() {
         // Bulk path: the reply comes back as code 51 and is handled like an add panel.
         if (getIntent() != null && getIntent().getParcelableExtra("value") != null && getIntent().getStringExtra("title") != null && getIntent().getStringExtra("title").contains("Bulk")) {
            new TimesheetController().request(TimeSheetTaskActivity.this, QueryBuilder.getInstance().buildTimesheetBulkAddUrl(this),
              QueryBuilder.getInstance().buildTimeSheetDateQuery(TimeSheetTaskActivity.this,
                "", "", getIntent().getStringExtra("employeetimeSheetId"), this.timeSheetDate), TimeSheetTaskActivity.this, 51, true);
         } else if (getIntent() != null && getIntent().getParcelableExtra("value") != null && getIntent().getStringExtra("title") != null && getIntent().getStringExtra("title").contains("Edit")) {
            // Edit path: the "position" extra (default 0) tells the query which existing entry to
            // load. The reply comes back as code 53.
            new TimesheetController().request(TimeSheetTaskActivity.this, QueryBuilder.getInstance().buildTimesheetEditUrl(this),
              QueryBuilder.getInstance().buildTimeSheetTaskQuery(TimeSheetTaskActivity.this,
                "", "", getIntent().getStringExtra("employeetimeSheetId"), getIntent().getIntExtra("position", 0), timeSheetDate), TimeSheetTaskActivity.this, 53, true);
         } else if (getIntent() != null && getIntent().getParcelableExtra("value") != null) {
            // Plain add path, answered with code 44.
            new TimesheetController().request(TimeSheetTaskActivity.this, QueryBuilder.getInstance().buildAddTaskUrl(this),
              QueryBuilder.getInstance().generateAddNewTaskQuery(TimeSheetTaskActivity.this,
                "", "", getIntent().getStringExtra("employeetimeSheetId"), this.timeSheetDate), TimeSheetTaskActivity.this, 44, true);
         }
      }

     /**
      * Order matters here. responseData is read before the title and initialisation use it, and
      * the view fields are set up before requestTaskPanel's reply can touch them.
      */
     @Override
     protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timesheet_add_task);
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_timesheet);
        setSupportActionBar(toolbar);
        AppController.getInstance().trackScreenView("TimeSheetTaskScreen");
        // When a title extra is present, the localized bulk-task header is used whenever it
        // exists, and the raw title is used only without it. With no title, the localized add-task
        // header is used, or "Add Task".
        if(getIntent()!=null && getIntent().getStringExtra("title")!=null){
           if(responseData!=null && responseData.getAddtimesheetScreen()!=null && responseData.getAddtimesheetScreen().getAddTimesheetHeaderBulkTask()!=null){
              getSupportActionBar().setTitle(responseData.getAddtimesheetScreen().getAddTimesheetHeaderBulkTask());
           }else{
              getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
           }

        }else{
           if(responseData!=null && responseData.getAddtimesheetScreen()!=null && responseData.getAddtimesheetScreen().getAddTimesheetHeaderAddTask()!=null){
              getSupportActionBar().setTitle(responseData.getAddtimesheetScreen().getAddTimesheetHeaderAddTask());
           }else{
              getSupportActionBar().setTitle("Add Task");
           }

        }
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Builds the spinners and the submit handler before any panel request goes out.
        initialisation();
         if (getIntent() != null && getIntent().getStringExtra("title") != null && getIntent().getStringExtra("title").contains("Edit")) {
            int position = getIntent().getIntExtra("position", 0);
         }
         requestTaskPanel();
      }

      /**
       * Session and token errors sign the user out and close the screen. Any other error only
       * shows its message, and a null message shows nothing.
       */
      @Override
      public void onError(String message, int requestId, BaseController.ErrorCode errorCode) {
         // SESSION shows the app's own session string, while UNOTHERISED_TOKEN shows the server
         // message. Both log out and call finish so the screen does not stay open without a login.
         if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(TimeSheetTaskActivity.this, getResources().getString(R.string.session));
            AppUtils2.logout(TimeSheetTaskActivity.this);
            finish();
         } else if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            AppUtils2.showToast(TimeSheetTaskActivity.this, message);
            AppUtils2.logout(TimeSheetTaskActivity.this);
            finish();

         } else {
            if (message != null)
               AppUtils2.showToast(TimeSheetTaskActivity.this, message);
         }
      }

      @Override
      public boolean onOptionsItemSelected(MenuItem item) {
         int id = item.getItemId();

         // The toolbar's Up arrow acts like the back button.
         if (id == android.R.id.home) {
            onBackPressed();
            return true;
         }

         return super.onOptionsItemSelected(item);
      }

      /**
       * One method handles every reply, branching on requestId. The branches are separate ifs, but
       * each code matches only one of them. Replies cast response to TimeSheetTaskData without
       * checking its type.
       */
      @Override
      public void onSuccess(int requestId, String message, Object response) {
         // 46: task saved, 52: bulk task saved
         if (requestId == 46 || requestId == 52) {
            if (message != null) {
               AppUtils2.showToast(this, message);
            }
            // A saved task (46 or 52) shows the server message, if any, and closes the screen.
            finish();
         }
         // Code 54 refreshes the adapters and the group spinner's visibility. It sets no labels or
         // listeners.
         if (requestId == 54) {
            final TimeSheetTaskData data = (TimeSheetTaskData) response;
            if (data.employeeTaskPanelTO != null) {
               employeeTaskPanel = data.employeeTaskPanelTO;
              // The panel's security flags decide whether a task group is asked for at all.
              if(!employeeTaskPanel.security.taskGroupIdRendered){
                 groupSpinner.setVisibility(View.GONE);
              }else{
                 groupSpinner.setVisibility(View.VISIBLE);
              }
               categorySpinner.setAdapter(new TaskGroupProjectAdapter(TimeSheetTaskActivity.this, data.employeeTaskPanelTO.newProjects, TaskGroupProjectAdapter.TYPE.PROJECT));
               groupSpinner.setAdapter(new TaskGroupProjectAdapter(TimeSheetTaskActivity.this, data.employeeTaskPanelTO.taskGroups, TaskGroupProjectAdapter.TYPE.GROUP));
               taskSpinner.setAdapter(new TaskGroupProjectAdapter(TimeSheetTaskActivity.this, data.employeeTaskPanelTO.newTasks, TaskGroupProjectAdapter.TYPE.TASK));
            }
         }

         // 53: task panel of an existing task to edit
         if (requestId == 53) {
            // Edit panel: sets the field labels and fills the spinners. It then selects the stored
            // project, group, task and duration, and attaches listeners that skip the preset
            // selections.
            final TimeSheetTaskData data = (TimeSheetTaskData) response;
            employeeTaskPanel = ((TimeSheetTaskData) response).employeeTaskPanelTO;
            if(!employeeTaskPanel.security.taskGroupIdRendered){
               groupSpinner.setVisibility(View.GONE);
            }else{
               groupSpinner.setVisibility(View.VISIBLE);
            }
            if (((TimeSheetTaskData) response).employeeTaskPanelTO != null && ((TimeSheetTaskData) response).employeeTaskPanelTO.security != null && ((TimeSheetTaskData) response).employeeTaskPanelTO.security.projectIdLabel != null) {
               projectLabel.setText(((TimeSheetTaskData) response).employeeTaskPanelTO.security.projectIdLabel);
            }
            if (((TimeSheetTaskData) response).employeeTaskPanelTO != null && ((TimeSheetTaskData) response).employeeTaskPanelTO.security != null && ((TimeSheetTaskData) response).employeeTaskPanelTO.security.taskGroupIdLabel != null) {
               groupLabel.setText(((TimeSheetTaskData) response).employeeTaskPanelTO.security.taskGroupIdLabel);
            }
            if (((TimeSheetTaskData) response).employeeTaskPanelTO != null && ((TimeSheetTaskData) response).employeeTaskPanelTO.security != null && ((TimeSheetTaskData) response).employeeTaskPanelTO.security.taskIdLabel != null) {
               taskLabel.setText(((TimeSheetTaskData) response).employeeTaskPanelTO.security.taskIdLabel);
            }
            if (((TimeSheetTaskData) response).employeeTaskPanelTO != null && ((TimeSheetTaskData) response).employeeTaskPanelTO.security != null && ((TimeSheetTaskData) response).employeeTaskPanelTO.security.timeIdLabel != null) {
               durationLabel.setText(((TimeSheetTaskData) response).employeeTaskPanelTO.security.timeIdLabel);
            }
            if (((TimeSheetTaskData) response).employeeTaskPanelTO != null && ((TimeSheetTaskData) response).employeeTaskPanelTO.security != null && ((TimeSheetTaskData) response).employeeTaskPanelTO.security.commentLabel != null) {
               commentLayout.setHint(((TimeSheetTaskData) response).employeeTaskPanelTO.security.commentLabel);
            }

            taskSpinner.setAdapter(new TaskGroupProjectAdapter(TimeSheetTaskActivity.this, data.employeeTaskPanelTO.newTasks, TaskGroupProjectAdapter.TYPE.TASK));

            categorySpinner.setAdapter(new TaskGroupProjectAdapter(TimeSheetTaskActivity.this, data.employeeTaskPanelTO.newProjects, TaskGroupProjectAdapter.TYPE.PROJECT));
            groupSpinner.setAdapter(new TaskGroupProjectAdapter(TimeSheetTaskActivity.this, data.employeeTaskPanelTO.taskGroups, TaskGroupProjectAdapter.TYPE.GROUP));
            // Ids are compared as strings with String.valueOf on the numeric panel id, ignoring
            // case. If two entries match, the last one wins. If none matches, the spinner keeps
            // whatever the new adapter selected.
            for (int i = 0; i < employeeTaskPanel.newProjects.size(); i++) {
               if (employeeTaskPanel.newProjects.get(i).id.equalsIgnoreCase(String.valueOf(employeeTaskPanel.newProjectId))) {
                  categorySpinner.setSelection(i);
                  selectedProjectId = employeeTaskPanel.newProjects.get(i).id;
               }
            }
            // Stores the matched group's index in projectPosition so the group listener ignores
            // the spinner's first callback for that same index.
            for (int i = 0; i < employeeTaskPanel.taskGroups.size(); i++) {
               if (employeeTaskPanel.taskGroups.get(i).id.equalsIgnoreCase(String.valueOf(employeeTaskPanel.selectedTaskGroupID))) {
                  groupSpinner.setSelection(i);
                  projectPosition = i;
               }
            }
            for (int i = 0; i < employeeTaskPanel.newTasks.size(); i++) {
               if (employeeTaskPanel.newTasks.get(i).id.equalsIgnoreCase(String.valueOf(employeeTaskPanel.newTaskId))) {
                  taskSpinner.setSelection(i);
               }
            }
            if (employeeTaskPanel.comment != null) {
               ((ALTEditText) findViewById(R.id.comment)).setText(employeeTaskPanel.comment);
            }
            // These work because list index equals value. For example, timeHourId 3 selects "03"
            // and timeMinuteId 45 selects "45". A value outside 0-24 or 0-59 cannot match an
            // entry.
            hoursSpinner.setSelection(employeeTaskPanel.timeHourId);
            minsSpinner.setSelection(employeeTaskPanel.timeMinuteId);
            // Another project reloads its groups and tasks, as in 44/51. The spinners' first calls,
            // for the task's own project and group, send nothing, so its task stays selected.
            categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
               @Override
               public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                  // Position 0 and the project already in selectedProjectId are both ignored. That
                  // covers the callback caused by the preset selection, so only a real change
                  // sends the 45 request.
                  if (position != 0 && !data.employeeTaskPanelTO.newProjects.get(position).id.equalsIgnoreCase(selectedProjectId)) {
                     selectedProjectId = data.employeeTaskPanelTO.newProjects.get(position).id;
                     projectPosition = 0;
                     new TimesheetController().request(TimeSheetTaskActivity.this, QueryBuilder.getInstance().genarateChangeTaskTimesheetQuery(TimeSheetTaskActivity.this),
                       QueryBuilder.getInstance().buildTaskPanelQuery(TimeSheetTaskActivity.this,
                         "", "", selectedProjectId, "", data.employeeTaskPanelTO), TimeSheetTaskActivity.this, 45, true);
                  }
               }

               @Override
               public void onNothingSelected(AdapterView<?> parent) {

               }
            });
            // The group and task listeners are attached last, after every preset selection is
            // made.
            bindGroupListeners(response);
         }

         // 45: task groups of the selected project
         if (requestId == 45) {
            // Groups and tasks for a newly picked project. The reply replaces employeeTaskPanel as
            // a whole, and the project list is left unchanged.
            TimeSheetTaskData data = (TimeSheetTaskData) response;
            employeeTaskPanel = data.employeeTaskPanelTO;
            if (employeeTaskPanel.taskGroups != null) {
               groupSpinner.setAdapter(new TaskGroupProjectAdapter(TimeSheetTaskActivity.this, employeeTaskPanel.taskGroups, TaskGroupProjectAdapter.TYPE.GROUP));
            }
            taskSpinner.setAdapter(new TaskGroupProjectAdapter(TimeSheetTaskActivity.this, data.employeeTaskPanelTO.newTasks, TaskGroupProjectAdapter.TYPE.TASK));
            // New adapters reset the group and task selections. The group listener may then fire
            // at position 0 and disable the task spinner when there is more than one group.
            groupSpinner.setAdapter(new TaskGroupProjectAdapter(TimeSheetTaskActivity.this, data.employeeTaskPanelTO.taskGroups, TaskGroupProjectAdapter.TYPE.GROUP));
         }
         // 75: tasks of the selected task group
         if (requestId == 75) {
            // Tasks for a picked group. Only newTasks is copied into the current panel, so its
            // projects, groups and selected ids stay as they were.
            TimeSheetTaskData data = (TimeSheetTaskData) response;
            if (data.employeeTaskPanelTO != null) {
               employeeTaskPanel.newTasks = data.employeeTaskPanelTO.newTasks;
            }
            taskSpinner.setAdapter(new TaskGroupProjectAdapter(TimeSheetTaskActivity.this, data.employeeTaskPanelTO.newTasks, TaskGroupProjectAdapter.TYPE.TASK));
         }
         // 44: task panel for a new task, 51: task panel for a bulk task
         if (requestId == 44 || requestId == 51) {
            // New or bulk panel: sets labels and listeners, then the adapters. Unlike the edit
            // path, nothing is preselected here.
            final TimeSheetTaskData data = (TimeSheetTaskData) response;

            employeeTaskPanel = data.employeeTaskPanelTO;
            if(!employeeTaskPanel.security.taskGroupIdRendered){
               groupSpinner.setVisibility(View.GONE);
            }else{
               groupSpinner.setVisibility(View.VISIBLE);
            }

            if (employeeTaskPanel != null && employeeTaskPanel.security != null && employeeTaskPanel.security.projectIdLabel != null) {
               projectLabel.setText(employeeTaskPanel.security.projectIdLabel);
            }
            if (employeeTaskPanel != null && employeeTaskPanel.security != null && employeeTaskPanel.security.taskGroupIdLabel != null) {
               groupLabel.setText(employeeTaskPanel.security.taskGroupIdLabel);
            }
            if (employeeTaskPanel != null && employeeTaskPanel.security != null && employeeTaskPanel.security.taskIdLabel != null) {
               taskLabel.setText(employeeTaskPanel.security.taskIdLabel);
            }
            if (employeeTaskPanel != null && employeeTaskPanel.security != null && employeeTaskPanel.security.timeIdLabel != null) {
               durationLabel.setText(employeeTaskPanel.security.timeIdLabel);
            }
            if (employeeTaskPanel != null && employeeTaskPanel.security != null && employeeTaskPanel.security.commentLabel != null) {
               commentLayout.setHint(employeeTaskPanel.security.commentLabel);
            }

            // The listener is attached before the adapters are set. The spinner's first callback,
            // at position 0, therefore disables the group and task spinners until a project is
            // chosen.
            categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
               @Override
               public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                  // The try/catch around the resets lets the disabling still happen if
                  // setSelection throws.
                  if (categorySpinner.getSelectedItemPosition() == 0) {
                     try {
                        groupSpinner.setSelection(0);
                        taskSpinner.setSelection(0);

                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                     groupSpinner.setEnabled(false);
                     taskSpinner.setEnabled(false);
                  }
                  // Every nonzero pick sends a 45 request, even for the project already chosen.
                  // projectPosition is set to 0 so no group index is skipped later.
                  if (position != 0) {
                     groupSpinner.setEnabled(true);
                     taskSpinner.setEnabled(true);
                     selectedProjectId = data.employeeTaskPanelTO.newProjects.get(position).id;
                     projectPosition = 0;
                     new TimesheetController().request(TimeSheetTaskActivity.this, QueryBuilder.getInstance().genarateChangeTaskTimesheetQuery(TimeSheetTaskActivity.this),
                       QueryBuilder.getInstance().buildTaskPanelQuery(TimeSheetTaskActivity.this,
                         "", "", data.employeeTaskPanelTO.newProjects.get(position).id, "", data.employeeTaskPanelTO), TimeSheetTaskActivity.this, 45, true);
                  }
               }

               @Override
               public void onNothingSelected(AdapterView<?> parent) {

               }

            });

            // The project and group adapters are set only when their lists exist. The task adapter
            // is always replaced.
            if (data.employeeTaskPanelTO != null && data.employeeTaskPanelTO.newProjects != null) {
               categorySpinner.setAdapter(new TaskGroupProjectAdapter(TimeSheetTaskActivity.this, data.employeeTaskPanelTO.newProjects, TaskGroupProjectAdapter.TYPE.PROJECT));
            }
            if (data.employeeTaskPanelTO != null && data.employeeTaskPanelTO.taskGroups != null) {
               groupSpinner.setAdapter(new TaskGroupProjectAdapter(TimeSheetTaskActivity.this, data.employeeTaskPanelTO.taskGroups, TaskGroupProjectAdapter.TYPE.GROUP));
            }

            taskSpinner.setAdapter(new TaskGroupProjectAdapter(TimeSheetTaskActivity.this, data.employeeTaskPanelTO.newTasks, TaskGroupProjectAdapter.TYPE.TASK));
            // The group and task listeners are attached only after the adapters are set.
            if (response != null) {
               bindGroupListeners(response);
            }

         }

      }

      /**
       * The listener holds the 44/51 or 53 response. It writes the chosen group id into that
       * response's panel and sends that panel with the tasks request. The group id itself is read
       * from the current employeeTaskPanel, which a code 45 response replaces.
       */
      private void bindGroupListeners(Object response) {

         // Position 0 with more than one group clears and disables the task. A nonzero position
         // other than projectPosition sends a 75 request for that group's tasks.
         groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
               // With a single group, choosing position 0 leaves the task spinner as it is.
               if (((TimeSheetTaskData) response).employeeTaskPanelTO.taskGroups != null && groupSpinner.getSelectedItemPosition() == 0) {
                  if (((TimeSheetTaskData) response).employeeTaskPanelTO.taskGroups.size() > 1) {
                     if (((TimeSheetTaskData) response).employeeTaskPanelTO.newTasks != null) {
                        try {
                           taskSpinner.setSelection(0);
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                        taskSpinner.setEnabled(false);
                     }
                  }
               }
               // projectPosition is skipped once and then reset to 0. After that, every nonzero
               // group pick, including the one first loaded, sends a request.
               if (position != 0 && position != projectPosition) {
                  taskSpinner.setEnabled(true);
                  ((TimeSheetTaskData) response).employeeTaskPanelTO.selectedTaskGroupID = Integer.parseInt(employeeTaskPanel.taskGroups.get(position).id);
                  // The chosen id goes into both the captured panel and the current one, so the 75
                  // query and any later save carry the same group. Integer.parseInt throws if the
                  // group id is not numeric.
                  employeeTaskPanel.selectedTaskGroupID = ((TimeSheetTaskData) response).employeeTaskPanelTO.selectedTaskGroupID;
                  projectPosition = 0;
                  // The query uses selectedProjectId and the captured response's panel, not
                  // employeeTaskPanel.
                  new TimesheetController().request(TimeSheetTaskActivity.this, QueryBuilder.getInstance().getChangeGroupUrl(TimeSheetTaskActivity.this),
                    QueryBuilder.getInstance().generateAddNewTaskQuery(TimeSheetTaskActivity.this,
                      "", "", selectedProjectId, "", ((TimeSheetTaskData) response).employeeTaskPanelTO), TimeSheetTaskActivity.this, 75, true);
               }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
         });
         // Task picks send no request; the save handler reads the task position when it builds its
         // query.
         taskSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
         });
      }

}
