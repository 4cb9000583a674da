/*
 * Turns the callback-style AdminService and AssistantService requests into RxJava Singles. Each
 * Single.create sends the request when subscribed, passes the success callback's value to
 * onSuccess, and passes the VolleyError from ApiErrorListener to onError. No scheduler is set
 * here, so the request starts on the subscribing thread, which AssistantDataRepository makes an io
 * thread.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;

import io.reactivex.Single;

import javax.inject.Inject;

public class RemoteAssistantDataSource {

    private final AdminService mAdminService;
    private final AssistantService mAssistantService;

    @Inject
    public RemoteAssistantDataSource(AdminService adminService, AssistantService assistantService) {
        this.mAdminService = adminService;
        this.mAssistantService = assistantService;
    }

    public Single<AssistantBootStrapResponse> fetchAssistantBootstrap(String userId) {
        // The current program id is read from StateManager inside the lambda, so each subscription
        // uses the id current at that moment, not at construction. The whole bootstrap response is
        // emitted as is.
        return Single.create(e -> mAdminService.getAssistantBootstrap(StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()), userId, e::onSuccess, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                e.onError(volleyError);
            }
        }));
    }

    public Single<AssistantMessageResponse> search(String query, String endpoint) {
        // Only parsedResponse of the service reply is emitted; under RxJava 2, a null
        // parsedResponse arrives as a NullPointerException error.
        return Single.create(e -> mAssistantService.searchV3(query, endpoint, (searchResponse) -> e.onSuccess(searchResponse.parsedResponse), new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                e.onError(volleyError);
            }
        }));
    }

    public Single<AssistantMessageResponse> searchWithEndpoint(String endPoint) {
        return Single.create(e -> mAssistantService.searchWithEndpointV3(endPoint, (searchResponse) -> e.onSuccess(searchResponse.parsedResponse), new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                e.onError(volleyError);
            }
        }));
    }

    public Single<AssistantMessageResponse> getSearchHistory() {
        // Follows the same pattern as the searches, with no query or endpoint, using the V3
        // history call.
        return Single.create(e -> mAssistantService.getSearchHistoryV3((searchResponse) -> {
            e.onSuccess(searchResponse.parsedResponse);
        }, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                e.onError(volleyError);
            }
        }));
    }
}
