package app.evsalin.earning.payout.Model;

/**
 * The dialog shown on the home screen.
 */
public class RX_Home_Dialog {
}
