/*
 * Binds a MultitenantProgramListDataModel and a MultitenantProgamListActivity click handler to the
 * program-list layout. Setters and model property changes only set bits in mDirtyFlags and request
 * a rebind. executeBindings then copies and clears the bits and updates only the views tied to
 * them. A non-blank programName shows the current-program row and its title and swaps the margins
 * of findOtherTeam and title. Three listeners, built in the constructor and attached on the first
 * pass, send clicks on currentProgram, findOtherTeam and startOver to whichever handler is set at
 * click time.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class MultitenantProgramListBindingImpl extends MultitenantProgramListBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by resource id; each value is the view's slot in the bindings array, after
        // the tagged views in slots 0 to 9.
        sViewsWithIds.put(R.id.loading, 10);
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.arrow, 12);
        sViewsWithIds.put(R.id.choose_program, 13);
        sViewsWithIds.put(R.id.program_list, 14);
        sViewsWithIds.put(R.id.find_team_icon_container, 15);
        sViewsWithIds.put(R.id.find_team_icon, 16);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback58;

    public MultitenantProgramListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots, 0 through 16, matching the indexes used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MultitenantProgramListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the data model at index 0; the click handler is a plain
        // variable with no change listener.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.support.v4.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on slots 0 to 9 once mapBindings has used them to find the views.
        this.brandName.setTag(null);
        this.currentProgram.setTag(null);
        this.currentProgramTitle.setTag(null);
        this.findOtherTeam.setTag(null);
        this.findTeamIconBorder.setTag(null);
        this.programImage.setTag(null);
        this.programListLayout.setTag(null);
        this.programName.setTag(null);
        this.startOver.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback58 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone passes every view-writing mask in executeBindings (0x51, 0x45, 0x40,
                // 0x41, 0x49, 0x61), so the first pass sets every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed all set bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than data and clickhandler return false and change nothing.
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel) variable);
        }
        else if (BR.clickhandler == variableId) {
            setClickhandler((com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel Data) {
        // Moves the property-change registration of local field 0 to the new model, so its later
        // changes arrive in onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setClickhandler(com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity Clickhandler) {
        // The handler is not observed, and its bit 0x2 is in no mask of executeBindings: each
        // click branch reads mClickhandler when the click happens, so a new handler takes effect
        // without rewriting views.
        this.mClickhandler = Clickhandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickhandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel Data, int fieldId) {
        // BR._all sets the whole-model bit; each named property sets only its own bit, so a
        // brandName change (0x10) rewrites just the brandName text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.programName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.programImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.brandName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so bits set by a change during this pass lead to
            // a later pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBrandName = null;
        int currentProgramVisibility = 0;
        java.lang.String dataTitle = null;
        java.lang.String currentProgramProgramName = null;
        float bottomMarginFloat = 0f;
        float topMarginFloat = 0f;
        com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel Data = mData;
        boolean showCurrentProgram = false;
        com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity clickhandler = mClickhandler;
        java.lang.String currentProgramProgramImageUrl = null;

        // 0x7d is every bit except the handler's 0x2; each getter is read only when a relevant bit
        // is set, and with a null model all strings stay null.
        if (((dirtyFlags & 0x7dL) != 0)) {

                // 0x61 is 0x40 | 0x20 | 0x1: first pass, title change or new model.
                if (((dirtyFlags & 0x61L) != 0)) {
                        if (Data != null) {
                            // read data.title
                            dataTitle = Data.getTitle();
                        }
                }
                // 0x51 covers the brandName bit 0x10 plus the same two shared bits.
                if (((dirtyFlags & 0x51L) != 0)) {
                        if (Data != null) {
                            // read data.brandName
                            dataBrandName = Data.getBrandName();
                        }
                }
                // 0x49 covers the programImageUrl bit 0x8.
                if (((dirtyFlags & 0x49L) != 0)) {
                        if (Data != null) {
                            // read data.programImageUrl
                            currentProgramProgramImageUrl = Data.getProgramImageUrl();
                        }
                }
                // 0x45 covers the programName bit 0x4; isNotBlank is false for a null, empty or
                // whitespace-only name, so a null model or a name of two spaces hides the
                // current-program row.
                if (((dirtyFlags & 0x45L) != 0)) {
                        if (Data != null) {
                            // read data.programName
                            currentProgramProgramName = Data.getProgramName();
                        }


                        // read org.apache.commons.lang3.StringUtils.isNotBlank(data.programName)
                        showCurrentProgram = org.apache.commons.lang3.StringUtils.isNotBlank(currentProgramProgramName);
                    if((dirtyFlags & 0x45L) != 0) {
                        if(showCurrentProgram) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                        }
                    }
                        // read StringUtils.isNotBlank(data.programName) ? View.VISIBLE : View.GONE
                        currentProgramVisibility = showCurrentProgram ? View.VISIBLE : View.GONE;
                        // With a name, findOtherTeam's bottom margin takes
                        // login_multitenant_program_list_margin_top and title's top margin takes
                        // login_screen_editor_min_height; without one the two dimensions swap
                        // places. getDimension returns pixels, read from each view's own
                        // Resources.
                        bottomMarginFloat = showCurrentProgram ? this.findOtherTeam.getResources().getDimension(R.dimen.login_multitenant_program_list_margin_top) : this.findOtherTeam.getResources().getDimension(R.dimen.login_screen_editor_min_height);
                        topMarginFloat = showCurrentProgram ? this.title.getResources().getDimension(R.dimen.login_screen_editor_min_height) : this.title.getResources().getDimension(R.dimen.login_multitenant_program_list_margin_top);
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, dataBrandName);
        }
        // Visibility, both margins and the programName text all follow the 0x45 bits, so they
        // always change together.
        if ((dirtyFlags & 0x45L) != 0) {

            this.currentProgram.setVisibility(currentProgramVisibility);
            this.currentProgramTitle.setVisibility(currentProgramVisibility);
            com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel.setBottomMargin(this.findOtherTeam, bottomMarginFloat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.programName, currentProgramProgramName);
            com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel.setTopMargin(this.title, topMarginFloat);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on the first pass and never reattached; each listener reads
            // mClickhandler at click time.
            this.currentProgram.setOnClickListener(mCallback57);
            this.findOtherTeam.setOnClickListener(mCallback58);
            this.startOver.setOnClickListener(mCallback59);
        }
        // 0x41 is the first pass or a new model only; these helpers get the model itself, possibly
        // null, and a single property change does not rerun them.
        if ((dirtyFlags & 0x41L) != 0) {

            com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel.initIconBorder(this.findTeamIconBorder, Data);
            com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel.initStartOver(this.startOver, Data);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The image setter belongs to MultitenantProgramDataModel and is also used by the row
            // binding.
            com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel.setProgramImageData(this.programImage, currentProgramProgramImageUrl);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch checks the handler for null, so clicks before setClickhandler do nothing; a
        // source id other than 1, 2 or 3 matches no case and has no effect.
        switch(sourceId) {
            case 3: {
                // clickhandler != null
                boolean clickhandlerJavaLangObjectNull = false;
                // clickhandler
                com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity clickhandler = mClickhandler;


                clickhandlerJavaLangObjectNull = (clickhandler) != (null);
                if (clickhandlerJavaLangObjectNull) {
                    clickhandler.onStartOverClicked();
                }

                    break;
            }
            case 1: {
                // clickhandler != null
                boolean clickhandlerJavaLangObjectNull = false;
                // clickhandler
                com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity clickhandler = mClickhandler;


                clickhandlerJavaLangObjectNull = (clickhandler) != (null);
                if (clickhandlerJavaLangObjectNull) {
                    clickhandler.onAlreadyLoggedInClicked();
                }

                    break;
            }
            case 2: {
                // clickhandler != null
                boolean clickhandlerJavaLangObjectNull = false;
                // clickhandler
                com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity clickhandler = mClickhandler;


                clickhandlerJavaLangObjectNull = (clickhandler) != (null);
                if (clickhandlerJavaLangObjectNull) {
                    clickhandler.onFindTeamClicked();
                }

                    break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): clickhandler
        flag 2 (0x4L): data.programName
        flag 3 (0x8L): data.programImageUrl
        flag 4 (0x10L): data.brandName
        flag 5 (0x20L): data.title
        flag 6 (0x40L): initial binding
    flag mapping end*/
}
