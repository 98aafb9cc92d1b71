/*
 * Shows a referral history, the users referred or the referral income, one page at a time.
 * onCreate works out the type and the title, then asks RX_GetPointHistory_Async for page 1. The
 * reply comes back through setReferPointHistoryData, which leaves the drawing to
 * RX_PointsHistory.showPage and stores the page number it returns. Load-more then asks for
 * currentPage + 1.
 */
package app.evsalin.earning.payout.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_GetPointHistory_Async;
import app.evsalin.earning.payout.Model.RX_PointHistoryModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;

/**
 * Referral history screen, started with the extras "type" ("13" the users referred, "16" the
 * referral income; "13" when absent) and "title".
 */
public class RX_ReferPointsHistory extends AppCompatActivity {
    public TextView tvTitle;
    public TextView tvEmpty;
    public LinearLayout layoutHistory;
    public Button btnLoadMore;
    public String type;
    /**
     * Stays 0 until the first reply, so an early load-more click asks for page 1.
     */
    public int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_refer_points_history);
        tvTitle = findViewById(R.id.tvTitle);
        tvEmpty = findViewById(R.id.tvEmpty);
        layoutHistory = findViewById(R.id.layoutHistory);
        btnLoadMore = findViewById(R.id.btnLoadMore);
        type = getIntent().getStringExtra("type");
        if (RX_Common.isStringNullOrEmpty(type)) {
            type = "13";
        }
        String title = getIntent().getStringExtra("title");
        // With no title extra, type "16" gets the income title and any other type, including the
        // default "13", gets the referred-users title.
        tvTitle.setText(RX_Common.isStringNullOrEmpty(title)
                ? getString(type.equals("16") ? R.string.refer_income : R.string.refer_users) : title);
        btnLoadMore.setOnClickListener(view -> loadPage(currentPage + 1));
        loadPage(1);
    }

    public void loadPage(int page) {
        new RX_GetPointHistory_Async(this, type, String.valueOf(page));
    }

    /**
     * Called by RX_GetPointHistory_Async for status "1" and "2" when the type is "13" or "16".
     * Page 1 replaces the list, later pages are added below it.
     */
    public void setReferPointHistoryData(String type, RX_PointHistoryModel model) {
        // Rows are built by the shared static method, so both history screens look the same. Page
        // 1 replaces the list and later pages are added below it.
        currentPage = RX_PointsHistory.showPage(this, layoutHistory, tvEmpty, btnLoadMore, model);
    }
}
