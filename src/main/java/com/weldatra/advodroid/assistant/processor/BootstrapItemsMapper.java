/*
 * Builds the opening items of an assistant list from a stored bootstrap in a fixed order: the
 * description, then one item per message, then a single categories item holding the bootstrap's
 * buttons. For the quick access type, only the messages carrying buttons remain, as helper cards.
 */
package com.weldatra.advodroid.assistant.processor;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;
import com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity.BootstrapTypesEnum;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Turns a stored bootstrap into the first items of an assistant list: its description and messages as bot
 * messages, the messages carrying buttons as helper cards, and its buttons as categories to search.
 */
public class BootstrapItemsMapper {

    /**
     * For a non quick access bootstrap with description D, a discover message with buttons, a
     * text-only message T and two buttons, the result is: ASSISTANT D, ASSISTANT_HELPER_DISCOVER,
     * ASSISTANT T, then ASSISTANT_CATEGORIES with the two buttons.
     */
    public List<AssistantMessageModel> map(AssistantBootStrap assistantBootStrap, BootstrapTypesEnum bootstrapType) {
        List<AssistantMessageModel> items = new ArrayList<>();
        // A missing bootstrap gives an empty, mutable list rather than null.
        if (assistantBootStrap == null) {
            return items;
        }

        // the quick access sheet only shows its cards
        if (bootstrapType != BootstrapTypesEnum.QUICK_ACCESS && StringUtils.isNotBlank(assistantBootStrap.getDescription())) {
            items.add(new AssistantMessageModel(assistantBootStrap.getDescription(), AssistantMessageModel.Type.ASSISTANT));
        }

        if (assistantBootStrap.getMessages() != null) {
            for (AssistantMessageApiModel message : assistantBootStrap.getMessages()) {
                AssistantSubjectModel subject = message.subject;
                // A message with at least one button becomes a helper card that keeps the whole
                // API message for binding and can't be swiped away. This applies to quick access
                // too.
                if (subject != null && subject.buttons != null && !subject.buttons.isEmpty()) {
                    AssistantMessageModel helperItem = new AssistantMessageModel(subject.title, helperType(subject.type));
                    helperItem.messageModelV3 = message;
                    helperItem.canBeDismissed = false;
                    items.add(helperItem);
                } else if (bootstrapType != BootstrapTypesEnum.QUICK_ACCESS && StringUtils.isNotBlank(message.text)) {
                    items.add(new AssistantMessageModel(message.text, AssistantMessageModel.Type.ASSISTANT));
                }
            }
        }

        if (bootstrapType != BootstrapTypesEnum.QUICK_ACCESS
                && assistantBootStrap.getButtons() != null && !assistantBootStrap.getButtons().isEmpty()) {
            AssistantMessageModel categories = new AssistantMessageModel(AssistantMessageModel.Type.ASSISTANT_CATEGORIES);
            // The buttons are copied into a new list, so later changes to the bootstrap's list
            // don't change this item.
            categories.categories = new ArrayList<>(assistantBootStrap.getButtons());
            items.add(categories);
        }
        return items;
    }

    private AssistantMessageModel.Type helperType(String subjectType) {
        if (StringUtils.equals(subjectType, "discover")) {
            return AssistantMessageModel.Type.ASSISTANT_HELPER_DISCOVER;
        }
        if (StringUtils.equals(subjectType, "conversation")) {
            return AssistantMessageModel.Type.ASSISTANT_HELPER_CONVERSATION;
        }
        // Any other subject type, null included, gets the quick access helper type.
        return AssistantMessageModel.Type.ASSISTANT_HELPER_QUICK_ACCESS;
    }
}
