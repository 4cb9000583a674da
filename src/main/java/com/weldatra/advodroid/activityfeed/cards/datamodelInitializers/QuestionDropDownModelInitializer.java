/*
 * Builds a dropdown question card from the question text, help text, required flag and choices in
 * the item's attributes. It also keeps the item on the model and starts with no submission in
 * progress and no error. A null feed gives null.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QuestionDropDownModelInitializer {
    public static QuestionDropDownCardModel initializeQuestionDropDown(Feed feed) {
        QuestionDropDownCardModel questionDropDownModel;
        if (feed != null) {
            questionDropDownModel = new QuestionDropDownCardModel();
            questionDropDownModel.setTitle(feed.getAttributes().getQuestionText());
            questionDropDownModel.setHelpText(feed.getAttributes().getHelpText());
            questionDropDownModel.setRequiredQuestion(feed.getAttributes().getRequired());
            List<String> choices = feed.getAttributes().getChoices();

            /*
            * The drop down needs a header as its first item:
            * the help text if present, otherwise a default prompt.
            */
            if (StringUtils.isNotBlank(questionDropDownModel.getHelpText()))
                choices.add(0,questionDropDownModel.getHelpText());
            else
                choices.add(0, WeldaTraApplication.getInstance().getResources().getString(R.string.choose_an_option));

            // After the header insert the options array is one longer than the choices: with blank
            // help text and choices A and B it holds the default prompt, A, B. So option 0 is the
            // header, not an answer.
            questionDropDownModel.setOptions(choices.toArray(new String[choices.size()]));
            questionDropDownModel.setFeedItem(feed);
            questionDropDownModel.setSubmissionInProcess(false);
            questionDropDownModel.setSubmissionError(false);
        } else {
            questionDropDownModel = null;
        }

        return questionDropDownModel;
    }
}
