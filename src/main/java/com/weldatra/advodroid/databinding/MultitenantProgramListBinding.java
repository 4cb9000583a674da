/*
 * Declares the view fields and the two variables of the program-list layout binding and leaves
 * both setters abstract. The constructor takes every view already located by the subclass and
 * stores it in a public final field, so callers reach views directly, for example programList for
 * the RecyclerView. mData holds the list's MultitenantProgramListDataModel and mClickhandler the
 * MultitenantProgamListActivity; both stay null until their setters run.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class MultitenantProgramListBinding extends ViewDataBinding {
    public final android.widget.ImageView arrow;
    public final android.widget.TextView brandName;
    public final android.widget.TextView chooseProgram;
    public final android.widget.LinearLayout currentProgram;
    public final android.widget.TextView currentProgramTitle;
    public final android.widget.LinearLayout findOtherTeam;
    public final android.widget.ImageView findTeamIcon;
    public final android.widget.ImageView findTeamIconBorder;
    public final android.widget.FrameLayout findTeamIconContainer;
    public final android.widget.ProgressBar loading;
    public final android.widget.ImageView programImage;
    public final android.support.v7.widget.RecyclerView programList;
    public final android.support.design.widget.CoordinatorLayout programListLayout;
    public final android.widget.TextView programName;
    public final android.support.v4.widget.NestedScrollView scrollview;
    public final android.widget.TextView startOver;
    public final android.widget.TextView title;
    // variables
    protected com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity mClickhandler;
    protected com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel mData;

    protected MultitenantProgramListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView arrow
        , android.widget.TextView brandName
        , android.widget.TextView chooseProgram
        , android.widget.LinearLayout currentProgram
        , android.widget.TextView currentProgramTitle
        , android.widget.LinearLayout findOtherTeam
        , android.widget.ImageView findTeamIcon
        , android.widget.ImageView findTeamIconBorder
        , android.widget.FrameLayout findTeamIconContainer
        , android.widget.ProgressBar loading
        , android.widget.ImageView programImage
        , android.support.v7.widget.RecyclerView programList
        , android.support.design.widget.CoordinatorLayout programListLayout
        , android.widget.TextView programName
        , android.support.v4.widget.NestedScrollView scrollview
        , android.widget.TextView startOver
        , android.widget.TextView title
    ) {
        // localFieldCount is the number of observable variables the subclass tracks, passed
        // unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.arrow = arrow;
        this.brandName = brandName;
        this.chooseProgram = chooseProgram;
        this.currentProgram = currentProgram;
        this.currentProgramTitle = currentProgramTitle;
        this.findOtherTeam = findOtherTeam;
        this.findTeamIcon = findTeamIcon;
        this.findTeamIconBorder = findTeamIconBorder;
        this.findTeamIconContainer = findTeamIconContainer;
        this.loading = loading;
        this.programImage = programImage;
        this.programList = programList;
        this.programListLayout = programListLayout;
        this.programName = programName;
        this.scrollview = scrollview;
        this.startOver = startOver;
        this.title = title;
    }
    /**
     * Abstract, so the subclass ties each setter to its own dirty bit and rebind request.
     */
    public abstract void setClickhandler(com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity Clickhandler);
    public abstract void setData(com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel Data);

}
