/*
 * Sends onboarding events carrying the caller's location and question id, plus the current program
 * membership, advocate, program and brand ids from StateManager.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;

public class OnboardingAnalytics {

    /**
     * Overload for events tied to no question; question_id is passed as null.
     */
    public static void track(String eventName, String location) {
        track(null, eventName, location);
    }

    public static void track(String questionId, String eventName, String location) {
        // The ids are read on every call, so they reflect the program that is current when the
        // event is sent.
        WeldaTraApplication context = WeldaTraApplication.getInstance();
        String programMembershipId = StateManager.getCurrentProgramMembershipId(context);
        String advocateId = StateManager.getProfileId(context);
        String programId = StateManager.getCurrentProgramId(context);
        String brandId = StateManager.getBrandId(context);

        BehaviorAnalytics.builder()
            .put("location", location)
            .put("advocate_id", advocateId)
            .put("program_membership_id", programMembershipId)
            .put("program_id", programId)
            .put("brand_id", brandId)
            .put("question_id", questionId)
            .track(eventName);
    }
}
