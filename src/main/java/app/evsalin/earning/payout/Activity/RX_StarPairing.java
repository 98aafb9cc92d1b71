/*
 * Runs a dot-pairing game set up from a server reply. setStarPairingData shows the reply's
 * message, or creates an RX_MovesGame and fills the grid with one blank View per cell. Each touch
 * on the grid becomes a row and column for the game and is followed by showGame, which repaints
 * every cell from the game's state. When the game calls onGameEnd the result is saved, and the
 * result dialog runs an ad and then either reloads the game or closes the screen through the
 * dialog's owner activity.
 */
package app.evsalin.earning.payout.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_GetStarPairing_Async;
import app.evsalin.earning.payout.Async.RX_SaveStarPairing_Async;
import app.evsalin.earning.payout.Model.RX_Dot;
import app.evsalin.earning.payout.Model.RX_Game;
import app.evsalin.earning.payout.Model.RX_MovesGame;
import app.evsalin.earning.payout.Model.RX_StarsModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.CustomScrollView;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

/**
 * Star pairing game screen: a grid of coloured dots. Dragging across adjacent dots of one colour
 * pairs them; the game ends after moveCount counted moves (the reply's totalCount) and is then
 * saved for its points.
 */
public class RX_StarPairing extends AppCompatActivity {
    /**
     * Static, so every instance of this screen shares it; each started game overwrites it with the
     * parsed totalCount.
     */
    public static int moveCount;

    public TextView tvMoves;
    public TextView tvScore;
    public TextView tvPoints;
    public TextView tvMessage;
    public CustomScrollView scrollView;
    public GridLayout dotGridLayout;
    /**
     * Null while no game runs, for example after a reply other than status "1"; onGridTouch and
     * showGame then do nothing.
     */
    public RX_MovesGame game;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_star_pairing);
        tvMoves = findViewById(R.id.tvMoves);
        tvScore = findViewById(R.id.tvScore);
        tvPoints = findViewById(R.id.tvPoints);
        tvMessage = findViewById(R.id.tvMessage);
        scrollView = findViewById(R.id.scrollView);
        dotGridLayout = findViewById(R.id.dotGrid);
        // With one column per cell, child index i sits at row i / SIZE_OF_GRID and column i %
        // SIZE_OF_GRID.
        dotGridLayout.setColumnCount(RX_Game.SIZE_OF_GRID);
        dotGridLayout.setOnTouchListener((v, event) -> onGridTouch(event));
        new RX_GetStarPairing_Async(this);
    }

    /**
     * Called by RX_GetStarPairing_Async for status "1", "0" and "2". Only status "1" starts a game.
     */
    public void setStarPairingData(RX_StarsModel model) {
        tvMoves.setText(getString(R.string.stars_moves, model.getTotalCount()));
        tvPoints.setText(getString(R.string.stars_points, model.getPoints()));
        // Old dots are removed before the status check, so a reply without a game leaves an empty
        // grid.
        dotGridLayout.removeAllViews();
        if (!"1".equals(model.getStatus())) {
            game = null;
            tvMessage.setText(model.getMessage());
            return;
        }
        // A totalCount that is not a whole number makes Integer.parseInt throw
        // NumberFormatException here.
        moveCount = Integer.parseInt(model.getTotalCount());
        game = new RX_MovesGame(this::onGameEnd, moveCount);
        tvMessage.setText(getString(R.string.stars_games_left, model.getRemainGameCount()));
        // This is 40 dp in pixels: at a density of 2.0 each dot is 80 px wide, with 10 px margins
        // on every side.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < RX_Game.SIZE_OF_GRID * RX_Game.SIZE_OF_GRID; i++) {
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            dotGridLayout.addView(new View(this), params);
        }
        showGame();
    }

    /**
     * Called by RX_SaveStarPairing_Async for status "1" and "2": the result dialog. Its buttons
     * play again (mode 0) or leave (mode 1) after an ad.
     */
    public void onStarPairingResponse(RX_StarsModel model) {
        String message = model.getMessage();
        if ("1".equals(model.getStatus())) {
            // The new balance goes to the shared preferences under "EarnedPoints", where the
            // wallet screens read it.
            RX_SharedPrefs.getInstance().saveString("EarnedPoints", model.getEarningPoint());
            message = getString(R.string.stars_won, model.getPoints(), model.getEarningPoint());
        }
        // AlertDialog creates its buttons only when shown, so the real listeners are set after
        // show(). Set that way, they also keep a tap from closing the dialog on its own.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.stars_game_over)
                .setMessage(message)
                .setPositiveButton(R.string.stars_play_again, null)
                .setNegativeButton(R.string.stars_exit, null)
                .setCancelable(false)
                .create();
        // RX_StarPairing.PlayAgainAfterAd and ExitAfterAd reach this screen through the dialog's owner.
        dialog.setOwnerActivity(this);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new StarPairingDialogClickListener(this, dialog, 0));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new StarPairingDialogClickListener(this, dialog, 1));
    }

    /**
     * Called by RX_StarPairing.PlayAgainAfterAd after the ad, with the dialog already dismissed.
     */
    public void playAgain() {
        // The new reply goes through setStarPairingData again, which clears the grid and builds a
        // fresh RX_MovesGame.
        new RX_GetStarPairing_Async(this);
    }

    /**
     * The save request sends the stored "AdID"; its reply reaches onStarPairingResponse.
     */
    private void onGameEnd() {
        tvMessage.setText(R.string.stars_game_over);
        new RX_SaveStarPairing_Async(this, RX_SharedPrefs.getInstance().getString("AdID"));
    }

    /**
     * A drag over the grid builds a move; the scroll view leaves the touches to the grid until the
     * finger is lifted.
     */
    private boolean onGridTouch(MotionEvent event) {
        if (game == null) {
            return false;
        }
        // Between or outside the dots, dotAt gives -1, so row is 0 for any size above 1 and column
        // is -1. If SIZE_OF_GRID were 5, position 12 would give row 2, column 2.
        int position = dotAt(event.getX(), event.getY());
        int row = position / RX_Game.SIZE_OF_GRID;
        int column = position % RX_Game.SIZE_OF_GRID;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrollView.interceptTouchEnabled = false;
                game.startMove(row, column);
                break;
            case MotionEvent.ACTION_MOVE:
                // While the path is empty the move starts at the dot under the finger; once it
                // holds dots, each further dot goes to addToMove.
                if (game.getPath().isEmpty()) {
                    game.startMove(row, column);
                } else {
                    game.addToMove(row, column);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is treated like lifting the finger, so the scroll view always gets its
                // touches back.
                scrollView.interceptTouchEnabled = true;
                game.finishMove();
                break;
            default:
                break;
        }
        showGame();
        // Consuming the down event is what makes Android deliver the rest of the gesture to this
        // listener.
        return true;
    }

    /**
     * @return The place (row * SIZE_OF_GRID + column) of the dot under the point, or -1.
     */
    private int dotAt(float x, float y) {
        // Child bounds and the event's x and y share the grid's coordinates; right and bottom
        // edges are excluded, so a point matches at most one dot and a margin matches none.
        for (int i = 0; i < dotGridLayout.getChildCount(); i++) {
            View dot = dotGridLayout.getChildAt(i);
            if (x >= dot.getLeft() && x < dot.getRight() && y >= dot.getTop() && y < dot.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Draws every dot as a plain circle of its colour; the dots of the move being built get a ring.
     */
    private void showGame() {
        if (game == null) {
            return;
        }
        tvMoves.setText(getString(R.string.stars_moves, String.valueOf(game.getRemainingMoves())));
        tvScore.setText(getString(R.string.stars_score, game.getScore()));
        for (int i = 0; i < dotGridLayout.getChildCount(); i++) {
            RX_Dot dot = game.getDot(i / RX_Game.SIZE_OF_GRID, i % RX_Game.SIZE_OF_GRID);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(dot.getColor());
            // The ring goes on every dot the path contains, as judged by RX_Dot's equals.
            if (game.getPath().contains(dot)) {
                // The ring width of 6 is in pixels and does not scale with density.
                circle.setStroke(6, getColor(R.color.text_color));
            }
            dotGridLayout.getChildAt(i).setBackground(circle);
        }
    }

    /**
     * Runs after the ad that StarPairingDialogClickListener shows for mode 0: it dismisses the
     * dialog, then starts the game again. The screen is the dialog's owner activity, which
     * RX_StarPairing sets when it builds the dialog.
     */
    static class PlayAgainAfterAd implements RX_AdsUtils.AdShownListener {
        public final Dialog dialog;

        @Override
        public final void onAdShown() {
            this.dialog.dismiss();
            Activity owner = this.dialog.getOwnerActivity();
            // A missing owner is null, which fails the instanceof test, so then nothing happens.
            if (owner instanceof RX_StarPairing) {
                ((RX_StarPairing) owner).playAgain();
            }
        }

        PlayAgainAfterAd(Dialog dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * Runs after the ad that StarPairingDialogClickListener shows for any mode but 0: it dismisses
     * the dialog, then leaves the game. The screen is the dialog's owner activity, which
     * RX_StarPairing sets when it builds the dialog.
     */
    static class ExitAfterAd implements RX_AdsUtils.AdShownListener {
        public final Dialog dialog;

        @Override
        public final void onAdShown() {
            this.dialog.dismiss();
            Activity owner = this.dialog.getOwnerActivity();
            if (owner instanceof RX_StarPairing) {
                owner.finish();
            }
        }

        ExitAfterAd(Dialog dialog) {
            this.dialog = dialog;
        }
    }
}
