package com.weldatra.advodroid.assistant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.network.PlainConsumer;

import org.apache.commons.lang3.StringUtils;

/**
 * Search bar of the assistant: a query field and a send button.
 */
public class AssistantSearchView extends FrameLayout {

    private EditText mQueryView;
    private ImageView mSendView;
    private PlainConsumer<String> mOnSendListener;

    public AssistantSearchView(Context context) {
        super(context);
        init(context);
    }

    public AssistantSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AssistantSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.assistant_search_view, this, true);
        mQueryView = findViewById(R.id.search_query);
        mSendView = findViewById(R.id.search_send);

        mSendView.setOnClickListener(v -> sendQuery());
        mQueryView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendQuery();
                return true;
            }
            return false;
        });
    }

    private void sendQuery() {
        String query = mQueryView.getText().toString().trim();
        if (StringUtils.isBlank(query) || mOnSendListener == null || !mSendView.isEnabled()) {
            return;
        }
        mQueryView.setText("");
        mOnSendListener.accept(query);
    }

    public void setOnSendListener(PlainConsumer<String> onSendListener) {
        mOnSendListener = onSendListener;
    }

    public void setOnTextClickListener(OnClickListener listener) {
        mQueryView.setOnClickListener(listener);
    }

    public ImageView getSendView() {
        return mSendView;
    }

    public EditText getQueryView() {
        return mQueryView;
    }
}
