package app.evsalin.earning.payout.Model;

import java.io.Serializable;

/**
 * The dialog shown when the user leaves a screen.
 */
public class RX_Exit_Dialog implements Serializable {
}
