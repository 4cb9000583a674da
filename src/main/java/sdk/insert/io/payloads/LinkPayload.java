/*
 * Gson-mapped payload holding one link string, exposed only through its getter.
 */
package sdk.insert.io.payloads;

import com.google.gson.annotations.SerializedName;

public class LinkPayload {

    @SerializedName("link")
    private String link;

    public String getLink() {
        return link;
    }

}
