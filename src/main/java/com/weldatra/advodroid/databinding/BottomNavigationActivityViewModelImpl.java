/*
 * Binds the bottom-navigation layout, which has views but no variables. The public constructor
 * calls mapBindings, which walks the root's hierarchy and fills a ten-slot array: slot 0 holds the
 * root and slots 1 to 9 hold the views listed in the id table. The private constructor casts each
 * slot to its view type and passes it up. The dirty-flag methods follow the ViewDataBinding cycle,
 * but executeBindings only clears the flag because no view takes a bound value.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.weldatra.advodroid.navigationdrawer.NavigationDrawerContentView;

public class BottomNavigationActivityViewModelImpl extends BottomNavigationActivityViewModel {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no include tags, so there is no included-layout table.
        sIncludes = null;
        // This table maps a view id to its slot in the bindings array. Slot 0 is left out because
        // mapBindings fills it with the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.program_logo, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.bottom_navigation, 6);
        sViewsWithIds.put(R.id.assistant_search, 7);
        sViewsWithIds.put(R.id.navigation, 8);
        sViewsWithIds.put(R.id.nav_drawer_content, 9);
    }

    /**
     * Starts as -1, with every bit set, until invalidateAll in the constructor narrows it to the
     * single bit this layout uses.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 10 passed to mapBindings is the array size: the root plus the nine ids in sViewsWithIds.
     * Changing the layout's ids needs both the table and this count updated.
     */
    public BottomNavigationActivityViewModelImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        10,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private BottomNavigationActivityViewModelImpl(DataBindingComponent bindingComponent,
                                                  @NonNull View root,
                                                  @Nullable Object[] bindings
    ) {
        // The indices must match sViewsWithIds. For example, R.id.toolbar maps to 3, so
        // bindings[3] is cast to Toolbar. Index 0 is the drawer root.
        super(
                bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[2],
                (AssistantSearchView) bindings[7],
                (CoordinatorLayout) bindings[1],
                (AHBottomNavigation) bindings[6],
                (DrawerLayout) bindings[0],
                (NavigationDrawerContentView) bindings[9],
                (NavigationView) bindings[8],
                (ImageView) bindings[4],
                (Toolbar) bindings[3],
                (AHBottomNavigationViewPager) bindings[5]
        );
        // Clears the tag on the resolved root view, then setRootTag stores this binding on root so
        // it can be found from the view later.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag because there are no variables to track separately.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so obj is ignored and the result is true for any id.
     */
    public boolean setVariable(int id, @Nullable Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object obj, int id) {
        return false;
    }

    /**
     * Takes the flags and clears them under the lock, so a later hasPendingBindings returns false.
     * No view is updated here.
     */
    protected void executeBindings() {
        long prevDirtyFlags;
        synchronized (this) {
            prevDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
