package app.evsalin.earning.payout.Model;

/**
 * One milestone or daily target of a home list.
 */
public class RX_TargetDataItem {
}
