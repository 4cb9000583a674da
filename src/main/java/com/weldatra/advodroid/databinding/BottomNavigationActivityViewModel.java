/*
 * Holds the views of the bottom-navigation screen as public final fields, so callers reach each
 * view directly instead of looking it up by id. The concrete subclass in this package finds the
 * views in the inflated hierarchy and hands them all to the protected constructor in one call.
 * That constructor forwards the binding component, root view and observed-field count to
 * ViewDataBinding, then stores each view. The layout declares no bindable variables, so this type
 * holds only view references.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.weldatra.advodroid.navigationdrawer.NavigationDrawerContentView;

/**
 * Abstract, so an instance comes only from a subclass that resolves every view first;
 * BottomNavigationActivityViewModelImpl does this from its bindings array.
 */
public abstract class BottomNavigationActivityViewModel extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AssistantSearchView assistantSearch;
    @NonNull
    public final CoordinatorLayout body;
    @NonNull
    public final AHBottomNavigation bottomNavigation;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationDrawerContentView navDrawerContent;
    @NonNull
    public final NavigationView navigation;
    @NonNull
    public final ImageView programLogo;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AHBottomNavigationViewPager viewPager;

    /**
     * Constructor
     */
    protected BottomNavigationActivityViewModel(DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount,
                                                @NonNull AppBarLayout appBarLayout,
                                                @NonNull AssistantSearchView assistantSearchView,
                                                @NonNull CoordinatorLayout body,
                                                @NonNull AHBottomNavigation bottomNavigation,
                                                @NonNull DrawerLayout drawerLayout,
                                                @NonNull NavigationDrawerContentView navDrawerContent,
                                                @NonNull NavigationView navigation,
                                                @NonNull ImageView programLogo,
                                                @NonNull Toolbar toolbar,
                                                @NonNull AHBottomNavigationViewPager viewPager) {

        // super must run first; localFieldCount sizes ViewDataBinding's table of observed objects,
        // and the subclass passes 0 because nothing here is observed.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        // The parameter is named assistantSearchView but is kept in the field assistantSearch.
        this.assistantSearch = assistantSearchView;
        this.body = body;
        this.bottomNavigation = bottomNavigation;
        // In the subclass this is bindings[0], the root of the layout, so the drawer wraps every
        // other view held here.
        this.drawerLayout = drawerLayout;
        this.navDrawerContent = navDrawerContent;
        this.navigation = navigation;
        this.programLogo = programLogo;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
