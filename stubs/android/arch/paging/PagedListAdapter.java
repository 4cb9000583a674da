// Stand-in for android.arch.paging.PagedListAdapter (paging-runtime 1.x, not on Maven Central): shows the current
// PagedList, follows its page loads, and on submitList diffs snapshots of the old and new lists with the served
// DiffUtil on a background thread, as the original's AsyncPagedListDiffer does (recyclerview's AsyncListDiffer diffs
// plain lists and cannot follow a PagedList that grows while shown).
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> mDiffCallback;
    private PagedList<T> mPagedList;
    private PagedList<T> mSnapshot;
    private int mMaxScheduledGeneration;

    private final PagedList.Callback mPagedListCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count, null);
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }
    };

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        mDiffCallback = diffCallback;
    }

    @SuppressWarnings("unchecked")
    public void submitList(final PagedList<T> pagedList) {
        if (pagedList == mPagedList) {
            return;
        }
        final int runGeneration = ++mMaxScheduledGeneration;
        if (pagedList == null) {
            int removedCount = getItemCount();
            if (mPagedList != null) {
                mPagedList.removeWeakCallback(mPagedListCallback);
                mPagedList = null;
            } else {
                mSnapshot = null;
            }
            notifyItemRangeRemoved(0, removedCount);
            return;
        }
        if (mPagedList == null && mSnapshot == null) {
            mPagedList = pagedList;
            pagedList.addWeakCallback(null, mPagedListCallback);
            notifyItemRangeInserted(0, pagedList.size());
            return;
        }
        if (mPagedList != null) {
            mPagedList.removeWeakCallback(mPagedListCallback);
            mSnapshot = (PagedList<T>) mPagedList.snapshot();
            mPagedList = null;
        }
        final PagedList<T> oldSnapshot = mSnapshot;
        final PagedList<T> newSnapshot = (PagedList<T>) pagedList.snapshot();
        // The diff runs on the architecture components' disk-IO pool here, whereas the library
        // runs it on the differ config's background executor.
        ArchTaskExecutor.getInstance().executeOnDiskIO(new Runnable() {
            @Override
            public void run() {
                final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                    @Override
                    public int getOldListSize() {
                        return oldSnapshot.size();
                    }

                    @Override
                    public int getNewListSize() {
                        return newSnapshot.size();
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        // Both snapshots are compared position by position, placeholders included,
                        // so the item callback can receive null for an unloaded position; the
                        // library's paged differ diffs only the loaded span between leading and
                        // trailing placeholders and shifts the updates by the leading-placeholder
                        // count.
                        return mDiffCallback.areItemsTheSame(oldSnapshot.get(oldItemPosition),
                                newSnapshot.get(newItemPosition));
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        return mDiffCallback.areContentsTheSame(oldSnapshot.get(oldItemPosition),
                                newSnapshot.get(newItemPosition));
                    }

                    @Override
                    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                        return mDiffCallback.getChangePayload(oldSnapshot.get(oldItemPosition),
                                newSnapshot.get(newItemPosition));
                    }
                });
                ArchTaskExecutor.getInstance().postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMaxScheduledGeneration == runGeneration) {
                            mSnapshot = null;
                            mPagedList = pagedList;
                            result.dispatchUpdatesTo(PagedListAdapter.this);
                            pagedList.addWeakCallback(newSnapshot, mPagedListCallback);
                        }
                    }
                });
            }
        });
    }

    protected T getItem(int position) {
        if (mPagedList == null) {
            if (mSnapshot == null) {
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            }
            return mSnapshot.get(position);
        }
        mPagedList.loadAround(position);
        return mPagedList.get(position);
    }

    @Override
    public int getItemCount() {
        PagedList<T> list = getCurrentList();
        return list == null ? 0 : list.size();
    }

    public PagedList<T> getCurrentList() {
        return mSnapshot != null ? mSnapshot : mPagedList;
    }
}
