/*
 * Tests the picture puzzle screen against TestBackend. Each test signs in, opens RX_PicturePuzzle
 * and waits until a puzzleId arrives. It then either checks the shuffled grid, sets tiles by hand
 * and clicks grid cells to test the sliding rule, or solves the puzzle to reach the save call.
 * TestBackend's per-user daily counts and failing endpoints drive the refusal cases. Dialogs are
 * collected through ShadowAlertDialog after waiting.
 */
package app.evsalin.earning.payout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import app.evsalin.earning.payout.Activity.RX_PicturePuzzle;
import app.evsalin.earning.payout.Async.RX_GetPuzzle_Async;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import backend.PuzzleFeature;
import backend.Store;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The picture puzzle against the backend stand-in: load, the move rule, solve and save, refusals. */
@RunWith(RobolectricTestRunner.class)
public class PicturePuzzleTest {
    /**
     * The same text is expected in two places: in the alert when a save is refused and in
     * tvMessage when a load is refused.
     */
    private static final String NO_PLAYS = "You have played all of today's puzzles. Come back tomorrow.";

    private static RX_PicturePuzzle open() {
        RX_PicturePuzzle puzzle = Robolectric.buildActivity(RX_PicturePuzzle.class).setup().get();
        // A non-null puzzleId is the only sign that the asynchronous load has finished.
        TestBackend.waitFor(() -> puzzle.puzzleId != null);
        return puzzle;
    }

    /** One move from the solved order: tile 8 beside the gap. */
    private static void solve(RX_PicturePuzzle puzzle) {
        // Tiles are a 3 x 3 grid in row order, with 0 as the gap. Here the gap is at index 7 and
        // tile 8 is at index 8, so clicking index 8 slides 8 left and gives 1..8, 0, the solved
        // order. showTiles must run first so the grid views match the new array.
        puzzle.tiles = new int[]{1, 2, 3, 4, 5, 6, 7, 0, 8};
        puzzle.showTiles();
        puzzle.puzzleGrid.getChildAt(8).performClick();
    }

    private static AlertDialog nextAlert() {
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void loadShowsShuffledTilesAndPoints() {
        TestBackend.signIn("puzzle-load@test", 0);
        RX_PicturePuzzle puzzle = open();
        assertEquals("Points: " + PuzzleFeature.POINTS, puzzle.tvPoints.getText().toString());
        assertEquals(9, puzzle.puzzleGrid.getChildCount());
        // Sorting a clone checks that the tiles are a permutation of 0..8 without reordering the
        // screen's own array. The next line only requires that the shuffle is not already solved.
        int[] sorted = puzzle.tiles.clone();
        Arrays.sort(sorted);
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8}, sorted);
        assertFalse(Arrays.equals(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 0}, puzzle.tiles));
    }

    @Test
    public void onlyATileBesideTheGapMoves() {
        TestBackend.signIn("puzzle-move@test", 0);
        RX_PicturePuzzle puzzle = open();
        // The gap is at the centre, index 4. Index 0 is diagonal to it, so that click leaves the
        // array unchanged. Index 1 is directly above it, so that click swaps tile 2 into index 4
        // and moves the gap to index 1.
        puzzle.tiles = new int[]{1, 2, 3, 4, 0, 5, 7, 8, 6};
        puzzle.showTiles();
        puzzle.puzzleGrid.getChildAt(0).performClick(); // diagonal to the gap
        assertArrayEquals(new int[]{1, 2, 3, 4, 0, 5, 7, 8, 6}, puzzle.tiles);
        puzzle.puzzleGrid.getChildAt(1).performClick(); // above the gap
        assertArrayEquals(new int[]{1, 0, 3, 4, 2, 5, 7, 8, 6}, puzzle.tiles);
        assertEquals("2", ((android.widget.TextView) puzzle.puzzleGrid.getChildAt(4)).getText().toString());
    }

    @Test
    public void solvedPuzzleIsCreditedAndTheNextIsOffered() {
        Store.User user = TestBackend.signIn("puzzle-save@test", 100);
        RX_PicturePuzzle puzzle = open();
        String id = puzzle.puzzleId;
        solve(puzzle);
        AlertDialog won = nextAlert();
        // Worked example: the 100 points given at sign-in plus PuzzleFeature.POINTS must match the
        // dialog, the user held by TestBackend and the EarnedPoints preference.
        int balance = 100 + PuzzleFeature.POINTS;
        assertEquals("You won " + PuzzleFeature.POINTS + " points. Your balance is " + balance + " points.", message(won));
        assertEquals(balance, user.points);
        assertEquals("puzzle", user.history.get(0).type);
        assertEquals(String.valueOf(balance), RX_SharedPrefs.getInstance().getString("EarnedPoints"));

        // The positive button loads the next puzzle. The wait needs a new, non-null id that
        // differs from the solved one, and the new puzzle must start unsolved.
        won.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> puzzle.puzzleId != null && !puzzle.puzzleId.equals(id));
        assertFalse(puzzle.isSolved);
    }

    @Test
    public void noPlayLeftRefusesSaveAndLoad() {
        Store.User user = TestBackend.signIn("puzzle-limit@test", 100);
        RX_PicturePuzzle puzzle = open();
        // The plays are used up after the puzzle has loaded. The screen can still be solved, but
        // the save is refused and the balance stays at 100.
        for (int i = 0; i < PuzzleFeature.PLAYS_PER_DAY; i++) {
            user.countToday("puzzle");
        }
        solve(puzzle);
        assertEquals(NO_PLAYS, message(nextAlert()));
        assertEquals(100, user.points);

        // Creating RX_GetPuzzle_Async is enough to start a load. When it is refused, puzzleId goes
        // back to null, the message shows the refusal and the grid is emptied.
        new RX_GetPuzzle_Async(puzzle);
        TestBackend.waitFor(() -> puzzle.puzzleId == null);
        assertEquals(NO_PLAYS, puzzle.tvMessage.getText().toString());
        assertEquals(0, puzzle.puzzleGrid.getChildCount());
    }

    @Test
    public void saveServerErrorIsAlerted() {
        TestBackend.signIn("puzzle-down@test", 100);
        RX_PicturePuzzle puzzle = open();
        // Solving triggers the savePicturePuzzle call that TestBackend.failing is told to fail.
        // This test makes no assertions of its own.
        TestBackend.failing("savePicturePuzzle", () -> solve(puzzle));
    }
}
