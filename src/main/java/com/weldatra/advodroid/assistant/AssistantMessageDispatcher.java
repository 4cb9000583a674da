package com.weldatra.advodroid.assistant;

import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.assistant.adapter.AssistantAdapter;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the messages of the interactor to the adapter; nothing is shown any more once shut down.
 */
public class AssistantMessageDispatcher {
    private final AssistantAdapter mAdapter;
    private MessageAddListener mMessageAddListener;
    private boolean mShutdown;

    public AssistantMessageDispatcher(AssistantAdapter adapter, MessageAddListener messageAddListener) {
        mAdapter = adapter;
        mMessageAddListener = messageAddListener;
    }

    /**
     * Shows the given list in place of the current one
     */
    public void dispatch(List<AssistantMessageModel> messages) {
        if (mShutdown) {
            return;
        }
        final List<AssistantMessageModel> oldItems = new ArrayList<>();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            oldItems.add(mAdapter.getItem(i));
        }
        final List<AssistantMessageModel> newItems = new ArrayList<>(messages);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return oldItems.get(oldItemPosition) == newItems.get(newItemPosition)
                        || oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            }
        });
        mAdapter.updateItems(newItems);
        diffResult.dispatchUpdatesTo(mAdapter);
        notifyMessageAdded();
    }

    /**
     * Shows the given messages after the current ones
     */
    public void addAll(List<AssistantMessageModel> messages) {
        if (mShutdown) {
            return;
        }
        mAdapter.addAll(new ArrayList<>(messages));
        notifyMessageAdded();
    }

    public AssistantMessageModel getItemAt(int position) {
        return mAdapter.getItem(position);
    }

    public void remove(int position) {
        if (mShutdown) {
            return;
        }
        mAdapter.removeItem(position);
    }

    public void shutdown() {
        mShutdown = true;
        mMessageAddListener = null;
    }

    private void notifyMessageAdded() {
        if (mMessageAddListener != null) {
            mMessageAddListener.onMessageAdded();
        }
    }
}
