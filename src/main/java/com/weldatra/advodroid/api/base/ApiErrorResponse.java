/*
 * Carries an API failure as a VolleyError so it can travel through Volley's error path to
 * ApiErrorListener. It is built either directly with a message and status code, or by Gson from an
 * error body, after which ApiRequest sets errorCode and endpointUrl. The "errors" list holds Error
 * entries, and each entry may carry a list of Detail entries that pair a question_id with an error
 * text.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.VolleyError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiErrorResponse extends VolleyError {
    public int errorCode;
    public String endpointUrl;

    @SerializedName("errors")
    @Expose
    private List<Error> errors = new ArrayList<Error>();

    public ApiErrorResponse(String exceptionMessage, int statusCode) {
        super(exceptionMessage);
        errorCode = statusCode;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public boolean hasErrors() {
        // Checks for null as well as emptiness, because Gson can replace the default empty list
        // with null when the JSON holds null for "errors".
        return errors != null && errors.size() > 0;
    }

    public class Detail {
        @SerializedName("question_id")
        @Expose
        private String questionId;
        @SerializedName("error")
        @Expose
        private String message;

        public String getQuestionId() {
            return questionId;
        }

        public String getMessage() {
            return message;
        }
    }

    public class Error {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("detail")
        @Expose
        private List<Detail> detail;
        @SerializedName("code")
        @Expose
        private String code;

        public String getTitle() {
            return title;
        }

        public List<Detail> getDetail() {
            return detail;
        }

        public String getCode() {
            return code;
        }
    }
}
