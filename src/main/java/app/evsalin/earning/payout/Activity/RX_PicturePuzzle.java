/*
 * Runs a 3 by 3 sliding puzzle whose state is the tiles array. RX_GetPuzzle_Async supplies the
 * puzzle id and its points to setPuzzleData, which shuffles tiles, builds one TextView per place
 * and draws them. Each tap goes to moveTile, which moves a tile next to the gap into it and
 * redraws. The move that restores the solved order sets isSolved and sends the points and id with
 * RX_SavePuzzle_Async. Its success reaches onPuzzleSaved, whose Next button requests a fresh
 * puzzle.
 */
package app.evsalin.earning.payout.Activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_GetPuzzle_Async;
import app.evsalin.earning.payout.Async.RX_SavePuzzle_Async;
import app.evsalin.earning.payout.Model.RX_PicturePuzzleModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Picture puzzle screen: a 3x3 sliding puzzle of numbered tiles (a placeholder for the picture).
 * A solved puzzle is saved with RX_SavePuzzle_Async for the points it pays.
 */
public class RX_PicturePuzzle extends AppCompatActivity {
    public static final int SIZE = 3;

    public TextView tvPoints;
    public TextView tvRemain;
    public TextView tvMessage;
    public GridLayout puzzleGrid;
    /**
     * The tile number at each place, row by row; 0 is the gap. Solved is 1 to 8, then the gap.
     */
    public int[] tiles = new int[SIZE * SIZE];
    /**
     * Null means there is no playable puzzle, either before the first answer or after a status
     * other than "1"; moveTile then ignores taps.
     */
    public String puzzleId;
    public String points;
    /**
     * Set once the order is restored, so further taps cannot send a second save for the same
     * puzzle.
     */
    public boolean isSolved;
    private final Random random = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_picture_puzzle);
        tvPoints = findViewById(R.id.tvPoints);
        tvRemain = findViewById(R.id.tvRemain);
        tvMessage = findViewById(R.id.tvMessage);
        puzzleGrid = findViewById(R.id.puzzleGrid);
        new RX_GetPuzzle_Async(this);
    }

    /**
     * Called by RX_GetPuzzle_Async for every status except "5".
     */
    public void setPuzzleData(RX_PicturePuzzleModel model) {
        puzzleGrid.removeAllViews();
        if (!"1".equals(model.getStatus())) {
            puzzleId = null;
            tvMessage.setText(model.getMessage());
            return;
        }
        puzzleId = model.getPuzzleId();
        points = model.getPoints();
        isSolved = false;
        tvPoints.setText(getString(R.string.puzzle_points, points));
        tvRemain.setText(getString(R.string.puzzle_plays_left, model.getRemainCount()));
        tvMessage.setText(R.string.puzzle_hint);
        shuffleTiles();
        // Converts 80 density-independent pixels to pixels: at a density of 2.0 each tile is 160
        // by 160.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        // Views are added in place order, so child i of the grid shows tiles[i]; showTiles relies
        // on that.
        for (int i = 0; i < tiles.length; i++) {
            final int position = i;
            TextView tile = new TextView(this);
            tile.setGravity(Gravity.CENTER);
            tile.setTextSize(28);
            tile.setTextColor(Color.WHITE);
            tile.setOnClickListener(v -> moveTile(position));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(4, 4, 4, 4);
            puzzleGrid.addView(tile, params);
        }
        showTiles();
    }

    /**
     * Moves the tile at the place into the gap when it is beside the gap (not diagonally). A move
     * that puts the tiles in order saves the puzzle.
     *
     * @return true if the tile moved.
     */
    public boolean moveTile(int position) {
        if (puzzleId == null || isSolved) {
            return false;
        }
        int gap = indexOfGap();
        // Tapping the gap itself gives a distance of 0 and is ignored like any tile not beside the
        // gap.
        if (!isBeside(position, gap)) {
            return false;
        }
        // The tapped tile's number goes into the gap's place, and the tapped place becomes the new
        // gap.
        tiles[gap] = tiles[position];
        tiles[position] = 0;
        showTiles();
        if (isInOrder()) {
            isSolved = true;
            tvMessage.setText(R.string.puzzle_solved);
            new RX_SavePuzzle_Async(this, points, puzzleId);
        }
        return true;
    }

    /**
     * Called by RX_SavePuzzle_Async on status "1".
     */
    public void onPuzzleSaved(RX_PicturePuzzleModel model) {
        if (!RX_Common.isStringNullOrEmpty(model.getEarningPoint())) {
            RX_SharedPrefs.getInstance().saveString("EarnedPoints", model.getEarningPoint());
        }
        tvRemain.setText(getString(R.string.puzzle_plays_left, model.getRemainCount()));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.puzzle_won_title)
                .setMessage(getString(R.string.puzzle_won, model.getPoints(), model.getEarningPoint()))
                .setPositiveButton(R.string.puzzle_next, (d, which) -> new RX_GetPuzzle_Async(this))
                .create();
        dialog.show();
    }

    /**
     * Draws the tiles in their places: the numbered tiles on the primary colour, the gap empty.
     */
    public void showTiles() {
        // Also bounded by the child count, so after a reply that cleared the grid nothing is
        // drawn.
        for (int i = 0; i < tiles.length && i < puzzleGrid.getChildCount(); i++) {
            TextView tile = (TextView) puzzleGrid.getChildAt(i);
            tile.setText(tiles[i] == 0 ? "" : String.valueOf(tiles[i]));
            tile.setBackgroundColor(getColor(tiles[i] == 0 ? R.color.bg_color : R.color.colorPrimary));
        }
    }

    /**
     * Starts from the solved order and moves the gap at random, so the order can always be solved.
     */
    private void shuffleTiles() {
        for (int i = 0; i < tiles.length; i++) {
            // (i + 1) % 9 gives 1 to 8 in places 0 to 7, and 0, the gap, in place 8.
            tiles[i] = (i + 1) % tiles.length;
        }
        // 100 random gap moves can end back in the solved order; the outer loop then shuffles
        // again until the order differs.
        while (isInOrder()) {
            for (int n = 0; n < 100; n++) {
                int gap = indexOfGap();
                List<Integer> beside = new ArrayList<>();
                for (int i = 0; i < tiles.length; i++) {
                    if (isBeside(i, gap)) {
                        beside.add(i);
                    }
                }
                // The gap always has two to four neighbours, so beside is never empty.
                int position = beside.get(random.nextInt(beside.size()));
                tiles[gap] = tiles[position];
                tiles[position] = 0;
            }
        }
    }

    private int indexOfGap() {
        for (int i = 0; i < tiles.length; i++) {
            if (tiles[i] == 0) {
                return i;
            }
        }
        // Not reached once tiles holds a 0, which every shuffle and move keeps.
        return -1;
    }

    private static boolean isBeside(int a, int b) {
        // Places are numbered row by row, so place / SIZE is the row and place % SIZE the column.
        // Places 4 and 5 are one column apart, distance 1. Places 0 and 4 are diagonal, distance
        // 2. Places 2 and 3 sit at the ends of different rows, distance 3, so a row wrap never
        // counts as beside.
        int rows = Math.abs(a / SIZE - b / SIZE);
        int columns = Math.abs(a % SIZE - b % SIZE);
        return rows + columns == 1;
    }

    private boolean isInOrder() {
        for (int i = 0; i < tiles.length; i++) {
            if (tiles[i] != (i + 1) % tiles.length) {
                return false;
            }
        }
        return true;
    }
}
