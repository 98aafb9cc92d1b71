/*
 * Shows the balance, asks RX_OfferWalls_Async for the wall list, and turns every wall found into a
 * tappable row. The list can nest: addWalls walks each entry's own walls and then its grid data
 * recursively, adding all rows to one flat column. A tap routes by the wall's screenNo to the
 * OfferWall SDK, to Playtime, or to RX_Web with the wall's URL and title.
 */
package app.evsalin.earning.payout.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_OfferWalls_Async;
import app.evsalin.earning.payout.Model.RX_OfferWallsModel;
import app.evsalin.earning.payout.Model.RX_OfferWalls_Data_Item;
import app.evsalin.earning.payout.Model.RX_OfferWalls_Data_List_Item;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import com.pubscale.sdkone.offerwall.OfferWall;

import java.util.List;

import playtime.Playtime;

/**
 * Offer walls screen. Lists the walls the backend offers; a web wall opens in RX_Web, an SDK wall
 * through its SDK, which RX_AppController started when the home data asked for it.
 */
public class RX_OfferWalls extends AppCompatActivity {
    /**
     * How a wall is opened (its screenNo).
     */
    public static final String OPEN_WEB = "1";
    /**
     * The screenNo values are compared as strings. A wall with any other value, or OPEN_WEB
     * without a URL, opens nothing when tapped.
     */
    public static final String OPEN_PUBSCALE = "2";
    public static final String OPEN_PLAYTIME = "3";

    public TextView tvPoints;
    public TextView tvEmpty;
    public LinearLayout layoutOfferWalls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_offer_walls);
        tvPoints = findViewById(R.id.tvPoints);
        tvEmpty = findViewById(R.id.tvEmpty);
        layoutOfferWalls = findViewById(R.id.layoutOfferWalls);
        showBalance();
        new RX_OfferWalls_Async(this);
    }

    public void showBalance() {
        tvPoints.setText(getString(R.string.offerwalls_balance, RX_SharedPrefs.getInstance().getEarnedPoints()));
    }

    /**
     * Called by RX_OfferWalls_Async for status "1" and "2".
     */
    public void setOfferWallsData(RX_OfferWallsModel model) {
        showBalance();
        // Clearing first means a later answer replaces the rows rather than adding to them.
        layoutOfferWalls.removeAllViews();
        addWalls(model.getOfferWallsDataList());
        // The empty text shows only when the whole tree held no wall, even if it held empty lists.
        tvEmpty.setVisibility(layoutOfferWalls.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds a row per wall of each list, and of its nested grids.
     */
    public void addWalls(List<RX_OfferWalls_Data_List_Item> rows) {
        if (rows == null) {
            return;
        }
        for (RX_OfferWalls_Data_List_Item row : rows) {
            if (row.getData() != null) {
                for (RX_OfferWalls_Data_Item item : row.getData()) {
                    layoutOfferWalls.addView(makeRow(item));
                }
            }
            // Called for every entry, with or without direct walls; a null grid list ends that
            // branch. For an entry A with walls a1 and a2 and a grid holding B with wall b1, rows
            // come out a1, a2, b1.
            addWalls(row.getGridData());
        }
    }

    public View makeRow(RX_OfferWalls_Data_Item item) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 24, 24, 24);
        TextView title = new TextView(this);
        title.setText(item.getTitle());
        title.setTextColor(getResources().getColor(R.color.text_color));
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView points = new TextView(this);
        points.setText(getString(R.string.offerwalls_points, item.getPoints()));
        points.setTextColor(getResources().getColor(R.color.colorPrimary));
        row.addView(title);
        row.addView(points);
        row.setOnClickListener(view -> openWall(item));
        return row;
    }

    public void openWall(RX_OfferWalls_Data_Item item) {
        if (OPEN_PUBSCALE.equals(item.getScreenNo())) {
            // Until the SDK reports it is initialized, a tap only shows the not-ready toast
            // instead of launching.
            if (OfferWall.isInitialized()) {
                OfferWall.launch(this);
            } else {
                RX_Common.showToast(this, getString(R.string.offerwalls_not_ready));
            }
        } else if (OPEN_PLAYTIME.equals(item.getScreenNo())) {
            if (Playtime.isInitialized()) {
                Playtime.open(this);
            } else {
                RX_Common.showToast(this, getString(R.string.offerwalls_not_ready));
            }
        } else if (OPEN_WEB.equals(item.getScreenNo()) && !RX_Common.isStringNullOrEmpty(item.getUrl())) {
            Intent intent = new Intent(this, RX_Web.class);
            // RX_Web receives the wall under the extras URL and Title.
            intent.putExtra("URL", item.getUrl());
            intent.putExtra("Title", item.getTitle());
            startActivity(intent);
        }
    }
}
