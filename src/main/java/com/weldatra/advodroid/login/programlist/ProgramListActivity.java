/*
 * Asks AdminService for the programs of this app's package on the "android" platform and shows a
 * spinner until the call returns. On success, the whole response is saved as JSON in StateManager,
 * and one row per program is built, holding its name and its index. A tap uses that index to pick
 * the Program and opens AssetsLoadingActivity without a session. handleError hides the spinner and
 * shows the message in a snackbar.
 */
package com.weldatra.advodroid.login.programlist;

import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.databinding.ProgramListBinding;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.SnackBarUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the programs of a single-tenant app; choosing one loads its assets and opens its login.
 */
public class ProgramListActivity extends AppCompatActivity implements ActionCallback {

    @Inject
    AdminService mAdminService;

    ProgramListBinding mViewBinder;
    /**
     * Empty until onProgramsLoaded replaces it; row indices point into this list.
     */
    private List<Program> mPrograms = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(this).component().inject(this);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.program_list_activity);
        mViewBinder.setData(new ProgramListDataModel(getString(R.string.choose_your_program)));
        mViewBinder.programList.setLayoutManager(new LinearLayoutManager(this));
        mViewBinder.programList.setNestedScrollingEnabled(false);

        initializePrograms();
    }

    void initializePrograms() {
        // The spinner is shown before the request. onProgramsLoaded and handleError each hide it.
        mViewBinder.loading.setVisibility(View.VISIBLE);
        // Success is routed to onProgramsLoaded through a method reference, and failures go to a
        // ProgramListErrorListener that holds this activity.
        mAdminService.getPrograms(getPackageName(), "android", this::onProgramsLoaded, new ProgramListErrorListener(this));
    }

    private void onProgramsLoaded(ProgramResponse response) {
        mViewBinder.loading.setVisibility(View.GONE);
        // The full response is persisted as JSON before the rows are built.
        StateManager.setProgramJson(this, JsonUtil.objToString(response));
        mPrograms = response.getPrograms();

        List<ProgramDataModel> dataModels = new ArrayList<>();
        for (int i = 0; i < mPrograms.size(); i++) {
            // Only the name is shown; the index i is what onClick uses to find the Program again.
            dataModels.add(new ProgramDataModel(mPrograms.get(i).getName(), i));
        }
        mViewBinder.programList.setAdapter(new ProgramListAdapter(this, dataModels));
    }

    void handleError(String message) {
        mViewBinder.loading.setVisibility(View.GONE);
        // The message is anchored to the list layout; the two false flags are passed as they are.
        SnackBarUtils.showSnackBar(this, mViewBinder.programListLayout, message, false, false);
    }

    @Override
    public void onClick(BaseObservable data) {
        if (data instanceof ProgramDataModel) {
            // The row's stored index selects the Program from mPrograms.
            openProgram(mPrograms.get(((ProgramDataModel) data).getProgramNameIndex()));
        }
    }

    private void openProgram(Program program) {
        // false is passed as the session flag, unlike the multitenant screen, which passes the
        // current session state.
        startActivity(AssetsLoadingActivity.createIntent(this, program, false));
    }
}
