/*
 * Builds an HTML page by loading a template from the app assets and filling in its title and body
 * placeholders.
 */
package com.weldatra.advodroid.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class HtmlWrapper {

    public static String wrap(Context context, String embeddedTitle, String embeddedBody) {
        String wrappedHtml = "";

        try {
            InputStream inputStream = context.getAssets().open("generic_html_template.html");

            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            String htmlTemplate = new String(buffer);
            wrappedHtml = htmlTemplate
                    .replace("__EMBEDDED_TITLE__", embeddedTitle)
                    .replace("__EMBEDDED_BODY__", embeddedBody);

        } catch (IOException e) {
        }

        // If opening or reading the asset throws, the exception is swallowed and the initial value
        // of wrappedHtml is returned in place of a page.
        return wrappedHtml;
    }
}
