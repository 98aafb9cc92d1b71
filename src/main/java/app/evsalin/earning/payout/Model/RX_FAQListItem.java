/*
 * One FAQ entry whose question and answer come from the JSON keys Q and A, with an isExpanded flag
 * read and written alongside them.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RX_FAQListItem implements Serializable {
    /**
     * Stays false when the JSON has no isExpanded key, since Gson leaves the field untouched.
     */
    @SerializedName("isExpanded")
    private boolean isExpanded;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @SerializedName("Q")
    private String question;

    @SerializedName("A")
    private String answer;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

}
