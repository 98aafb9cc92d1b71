package app.evsalin.earning.payout.Model;

/**
 * One item of a home list.
 */
public class RX_Home_Data_Item {
}
