/*
 * A custom FrameLayout that inflates a data-binding layout into itself and lets callers bind data
 * to it afterwards. Every constructor ends in init, so the binding exists whether the view is
 * created from code or from XML. initData must then be called before the layout shows any data or
 * handles clicks.
 */
package com.weldatra.advodroid.navigationdrawer;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.databinding.NavigationDrawerViewModel;
import com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel;

public class NavigationDrawerContentView extends FrameLayout {

    private NavigationDrawerViewModel mViewBinder;

    public NavigationDrawerContentView(Context context) {
        super(context);
        init(context);
    }

    public NavigationDrawerContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigationDrawerContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NavigationDrawerContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the inflated layout is added as this view's child. The
        // returned binding is kept so initData can fill it later.
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.navigation_drawer_content_view, this, true);
    }

    /**
     * Sets the activity as the binding's click handler and the data model as its data. The bound
     * layout then reads the model's observable properties and refreshes whenever its setters
     * notify.
     */
    public void initData(MainActivity activity, NavigationDrawerDataModel dataModel){
        mViewBinder.setClickHandler(activity);
        mViewBinder.setData(dataModel);
    }
}
