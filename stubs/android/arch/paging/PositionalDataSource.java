// Stand-in for android.arch.paging.PositionalDataSource (paging-common 1.x, not on Maven Central): what room's
// LimitOffsetDataSource 1.1.1 extends and calls, plus map/mapByPage wrapping as in the original.
package android.arch.paging;

import android.arch.core.util.Function;

import java.util.List;

public abstract class PositionalDataSource<T> extends DataSource<Integer, T> {

    public static class LoadInitialParams {
        public final int requestedStartPosition;
        public final int requestedLoadSize;
        public final int pageSize;
        public final boolean placeholdersEnabled;

        public LoadInitialParams(int requestedStartPosition, int requestedLoadSize, int pageSize,
                                 boolean placeholdersEnabled) {
            this.requestedStartPosition = requestedStartPosition;
            this.requestedLoadSize = requestedLoadSize;
            this.pageSize = pageSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class LoadRangeParams {
        public final int startPosition;
        public final int loadSize;

        public LoadRangeParams(int startPosition, int loadSize) {
            this.startPosition = startPosition;
            this.loadSize = loadSize;
        }
    }

    public abstract static class LoadInitialCallback<T> {
        public abstract void onResult(List<T> data, int position, int totalCount);

        public abstract void onResult(List<T> data, int position);
    }

    public abstract static class LoadRangeCallback<T> {
        public abstract void onResult(List<T> data);
    }

    public abstract void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback);

    public abstract void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback);

    public static int computeInitialLoadPosition(LoadInitialParams params, int totalCount) {
        int position = params.requestedStartPosition;
        int initialLoadSize = params.requestedLoadSize;
        int pageSize = params.pageSize;

        int pageStart = position / pageSize * pageSize;
        // maximum start pos is that which will encompass end of list
        int maximumLoadPage = ((totalCount - initialLoadSize + pageSize - 1) / pageSize) * pageSize;
        pageStart = Math.min(maximumLoadPage, pageStart);
        pageStart = Math.max(0, pageStart);
        return pageStart;
    }

    public static int computeInitialLoadSize(LoadInitialParams params, int initialLoadPosition, int totalCount) {
        return Math.min(totalCount - initialLoadPosition, params.requestedLoadSize);
    }

    @Override
    public <V> PositionalDataSource<V> mapByPage(Function<List<T>, List<V>> function) {
        return new WrapperPositionalDataSource<>(this, function);
    }

    @Override
    public <V> PositionalDataSource<V> map(Function<T, V> function) {
        return mapByPage(createListFunction(function));
    }

    private static class WrapperPositionalDataSource<A, B> extends PositionalDataSource<B> {
        private final PositionalDataSource<A> mSource;
        private final Function<List<A>, List<B>> mListFunction;

        WrapperPositionalDataSource(PositionalDataSource<A> source, Function<List<A>, List<B>> listFunction) {
            mSource = source;
            mListFunction = listFunction;
        }

        @Override
        public void addInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
            mSource.addInvalidatedCallback(onInvalidatedCallback);
        }

        @Override
        public void removeInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
            mSource.removeInvalidatedCallback(onInvalidatedCallback);
        }

        @Override
        public void invalidate() {
            mSource.invalidate();
        }

        @Override
        public boolean isInvalid() {
            return mSource.isInvalid();
        }

        @Override
        public void loadInitial(LoadInitialParams params, final LoadInitialCallback<B> callback) {
            mSource.loadInitial(params, new LoadInitialCallback<A>() {
                @Override
                public void onResult(List<A> data, int position, int totalCount) {
                    callback.onResult(convert(mListFunction, data), position, totalCount);
                }

                @Override
                public void onResult(List<A> data, int position) {
                    callback.onResult(convert(mListFunction, data), position);
                }
            });
        }

        @Override
        public void loadRange(LoadRangeParams params, final LoadRangeCallback<B> callback) {
            mSource.loadRange(params, new LoadRangeCallback<A>() {
                @Override
                public void onResult(List<A> data) {
                    callback.onResult(convert(mListFunction, data));
                }
            });
        }
    }
}
