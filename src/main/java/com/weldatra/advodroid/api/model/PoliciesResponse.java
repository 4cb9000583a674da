/*
 * Gson model of the policies reply: for the terms and for the privacy policy it carries a format,
 * a link and the text itself, read from six snake_case keys. Every field has @Expose, so all are
 * kept even by a Gson built to skip unannotated fields. Accessors do no checks, and keys absent
 * from the reply leave fields null.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PoliciesResponse {

    /**
     * Each document comes as a trio of format, link and text; nothing here checks which of them is
     * set.
     */
    @Expose
    @SerializedName("terms_format")
    private String termsFormat;
    @Expose
    @SerializedName("terms_link")
    private String termsLink;
    @Expose
    @SerializedName("terms")
    private String terms;
    @Expose
    @SerializedName("privacy_format")
    private String privacyFormat;
    @Expose
    @SerializedName("privacy_link")
    private String privacyLink;
    @Expose
    @SerializedName("privacy")
    private String privacy;

    public String getTermsFormat() {
        return termsFormat;
    }

    public void setTermsFormat(String termsFormat) {
        this.termsFormat = termsFormat;
    }

    public String getTermsLink() {
        return termsLink;
    }

    public void setTermsLink(String termsLink) {
        this.termsLink = termsLink;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getPrivacyFormat() {
        return privacyFormat;
    }

    public void setPrivacyFormat(String privacyFormat) {
        this.privacyFormat = privacyFormat;
    }

    public String getPrivacyLink() {
        return privacyLink;
    }

    public void setPrivacyLink(String privacyLink) {
        this.privacyLink = privacyLink;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

}
