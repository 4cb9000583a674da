/*
 * Binds a SubmitContentViewModel and a SubmissionHandler to the submission media layout. Each
 * setter sets a dirty bit and requests a rebind. executeBindings copies the bits and clears them
 * under a lock, then writes the model's texts, hints and visibilities into the views, choosing by
 * content type. The text watchers and the click listener are attached only on a full invalidation.
 * Two inverse listeners copy typed title and description text back into the model, and a click on
 * the preview container goes to whichever handler is set at click time.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.ShimmerFrameLayout;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;

import org.apache.commons.lang3.StringUtils;

public class SubmissionMediaViewModelImpl extends SubmissionMediaViewModel implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id map to their slot in the array that mapBindings fills, so each index must
     * match the cast passed to the super constructor; for example, R.id.progress maps to 11 and
     * becomes the ProgressBar argument.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataContainer, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.shimmerLayout, 12);
        sViewsWithIds.put(R.id.shimmerImage, 13);
        sViewsWithIds.put(R.id.shimmerText1, 14);
        sViewsWithIds.put(R.id.shimmerText2, 15);
        sViewsWithIds.put(R.id.shimmerText3, 16);
        sViewsWithIds.put(R.id.shimmerTitle, 17);
        sViewsWithIds.put(R.id.shimmerTitle1, 18);
        sViewsWithIds.put(R.id.shimmerDesc, 19);
        sViewsWithIds.put(R.id.shimmerDesc1, 20);
        sViewsWithIds.put(R.id.shimmerDesc2, 21);
    }

    // variables
    private long mDirtyFlags = -1L;

    public SubmissionMediaViewModelImpl( DataBindingComponent bindingComponent,  View root) {
        // 22 is the size of the bindings array, covering every index from 0 to 21 that is cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private SubmissionMediaViewModelImpl(DataBindingComponent bindingComponent,  View root, Object[] bindings
                 ) {
        // The local field count is 0, so no observable is registered and changes made inside the
        // model are not watched; only calling setData again refreshes the views.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (EditText) bindings[9]
                , (EditText) bindings[8]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[1]
                , (View) bindings[2]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (ProgressBar) bindings[11]
                , (ScrollView) bindings[0]
                , (View) bindings[19]
                , (View) bindings[20]
                , (View) bindings[21]
                , (View) bindings[13]
                , (ShimmerFrameLayout) bindings[12]
                , (View) bindings[14]
                , (View) bindings[15]
                , (View) bindings[16]
                , (View) bindings[17]
                , (View) bindings[18]
                , (TextView) bindings[5]
                );
        // Clears the tag on each view that was located through the layout's binding tags rather
        // than by id, once that view has been captured.
        this.changeContent.setTag(null);
        this.contentDescription.setTag(null);
        this.contentTitle.setTag(null);
        this.info.setTag(null);
        this.notesColorPalette.setTag(null);
        this.paletteDivider.setTag(null);
        this.preview.setTag(null);
        this.previewContainer.setTag(null);
        this.scrollView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full pass, which is also the pass that attaches the listeners
        // guarded by bit 4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already satisfies both the 6 mask and
            // the 4 mask in executeBindings, so every block runs.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.clickHandler == variableId) {
            setClickHandler((SubmissionHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((SubmitContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(SubmissionHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 1 is tested by no block in executeBindings, because the click callback reads
            // mClickHandler when the click arrives; a new handler therefore needs no view update.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setData(SubmitContentViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 2 is inside mask 6, so the next pass rewrites every text, hint and visibility.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, because the local field count is 0, so there is never a change to
        // handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets a fresh bit for a later pass, and that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPreviewCardTitle = null;
        java.lang.String dataDescriptionText = null;
        java.lang.String dataContentTitle = null;
        java.lang.String dataContentInfo = null;
        SubmitContentViewModel data = mData;
        java.lang.String dataTitleHint = null;
        java.lang.String dataAction = null;
        SubmissionHandler clickHandler = mClickHandler;
        int dataDefaultImageRes = 0;
        int contentTitleVisibility = 0;
        int previewContainerVisibility = 0;
        int paletteVisibility = 0;
        int infoVisibility = 0;
        java.lang.String dataPreviewUrl = null;
        java.lang.String dataDescriptionHint = null;
        SubmitContentType dataContentType = null;

        if ((dirtyFlags & 6L) != 0) {
            // With null data every string stays null, the image resource stays 0 and the content
            // type stays null. Both type tests are then false, which shows the title and the
            // preview and hides the palette, and the info view is hidden because isNotBlank(null)
            // is false.
            if (data != null) {
                dataPreviewCardTitle = data.mPreviewCardTitle;
                dataDescriptionText = data.mDescriptionText;
                dataContentTitle = data.getContentTitle();
                dataContentType = data.mContentType;
                dataTitleHint = data.mTitleHint;
                dataAction = data.getAction();
                dataDefaultImageRes = data.getDefaultImageRes();
                dataDescriptionHint = data.mDescriptionHint;
                dataContentInfo = data.getContentInfo();
                dataPreviewUrl = data.getPreviewUrl();
            }
            boolean dataContentTypeIsNote = dataContentType == SubmitContentType.NOTE;
            boolean dataContentTypeIsImage = dataContentType == SubmitContentType.IMAGE;
            // Whitespace-only info such as "  " counts as absent and hides the info view.
            boolean dataContentInfoNotBlank = StringUtils.isNotBlank(dataContentInfo);
            if((dirtyFlags & 6L) != 0) {
                if(dataContentTypeIsNote) {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 256L;
                }
                else {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 128L;
                }
            }
            if((dirtyFlags & 6L) != 0) {
                if(dataContentTypeIsImage) {
                        dirtyFlags |= 16L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }
            if ((dirtyFlags & 6L) != 0) {
                if(dataContentInfoNotBlank) {
                        dirtyFlags |= 1024L;
                }
                else {
                        dirtyFlags |= 512L;
                }
            }
            // images have no separate title; notes show the color palette instead of the preview
            contentTitleVisibility = dataContentTypeIsImage ? View.GONE : View.VISIBLE;
            previewContainerVisibility = dataContentTypeIsNote ? View.GONE : View.VISIBLE;
            paletteVisibility = dataContentTypeIsNote ? View.VISIBLE : View.GONE;
            infoVisibility = dataContentInfoNotBlank ? View.VISIBLE : View.GONE;
        }

        // Example: a NOTE with info "2 MB" hides previewContainer, shows the palette and the
        // divider, leaves the title visible and shows "2 MB" in a visible info view.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.changeContent, dataAction);
            this.contentDescription.setHint(dataDescriptionHint);
            // The adapter skips the write when the text already matches, so a rebind does not
            // disturb text the user is editing.
            TextViewBindingAdapter.setText(this.contentDescription, dataDescriptionText);
            this.contentTitle.setHint(dataTitleHint);
            TextViewBindingAdapter.setText(this.contentTitle, dataPreviewCardTitle);
            this.contentTitle.setVisibility(contentTitleVisibility);
            TextViewBindingAdapter.setText(this.info, dataContentInfo);
            this.info.setVisibility(infoVisibility);
            this.notesColorPalette.setVisibility(paletteVisibility);
            // The palette is set up with the data even when it is hidden or the data is null.
            SubmissionMediaView.setupColorPalette(this.notesColorPalette, data);
            this.paletteDivider.setVisibility(paletteVisibility);
            // With no data this passes a null URL and resource 0, together with the progress bar
            // used while loading.
            SubmissionMediaView.loadPreview(this.preview, this.progress, dataPreviewUrl, dataDefaultImageRes);
            this.previewContainer.setVisibility(previewContainerVisibility);
            TextViewBindingAdapter.setText(this.text, dataContentTitle);
        }
        // This block runs only on a full invalidation, normally the first pass, so the listeners
        // are attached once and are not attached again when the data changes.
        if ((dirtyFlags & 4L) != 0) {
            // The InverseBindingListener is passed as the text-changed hook, so each edit of the
            // field calls its onChange.
            TextViewBindingAdapter.setTextWatcher(this.contentDescription, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentDescriptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.contentTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentTitleandroidTextAttrChanged);
            this.previewContainer.setOnClickListener(mCallback1);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The handler is read at click time so the latest one is used; with a null handler the
        // click is ignored, and sourceId is ignored because there is only one callback.
        SubmissionHandler clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onActionButtonClicked();
        }
    }
    /**
     * Runs on every edit of the description. It writes mDescriptionText directly without setting a
     * dirty bit, so no rebind follows and no loop forms; with null data the edit is dropped.
     */
    private InverseBindingListener contentDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited description back to data
            EditText contentDescription = SubmissionMediaViewModelImpl.this.contentDescription;
            SubmitContentViewModel data = mData;
            boolean dataJavaLangObjectNull = false;
            java.lang.String contentDescriptionGetTextString = null;

            contentDescriptionGetTextString = TextViewBindingAdapter.getTextString(contentDescription);
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.mDescriptionText = contentDescriptionGetTextString;
            }
        }
    };
    /**
     * Saves the title into mPreviewCardTitle, the field that contentTitle displays, which is not
     * getContentTitle, since that value feeds the text view.
     */
    private InverseBindingListener contentTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited title back to data
            SubmitContentViewModel data = mData;
            java.lang.String contentTitleGetTextString = null;
            EditText contentTitle = SubmissionMediaViewModelImpl.this.contentTitle;
            boolean dataJavaLangObjectNull = false;

            contentTitleGetTextString = TextViewBindingAdapter.getTextString(contentTitle);
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.mPreviewCardTitle = contentTitleGetTextString;
            }
        }
    };
    // Listeners for bindings
    private final View.OnClickListener mCallback1;

}
