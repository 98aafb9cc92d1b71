/*
 * Keeps the dots game's state and rules apart from any view: the grid of RX_Dot cells, the path of
 * the move being drawn, the score and whether play has ended. Callers drive each move in the order
 * startMove, addToMove, finishMove; finishMove scores the move and refills the grid. endGame stops
 * further moves and runs the end callback once. Nothing in this class ends the game on its own, so
 * the caller decides when endGame is called.
 */
package app.evsalin.earning.payout.Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * A dots game on a SIZE_OF_GRID by SIZE_OF_GRID grid of coloured dots. A move is a path of
 * adjacent dots of one colour: startMove begins it at a dot, addToMove extends it and finishMove
 * removes the joined dots, drops the dots above them and fills the gaps with new random dots.
 * dotGrid is indexed [row][column]; row 0 is the top row.
 */
public class RX_Game {

    /**
     * Both dotGrid and the removed table in removePathDots are sized from this, so changing it
     * resizes both together.
     */
    public static final int SIZE_OF_GRID = 6;

    /**
     * The colours a new dot can get, as ARGB values.
     */
    public static final int[] DEFAULT_COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFDD835};

    /**
     * An enum, so it can go into a Bundle with putSerializable.
     */
    public enum GameStatus {
        PLAYING,
        ENDED
    }

    /**
     * Sum of the path lengths scored so far; a move of n dots adds n.
     */
    protected int score;
    /**
     * The RX_Dot objects in this array are never replaced after the constructor; only their
     * colours change.
     */
    protected final RX_Dot[][] dotGrid = new RX_Dot[SIZE_OF_GRID][SIZE_OF_GRID];
    /**
     * A copy of DEFAULT_COLORS, so changing it never alters the shared constant. Every new or
     * refilled dot takes one of these at random.
     */
    protected int[] dotColors;
    protected GameStatus gameStatus = GameStatus.PLAYING;

    /**
     * Run only from endGame, and at most once.
     */
    private final RX_GameEndEvent gameEndEvent;
    /**
     * The dots of the current move in drawing order; empty between moves.
     */
    private final List<RX_Dot> path = new ArrayList<>();
    private final Random random = new Random();

    /**
     * @param gameEndEvent Run once, when the game ends. May be null.
     */
    public RX_Game(RX_GameEndEvent gameEndEvent) {
        this.gameEndEvent = gameEndEvent;
        // Must be set before the loop, because randomColor reads dotColors.
        dotColors = DEFAULT_COLORS.clone();
        for (int i = 0; i < SIZE_OF_GRID; i++)
            for (int j = 0; j < SIZE_OF_GRID; j++)
                dotGrid[i][j] = new RX_Dot(i, j, randomColor());
    }

    /**
     * Starts a new path at the dot, dropping any path not yet finished.
     *
     * @return false when the game has ended or the place is outside the grid.
     */
    public boolean startMove(int row, int column) {
        // The path is cleared before the checks, so a refused start still drops the previous path
        // and a following addToMove is refused.
        path.clear();
        if (gameStatus == GameStatus.ENDED || !isInGrid(row, column))
            return false;
        path.add(dotGrid[row][column]);
        return true;
    }

    /**
     * Adds the dot to the path when it has the path's colour, is adjacent to the path's last dot
     * and is not yet in the path.
     *
     * @return true if the dot was added.
     */
    public boolean addToMove(int row, int column) {
        // An empty path means no startMove has succeeded, so there is no last dot to extend.
        if (gameStatus == GameStatus.ENDED || path.isEmpty() || !isInGrid(row, column))
            return false;
        RX_Dot dot = dotGrid[row][column];
        RX_Dot last = path.get(path.size() - 1);
        // The contains check stops a path from revisiting a dot. After (0,0),(0,1), adding (0,0)
        // again is refused even though it is adjacent and has the same colour.
        if (path.contains(dot) || dot.getColor() != last.getColor() || !last.isAdjacentTo(dot))
            return false;
        path.add(dot);
        return true;
    }

    /**
     * Ends the current move. A path of more than one dot is removed and scores one point per dot;
     * a path of one dot changes nothing. The path is empty afterwards.
     *
     * @return Current net change in score due to the move.
     */
    public int finishMove() {
        int scoreChange = 0;
        // A single dot scores nothing: a path of size 1 fails this check and the grid stays as it
        // was. Three joined dots give scoreChange 3, and the score rises by 3.
        if (gameStatus == GameStatus.PLAYING && path.size() > 1) {
            scoreChange = path.size();
            // Must run before path.clear, because it reads the path to learn which places to
            // empty.
            removePathDots();
            score += scoreChange;
        }
        path.clear();
        return scoreChange;
    }

    /**
     * Marks the game ended and runs the end event. Later calls do nothing.
     */
    public void endGame() {
        // This guard keeps the end event from running twice.
        if (gameStatus == GameStatus.ENDED)
            return;
        gameStatus = GameStatus.ENDED;
        path.clear();
        if (gameEndEvent != null)
            gameEndEvent.run();
    }

    /**
     * @return The dots of the move being built, first dot first. The list cannot be changed.
     */
    public List<RX_Dot> getPath() {
        // A read-only view, not a copy, so it shows later changes to the path.
        return Collections.unmodifiableList(path);
    }

    /**
     * No range check; a place outside 0 to SIZE_OF_GRID-1 throws ArrayIndexOutOfBoundsException.
     */
    public RX_Dot getDot(int row, int column) {
        return dotGrid[row][column];
    }

    public int getScore() {
        return score;
    }

    private boolean isInGrid(int row, int column) {
        return row >= 0 && row < SIZE_OF_GRID && column >= 0 && column < SIZE_OF_GRID;
    }

    private int randomColor() {
        return dotColors[random.nextInt(dotColors.length)];
    }

    /**
     * In each column the dots that stay drop to the bottom in their order, and the places left at
     * the top get new random colours.
     */
    private void removePathDots() {
        // Places are marked first, so each column can then be rebuilt in one bottom-up pass.
        boolean[][] removed = new boolean[SIZE_OF_GRID][SIZE_OF_GRID];
        for (RX_Dot dot : path)
            removed[dot.getRow()][dot.getColumn()] = true;
        // For example, a column whose rows 0 to 5 hold A,B,C,D,E,F, with rows 2 and 4 removed:
        // F,D,B,A are copied to rows 5,4,3,2, target ends at 1, and rows 1 and 0 get random
        // colours.
        for (int j = 0; j < SIZE_OF_GRID; j++) {
            int target = SIZE_OF_GRID - 1;
            for (int i = SIZE_OF_GRID - 1; i >= 0; i--) {
                if (!removed[i][j]) {
                    // Writing in place is correct because target is never above i, so a row is
                    // overwritten only after its own colour has been read.
                    dotGrid[target][j].setColor(dotGrid[i][j].getColor());
                    target--;
                }
            }
            for (; target >= 0; target--)
                dotGrid[target][j].setColor(randomColor());
        }
    }
}
