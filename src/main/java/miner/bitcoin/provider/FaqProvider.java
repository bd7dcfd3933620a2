/*
 * Builds the FAQ list by pairing the string arrays faq_questions and faq_answers by index, then
 * appending any extra entries from Constants.getExtraFaqs.
 */
package miner.bitcoin.provider;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import miner.bitcoin.App;
import miner.bitcoin.R;
import miner.bitcoin.helper.Constants;

public class FaqProvider {

    public static List<FaqModel> provide() {
        Resources res = App.getContext().getResources();
        String[] questions = res.getStringArray(R.array.faq_questions);
        String[] answers = res.getStringArray(R.array.faq_answers);
        List<FaqModel> faqs = new ArrayList<>();
        // The loop runs over the questions, so the answers array must be at least as long: a
        // shorter one throws ArrayIndexOutOfBoundsException, and extra answers are ignored.
        for (int i = 0; i < questions.length; i++) {
            faqs.add(new FaqModel(questions[i], answers[i]));
        }
        List<FaqModel> extra = Constants.getExtraFaqs();
        // A null extra list adds nothing.
        if (extra != null) {
            faqs.addAll(extra);
        }
        return faqs;
    }

    public static class FaqModel {
        public String question;
        public String answer;

        public FaqModel(String question, String answer) {
            this.question = question;
            this.answer = answer;
        }
    }
}
