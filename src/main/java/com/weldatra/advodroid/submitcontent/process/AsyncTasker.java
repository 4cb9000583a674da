package com.weldatra.advodroid.submitcontent.process;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs {@link #doTask(String...)} off the main thread behind a progress dialog with the given message,
 * then hands the result to {@link #onAsynTaskComplete(Object)} on the main thread.
 */
public abstract class AsyncTasker<T> extends AsyncTask<String, Void, T> {

    private Context mContext;
    private String mProgressMessage;
    private ProgressDialog mProgressDialog;

    public AsyncTasker(Context context, String progressMessage) {
        mContext = context;
        mProgressMessage = progressMessage;
    }

    public abstract T doTask(String... params);

    public abstract void onAsynTaskComplete(T result);

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage(mProgressMessage);
            mProgressDialog.show();
        }
    }

    @Override
    protected T doInBackground(String... params) {
        return doTask(params);
    }

    @Override
    protected void onPostExecute(T result) {
        super.onPostExecute(result);
        if (isHostGone()) {
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        onAsynTaskComplete(result);
    }

    private boolean isHostGone() {
        if (!(mContext instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) mContext;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
