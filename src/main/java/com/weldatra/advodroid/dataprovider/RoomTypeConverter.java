/*
 * Converts three column types to and from JSON text so Room can store each in a single TEXT
 * column: feed Attributes, string lists and AssistantBootStrap objects. In every pair, null passes
 * straight through in both directions, so a null field is stored as SQL NULL and read back as
 * null.
 */
package com.weldatra.advodroid.dataprovider;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.util.JsonUtil;

import java.util.List;

public class RoomTypeConverter {

    @TypeConverter
    public  String toStringFeedsAttributes(Attributes attr) {
        if (attr == null) {
            return null;
        }
        return JsonUtil.objToString(attr);
    }

    @TypeConverter
    public  Attributes fromStringFeedsAttributes(String json) {
        if (json == null) {
            return null;
        }
        return JsonUtil.parseJSON(json, Attributes.class);
    }

    @TypeConverter
    public String toStringStringArray(List<String> listString) {
        if (listString == null) {
            return null;
        }
        return JsonUtil.objToString(listString);
    }

    @TypeConverter
    public List<String> fromStringStringArray(String json) {
        if (json == null) {
            return null;
        }
        // The TypeToken carries the element type, which List<String>.class cannot express after
        // erasure, so the parser builds a list of strings.
        return JsonUtil.parseTypedJSON(json, new TypeToken<List<String>>() {}.getType());
    }

    @TypeConverter
    public String toStringBootstrap(AssistantBootStrap bootstrap) {
        if (bootstrap == null) {
            return null;
        }
        return JsonUtil.objToString(bootstrap);
    }

    @TypeConverter
    public AssistantBootStrap fromStringToBootstrap(String json) {
        if (json == null) {
            return null;
        }
        return JsonUtil.parseTypedJSON(json, AssistantBootStrap.class);
    }

}
