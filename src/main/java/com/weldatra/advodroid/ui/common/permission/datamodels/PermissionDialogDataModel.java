/*
 * Holds the title, description and a resource id for a permission dialog as observable
 * data-binding state. Each setter stores its value and then notifies bound views of just that one
 * property, so only the changed field is refreshed.
 */
package com.weldatra.advodroid.ui.common.permission.datamodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.weldatra.advodroid.BR;

public class PermissionDialogDataModel extends BaseObservable {

    private String mTitle;
    private String mDescription;
    private int mResourceId;

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
        // generated binding id of "title"
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
        // generated binding id of "description"
        notifyPropertyChanged(BR.description);
    }

    @Bindable
    public int getResourceId() {
        return mResourceId;
    }

    /**
     * Any int is stored as given; until this is called the field holds the int default of zero.
     */
    public void setResourceId(final int resourceId) {
        this.mResourceId = resourceId;
        // generated binding id of "resourceId"
        notifyPropertyChanged(BR.resourceId);
    }
}
