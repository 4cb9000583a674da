/*
 * Loads a paged activity feed for a filter type and/or channel. A LiveData paged list is built
 * from the repository's data source factory, and the server fetch starts at construction. When
 * paging reaches the last loaded card, the next batch is requested from the server, keyed by that
 * card's id. lastItemId keeps the same end card from asking twice. The refreshing and loading
 * flags, and the ItemsLoadListener, report progress and errors. All subscriptions go into the
 * shared CompositeDisposable and are disposed when the activity is destroyed.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.support.v4.app.FragmentActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.NoSuchElementException;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class FeedsLoadingManager extends BaseFeedsLoadingManager {

    @Inject
    FeedRepository mFeedRepository;

    FragmentActivity mActivity;
    String mChannelId, mLocation,mUserId;
    private String lastItemId;

    private FeedFilter currentFilter;

    public FeedsLoadingManager(ItemsLoadListener itemsLoadListener,FragmentActivity activity, FeedFilter currentFilter, String channelId, String location, String userId) {
        super(itemsLoadListener);

        // mFeedRepository is set here, so injection must come before initFeeds, which reads it.
        WeldaTraApplication.getInstance().component().inject(this);

        // Registering as an observer lets the activity's ON_DESTROY dispose the pending requests.
        activity.getLifecycle().addObserver(this);

        mActivity = activity;
        mChannelId = channelId;
        mLocation = location;
        mUserId = userId;
        this.currentFilter = currentFilter;

        // There are no placeholders, so the list only grows as data arrives. Pages hold 20 items,
        // and access within 10 of the loaded end triggers more loading. After the first 20 cards,
        // reaching about index 10 starts the next load.
        mPagedListConfiguration = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .setInitialLoadSizeHint(20)
                .setPrefetchDistance(10)
                .build();

        initFeeds();
    }

    /*
     * Method that initializes the feed
     */
    public void initFeeds() {
        initPagedListList();
        fetchFeedFromServer();
    }

    /*
     * Method that sets the paged list
     * 1. Builds the paged list from the repository's data source factory
     * 2. Requests the next page when the end of the list is reached
     */
    public void initPagedListList() {
        setLoading(false);

        // At least one of filter or channel is needed to pick the data source. If both are null,
        // this throws before any data source is built.
        if(currentFilter == null && mChannelId == null){
            throw new IllegalArgumentException("Should be init atliast one of parameters");
        }

        mPagedCardsModelListLiveData = new LivePagedListBuilder<>(mFeedRepository.getCardsModelsFactory(
                currentFilter != null ? currentFilter.getType() : null,
                mChannelId,
                new FeedModelConverter(mActivity, mChannelId, mLocation, mUserId)
                ), mPagedListConfiguration)
                .setBoundaryCallback(new PagedList.BoundaryCallback<BaseCardModel>() {
                    @Override
                    public void onZeroItemsLoaded() {
                        super.onZeroItemsLoaded();
                    }

                    @Override
                    public void onItemAtFrontLoaded(BaseCardModel itemAtFront) {

                        super.onItemAtFrontLoaded(itemAtFront);
                    }

                    @Override
                    public void onItemAtEndLoaded(BaseCardModel itemAtEnd) {
                        super.onItemAtEndLoaded(itemAtEnd);
                        // Paging from the server applies when there is no filter or the filter
                        // allows it. Comparing with lastItemId stops repeated end callbacks for
                        // the same card from sending duplicate requests.
                        if((currentFilter == null || currentFilter.isPaginationSupported())
                                && !StringUtils.equals(lastItemId, itemAtEnd.getCardId())){
                            loadRange(itemAtEnd.getCardId());
                            // This is set after loadRange starts. Its callbacks are delivered
                            // later on the main thread, so loadRange's error handler sees this id
                            // when it checks.
                            lastItemId = itemAtEnd.getCardId();
                        }
                    }
                })
                .setInitialLoadKey(0)
                .build();
    }

    /*
     * Method that fetches the feed from the server
     * and updates the refreshing and fetched flags
     */
    @Override
    public void fetchFeedFromServer() {
        // On success, refreshing turns off and fetched is set.
        compositeDisposable.add(mFeedRepository.fetchFeed(currentFilter != null ? currentFilter.getType() : null, mChannelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Timber.d("feeds updated");
                    setRefreshing(false);
                    setFetched(true);
                }, (error) -> {
                    // A NoSuchElementException is reported as a load with null items, not as an
                    // error. Refreshing turns off in both cases.
                    if (error instanceof NoSuchElementException)
                        mItemsLoadListener.onItemsLoaded(null);
                    else {
                        mItemsLoadListener.onLoadError(error.getMessage());
                        Timber.d("feeds update error");
                    }
                    setRefreshing(false);
                }));
    }

    public void loadRange(String requestId) {
        // The loading flag stays on until fetchNext completes or fails.
        setLoading(true);
        compositeDisposable.add(mFeedRepository.fetchNext(currentFilter != null ? currentFilter.getType() : null, mChannelId, requestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Timber.d("next feeds loaded");
                    setLoading(false);
                }, (error) -> {
                    Timber.d("next feeds loading error");
                    // After another kind of failure, clearing lastItemId lets the same end card
                    // request the range again. A NoSuchElementException keeps the id, so that card
                    // does not retry. The id is cleared only if no newer request has replaced it.
                    if (!(error instanceof NoSuchElementException) && StringUtils.equals(lastItemId, requestId)) {
                        lastItemId = null;
                    }
                    setLoading(false);
                }));
    }
}
