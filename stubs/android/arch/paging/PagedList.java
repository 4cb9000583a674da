// Stand-in for android.arch.paging.PagedList (paging-common 1.x, not on Maven Central): a list of the items loaded so
// far from a PositionalDataSource, without placeholders. The initial page loads on the building (background) thread;
// loadAround(index) loads further pages on the disk-IO executor and applies them on the main thread; the boundary
// callbacks fire as in the original (zero items, or an empty page at the front/end once items near it are accessed).
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, where PagedList is abstract and built through a public PagedList.Builder
 * with fetch and notify executors, this class is concrete, has only a package-private constructor,
 * fetches on ArchTaskExecutor's disk-IO pool, notifies on the main thread, and lacks getters such
 * as getConfig and getPositionOffset.
 */
public class PagedList<T> extends AbstractList<T> {

    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;
        /**
         * Nothing in this stub reads this flag, although true is the Builder's default: size()
         * counts only loaded items and the initial load is asked with placeholders off, whereas
         * the library's list with placeholders on also counts unloaded positions, which read as
         * null.
         */
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;

        private Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        public static final class Builder {
            private int mPageSize = -1;
            private int mPrefetchDistance = -1;
            private int mInitialLoadSizeHint = -1;
            private boolean mEnablePlaceholders = true;

            public Builder setPageSize(int pageSize) {
                mPageSize = pageSize;
                return this;
            }

            public Builder setPrefetchDistance(int prefetchDistance) {
                mPrefetchDistance = prefetchDistance;
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                mEnablePlaceholders = enablePlaceholders;
                return this;
            }

            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                mInitialLoadSizeHint = initialLoadSizeHint;
                return this;
            }

            public Config build() {
                if (mPageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                if (mPrefetchDistance < 0) {
                    mPrefetchDistance = mPageSize;
                }
                if (mInitialLoadSizeHint < 0) {
                    mInitialLoadSizeHint = mPageSize * 3;
                }
                if (!mEnablePlaceholders && mPrefetchDistance == 0) {
                    throw new IllegalArgumentException("Placeholders and prefetch are the only ways"
                            + " to trigger loading of more data in the PagedList, so either"
                            + " placeholders must be enabled, or prefetch distance must be > 0.");
                }
                return new Config(mPageSize, mPrefetchDistance, mEnablePlaceholders, mInitialLoadSizeHint);
            }
        }
    }

    public abstract static class BoundaryCallback<T> {
        public void onZeroItemsLoaded() {
        }

        public void onItemAtFrontLoaded(T itemAtFront) {
        }

        public void onItemAtEndLoaded(T itemAtEnd) {
        }
    }

    /**
     * Only onInserted is ever called by this stub; the library also calls onChanged when loaded
     * data replaces placeholders.
     */
    public abstract static class Callback {
        public abstract void onChanged(int position, int count);

        public abstract void onInserted(int position, int count);

        public abstract void onRemoved(int position, int count);
    }

    private final PositionalDataSource<T> mDataSource;
    private final Config mConfig;
    private final BoundaryCallback<T> mBoundaryCallback;
    private final ArrayList<T> mStorage = new ArrayList<>();
    private final ArrayList<WeakReference<Callback>> mCallbacks = new ArrayList<>();

    // data source position of element 0
    private int mPositionOffset;
    private int mNumberPrepended;
    private int mNumberAppended;
    private int mLastLoad;
    private volatile boolean mDetached;
    private Thread mInitThread;

    private boolean mPrependWorkerRunning;
    private boolean mAppendWorkerRunning;
    private int mPrependItemsRequested;
    private int mAppendItemsRequested;

    private int mLowestIndexAccessed = Integer.MAX_VALUE;
    private int mHighestIndexAccessed = Integer.MIN_VALUE;
    private boolean mBoundaryCallbackBeginDeferred;
    private boolean mBoundaryCallbackEndDeferred;

    PagedList(PositionalDataSource<T> dataSource, Config config, BoundaryCallback<T> boundaryCallback,
              Object initialKey) {
        mDataSource = dataSource;
        mConfig = config;
        mBoundaryCallback = boundaryCallback;
        int position = initialKey == null ? 0 : (Integer) initialKey;
        mInitThread = Thread.currentThread();
        mDataSource.loadInitial(
                new PositionalDataSource.LoadInitialParams(position, config.initialLoadSizeHint, config.pageSize, false),
                new PositionalDataSource.LoadInitialCallback<T>() {
                    @Override
                    public void onResult(List<T> data, int position, int totalCount) {
                        onResult(data, position);
                    }

                    @Override
                    public void onResult(final List<T> data, final int position) {
                        if (mDataSource.isInvalid()) {
                            detach();
                        } else if (Thread.currentThread() == mInitThread) {
                            onInitialResult(data, position);
                        } else {
                            ArchTaskExecutor.getInstance().postToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    onInitialResult(data, position);
                                    dispatchInserted(0, data.size());
                                }
                            });
                        }
                    }
                });
        mInitThread = null;
    }

    // immutable snapshot
    private PagedList(PagedList<T> source) {
        mDataSource = null;
        mConfig = source.mConfig;
        mBoundaryCallback = null;
        mStorage.addAll(source.mStorage);
        mPositionOffset = source.mPositionOffset;
        mNumberPrepended = source.mNumberPrepended;
        mNumberAppended = source.mNumberAppended;
        mLastLoad = source.mLastLoad;
        mDetached = true;
    }

    private void onInitialResult(List<T> data, int position) {
        mStorage.addAll(data);
        mPositionOffset = position;
        mLastLoad = position + data.size() / 2;
        if (mBoundaryCallback != null && mStorage.isEmpty()) {
            ArchTaskExecutor.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    mBoundaryCallback.onZeroItemsLoaded();
                }
            });
        }
    }

    @Override
    public T get(int index) {
        return mStorage.get(index);
    }

    @Override
    public int size() {
        return mStorage.size();
    }

    public Object getLastKey() {
        return mLastLoad;
    }

    public boolean isDetached() {
        return mDetached;
    }

    public void detach() {
        mDetached = true;
    }

    public List<T> snapshot() {
        return new PagedList<>(this);
    }

    public void loadAround(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
        }
        mLastLoad = index + mPositionOffset;
        if (mDataSource == null) {
            return;
        }
        mLowestIndexAccessed = Math.min(mLowestIndexAccessed, index);
        mHighestIndexAccessed = Math.max(mHighestIndexAccessed, index);

        int prependItems = mConfig.prefetchDistance - index;
        int appendItems = index + mConfig.prefetchDistance - mStorage.size();
        mPrependItemsRequested = Math.max(prependItems, mPrependItemsRequested);
        if (mPrependItemsRequested > 0) {
            schedulePrepend();
        }
        mAppendItemsRequested = Math.max(appendItems, mAppendItemsRequested);
        if (mAppendItemsRequested > 0) {
            scheduleAppend();
        }
        ArchTaskExecutor.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                tryDispatchBoundaryCallbacks();
            }
        });
    }

    private void schedulePrepend() {
        if (mPrependWorkerRunning) {
            return;
        }
        mPrependWorkerRunning = true;
        final int end = mPositionOffset;
        if (end <= 0) {
            // nothing before the first item: an empty page, as the original reports it
            ArchTaskExecutor.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    onPageResult(true, new ArrayList<T>());
                }
            });
            return;
        }
        final int start = Math.max(0, end - mConfig.pageSize);
        loadRange(true, start, end - start);
    }

    private void scheduleAppend() {
        if (mAppendWorkerRunning) {
            return;
        }
        mAppendWorkerRunning = true;
        loadRange(false, mPositionOffset + mStorage.size(), mConfig.pageSize);
    }

    private void loadRange(final boolean prepend, final int start, final int count) {
        ArchTaskExecutor.getInstance().executeOnDiskIO(new Runnable() {
            @Override
            public void run() {
                if (isDetached()) {
                    return;
                }
                if (mDataSource.isInvalid()) {
                    detach();
                    return;
                }
                mDataSource.loadRange(new PositionalDataSource.LoadRangeParams(start, count),
                        new PositionalDataSource.LoadRangeCallback<T>() {
                            @Override
                            public void onResult(final List<T> data) {
                                if (mDataSource.isInvalid()) {
                                    detach();
                                    return;
                                }
                                ArchTaskExecutor.getInstance().postToMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onPageResult(prepend, data);
                                    }
                                });
                            }
                        });
            }
        });
    }

    // main thread
    private void onPageResult(boolean prepend, List<T> page) {
        if (isDetached()) {
            return;
        }
        int count = page.size();
        if (count == 0) {
            // nothing returned from source: stop loading in this direction (the worker flag stays set)
            if (mBoundaryCallback != null && !mStorage.isEmpty()) {
                if (prepend) {
                    mBoundaryCallbackBeginDeferred = true;
                } else {
                    mBoundaryCallbackEndDeferred = true;
                }
                tryDispatchBoundaryCallbacks();
            }
            return;
        }
        if (prepend) {
            mStorage.addAll(0, page);
            mPositionOffset -= count;
            mNumberPrepended += count;
            mLowestIndexAccessed += count;
            mHighestIndexAccessed += count;
            dispatchInserted(0, count);
            mPrependItemsRequested -= count;
            mPrependWorkerRunning = false;
            if (mPrependItemsRequested > 0) {
                schedulePrepend();
            }
        } else {
            int position = mStorage.size();
            mStorage.addAll(page);
            mNumberAppended += count;
            dispatchInserted(position, count);
            mAppendItemsRequested -= count;
            mAppendWorkerRunning = false;
            if (mAppendItemsRequested > 0) {
                scheduleAppend();
            }
        }
    }

    private void tryDispatchBoundaryCallbacks() {
        boolean dispatchBegin = mBoundaryCallbackBeginDeferred && mLowestIndexAccessed <= mConfig.prefetchDistance;
        boolean dispatchEnd = mBoundaryCallbackEndDeferred
                && mHighestIndexAccessed >= size() - 1 - mConfig.prefetchDistance;
        if (dispatchBegin) {
            mBoundaryCallbackBeginDeferred = false;
            mBoundaryCallback.onItemAtFrontLoaded(mStorage.get(0));
        }
        if (dispatchEnd) {
            mBoundaryCallbackEndDeferred = false;
            mBoundaryCallback.onItemAtEndLoaded(mStorage.get(mStorage.size() - 1));
        }
    }

    public void addWeakCallback(List<T> previousSnapshot, Callback callback) {
        if (previousSnapshot != null && previousSnapshot != this) {
            PagedList<T> snapshot = (PagedList<T>) previousSnapshot;
            int newlyPrepended = mNumberPrepended - snapshot.mNumberPrepended;
            int newlyAppended = mNumberAppended - snapshot.mNumberAppended;
            if (newlyPrepended > 0) {
                callback.onInserted(0, newlyPrepended);
            }
            if (newlyAppended > 0) {
                callback.onInserted(size() - newlyAppended, newlyAppended);
            }
        }
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            if (mCallbacks.get(i).get() == null) {
                mCallbacks.remove(i);
            }
        }
        mCallbacks.add(new WeakReference<>(callback));
    }

    public void removeWeakCallback(Callback callback) {
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            Callback current = mCallbacks.get(i).get();
            if (current == null || current == callback) {
                mCallbacks.remove(i);
            }
        }
    }

    private void dispatchInserted(int position, int count) {
        if (count == 0) {
            return;
        }
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            Callback callback = mCallbacks.get(i).get();
            if (callback != null) {
                callback.onInserted(position, count);
            }
        }
    }
}
