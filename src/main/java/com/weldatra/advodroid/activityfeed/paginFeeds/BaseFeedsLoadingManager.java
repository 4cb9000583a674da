package com.weldatra.advodroid.activityfeed.paginFeeds;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.paging.PagedList;
import android.databinding.ObservableBoolean;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base for feed loaders. It observes a lifecycle so that the subscriptions held in
 * compositeDisposable end when that lifecycle is destroyed.
 */
public abstract class BaseFeedsLoadingManager implements LifecycleObserver {

    /*
     * The LiveData of feed list items
     */
    protected LiveData<PagedList<BaseCardModel>> mPagedCardsModelListLiveData;

    /*
     * The pagination configuration for the feed
     */
    protected PagedList.Config mPagedListConfiguration;
    protected ItemsLoadListener mItemsLoadListener;

    /*
     * Flag that indicates when data is refreshing
     */
    private ObservableBoolean mRefreshing = new ObservableBoolean();

    /*
     * Flag that indicates when data is loading
     */
    private ObservableBoolean mLoading = new ObservableBoolean();

    /**
     * After onDestroy disposes this container, any disposable added later is disposed at once, so
     * requests started after destroy never deliver results.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Subclasses set this after a server fetch completes. Nothing here resets it.
     */
    protected boolean fetched;

    public BaseFeedsLoadingManager(ItemsLoadListener mItemsLoadListener) {
        this.mItemsLoadListener = mItemsLoadListener;
    }

    /*
     * Method that gets the observable flag of data refreshing
     * @return The observable flag of data whether refreshing or not
     */
    public ObservableBoolean getRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing.set(refreshing);
    }

    public ObservableBoolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading.set(loading);
    }

    public void setFetched(boolean fetched) {
        this.fetched = fetched;
    }

    /*
     * Method that gets the all items of the feeds
     * @return The all the items of the feeds
     */
    public LiveData<PagedList<BaseCardModel>> getPagedCardsModelListLiveData() {
        return mPagedCardsModelListLiveData;
    }

    /*
     * Disposes pending subscriptions when the observed lifecycle is destroyed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        compositeDisposable.dispose();
    }

    /**
     * Implementations must add their subscription to compositeDisposable so it is disposed along
     * with the lifecycle.
     */
    public abstract void fetchFeedFromServer();
}
