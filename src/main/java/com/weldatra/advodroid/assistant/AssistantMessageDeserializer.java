/*
 * Converts a JSON response into an AssistantMessageResponse. It walks the array under "assistant"
 * (or else "search") in order. Each typed entry becomes zero or more AssistantMessageModel rows
 * and each untyped entry becomes a notification row, while entries with an unrecognised type add
 * nothing. The optional "meta" object is attached at the end, so a missing array yields a response
 * with no items that still carries meta. Any entry that is not a JSON object makes Gson's
 * getAsJsonObject throw.
 */
package com.weldatra.advodroid.assistant;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;
import com.weldatra.advodroid.assistant.model.response.AssistantResultModel;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AssistantMessageDeserializer implements JsonDeserializer<AssistantMessageResponse> {
    public AssistantMessageResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        AssistantMessageResponse v3Response = new AssistantMessageResponse();
        JsonArray assistantJsonArray = getAssistantJsonArray(jsonElement);
        // Meta is read even when no item array exists.
        Meta metaDataFromJson = getMetaDataFromJson(jsonElement, jsonDeserializationContext);
        if (assistantJsonArray != null) {
            for (int i = 0; i < assistantJsonArray.size(); i++) {
                JsonElement itemElement = assistantJsonArray.get(i);
                // Entries without a "type" key are treated as notifications.
                if (containsAssistantKey(itemElement.getAsJsonObject(), "type")) {
                    String itemType = itemElement.getAsJsonObject().get("type").getAsString();
                    if (StringUtils.equals(itemType, "message")) {
                        // A message entry becomes one ASSISTANT row holding its text; a null
                        // result adds nothing.
                        AssistantResultModel assistantResultModelV3 = jsonDeserializationContext.deserialize(itemElement, new TypeToken<AssistantResultModel>() {
                        }.getType());
                        if (assistantResultModelV3 != null) {
                            v3Response.messageItems.add(new AssistantMessageModel(assistantResultModelV3.text, AssistantMessageModel.Type.ASSISTANT));
                        }
                    }
                    if (StringUtils.equals(itemType, "carousel")) {
                        // A carousel yields up to three rows in order: its title, its items and
                        // its categories, e.g. text plus items but no "categories" key gives two
                        // rows.
                        AssistantMessageModel generateTitleMessageModel = generateTitleMessageModel(itemElement.getAsJsonObject());
                        if (generateTitleMessageModel != null) {
                            v3Response.messageItems.add(generateTitleMessageModel);
                        }
                        AssistantMessageModel generateCarouselMessageModel = generateCarouselMessageModel(itemElement.getAsJsonObject(), jsonDeserializationContext, getViewAllEndpoint(itemElement.getAsJsonObject()));
                        // The items row is kept only when hasItems is true, so a carousel whose
                        // elements match no known type adds no items row.
                        if (generateCarouselMessageModel != null && generateCarouselMessageModel.hasItems()) {
                            v3Response.messageItems.add(generateCarouselMessageModel);
                        }
                        AssistantMessageModel generateCategoriesMessageModel = generateCategoriesMessageModel(itemElement.getAsJsonObject(), jsonDeserializationContext);
                        if (generateCategoriesMessageModel != null && generateCategoriesMessageModel.categories.size() > 0) {
                            v3Response.messageItems.add(generateCategoriesMessageModel);
                        }
                    }
                    if (StringUtils.equals(itemType, "button_list")) {
                        // A button list yields its title row and a last-searches row.
                        AssistantMessageModel buttonListTitleModel = generateTitleMessageModel(itemElement.getAsJsonObject());
                        if (buttonListTitleModel != null) {
                            v3Response.messageItems.add(buttonListTitleModel);
                        }
                        AssistantMessageModel generateLastSearchesModel = generateLastSearchesModel(itemElement.getAsJsonObject(), jsonDeserializationContext);
                        // generateLastSearchesModel never returns null, so only the lastSearches
                        // check can drop the row.
                        if (generateLastSearchesModel != null && generateLastSearchesModel.lastSearches != null) {
                            v3Response.messageItems.add(generateLastSearchesModel);
                        }
                    }
                } else {
                    AssistantMessageModel notificationModel = getNotificationModel(itemElement.getAsJsonObject(), jsonDeserializationContext);
                    if (notificationModel != null) {
                        v3Response.messageItems.add(notificationModel);
                    }
                }
            }
        }
        v3Response.meta = metaDataFromJson;
        return v3Response;
    }

    private Meta getMetaDataFromJson(JsonElement jsonElement, JsonDeserializationContext jsonDeserializationContext) {
        if (jsonElement.getAsJsonObject().has("meta")) {
            // Returns null when no "meta" key is present; Gson's context builds the Meta object.
            return jsonDeserializationContext.deserialize(jsonElement.getAsJsonObject().get("meta").getAsJsonObject(), Meta.class);
        }
        return null;
    }


    private boolean containsAssistantKey(JsonObject jsonObject, String key) {
        // Null-safe, so a missing nested object reads as the key being absent.
        return jsonObject != null && jsonObject.has(key);
    }

    private JsonArray getAssistantJsonArray(JsonElement jsonElement) {
        // "assistant" is checked first, so it wins when both keys exist.
        if (jsonElement.getAsJsonObject().has("assistant")) {
            return jsonElement.getAsJsonObject().get("assistant").getAsJsonArray();
        }
        if (jsonElement.getAsJsonObject().has("search")) {
            return jsonElement.getAsJsonObject().get("search").getAsJsonArray();
        }
        return null;
    }

    private AssistantMessageModel generateTitleMessageModel(JsonObject jsonObject) {
        // No "text" key means no title row.
        if (containsAssistantKey(jsonObject.getAsJsonObject(), "text")) {
            return new AssistantMessageModel(jsonObject.getAsJsonObject().get("text").getAsString(), AssistantMessageModel.Type.ASSISTANT);
        }
        return null;
    }

    private String getViewAllEndpoint(JsonObject jsonObject) {
        // Both a missing key and an explicit JSON null give "", e.g. {"view_all_endpoint": null}
        // returns "".
        return (!containsAssistantKey(jsonObject.getAsJsonObject(), "view_all_endpoint") || jsonObject.getAsJsonObject().get("view_all_endpoint").isJsonNull()) ? "" : jsonObject.getAsJsonObject().get("view_all_endpoint").getAsString();
    }

    private AssistantMessageModel generateCarouselMessageModel(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext, String viewAllEndPoint) {
        if (containsAssistantKey(jsonObject.getAsJsonObject(), "items")) {
            AssistantMessageModel assistantMessageModelV3 = new AssistantMessageModel(AssistantMessageModel.Type.ASSISTANT_ITEMS);
            // The endpoint is stored even when it is empty.
            assistantMessageModelV3.viewAllEndPoint = viewAllEndPoint;
            JsonElement items = jsonObject.getAsJsonObject().get("items");
            // Each element with a "type" key chooses which list receives the whole deserialized
            // items array, so a later element's type assigns the array again, possibly to a
            // different list.
            for (JsonElement jsonElement : items.getAsJsonArray()) {
                if (jsonElement != null && containsAssistantKey(jsonElement.getAsJsonObject(), "type")) {
                    String contentType = jsonElement.getAsJsonObject().get("type").getAsString();
                    Type assistantResultType = new TypeToken<List<AssistantResultModel>>() {
                    }.getType();
                    // Maps "content", "person" and "channel" to the matching list of the model
                    char typeIndex = 65535;
                    // typeIndex starts at 65535, the value handled by the default branch; the hash
                    // codes narrow the candidates and equals confirms each match, so a hash
                    // collision cannot choose a wrong list.
                    int hashCode = contentType.hashCode();
                    if (hashCode != -991716523) {
                        if (hashCode != 738950403) {
                            if (hashCode == 951530617 && contentType.equals("content")) {
                                typeIndex = 0;
                            }
                        } else if (contentType.equals("channel")) {
                            typeIndex = 2;
                        }
                    } else if (contentType.equals("person")) {
                        typeIndex = 1;
                    }
                    switch (typeIndex) {
                        case 0:
                            assistantMessageModelV3.contents = jsonDeserializationContext.deserialize(items, assistantResultType);
                            break;
                        case 1:
                            assistantMessageModelV3.profiles = jsonDeserializationContext.deserialize(items, assistantResultType);
                            break;
                        case 2:
                            assistantMessageModelV3.channels = jsonDeserializationContext.deserialize(items, assistantResultType);
                            break;
                        default:
                            // Unknown types are logged and leave every list unchanged.
                            Timber.e("Not supported assistant content type: %s", contentType);
                            break;
                    }
                }
            }
            return assistantMessageModelV3;
        }
        return null;
    }

    private AssistantMessageModel generateCategoriesMessageModel(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
        if (containsAssistantKey(jsonObject.getAsJsonObject(), "categories")) {
            // The categories array is deserialized into ApiButtonModel items; with no "categories"
            // key the method returns null.
            AssistantMessageModel assistantMessageModelV3 = new AssistantMessageModel(AssistantMessageModel.Type.ASSISTANT_CATEGORIES);
            assistantMessageModelV3.categories = jsonDeserializationContext.deserialize(jsonObject.getAsJsonObject().get("categories"), new TypeToken<List<ApiButtonModel>>() {
            }.getType());
            return assistantMessageModelV3;
        }
        return null;
    }

    private AssistantMessageModel generateLastSearchesModel(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
        AssistantMessageModel assistantMessageModelV3 = new AssistantMessageModel(AssistantMessageModel.Type.ASSISTANT_LAST_SERCHES);
        // The whole button_list object is handed to Gson as AssistantMessageApiModel, and the
        // result is stored as lastSearches.
        assistantMessageModelV3.lastSearches = (List) jsonDeserializationContext.deserialize(jsonObject, AssistantMessageApiModel.class);
        return assistantMessageModelV3;
    }

    private AssistantMessageModel getNotificationModel(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
        // The entire untyped object becomes the notification payload, wrapped in an
        // ASSISTANT_NOTIFICATION row.
        AssistantMessageApiModel v3ApiModel = jsonDeserializationContext.deserialize(jsonObject, AssistantMessageApiModel.class);
        AssistantMessageModel assistantMessageModelV3 = new AssistantMessageModel(AssistantMessageModel.Type.ASSISTANT_NOTIFICATION);
        assistantMessageModelV3.messageModelV3 = v3ApiModel;
        return assistantMessageModelV3;
    }
}
