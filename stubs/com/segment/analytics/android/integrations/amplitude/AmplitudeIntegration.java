// Stand-in for the Segment Amplitude integration (analytics-integration-amplitude, not on Maven Central). The
// Amplitude SDK can't be had, so the factory creates no integration (the served Analytics 4.3.1 logs
// "Factory ... couldn't create integration" and carries on without it).
package com.segment.analytics.android.integrations.amplitude;

import com.segment.analytics.Analytics;
import com.segment.analytics.ValueMap;
import com.segment.analytics.integrations.Integration;

public final class AmplitudeIntegration {
    public static final Integration.Factory FACTORY = new Integration.Factory() {
        @Override
        public Integration<?> create(ValueMap settings, Analytics analytics) {
            return null;
        }

        @Override
        public String key() {
            return "Amplitude";
        }
    };

    private AmplitudeIntegration() {
    }
}
