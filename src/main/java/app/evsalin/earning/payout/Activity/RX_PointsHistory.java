/*
 * Shows the user's point history one page at a time. onCreate reads the "type" extra, using "0"
 * when it is absent, and asks RX_GetPointHistory_Async for page 1. The task answers through
 * setPointHistoryData, which draws the rows with showPage and stores the page number that showPage
 * returns in currentPage. The load-more button then asks for currentPage + 1, so the next page
 * always follows the last reply rather than the number of clicks. showPage and makeRow are static
 * so that the referral history screen builds the same rows.
 */
package app.evsalin.earning.payout.Activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_GetPointHistory_Async;
import app.evsalin.earning.payout.Model.RX_PointHistoryModel;
import app.evsalin.earning.payout.Model.RX_WalletListItem;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;

/**
 * Points history screen: the user's earnings (title, points, date), a page at a time. Started
 * with the extra "type" (any type but "13" and "16"; "0" when absent).
 */
public class RX_PointsHistory extends AppCompatActivity {
    public TextView tvTitle;
    public TextView tvEmpty;
    public LinearLayout layoutHistory;
    public Button btnLoadMore;
    public String type;
    /**
     * Stays 0 until the first reply arrives, so a load-more click before then asks for page 1
     * again.
     */
    public int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_points_history);
        tvTitle = findViewById(R.id.tvTitle);
        tvEmpty = findViewById(R.id.tvEmpty);
        layoutHistory = findViewById(R.id.layoutHistory);
        btnLoadMore = findViewById(R.id.btnLoadMore);
        type = getIntent().getStringExtra("type");
        if (RX_Common.isStringNullOrEmpty(type)) {
            type = "0";
        }
        tvTitle.setText(R.string.points_history_title);
        // The lambda reads currentPage when the button is clicked, not when the listener is set.
        btnLoadMore.setOnClickListener(view -> loadPage(currentPage + 1));
        loadPage(1);
    }

    public void loadPage(int page) {
        // The task is created only for what it does; its reply comes back later through
        // setPointHistoryData. The page number travels as a string.
        new RX_GetPointHistory_Async(this, type, String.valueOf(page));
    }

    /**
     * Called by RX_GetPointHistory_Async for status "1" and "2" when the type is not "13" or
     * "16". Page 1 replaces the list, later pages are added below it.
     */
    public void setPointHistoryData(RX_PointHistoryModel model) {
        currentPage = showPage(this, layoutHistory, tvEmpty, btnLoadMore, model);
    }

    /**
     * Shows one page of history entries (title, points, date) and answers its page number; the
     * referral history shows its pages the same way.
     */
    public static int showPage(Activity activity, LinearLayout layoutHistory, TextView tvEmpty, Button btnLoadMore, RX_PointHistoryModel model) {
        // The page number comes from the reply, not from the request. A null or empty value counts
        // as page 1, so such a reply replaces the list. A value that is not a number makes
        // Integer.parseInt throw.
        int page = RX_Common.isStringNullOrEmpty(model.getCurrentPage()) ? 1 : Integer.parseInt(model.getCurrentPage());
        if (page == 1) {
            // Clearing on page 1 keeps a reload from the start from showing the rows twice.
            layoutHistory.removeAllViews();
        }
        if (model.getData() != null) {
            for (RX_WalletListItem item : model.getData()) {
                layoutHistory.addView(makeRow(activity, item));
            }
        }
        // The empty text depends on all rows shown, not only this page, so an empty later page
        // leaves the earlier rows visible.
        tvEmpty.setVisibility(layoutHistory.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        long totalPage = model.getTotalPage() == null ? 0 : model.getTotalPage();
        // For example, page 2 of a total of 3 shows the button and page 3 of 3 hides it. A missing
        // total counts as 0, which always hides it.
        btnLoadMore.setVisibility(page < totalPage ? View.VISIBLE : View.GONE);
        return page;
    }

    public static View makeRow(Activity activity, RX_WalletListItem item) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        // These padding values are in pixels, not dp.
        row.setPadding(16, 16, 16, 16);
        TextView title = new TextView(activity);
        title.setText(item.getTitle());
        title.setTextColor(activity.getColor(R.color.text_color));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView points = new TextView(activity);
        points.setText(activity.getString(R.string.history_points, item.getPoints()));
        points.setTextColor(activity.getColor(R.color.colorPrimary));
        row.addView(title);
        row.addView(points);
        // The date line is added only when there is a date, so a row has either two or three
        // lines.
        if (!RX_Common.isStringNullOrEmpty(item.getEntryDate())) {
            TextView date = new TextView(activity);
            date.setText(item.getEntryDate());
            date.setTextColor(activity.getColor(R.color.text_color));
            row.addView(date);
        }
        return row;
    }
}
