/*
 * Extension functions add a non-null value to a JSONObject or JSONArray by picking the org.json
 * put overload that matches its runtime type, log any JSONException instead of throwing it, and
 * return the receiver so calls can be chained.
 */
package sdk.insert.io.utilities

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import sdk.insert.io.logging.InsertLogger

/**
 * Put value in json extension
 */
fun JSONObject.putValue(name: String, value: Any): JSONObject {
    try {
        // Kotlin picks a put overload from the branch's smart-cast type, and the final Any branch
        // matches whatever is left.
        when (value) {
            is Boolean -> put(name, value)
            is Double -> put(name, value)
            is Int -> put(name, value)
            is Long -> put(name, value)
            is Any -> put(name, value)
        }
    } catch (e: JSONException) {
        // A failed put is only logged, so the caller gets the object back without that entry.
        InsertLogger.e(e)
    }
    return this
}


/**
 * Put value in json extension
 */
fun JSONArray.putValue(value: Any): JSONArray {
    try {
        when (value) {
            is Boolean -> put(value)
            is Double -> put(value)
            is Int -> put(value)
            is Long -> put(value)
            is Any -> put(value)
        }
    } catch (e: JSONException) {
        InsertLogger.e(e)
    }
    return this
}
