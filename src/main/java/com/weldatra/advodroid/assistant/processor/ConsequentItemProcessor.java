package com.weldatra.advodroid.assistant.processor;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import java.util.List;

/**
 * Groups the bot messages that follow each other: the bubble shape tells the first, middle and last message
 * of a group (or a single one) and only the last one shows the avatar.
 */
public class ConsequentItemProcessor {
    public static final int CONSEQUENT_START = 0;
    public static final int CONSEQUENT_CENTER = 1;
    public static final int CONSEQUENT_END = 2;
    public static final int CONSEQUENT_SINGLE = 3;

    /**
     * Bot runs are shaped, e.g. user, bot, bot, bot gives START, CENTER, END with the avatar only
     * on the last. Processing starts one item early because the item before the new ones may now
     * have a bot message after it.
     */
    public List<AssistantMessageModel> process(List<AssistantMessageModel> list, int indexToProcessFrom) {
        // the message before the new ones may now be followed by another one of the bot
        for (int i = Math.max(0, indexToProcessFrom - 1); i < list.size(); i++) {
            AssistantMessageModel model = list.get(i);
            if (!isBotMessage(model)) {
                continue;
            }
            // Any non-bot item ends a group, so the bot messages on either side of it are shaped
            // on their own.
            boolean afterBotMessage = i > 0 && isBotMessage(list.get(i - 1));
            boolean beforeBotMessage = i + 1 < list.size() && isBotMessage(list.get(i + 1));

            int consequentType;
            if (!afterBotMessage && !beforeBotMessage) {
                consequentType = CONSEQUENT_SINGLE;
            } else if (!afterBotMessage) {
                consequentType = CONSEQUENT_START;
            } else if (beforeBotMessage) {
                consequentType = CONSEQUENT_CENTER;
            } else {
                consequentType = CONSEQUENT_END;
            }
            boolean displayAvatar = !beforeBotMessage;

            // Only changed items are touched. The new ones get bound with these values anyway.
            if (model.consequentType != consequentType || model.displayAvatar != displayAvatar) {
                model.consequentType = consequentType;
                model.displayAvatar = displayAvatar;
                if (i < indexToProcessFrom) {
                    // already shown: its row is bound again
                    model.notifyChange();
                }
            }
        }
        return list;
    }

    private boolean isBotMessage(AssistantMessageModel model) {
        // Every item needs a type, or this throws.
        return model.type.author == AssistantMessageModel.Type.Author.BOT;
    }
}
