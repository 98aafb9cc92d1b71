package app.evsalin.earning.payout.Model;

import android.os.Bundle;

/**
 * A game that ends after a fixed number of counted moves rather than on a timer.
 */
public class RX_MovesGame extends RX_Game {
    private int remainingMoves;

    /**
     * moves should be positive. From 0 or below the counter only moves further from zero, so
     * finishMove never ends the game.
     */
    public RX_MovesGame(RX_GameEndEvent gameEndEvent, int moves) {
        super(gameEndEvent);
        remainingMoves = moves;
    }

    /**
     *
     * @return Current net change in score due to the move.
     */
    @Override
    public int finishMove() {
        int scoreChange = super.finishMove();
        // Only a move whose score change is above 1 uses up a move. A change of 0 or 1 leaves
        // remainingMoves as it was. The count is decremented first, so moves = 3 ends the game on
        // the third counted move.
        if (scoreChange > 1)
            if (--remainingMoves == 0)
                this.endGame();
        return scoreChange;
    }

    /**
     * Returns a bundle with all of the information necessary to restart the game.
     *
     * @return A bundle containing all of the information required to restart a game where it left off.
     */
    public Bundle getGameBundle() {
        Bundle b = new Bundle();
        b.putInt("score", score);
        // Each key joins the two indices with no separator: row 1, column 2 gives "dot12". Keys
        // stay distinct only while both indices are single digits. Row 1, column 11 and row 11,
        // column 1 would both give "dot111".
        for (int i = 0; i < RX_Game.SIZE_OF_GRID; i++)
            for (int j = 0; j < RX_Game.SIZE_OF_GRID; j++)
                b.putBundle("dot" + i + "" + j, dotGrid[i][j].getDotBundle());
        // Any code that restores the game must read back these same keys: score, the dot keys,
        // colors, status and moves.
        b.putIntArray("colors", dotColors);
        b.putSerializable("status", gameStatus);
        b.putInt("moves", remainingMoves);
        return b;
    }

    public int getRemainingMoves() {
        return remainingMoves;
    }
}
