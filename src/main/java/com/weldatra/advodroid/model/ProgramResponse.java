/*
 * Gson wrapper for a response listing programs.
 */
package com.weldatra.advodroid.model;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ProgramResponse {
    private List<Program> programs;

    public ProgramResponse() {

    }

    /**
     * A missing list is replaced once with an empty one, so callers never get null and can iterate
     * directly.
     */
    public List<Program> getPrograms() {
        if (programs == null) {
            programs = new ArrayList<>();
        }
        return programs;
    }
}
