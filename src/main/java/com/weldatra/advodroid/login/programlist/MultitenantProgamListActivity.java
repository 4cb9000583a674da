/*
 * Builds a team-choice screen from the program response already saved in StateManager, with no
 * network request. When a session is active, the header also shows the current program's name,
 * brand and icon. Each row stores its position in mPrograms, so a tap maps back to the matching
 * Program and opens AssetsLoadingActivity with the current session state. The three public
 * handlers, exposed to the layout through the click-handler binding, go to the main screen, back
 * to the team lookup, or start over. Starting over logs out when a session exists and returns to
 * an empty lookup otherwise.
 */
package com.weldatra.advodroid.login.programlist;

import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.birbit.android.jobqueue.TagConstraint;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.databinding.MultitenantProgramListBinding;
import com.weldatra.advodroid.job.ApiJobManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The programs found by the team lookup; also shows the program the user is signed in to.
 */
public class MultitenantProgamListActivity extends AppCompatActivity implements ActionCallback {

    /**
     * Filled by the application component in onCreate and null before that call.
     */
    @Inject
    AdminService mAdminService;

    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    /**
     * Created in onCreate; initializePrograms uses its programList and loading views, so the
     * binding must exist before that method runs.
     */
    private MultitenantProgramListBinding mViewBinder;
    /**
     * Starts empty, so with no stored response the loop in initializePrograms builds zero rows.
     * Row indices always point into this list.
     */
    private List<Program> mPrograms = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before any injected field is read.
        WeldaTraApplication.get(this).component().inject(this);

        // Sets the layout as the content view and returns its binding in one call.
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.multitenant_program_list_activity);
        MultitenantProgramListDataModel dataModel = new MultitenantProgramListDataModel(getString(R.string.choose_your_team));
        // With no active session the data model keeps only the title string, so the header has no
        // program details.
        if (SessionManager.isSessionActive(this)) {
            dataModel.setProgramName(StateManager.getProgramName(this));
            dataModel.setBrandName(StateManager.getBrandName(this));
            dataModel.setProgramImageUrl(StateManager.getProgramIconUrl(this));
        }
        mViewBinder.setData(dataModel);
        // Makes this activity available to the layout as its click handler.
        mViewBinder.setClickhandler(this);

        mViewBinder.programList.setLayoutManager(new LinearLayoutManager(this));
        // Turns off nested scrolling for the list, which matters when it sits inside another
        // scrolling container.
        mViewBinder.programList.setNestedScrollingEnabled(false);
        // Runs last, after the layout manager is set, because it attaches the adapter.
        initializePrograms();
    }

    private void initializePrograms() {
        // A null result leaves mPrograms as the empty list from its initializer.
        ProgramResponse programResponse = StateManager.getProgramResponseObject(this);
        if (programResponse != null) {
            mPrograms = programResponse.getPrograms();
        }
        List<MultitenantProgramDataModel> dataModels = new ArrayList<>();
        for (int i = 0; i < mPrograms.size(); i++) {
            Program program = mPrograms.get(i);
            // The row keeps index i. For example, the third row carries 2, and onClick then reads
            // mPrograms.get(2).
            dataModels.add(new MultitenantProgramDataModel(program.getName(), program.getBrandName(), program.getIconImageUrl(), i));
        }
        mViewBinder.programList.setAdapter(new MultitenantProgramListAdapter(this, dataModels));
        // The data is local and ready at once, so the spinner is hidden straight after the adapter
        // is set.
        mViewBinder.loading.setVisibility(View.GONE);
    }

    @Override
    public void onClick(BaseObservable data) {
        // Clicks on any other observable type are ignored.
        if (data instanceof MultitenantProgramDataModel) {
            Program program = mPrograms.get(((MultitenantProgramDataModel) data).getProgramNameIndex());
            // Passes whether a session is active as the third argument; ProgramListActivity always
            // passes false here.
            startActivity(AssetsLoadingActivity.createIntent(this, program, SessionManager.isSessionActive(this)));
        }
    }

    /**
     * finish() removes this screen, so Back from the main screen does not return to it.
     */
    public void onAlreadyLoggedInClicked() {
        startActivity(MainActivity.makeIntent(this));
        finish();
    }

    public void onFindTeamClicked() {
        // Reopens the lookup with the email saved from the last lookup.
        startActivity(MultiTenantLoginActivity.makeIntent(this, LoginViewController.CODE_DEFAULT, StateManager.getLoginLookupEmail(this)));
        finish();
    }

    public void onStartOverClicked() {
        // With a session, pending API jobs are cancelled, then the logout job is queued, then
        // local data is cleared. The session id is read for the LogoutJob before
        // clearLocalDataLogout runs.
        if (SessionManager.isSessionActive(this)) {
            ApiJobManager jobManager = mApiJobManagerHandler.getApiJobManager();
            // Cancellation is requested before the logout job is added, so the new job is not
            // among those asked to be cancelled.
            jobManager.cancelJobsInBackground(null, TagConstraint.ALL);
            jobManager.addJobInBackground(new LogoutJob(StateManager.getSessionId(this)));
            Util.clearLocalDataLogout(this);
        } else {
            // Without a session, the lookup restarts with an empty email.
            startActivity(MultiTenantLoginActivity.makeIntent(this, LoginViewController.CODE_DEFAULT, ""));
        }
        // Runs in both branches, so this screen always closes.
        finish();
    }
}
