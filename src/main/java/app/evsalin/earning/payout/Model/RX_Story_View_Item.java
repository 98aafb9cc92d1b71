package app.evsalin.earning.payout.Model;

/**
 * One story of the home story row.
 */
public class RX_Story_View_Item {
}
