/*
 * Holds one shared Gson instance, built once with a custom deserializer for
 * AssistantMessageResponse. Parsing is wrapped so that null input or malformed JSON returns null
 * instead of throwing.
 */
package com.weldatra.advodroid.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.weldatra.advodroid.assistant.AssistantMessageDeserializer;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;

import java.lang.reflect.Type;

public class JsonUtil {
  private static final Gson gson;

  static {
    gson = new GsonBuilder().registerTypeAdapter(
        AssistantMessageResponse.class,
        new AssistantMessageDeserializer())
        .create();
  }

  public static <T> T parseJSON(String json, Class<T> classOfT){
    if (json == null) {
      return null;
    }
    try {
      return gson.fromJson(json, classOfT);
    } catch (JsonSyntaxException | IllegalStateException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Takes a reflective Type so that generic targets such as parameterized collections can be
   * parsed; failures are handled as in parseJSON.
   */
  public static <T> T parseTypedJSON(String json, Type typeOfT){
    if (json == null) {
      return null;
    }
    try {
      return gson.fromJson(json, typeOfT);
    } catch (JsonSyntaxException | IllegalStateException e) {
      e.printStackTrace();
    }
    return null;
  }

  public static Gson getGson() {
    return gson;
  }

  /**
   * Uses the shared instance, so output follows the same Gson configuration as parsing.
   */
  public static String  objToString(Object obj){
    return gson.toJson(obj);
  }


}
