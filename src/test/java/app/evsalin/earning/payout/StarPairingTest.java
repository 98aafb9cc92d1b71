/*
 * Tests the dots game in two ways. First RX_MovesGame is driven directly through startMove,
 * addToMove and finishMove, then the RX_StarPairing screen is driven by touch events against
 * TestBackend. find looks for a pair of dots with a given colour match and adjacency, and join
 * tries to connect them as one move. On the screen, drag sends down, move and up touches through
 * the grid and checks that the scroll view stops intercepting during the drag. The save tests end
 * the game and check the result dialog and the user's balance and history.
 */
package app.evsalin.earning.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import app.evsalin.earning.payout.Activity.RX_StarPairing;
import app.evsalin.earning.payout.Model.RX_Game;
import app.evsalin.earning.payout.Model.RX_MovesGame;

import backend.StarPairingFeature;
import backend.Store;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The dots game's rules through RX_MovesGame, and the star pairing screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StarPairingTest {
    private static final int N = RX_Game.SIZE_OF_GRID;

    /** The first two dots {row, column, row, column} with the given colour match and adjacency, or null. */
    private static int[] find(RX_Game game, boolean sameColour, boolean adjacent) {
        // All ordered pairs of the N * N cells are scanned, with index a giving row a / N and
        // column a % N. Two dots are adjacent when the row and column distances add up to 1. The
        // first match is returned, or null when the grid has none, for example when no two
        // neighbours share a colour.
        for (int a = 0; a < N * N; a++) {
            for (int b = 0; b < N * N; b++) {
                int[] p = {a / N, a % N, b / N, b % N};
                boolean same = game.getDot(p[0], p[1]).getColor() == game.getDot(p[2], p[3]).getColor();
                boolean beside = Math.abs(p[0] - p[2]) + Math.abs(p[1] - p[3]) == 1;
                if (a != b && same == sameColour && beside == adjacent) {
                    return p;
                }
            }
        }
        return null;
    }

    private static boolean join(RX_Game game, int[] p) {
        // addToMove runs only if startMove accepted the first dot.
        return game.startMove(p[0], p[1]) && game.addToMove(p[2], p[3]);
    }

    @Test
    public void aMoveJoinsAdjacentDotsOfOneColourScoresAndRefills() {
        RX_MovesGame game;
        int[] pair, other, far;
        // The grid is random, so a new 5-move game with no listener is made until it has a
        // same-colour neighbour pair, a different-colour neighbour pair and a same-colour pair
        // that are not neighbours.
        do {
            game = new RX_MovesGame(null, 5);
            pair = find(game, true, true);
            other = find(game, false, true);
            far = find(game, true, false);
        } while (pair == null || other == null || far == null);
        // Joining a dot of another colour, or a dot that is not a neighbour, is refused. Finishing
        // with one dot scores 0 and does not use a move, which is why 4 moves remain after the
        // single scoring move below.
        assertFalse(join(game, other));
        assertFalse(join(game, far));
        assertEquals(0, game.finishMove());
        // The colours are saved before the move so the refill can be checked against them.
        int[][] before = new int[N][N];
        for (int i = 0; i < N * N; i++) {
            before[i / N][i % N] = game.getDot(i / N, i % N).getColor();
        }
        assertTrue(join(game, pair));
        // A dot already in the chain cannot be added again.
        assertFalse(game.addToMove(pair[0], pair[1]));
        assertEquals(2, game.finishMove());
        assertEquals(2, game.getScore());
        assertEquals(4, game.getRemainingMoves());
        // In each column, walking up from the bottom, the surviving dots must keep their order and
        // fall to the lowest rows. Every row left above them must hold a new colour from
        // DEFAULT_COLORS. For example, a vertical pair removes two dots from one column, and a
        // horizontal pair removes one dot from each of two columns.
        for (int j = 0; j < N; j++) {
            int row = N - 1;
            for (int i = N - 1; i >= 0; i--) {
                boolean removed = (i == pair[0] && j == pair[1]) || (i == pair[2] && j == pair[3]);
                if (!removed) {
                    assertEquals(before[i][j], game.getDot(row--, j).getColor());
                }
            }
            for (; row >= 0; row--) {
                int colour = game.getDot(row, j).getColor();
                assertTrue(Arrays.stream(RX_Game.DEFAULT_COLORS).anyMatch(c -> c == colour));
            }
        }
    }

    @Test
    public void theLastCountedMoveEndsTheGame() {
        int[] ends = {0};
        // The listener counts how many times the game ends. A one-dot move finished at once scores
        // 0 and leaves both moves.
        RX_MovesGame game = new RX_MovesGame(() -> ends[0]++, 2);
        game.startMove(0, 0);
        assertEquals(0, game.finishMove());
        assertEquals(2, game.getRemainingMoves());
        for (int i = 0; i < 2; i++) {
            assertTrue(join(game, find(game, true, true)));
            game.finishMove();
        }
        // The second counted move ends the game exactly once, and no move can start after that.
        assertEquals(1, ends[0]);
        assertFalse(game.startMove(0, 0));
    }

    private static RX_StarPairing open() {
        RX_StarPairing screen = Robolectric.buildActivity(RX_StarPairing.class).setup().get();
        TestBackend.waitFor(() -> screen.game != null);
        return screen;
    }

    private static void touch(RX_StarPairing screen, int action, int row, int column) {
        // The child index row * N + column follows the same row order as find. Each touch lands on
        // the centre of the dot, in the grid's coordinates.
        View dot = screen.dotGridLayout.getChildAt(row * N + column);
        screen.dotGridLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                dot.getLeft() + dot.getWidth() / 2f, dot.getTop() + dot.getHeight() / 2f, 0));
    }

    /** Drags from one dot to the other and lifts the finger; the scroll view stays still meanwhile. */
    private static void drag(RX_StarPairing screen, int[] p) {
        touch(screen, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(screen, MotionEvent.ACTION_MOVE, p[2], p[3]);
        // While a drag is under way, the scroll view stops intercepting touches so the move
        // reaches the grid. Lifting the finger turns interception back on.
        assertFalse(screen.scrollView.interceptTouchEnabled);
        touch(screen, MotionEvent.ACTION_UP, p[2], p[3]);
        assertTrue(screen.scrollView.interceptTouchEnabled);
    }

    private static AlertDialog resultDialog() {
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void loadStartsAGameThatTakesDraggedMoves() {
        TestBackend.signIn("stars-load@test", 0);
        RX_StarPairing screen = open();
        // moveCount is static and starts at the backend's MOVES for a new game.
        assertEquals(StarPairingFeature.MOVES, RX_StarPairing.moveCount);
        assertEquals("Points: " + StarPairingFeature.POINTS, screen.tvPoints.getText().toString());
        assertEquals(N * N, screen.dotGridLayout.getChildCount());
        drag(screen, find(screen.game, true, true));
        assertEquals(2, screen.game.getScore());
        assertEquals("Moves: " + (StarPairingFeature.MOVES - 1), screen.tvMoves.getText().toString());
    }

    @Test
    public void finishedGameIsSavedAndPlayAgainLoadsANewOne() {
        Store.User user = TestBackend.signIn("stars-save@test", 50);
        RX_StarPairing screen = open();
        // MOVES scoring drags use every move, which ends the game and starts the save.
        for (int i = 0; i < StarPairingFeature.MOVES; i++) {
            drag(screen, find(screen.game, true, true));
        }
        AlertDialog dialog = resultDialog();
        int balance = 50 + StarPairingFeature.POINTS;
        assertEquals("You won " + StarPairingFeature.POINTS + " points. Your balance is " + balance + " points.",
                shadowOf(dialog).getMessage().toString());
        assertEquals(balance, user.points);
        assertEquals("stars", user.history.get(0).type);

        // The finished game is kept so the wait can tell when Play again has loaded a new game
        // object.
        RX_MovesGame finished = screen.game;
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        TestBackend.waitFor(() -> screen.game != finished);
        assertEquals("Moves: " + StarPairingFeature.MOVES, screen.tvMoves.getText().toString());
    }

    @Test
    public void saveIsRefusedWhenNoGameIsLeftToday() {
        Store.User user = TestBackend.signIn("stars-limit@test", 50);
        RX_StarPairing screen = open();
        // The games are counted after loading. Calling endGame directly then starts a save that
        // the backend refuses, the balance stays at 50, and the negative button closes the screen.
        for (int i = 0; i < StarPairingFeature.GAMES_PER_DAY; i++) {
            user.countToday("stars");
        }
        screen.game.endGame();
        AlertDialog dialog = resultDialog();
        assertEquals("You have played all of today's games. Come back tomorrow.", shadowOf(dialog).getMessage().toString());
        assertEquals(50, user.points);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(screen.isFinishing());
    }
}
