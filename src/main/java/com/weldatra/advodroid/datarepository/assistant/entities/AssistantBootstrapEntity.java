/*
 * Pairs a bootstrap type string with its AssistantBootStrap payload. The nested enum lists the
 * known type strings, and its getType returns the string each constant wraps.
 */
package com.weldatra.advodroid.datarepository.assistant.entities;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;

public class AssistantBootstrapEntity {

    /**
     * Each constant carries the lowercase string that getType returns; for example SEARCH_PEOPLE
     * yields "search_people".
     */
    public enum BootstrapTypesEnum {
        LANDING("landing"),
        SEARCH_DEFAULT("search_default"),
        SEARCH_PEOPLE("search_people"),
        SEARCH_CHANNELS("search_channels"),
        SEARCH_CONTENTS("search_contents"),

        QUICK_ACCESS("quick_access");

        private String type;

        BootstrapTypesEnum(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Stored as a plain string, not as the enum, so the constructor accepts any value, including
     * ones not listed in BootstrapTypesEnum.
     */
    private String bootstrapType;
    private AssistantBootStrap bootstrapData;

    public AssistantBootstrapEntity(String bootstrapType,
                                    AssistantBootStrap bootstrapData) {
        this.bootstrapType = bootstrapType;
        this.bootstrapData = bootstrapData;
    }

    public String getBootstrapType() {
        return bootstrapType;
    }

    public AssistantBootStrap getBootstrapData() {
        return bootstrapData;
    }
}
