/*
 * Looks up Program entries in the program response cached by StateManager, matching either a
 * deep-link slug or a program id. Deep-link URIs are read by path segment: the first segment is
 * treated as the brand slug and the second as the program slug. The Uri overload pulls the program
 * slug out with extractProgramSlugFromUri and then scans the cached list. A null argument, no
 * cached response or no match all give null.
 */
package com.weldatra.advodroid.login;

import android.net.Uri;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Util class to get cached info about programs
 */
public class ProgramsCacheUtil {

    /**
     * Takes the first program whose slug equals the second path segment; for /acme/spring-sale
     * that is "spring-sale".
     */
    public static Program getCachedProgramData(Uri deepLinkUri){
        if (deepLinkUri != null){
            String programSlug = extractProgramSlugFromUri(deepLinkUri);
            ProgramResponse programResponse = StateManager.getProgramResponseObject(WeldaTraApplication.getInstance());
            Program findProgram = null;
            if (programResponse != null){
                for(Program program : programResponse.getPrograms()){
                    // StringUtils.equals treats two nulls as equal, and the extracted slug is
                    // never null, so programs with a null slug are never matched here.
                    if(StringUtils.equals(program.getSlug(), programSlug)){
                        findProgram = program;
                        break;
                    }
                }
            }
            return findProgram;
        }
        return null;
    }

    /**
     * Same linear scan as the Uri overload, but compares program ids and stops at the first match.
     */
    public static Program getCachedProgramData(String programId) {
        if (programId != null) {
            ProgramResponse programResponse = StateManager.getProgramResponseObject(WeldaTraApplication.getInstance());
            Program findProgram = null;
            if (programResponse != null) {
                for (Program program : programResponse.getPrograms()) {
                    if (StringUtils.equals(program.getId(), programId)) {
                        findProgram = program;
                        break;
                    }
                }
            }
            return findProgram;
        }
        return null;
    }

    public static String extractProgramSlugFromUri(Uri deepLinkUrl) {
        String programSlug = "";
        if (deepLinkUrl != null) {
            List<String> pathSegments = deepLinkUrl.getPathSegments();
            // Needs at least two segments; a one-segment path like /acme yields the empty string,
            // never null.
            if (pathSegments != null && pathSegments.size() > 1 && StringUtils.isNotBlank(pathSegments.get(1))) {
                programSlug = pathSegments.get(1);
            }
        }
        return programSlug;
    }

    public static String extractBrandSlugFromUri(Uri deepLinkUrl) {
        String brandSlug = "";
        if (deepLinkUrl != null) {
            List<String> pathSegments = deepLinkUrl.getPathSegments();
            // This also requires two or more segments, so /acme alone gives "" even though segment
            // 0 is present.
            if (pathSegments != null && pathSegments.size() > 1 && StringUtils.isNotBlank(pathSegments.get(0))) {
                brandSlug = pathSegments.get(0);
            }
        }
        return brandSlug;
    }
}
