/*
 * Event carrying an authentication-flow pill with its list position and whether it is selected;
 * all three fields are public and stay mutable after construction.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

public class PillNavigationEvent {
    public AuthenticationFlowResponse.Pill mPill;
    public int mPosition;
    public boolean mIsSelected;

    public PillNavigationEvent(final AuthenticationFlowResponse.Pill pill, final int position, final boolean isSelected) {
        mPill = pill;
        mPosition = position;
        mIsSelected = isSelected;
    }
}
