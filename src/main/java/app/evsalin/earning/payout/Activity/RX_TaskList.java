/*
 * Lists the offers of one task group as tappable rows. onCreate asks for the whole list for the
 * group's id, and each reply either replaces the rows or shows an empty message.
 */
package app.evsalin.earning.payout.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_GetTaskOfferList_Async;
import app.evsalin.earning.payout.Model.RX_TaskOfferListModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;

import java.util.List;

/**
 * Task list screen: the offers of the task group that the main screen passes as "taskId". A tap on
 * an offer opens RX_TaskDetails with its id.
 */
public class RX_TaskList extends AppCompatActivity {
    /**
     * The list flag sent with the request: "0" asks for the whole list (it has no pages).
     */
    public static final String FLAG_ALL = "0";

    /**
     * Read from the intent; getStringExtra gives null when the extra is missing, and that null is
     * sent as is.
     */
    public String taskId;
    public LinearLayout offerListLayout;
    public TextView tvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_task_list);
        offerListLayout = findViewById(R.id.offerListLayout);
        tvEmpty = findViewById(R.id.tvEmpty);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        taskId = getIntent().getStringExtra("taskId");
        new RX_GetTaskOfferList_Async(this, taskId, FLAG_ALL);
    }

    /**
     * Called by RX_GetTaskOfferList_Async for status "1" and "2".
     */
    public void setTaskOfferListData(RX_TaskOfferListModel model) {
        // Rows are removed first, so a later reply replaces the list rather than adding to it.
        offerListLayout.removeAllViews();
        List<app.evsalin.earning.payout.Model.RX_TaskDetails> offers = model.getData();
        if (offers == null || offers.isEmpty()) {
            // The reply's own message is preferred; the default text is used only when that
            // message is null or empty.
            tvEmpty.setText(RX_Common.isStringNullOrEmpty(model.getMessage()) ? getString(R.string.task_list_empty) : model.getMessage());
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        for (app.evsalin.earning.payout.Model.RX_TaskDetails offer : offers) {
            TextView row = new TextView(this);
            row.setTextColor(getColor(R.color.text_color));
            row.setTextSize(16);
            // Padding values are pixels, not dp.
            row.setPadding(24, 24, 24, 24);
            row.setBackgroundResource(R.drawable.task_offer_row);
            row.setText(getString(R.string.task_offer_row, offer.getTitle(), offer.getPoints()));
            // Each lambda captures the offer of its own loop pass, so every row opens the details
            // of its own offer id.
            row.setOnClickListener(v -> startActivity(new Intent(this, RX_TaskDetails.class).putExtra("offerId", offer.getId())));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Leaves a 16 px gap below each row.
            params.setMargins(0, 0, 0, 16);
            offerListLayout.addView(row, params);
        }
    }
}
