/*
 * Plays Mines rounds by clicking the game's tile views directly and reads which tiles hold mines
 * from the game's own tile list. It then checks the server side through the signed-in Store.User:
 * points, history and the daily games limit. RX_MinesGame.isPlaying is static, so each check reads
 * the state of the latest game.
 */
package app.evsalin.earning.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import app.evsalin.earning.payout.Activity.RX_MinesGame;

import backend.MinesFeature;
import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A Mines round collected and saved, a mine hit, a save refused. */
@RunWith(RobolectricTestRunner.class)
public class MinesGameTest {

    private static RX_MinesGame start() {
        RX_MinesGame game = Robolectric.buildActivity(RX_MinesGame.class).setup().get();
        // setup must deal a round at once, so a game is in play before any click.
        assertTrue(RX_MinesGame.isPlaying);
        return game;
    }

    /** Opens the first safe tiles, up to count of them; returns their points. */
    private static int openSafeTiles(RX_MinesGame game, int count) {
        int points = 0;
        // Stops once count safe tiles are open or the tiles run out, so it can return fewer than
        // asked; the points are each tile's count parsed as an int.
        for (int i = 0; i < game.tiles.size() && count > 0; i++) {
            if (!"mine".equals(game.tiles.get(i).getIcon())) {
                game.tileViews.get(i).performClick();
                points += Integer.parseInt(game.tiles.get(i).getCount());
                count--;
            }
        }
        return points;
    }

    private static AlertDialog waitForAlert() {
        // The save result comes back from the backend later, so the alert is awaited, not read at
        // once.
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void roundCollectedAndSaved() {
        Store.User user = TestBackend.signIn("mines-win@example.com", 100);
        RX_MinesGame game = start();
        int won = openSafeTiles(game, 2);
        assertEquals(won, game.roundPoints);
        game.collectButton.performClick();
        assertFalse(RX_MinesGame.isPlaying);

        AlertDialog dialog = waitForAlert();
        // 100 from sign-in plus the points of the opened tiles, saved once on collect.
        assertEquals(100 + won, user.points);
        assertEquals("mines", user.history.get(0).type);
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message, message.contains("Balance: " + (100 + won)));
        // This save uses one game of the daily allowance.
        assertTrue(message, message.contains("Games left today: " + (MinesFeature.GAMES_PER_DAY - 1)));

        // Play again: the ad (none here), then RX_MinesGame.PlayAgainAfterAd dismisses and deals a new round
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted after the click, which deals the new round.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(RX_MinesGame.isPlaying);
        assertEquals(0, game.roundPoints);
    }

    @Test
    public void mineHitEndsRoundWithNothing() {
        Store.User user = TestBackend.signIn("mines-boom@example.com", 100);
        RX_MinesGame game = start();
        openSafeTiles(game, 1);
        for (int i = 0; i < game.tiles.size(); i++) {
            if ("mine".equals(game.tiles.get(i).getIcon())) {
                game.tileViews.get(i).performClick();
                break;
            }
        }
        assertFalse(RX_MinesGame.isPlaying);
        // Hitting a mine wipes the points of the safe tile opened before it.
        assertEquals(0, game.roundPoints);
        // Read at once, not awaited: the loss is shown on the device with no backend call.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.mines_lost_message), shadowOf(dialog).getMessage().toString());

        // Exit: RX_MinesGame.ExitAfterAd dismisses and leaves the game; nothing was saved
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
        assertEquals(100, user.points);
        assertTrue(user.history.isEmpty());
    }

    @Test
    public void saveRefusedWhenNoGamesLeft() {
        Store.User user = TestBackend.signIn("mines-limit@example.com", 100);
        // Counts the full daily allowance of Mines games against the user, so the next save is
        // over the limit.
        for (int i = 0; i < MinesFeature.GAMES_PER_DAY; i++) {
            user.countToday("mines");
        }
        RX_MinesGame game = start();
        openSafeTiles(game, 1);
        game.collectButton.performClick();

        AlertDialog dialog = waitForAlert();
        assertEquals("No Mines games left today. Come back tomorrow!", shadowOf(dialog).getMessage().toString());
        // The refused save leaves the balance as it was.
        assertEquals(100, user.points);
    }
}
