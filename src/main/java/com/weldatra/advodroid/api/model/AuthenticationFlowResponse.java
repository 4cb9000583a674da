/*
 * Gson model of an authentication flow reply: a list of Flow steps plus a Canvas. Each Flow holds
 * header, description and footer texts, an endpoint, canvas element strings, buttons and Inputs.
 * The Canvas holds texts, selectable Pills and buttons. The nested types are Serializable; the
 * outer response is not. Gson fills every field, and any list or object is null when its key is
 * absent.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, unlike its nested types, so only the parts can travel where serialization is
 * needed.
 */
public class AuthenticationFlowResponse {
    @Expose
    @SerializedName("flows")
    private List<Flow> flows;
    @Expose
    @SerializedName("canvas")
    private Canvas canvas;

    public List<Flow> getFlows() {
        return flows;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public static class Flow implements Serializable {
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("stage")
        private String stage;
        @Expose
        @SerializedName("header")
        private String header;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("footer")
        private String footer;
        @Expose
        @SerializedName("endpoint")
        private String endpoint;
        /**
         * Plain strings with no further structure in this model.
         */
        @Expose
        @SerializedName("canvas_elements")
        private List<String> canvasElements;
        @Expose
        @SerializedName("buttons")
        private List<ApiButtonModel> buttons;
        @Expose
        @SerializedName("inputs")
        private List<Input> inputs;

        public String getCode() {
            return code;
        }

        public String getStage() {
            return stage;
        }

        /**
         * The only setter in this file; callers can overwrite the stage the server sent.
         */
        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getHeader() {
            return header;
        }

        public String getDescription() {
            return description;
        }

        public String getFooter() {
            return footer;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public List<String> getCanvasElements() {
            return canvasElements;
        }

        public List<ApiButtonModel> getButtons() {
            return buttons;
        }

        public List<Input> getInputs() {
            return inputs;
        }
    }

    /**
     * One input field of a flow step. Its requirements are kept as strings, and nothing checks
     * them here.
     */
    public static class Input implements Serializable {
        @Expose
        @SerializedName("key")
        private String key;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("value")
        private String value;
        @Expose
        @SerializedName("help_text")
        private String helpText;
        /**
         * A boxed Boolean is null when the key is absent, so unboxing getHidden() directly in a
         * condition throws NullPointerException.
         */
        @Expose
        @SerializedName("hidden")
        private Boolean hidden;
        @Expose
        @SerializedName("requirements")
        private List<String> requirements;

        public String getKey() {
            return key;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getHelpText() {
            return helpText;
        }

        public Boolean getHidden() {
            return hidden;
        }

        public List<String> getRequirements() {
            return requirements;
        }
    }

    /**
     * Gson also reads superclass fields, so a pill takes every ApiButtonModel key plus
     * default_selected. Serializable comes from the parent.
     */
    public static class Pill extends ApiButtonModel {
        @Expose
        @SerializedName("default_selected")
        private boolean defaultSelected;

        public boolean getDefaultSelected() {
            return defaultSelected;
        }
    }

    /**
     * The screen-level block shared by the flows, read once from the reply's canvas key.
     */
    public static class Canvas implements Serializable {
        @Expose
        @SerializedName("header")
        private String header;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("pills")
        private List<Pill> pills;
        @Expose
        @SerializedName("buttons")
        private List<ApiButtonModel> buttons;

        public String getHeader() {
            return header;
        }

        public String getDescription() {
            return description;
        }

        public List<Pill> getPills() {
            return pills;
        }

        public List<ApiButtonModel> getButtons() {
            return buttons;
        }
    }
}
