package app.evsalin.earning.payout.Model;

/**
 * One item of the home bottom grid.
 */
public class BottomGrid {
}
