/*
 * Drives the assistant's message list. It records user queries and asks the repository or service
 * for search results, history or paged notifications. Every result goes through onResponse, which
 * keeps the messages list and the dispatcher in step. initialize must run before anything that
 * reaches onResponse, because it creates the dispatcher, and sendQuery only reaches the network
 * after initBootStrap has delivered an endpoint. A single progressModel row is added by
 * showLoading and removed by hideLoading or by the next onResponse, while errors become ERROR rows
 * whose callback can remove the row and repeat the request.
 */
package com.weldatra.advodroid.assistant;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.Error;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.assistant.adapter.AssistantAdapter;
import com.weldatra.advodroid.assistant.adapter.TouchModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.processor.ConsequentItemProcessor;
import com.weldatra.advodroid.assistant.processor.DateItemProcessor;
import com.weldatra.advodroid.assistant.processor.NotificationItemProcessor;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;
import com.weldatra.advodroid.util.EventQueue;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AssistantInteractor implements AssistantMessagesInteractor {
    private AssistantService assistantService;
    protected AssistantMessageDispatcher dispatcher;
    /**
     * Interactor-side copy of the rows; onResponse and hideLoading change it together with the
     * dispatcher so their positions match.
     */
    private List<AssistantMessageModel> messages = new ArrayList<>();
    private AssistantMessageObserver observer;
    private AssistantBootStrap mAssistantBootStrap;
    private AssistantRepository mAssistantRepository;

    private Handler mainHandler;

    private DateItemProcessor dateItemProcessor = new DateItemProcessor();
    private ConsequentItemProcessor consequentItemProcessor = new ConsequentItemProcessor();
    protected NotificationItemProcessor notificationItemProcessor = new NotificationItemProcessor();
    protected Meta mCurrentPageMeta;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * One instance is reused for every loading row; it is found again with indexOf and removed,
     * and showLoading only changes its type.
     */
    private AssistantMessageModel progressModel = new AssistantMessageModel(AssistantMessageModel.Type.PROGRESS_SEARCH);

    /**
     * Set in initialize; chooses between the processing path and the plain add path in onResponse.
     */
    private boolean requiresMessageProcessing;
    private ErrorHandler mErrorHandler;

    public AssistantInteractor(AssistantService assistantService, AssistantRepository assistantRepository, ErrorHandler errorHandler) {
        this.assistantService = assistantService;
        this.mAssistantRepository = assistantRepository;
        this.mErrorHandler = errorHandler;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void initialize(AssistantAdapter assistantAdapterV3, MessageAddListener messageAddListener, boolean requiresMessageProcessing) {
        assistantAdapterV3.setUserActionInteractor(this);
        this.requiresMessageProcessing = requiresMessageProcessing;
        this.dispatcher = new AssistantMessageDispatcher(assistantAdapterV3, messageAddListener);
    }

    public void notificationItemClicked(AssistantMessageModel assistantMessageModel, int i) {
        // A click reaches the observer only when one is set and EventQueue.trigger(CLICK) returns
        // true; otherwise it is dropped.
        if (this.observer != null && EventQueue.getInstance().trigger(EventQueue.CLICK)) {
            this.observer.onNotificationItemClicked(assistantMessageModel, i);
        }
    }

    public void quickAccessItemClicked(ApiButtonModel apiButtonModel) {
        if (this.observer != null && EventQueue.getInstance().trigger(EventQueue.CLICK)) {
            this.observer.onQuickAccessItemClicked(apiButtonModel);
        }
    }

    public void presetSearch(String text, String endPoint) {
        // The user's text is shown first, so it sits above the progress row that the request then
        // adds.
        onResponse(listOf(new AssistantMessageModel(text, AssistantMessageModel.Type.USER)));
        sendCustomQueryWithEndpoint(endPoint);
        notifyQuerySent();
    }

    public void sendQuery(final String text) {
        onResponse(listOf(new AssistantMessageModel(text, AssistantMessageModel.Type.USER)));
        // If the bootstrap has not arrived yet, sendQueryInternal only logs and returns, so the
        // user row appears but no request or loader follows; notifyQuerySent still runs.
        sendQueryInternal(text);
        notifyQuerySent();
    }

    public void setMessageObserver(AssistantMessageObserver assistantMessageObserver) {
        this.observer = assistantMessageObserver;
    }


    public void initBootStrap(AssistantBootstrapEntity.BootstrapTypesEnum bte) {
        // Loads asynchronously; until it completes, mAssistantBootStrap stays null and
        // sendQueryInternal does nothing.
        mCompositeDisposable.add(mAssistantRepository.getBootstrapData(bte.getType())
                .subscribe(assistantBootStrap -> {
                    mAssistantBootStrap = assistantBootStrap;
                }, throwable -> Timber.e(throwable)));
    }

    public void getHistory(AssistantBootstrapEntity.BootstrapTypesEnum bte) {
        mCompositeDisposable.add(mAssistantRepository.getSearchHistory(bte)
                .subscribe(assistantMessageResponse -> {
                    if (assistantMessageResponse != null && assistantMessageResponse.hasItems()) {
                        // Existing rows are cleared only when the history has items, so an empty
                        // history leaves the list untouched.
                        this.messages.clear();
                        onResponse(assistantMessageResponse.messageItems);
                    }
                }, throwable -> {
                    Context context = WeldaTraApplication.getInstance();
                    mErrorHandler.handle(throwable, apiErrorResponse -> {
                        // Only the clear callback is supplied, so only the 1001 branch of
                        // handleApiErrors gets an action: it removes the error row, passes the
                        // remaining list back through onResponse and fetches the history again.
                        handleApiErrors(context, apiErrorResponse, null, item -> {
                            this.messages.remove(item);
                            this.onResponse(this.messages);
                            getHistory(bte);
                        }, null);
                    });
                }));
    }

    public void getNotifications(int pageSize, boolean isRefreshing) {
        // Forgetting the old meta restarts paging; isRefreshing is passed on as the showLoader
        // argument.
        mCurrentPageMeta = null;
        getPagedNotification(pageSize, 1, isRefreshing);
    }

    public void getMoreNotification(int pageSize) {
        showLoading(AssistantMessageModel.Type.PROGRESS_NOTIFICATION);
        // The next page is one past the last page received, e.g. meta page 3 gives 4; with no meta
        // yet it is 1.
        int pageNumberToFetch = mCurrentPageMeta != null ? 1 + mCurrentPageMeta.getPage().getNumber() : 1;
        getPagedNotification(pageSize, pageNumberToFetch, false);
    }

    public void getPagedNotification(int pageSize, int pageToFetch, boolean showLoader) {
        assistantService.getNotifications(pageSize, pageToFetch, showLoader, assistantMessageResponse -> {
            if (assistantMessageResponse != null) {
                mCurrentPageMeta = assistantMessageResponse.meta;
                if (assistantMessageResponse.hasItems()) {
                    // observer is called here without a null check, so setMessageObserver must
                    // have run before notifications are requested.
                    observer.onResponse();
                    sendBottomNavCounterUpdateEvent(assistantMessageResponse.meta.getPage().getTotalItemCount());
                    // Items are processed against the page meta before onResponse adds them.
                    notificationItemProcessor.processNotifications(assistantMessageResponse.messageItems, assistantMessageResponse.meta, showLoader);
                    // Page 1 replaces the list and later pages append, e.g. a refresh through
                    // getNotifications clears, while getMoreNotification after page 1 adds page 2
                    // at the end.
                    if (pageToFetch == 1) {
                        this.messages.clear();
                    }
                    onResponse(assistantMessageResponse.messageItems);
                } else {
                    // An empty page removes the loader, tells the observer and resets the counter
                    // to 0; a null response changes nothing.
                    hideLoading();
                    observer.onResponseEmpty();
                    sendBottomNavCounterUpdateEvent(0);
                }
            }
        }, new ApiErrorListener() {
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                // Any error removes the progress row; timeouts and server errors also report to
                // the observer, while no-network is left to the base listener.
                hideLoading();
            }

            protected void handleNoNetwork(ApiErrorResponse apiErrorResponse) {
                super.handleNoNetwork(apiErrorResponse);
            }

            protected void handleTimeOut(ApiErrorResponse apiErrorResponse) {
                super.handleTimeOut(apiErrorResponse);
                observer.onError();
            }

            protected void handleServerError(ApiErrorResponse apiErrorResponse) {
                super.handleServerError(apiErrorResponse);
                observer.onError();
            }
        });
    }

    private void sendQueryInternal(String query) {
        if (mAssistantBootStrap == null) {
            Timber.d("AssistantBootStrap didn't init");
            return;
        }

        // The loader is added before the request so that onResponse can swap it for the results.
        showLoading(AssistantMessageModel.Type.PROGRESS_SEARCH);
        mCompositeDisposable.add(mAssistantRepository.search(query, mAssistantBootStrap.getEndpoint())
                .subscribe(assistantResponse -> {
                    if (assistantResponse != null ) {
                        onResponse(assistantResponse.messageItems);
                    }
                }, t -> mErrorHandler.handle(t, apiErrorResponse -> {
                    Context context = WeldaTraApplication.getInstance();
                    mErrorHandler.handle(t, response -> {
                        handleApiErrors(context, response, null, item -> {
                            this.messages.remove(item);
                            this.onResponse(this.messages);
                            // A retry reuses the same query and again depends on the bootstrap
                            // being set.
                            sendQueryInternal(query);
                        }, null);
                    });
                })));
    }

    private void sendCustomQueryWithEndpoint(String endPoint) {
        showLoading(AssistantMessageModel.Type.PROGRESS_SEARCH);
        mCompositeDisposable.add(mAssistantRepository.searchWithEndpoint(endPoint)
                .subscribe(assistantResponse -> {
                    // Unlike sendQueryInternal, a response with no items adds nothing here.
                    if (assistantResponse != null && assistantResponse.hasItems()) {
                        onResponse(assistantResponse.messageItems);
                    }
                }, t -> {
                    Context context = WeldaTraApplication.getInstance();
                    mErrorHandler.handle(t, response -> {
                        handleApiErrors(context, response, null, item -> {
                            this.messages.remove(item);
                            this.onResponse(this.messages);
                            sendCustomQueryWithEndpoint(endPoint);
                        }, null);
                    });
                }));
    }

    private void handleApiErrors(Context context, ApiErrorResponse apiErrorResponse, PlainConsumer retryConsumer, PlainConsumer clearConsumer, PlainConsumer model404) {
        // Codes other than 1002, 1000 and 1001 add no row.
        switch (apiErrorResponse.errorCode) {
            case 1002:
                String message = "";
                // The first error's title is preferred; a blank title falls back to a string
                // resource.
                if (apiErrorResponse.hasErrors())
                    message = apiErrorResponse.getErrors().get(0).getTitle();
                if (StringUtils.isBlank(message)) {
                    if (apiErrorResponse.errorCode == 400) {
                        message = context.getString(R.string.common_error_bad_request);
                    } else {
                        message = context.getString(R.string.api_404_error);
                    }
                }
                // The row carries model404 as its action, and the error is also sent to analytics.
                onResponse(listOf(new AssistantMessageModel(message, AssistantMessageModel.Type.ERROR, new Error(false, model404))));
                trackSearchError(apiErrorResponse);
                break;
            case 1000:
                // Offline gets the retry consumer and 1001 below gets the clear consumer, each
                // wrapped in an Error attached to the row.
                onResponse(listOf(new AssistantMessageModel(context.getString(R.string.assistant_error, new Object[]{context.getString(R.string.network_offline)}), AssistantMessageModel.Type.ERROR, new Error(false, retryConsumer))));
                break;
            case 1001:
                onResponse(listOf(new AssistantMessageModel(context.getString(R.string.assistant_error, new Object[]{context.getString(R.string.assistant_error_try_again)}), AssistantMessageModel.Type.ERROR, new Error(true, clearConsumer))));
                break;
        }
    }

    protected void onResponse(List<AssistantMessageModel> list) {
        if (!list.isEmpty()) {
            // A list holding only the progress row does not notify the observer, e.g. showLoading
            // passes [progress] and stays silent, while [progress, X] or any list without the
            // loader triggers onResponse.
            if (this.observer != null && (!list.contains(this.progressModel) || list.size() > 1)) {
                this.observer.onResponse();
            }
            if (this.requiresMessageProcessing) {
                // The old loader is removed before the start index is taken, so the index points
                // at the first new item: with 4 rows plus a trailing loader, the loader goes, the
                // index is 4 and processing starts there.
                this.messages.remove(this.progressModel);
                int lastMessageIndex = this.messages.size();
                this.messages.addAll(list);
                dispatcher.dispatch(processMessages(this.messages, lastMessageIndex));
                return;
            }
            // The loader's position is read before removal so the same position can be removed
            // from the dispatcher, e.g. a loader at 3 means dispatcher.remove(3), and then the new
            // items are appended.
            int indexOf = this.messages.indexOf(this.progressModel);
            this.messages.remove(this.progressModel);
            this.messages.addAll(list);
            if (indexOf >= 0) {
                dispatcher.remove(indexOf);
            }
            dispatcher.addAll(list);
        }
    }


    private void notifyQuerySent() {
        if (this.observer != null) {
            this.observer.onQuerySent();
        }
    }

    /**
     * Has no body here, so the counter calls above do nothing unless a subclass overrides it.
     */
    public void sendBottomNavCounterUpdateEvent(int number) {
    }

    private List<AssistantMessageModel> processMessages(List<AssistantMessageModel> list, int indexToProcessFrom) {
        // Consecutive-item processing runs first and its result goes to the date processor; both
        // start at the same index.
        return this.dateItemProcessor.process(this.consequentItemProcessor.process(list, indexToProcessFrom), indexToProcessFrom);
    }

    private List<AssistantMessageModel> listOf(AssistantMessageModel... assistantMessageModelArr) {
        // Copies into an ArrayList, so the result is resizable, unlike the fixed-size
        // Arrays.asList view.
        return new ArrayList<>(Arrays.asList(assistantMessageModelArr));
    }

    private void trackSearchError(VolleyError volleyError) {
        // The status code is reported when a network response exists, otherwise "-1".
        AssistantAnalytics.track("ADV:Search:Search:error", "-1", volleyError.networkResponse != null ? String.valueOf(volleyError.networkResponse.statusCode) : "-1");
    }

    public void shutdown() {
        dispatcher.shutdown();

        // Disposing stops the repository subscriptions added above; the assistantService
        // notification callbacks are not part of this container.
        mCompositeDisposable.dispose();

        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onItemDismiss(int position) {
        if (this.observer != null) {
            // The item is read before dispatcher.remove, so the observer and the messages list get
            // the row that was at that position.
            this.observer.onItemRemoved(dispatcher.getItemAt(position), position);
        }
        this.messages.remove(dispatcher.getItemAt(position));
        dispatcher.remove(position);
    }
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Declines every move.
        return false;
    }

    public TouchModel getTouchModel(int i) {
        // Reads the interactor's own messages list by index, not the dispatcher.
        return this.messages.get(i);
    }

    public void showLoading(AssistantMessageModel.Type type) {
        // Changing the type of the shared instance also changes a loader that is already shown.
        this.progressModel.type = type;
        onResponse(listOf(this.progressModel));
    }

    public void hideLoading() {
        int indexOf = this.messages.indexOf(this.progressModel);
        // Does nothing when no loader is shown; otherwise the same index is removed from both
        // lists.
        if (indexOf >= 0) {
            this.messages.remove(indexOf);
            dispatcher.remove(indexOf);
        }
    }

}
