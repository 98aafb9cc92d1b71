/*
 * Lists the user's past scan-and-pay payments. onCreate sets an empty view and starts
 * RX_PaymentDetails_Async with "scanpay". setPaymentDetails turns each entry into a two-line
 * string and sets a new adapter with these rows.
 */
package app.evsalin.earning.payout.Activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_PaymentDetails_Async;
import app.evsalin.earning.payout.Model.RX_PointHistoryModel;
import app.evsalin.earning.payout.Model.RX_WalletListItem;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;

import java.util.ArrayList;
import java.util.List;

/**
 * Scan and pay details screen.
 */
public class RX_ScanAndPayDetails extends AppCompatActivity {
    public ListView paymentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_scan_and_pay_details);
        paymentList = findViewById(R.id.paymentList);
        // The empty text is shown while the list has no adapter or no rows, which includes the
        // time before the reply arrives.
        paymentList.setEmptyView(findViewById(R.id.emptyText));
        new RX_PaymentDetails_Async(this, "scanpay");
    }

    /**
     * Called by RX_PaymentDetails_Async on status "1".
     */
    public void setPaymentDetails(RX_PointHistoryModel model) {
        List<String> rows = new ArrayList<>();
        if (model.getData() != null) {
            for (RX_WalletListItem item : model.getData()) {
                // For example, points "20" gives the title followed by a second line "-20 points",
                // shown as an amount taken away.
                rows.add(item.getTitle() + "\n-" + item.getPoints() + " points");
            }
        }
        // Each call sets a new adapter, so a later reply replaces the list instead of adding to
        // it.
        paymentList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
