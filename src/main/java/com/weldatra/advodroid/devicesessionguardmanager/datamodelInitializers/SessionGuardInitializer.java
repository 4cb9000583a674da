package com.weldatra.advodroid.devicesessionguardmanager.datamodelInitializers;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.advodroid.job.ApiJobManager;

/**
 * Utility class for consuming external managers to set login flow via binded XML view
 */

public class SessionGuardInitializer {

    /**
     * Initializes datamodel object used in binded login flow view
     * @param isRegisterStage whether the login flow is in the registration stage
     * @param jobManager job manager used for the signout job
     * @return an instance of SessionGuardModel with registration stage set and necessary properties
     */
    public static SessionGuardModel initializeSessionGuardModel(boolean isRegisterStage, ApiJobManager jobManager) {
        // Every call returns a new model. The keyguard stage stays false and the login type stays
        // null until they are set. A null jobManager makes sign-out skip the logout job.
        SessionGuardModel sessionGuardModel = new SessionGuardModel();
        sessionGuardModel.setIsRegisterStage(isRegisterStage);
        sessionGuardModel.setApiJobManager(jobManager);
        return sessionGuardModel;
    }
}
