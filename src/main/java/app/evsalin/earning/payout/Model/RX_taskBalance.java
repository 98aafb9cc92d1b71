package app.evsalin.earning.payout.Model;

/**
 * The task balance shown on the home screen.
 */
public class RX_taskBalance {
}
