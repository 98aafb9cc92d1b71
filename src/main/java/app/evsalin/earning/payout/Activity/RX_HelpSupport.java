/*
 * Loads every help topic with RX_GetTicketDetails_Async. When the answer arrives, it fills
 * faqLayout with a bold question line followed by its answer for each item, in the order the
 * server sends them.
 */
package app.evsalin.earning.payout.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_GetTicketDetails_Async;
import app.evsalin.earning.payout.Model.RX_FAQListItem;
import app.evsalin.earning.payout.Model.RX_FAQModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;

/**
 * Help and support screen.
 */
public class RX_HelpSupport extends AppCompatActivity {
    public LinearLayout faqLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_help_support);
        faqLayout = findViewById(R.id.faqLayout);
        // An empty ticket id asks for every help topic.
        new RX_GetTicketDetails_Async(this, "");
    }

    /**
     * Called by RX_GetTicketDetails_Async on status "1".
     */
    public void setTicketDetailsData(RX_FAQModel model) {
        // Cleared before the null check, so a reply without data leaves an empty list rather than
        // the topics of an earlier reply.
        faqLayout.removeAllViews();
        if (model.getData() == null) {
            return;
        }
        for (RX_FAQListItem item : model.getData()) {
            TextView question = new TextView(this);
            question.setText(item.getQuestion());
            question.setTextColor(getColor(R.color.colorPrimary));
            question.setTypeface(Typeface.DEFAULT_BOLD);
            // Padding is in pixels: 24 above each question separates it from the previous answer,
            // and 4 below keeps it close to its own answer.
            question.setPadding(0, 24, 0, 4);
            TextView answer = new TextView(this);
            answer.setText(item.getAnswer());
            answer.setTextColor(getColor(R.color.text_color));
            faqLayout.addView(question);
            faqLayout.addView(answer);
        }
    }
}
