/*
 * Runs a local mines round on a GRID_SIZE by GRID_SIZE grid. startNewRound shuffles MINE_COUNT
 * mines among the tiles, builds RX_Mines_Item values through JSON and Gson, and draws one TextView
 * per tile. openTile adds a safe tile's points to roundPoints or ends the round on a mine. collect
 * sends roundPoints with RX_SaveMines_Async, whose success reaches onMinesSaved. Every round end
 * goes through showResultDialog, whose buttons hand over to MinesGameDialogClickListener and then
 * to PlayAgainAfterAd or ExitAfterAd. The static isPlaying flag gates every tap and collect.
 */
package app.evsalin.earning.payout.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_SaveMines_Async;
import app.evsalin.earning.payout.Model.RX_Mines_Item;
import app.evsalin.earning.payout.Model.RX_Mines_Model;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Mines game screen. A round is a grid of tiles, some hiding mines; every safe tile opened adds its
 * points to the round, a mine ends the round with nothing won, and Collect saves the round's points.
 */
public class RX_MinesGame extends AppCompatActivity {
    /**
     * With 4 by 4 tiles and 4 mines, each round has 16 tiles, of which 12 are safe.
     */
    public static final int GRID_SIZE = 4;
    public static final int MINE_COUNT = 4;
    /**
     * A safe tile is worth 1 to this many points.
     */
    public static final int MAX_TILE_POINTS = 5;

    /**
     * Static, so the flag belongs to the class rather than to one screen instance. It is cleared
     * when a round ends and when onDestroy runs.
     */
    public static boolean isPlaying;

    public TextView tvBalance;
    public TextView tvRoundPoints;
    public LinearLayout gridLayout;
    public Button collectButton;
    /**
     * tiles and tileViews are parallel lists: the view at an index shows the tile at the same
     * index, and openTile reads both by that index.
     */
    public List<RX_Mines_Item> tiles = new ArrayList<>();
    public List<TextView> tileViews = new ArrayList<>();
    public int roundPoints;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_mines_game);
        tvBalance = findViewById(R.id.tvBalance);
        tvRoundPoints = findViewById(R.id.tvRoundPoints);
        gridLayout = findViewById(R.id.gridLayout);
        collectButton = findViewById(R.id.collectButton);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        collectButton.setOnClickListener(v -> collect());
        tvBalance.setText(getString(R.string.mines_balance, RX_SharedPrefs.getInstance().getEarnedPoints()));
        startNewRound();
    }

    @Override
    protected void onDestroy() {
        isPlaying = false;
        super.onDestroy();
    }

    /**
     * Lays out a new round: MINE_COUNT mines at random places, every other tile worth 1 to
     * MAX_TILE_POINTS points. The tiles are RX_Mines_Item values read from JSON like every model.
     * Also called by RX_MinesGame.PlayAgainAfterAd after the ad, with the dialog already dismissed.
     */
    public void startNewRound() {
        int count = GRID_SIZE * GRID_SIZE;
        // A boxed Boolean array is needed because Arrays.asList of a primitive array would give a
        // one-element list, and shuffle would then move nothing. The list is backed by the array,
        // so shuffling it reorders mines itself.
        Boolean[] mines = new Boolean[count];
        for (int i = 0; i < count; i++) {
            // The first MINE_COUNT places start as mines, places 0 to 3 of 16, before the shuffle
            // spreads them out.
            mines[i] = i < MINE_COUNT;
        }
        Collections.shuffle(Arrays.asList(mines));
        try {
            JSONArray items = new JSONArray();
            for (int i = 0; i < count; i++) {
                JSONObject item = new JSONObject();
                item.put("id", String.valueOf(i));
                item.put("icon", mines[i] ? "mine" : "gem");
                item.put("count", mines[i] ? "0" : String.valueOf(RX_Common.getRandomNumber(1, MAX_TILE_POINTS)));
                items.put(item);
            }
            // If building or parsing the JSON throws, the exception is only logged and tiles keeps
            // its previous contents.
            tiles = new ArrayList<>(Arrays.asList(new Gson().fromJson(items.toString(), RX_Mines_Item[].class)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        gridLayout.removeAllViews();
        tileViews.clear();
        LinearLayout row = null;
        for (int i = 0; i < tiles.size(); i++) {
            // A new row starts at every multiple of GRID_SIZE, so places 0, 4, 8 and 12 begin the
            // four rows. Rows get height 0 and weight 1 so they share the grid's height equally,
            // and tiles share a row's width the same way.
            if (i % GRID_SIZE == 0) {
                row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                gridLayout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            TextView tile = new TextView(this);
            tile.setGravity(Gravity.CENTER);
            tile.setTextSize(20);
            tile.setTextColor(getColor(R.color.text_color));
            tile.setBackgroundResource(R.drawable.mines_tile_closed);
            tile.setText("?");
            final int index = i;
            tile.setOnClickListener(v -> openTile(index));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(6, 6, 6, 6);
            row.addView(tile, params);
            tileViews.add(tile);
        }
        roundPoints = 0;
        tvRoundPoints.setText(getString(R.string.mines_round_points, roundPoints));
        collectButton.setEnabled(false);
        isPlaying = true;
    }

    /**
     * A safe tile adds its points to the round; a mine ends the round with nothing won.
     */
    public void openTile(int index) {
        RX_Mines_Item item = tiles.get(index);
        // Ignores taps after the round has ended and second taps on an open tile, so no tile is
        // counted twice.
        if (!isPlaying || item.isShown()) {
            return;
        }
        item.setShown(true);
        TextView tile = tileViews.get(index);
        if ("mine".equals(item.getIcon())) {
            tile.setText("X");
            tile.setBackgroundResource(R.drawable.mines_tile_mine);
            // Clearing isPlaying before the dialog makes every other tile and Collect ignore taps.
            isPlaying = false;
            roundPoints = 0;
            tvRoundPoints.setText(getString(R.string.mines_round_points, roundPoints));
            collectButton.setEnabled(false);
            showResultDialog(getString(R.string.mines_lost_title), getString(R.string.mines_lost_message), true);
            return;
        }
        tile.setText("+" + item.getCount());
        tile.setBackgroundResource(R.drawable.mines_tile_open);
        // count holds the tile's points as a string; opening tiles worth 3 and then 5 gives
        // roundPoints 8.
        roundPoints += Integer.parseInt(item.getCount());
        tvRoundPoints.setText(getString(R.string.mines_round_points, roundPoints));
        collectButton.setEnabled(true);
    }

    /**
     * Ends the round and saves the points won.
     */
    public void collect() {
        // There is nothing to collect before a safe tile is opened, and nothing after the round
        // has ended.
        if (!isPlaying || roundPoints < 1) {
            return;
        }
        // The round ends before the request is sent, so a second tap on Collect cannot send the
        // same points again.
        isPlaying = false;
        collectButton.setEnabled(false);
        new RX_SaveMines_Async(this, String.valueOf(roundPoints));
    }

    /**
     * Called by RX_SaveMines_Async on status "1".
     */
    public void onMinesSaved(RX_Mines_Model model) {
        RX_SharedPrefs.getInstance().saveString("EarnedPoints", model.getEarningPoint());
        tvBalance.setText(getString(R.string.mines_balance, model.getEarningPoint()));
        String remain = model.getRemainGameCount();
        // When the server's remaining game count is "0", the dialog offers only Exit.
        showResultDialog(getString(R.string.mines_won_title),
                getString(R.string.mines_won_message, model.getMessage(), model.getEarningPoint(), remain),
                !"0".equals(remain));
    }

    /**
     * The end of a round: Play again (mode 0, a new round) when a game is left, and Exit (mode 1).
     * Both go through MinesGameDialogClickListener, which finds this screen as the dialog's owner.
     */
    public void showResultDialog(String title, String message, boolean canPlayAgain) {
        // A dialog cannot be shown over an activity that is finishing, so a result arriving after
        // the screen is closed is dropped.
        if (isFinishing()) {
            return;
        }
        // Not cancelable, so back and outside taps cannot close it; only its buttons end the
        // round.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.mines_exit, null)
                .setCancelable(false);
        if (canPlayAgain) {
            builder.setPositiveButton(R.string.mines_play_again, null);
        }
        AlertDialog dialog = builder.create();
        // The owner activity is how PlayAgainAfterAd and ExitAfterAd find this screen again from
        // the dialog alone.
        dialog.setOwnerActivity(this);
        dialog.show();
        // Listeners are set after show, because getButton returns null before the dialog is shown.
        // Setting them on the button views replaces the dialog's own click handling, so a tap does
        // not dismiss it by itself; the after-ad classes below dismiss it.
        if (canPlayAgain) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MinesGameDialogClickListener(this, dialog, 0));
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new MinesGameDialogClickListener(this, dialog, 1));
    }

    /**
     * Runs after the ad that MinesGameDialogClickListener shows for mode 0: it dismisses the
     * dialog, then starts a new round. The screen is the dialog's owner activity, which
     * RX_MinesGame sets when it builds the dialog.
     */
    static class PlayAgainAfterAd implements RX_AdsUtils.AdShownListener {
        public final Dialog dialog;

        @Override
        public final void onAdShown() {
            this.dialog.dismiss();
            Activity owner = this.dialog.getOwnerActivity();
            // If the owner is missing or of another type, the dialog is still dismissed but no
            // round starts.
            if (owner instanceof RX_MinesGame) {
                ((RX_MinesGame) owner).startNewRound();
            }
        }

        PlayAgainAfterAd(Dialog dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * Runs after the ad that MinesGameDialogClickListener shows for any mode but 0: it dismisses
     * the dialog, then leaves the game. The screen is the dialog's owner activity, which
     * RX_MinesGame sets when it builds the dialog.
     */
    static class ExitAfterAd implements RX_AdsUtils.AdShownListener {
        public final Dialog dialog;

        @Override
        public final void onAdShown() {
            this.dialog.dismiss();
            Activity owner = this.dialog.getOwnerActivity();
            if (owner instanceof RX_MinesGame) {
                // Finishing the screen leads to onDestroy, which clears isPlaying.
                owner.finish();
            }
        }

        ExitAfterAd(Dialog dialog) {
            this.dialog = dialog;
        }
    }
}
