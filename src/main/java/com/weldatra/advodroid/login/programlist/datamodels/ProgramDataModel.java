/*
 * Observable model for one program row holding its name and list position. Only the name setter
 * notifies bound views, so changing the index alone won't refresh a binding.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.databinding.BaseObservable;
import com.weldatra.advodroid.BR;

public class ProgramDataModel extends BaseObservable {

    public String mProgramName;
    public int mProgramNameIndex;

    /**
     * Both values go through the setters, so the name notification fires at creation.
     */
    public  ProgramDataModel(String programname, int position) {
        setProgramName(programname);
        setProgramNameIndex(position);
    }

    public String getProgramName() {
        return mProgramName;
    }

    public void setProgramName(String programName) {
        this.mProgramName = programName;
        notifyPropertyChanged(BR.programName);
    }

    public int getProgramNameIndex() {
        return mProgramNameIndex;
    }

    public void setProgramNameIndex(int programNameIndex) {
        this.mProgramNameIndex = programNameIndex;
    }
}
