/*
 * Dagger module that binds AssistantMessagesInteractor to an AssistantInteractor built from the
 * assistant service, the repository and an error handler.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.assistant.AssistantInteractor;
import com.weldatra.advodroid.assistant.AssistantMessagesInteractor;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.Provides;

@dagger.Module
public class AssistantModule {
    @Provides
    AssistantMessagesInteractor provideInteractor(AssistantService service, AssistantRepository repository,
                                                  ErrorHandler errorHandler) {
        return new AssistantInteractor(service, repository, errorHandler);
    }
}
