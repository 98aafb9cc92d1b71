/*
 * Holds one cell's fixed row and column and its current colour, and tells whether two cells touch.
 * RX_Game owns the dots and recolours them through the package-private setColor.
 */
package app.evsalin.earning.payout.Model;

import android.os.Bundle;

/**
 * One dot of an RX_Game grid. A dot keeps its place in the grid; when dots drop, their colours
 * move down, not the dot objects.
 */
public class RX_Dot {
    /**
     * Row and column never change, so a dot's place in dotGrid always matches them; RX_Game's
     * removePathDots relies on this when it marks removed places.
     */
    private final int row;
    private final int column;
    private int color;

    /**
     * No range check is made here; RX_Game creates dots only inside its grid.
     */
    public RX_Dot(int row, int column, int color) {
        this.row = row;
        this.column = column;
        this.color = color;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    /**
     * @return The colour value, one of the game's dotColors.
     */
    public int getColor() {
        return color;
    }

    /**
     * Only the game changes colours, when it drops and refills dots.
     */
    void setColor(int color) {
        this.color = color;
    }

    /**
     * Dots are adjacent when they are next to each other in the same row or the same column.
     * Diagonal neighbours are not adjacent.
     */
    public boolean isAdjacentTo(RX_Dot other) {
        // The Manhattan distance must be exactly 1. (2,3) and (2,4) give 0+1=1 and are adjacent;
        // (2,3) and (3,4) give 2. A dot and itself give 0, so a dot is never adjacent to itself.
        return Math.abs(row - other.row) + Math.abs(column - other.column) == 1;
    }

    /**
     * @return A bundle with the dot's row, column and colour, under the keys "row", "column" and
     * "color".
     */
    public Bundle getDotBundle() {
        Bundle b = new Bundle();
        b.putInt("row", row);
        b.putInt("column", column);
        b.putInt("color", color);
        return b;
    }
}
