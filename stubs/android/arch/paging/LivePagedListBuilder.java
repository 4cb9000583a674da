// Stand-in for android.arch.paging.LivePagedListBuilder (paging-runtime 1.x, not on Maven Central): as in the
// original, a ComputableLiveData builds a PagedList from a fresh DataSource on the disk-IO executor, and builds a new
// one (from the last accessed position) whenever that DataSource is invalidated, e.g. by Room's InvalidationTracker.
package android.arch.paging;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;

/**
 * This builder has no setFetchExecutor and no constructor taking a bare page size, both of which
 * the library's LivePagedListBuilder offers; which thread runs compute() is left to
 * ComputableLiveData.
 */
public final class LivePagedListBuilder<Key, Value> {
    private Key mInitialLoadKey;
    private final PagedList.Config mConfig;
    private final DataSource.Factory<Key, Value> mDataSourceFactory;
    private PagedList.BoundaryCallback<Value> mBoundaryCallback;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        if (dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        mDataSourceFactory = dataSourceFactory;
        mConfig = config;
    }

    public LivePagedListBuilder<Key, Value> setInitialLoadKey(Key key) {
        mInitialLoadKey = key;
        return this;
    }

    public LivePagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        mBoundaryCallback = boundaryCallback;
        return this;
    }

    public LiveData<PagedList<Value>> build() {
        final Key initialLoadKey = mInitialLoadKey;
        final PagedList.Config config = mConfig;
        final PagedList.BoundaryCallback<Value> boundaryCallback = mBoundaryCallback;
        final DataSource.Factory<Key, Value> dataSourceFactory = mDataSourceFactory;
        return new ComputableLiveData<PagedList<Value>>() {
            private PagedList<Value> mList;
            private DataSource<Key, Value> mDataSource;

            private final DataSource.InvalidatedCallback mCallback = new DataSource.InvalidatedCallback() {
                @Override
                public void onInvalidated() {
                    invalidate();
                }
            };

            @SuppressWarnings("unchecked")
            @Override
            protected PagedList<Value> compute() {
                Object initializeKey = initialLoadKey;
                if (mList != null) {
                    initializeKey = mList.getLastKey();
                }
                do {
                    if (mDataSource != null) {
                        mDataSource.removeInvalidatedCallback(mCallback);
                    }
                    mDataSource = dataSourceFactory.create();
                    mDataSource.addInvalidatedCallback(mCallback);
                    // only positional data sources exist in this stand-in
                    mList = new PagedList<>((PositionalDataSource<Value>) (DataSource<?, Value>) mDataSource,
                            config, boundaryCallback, initializeKey);
                } while (mList.isDetached());
                return mList;
            }
        }.getLiveData();
    }
}
