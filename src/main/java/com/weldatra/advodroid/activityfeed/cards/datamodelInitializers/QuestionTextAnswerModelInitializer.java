/*
 * Builds a free-text question card from the question text, help text and required flag in the
 * item's attributes. It keeps the item on the model and starts with no submission in progress and
 * no error. A null feed gives null.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class QuestionTextAnswerModelInitializer {
    public static QuestionTextAnswerCardModel initializeQuestionText(Feed feed) {
        QuestionTextAnswerCardModel questionTextAnswerModel;
        if (feed != null) {
            questionTextAnswerModel = new QuestionTextAnswerCardModel();
            questionTextAnswerModel.setTitle(feed.getAttributes().getQuestionText());
            questionTextAnswerModel.setHelpText(feed.getAttributes().getHelpText());
            questionTextAnswerModel.setRequiredQuestion(feed.getAttributes().getRequired());
            questionTextAnswerModel.setFeedItem(feed);
            questionTextAnswerModel.setSubmissionInProcess(false);
            questionTextAnswerModel.setSubmissionError(false);
        } else {
            questionTextAnswerModel = null;
        }

        return questionTextAnswerModel;
    }
}
