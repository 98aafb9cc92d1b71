package app.evsalin.earning.payout.Model;

import java.io.Serializable;

/**
 * The ad banner at the top of a screen.
 */
public class RX_Top_Ads implements Serializable {
}
