package app.evsalin.earning.payout.Model;

/**
 * The banner of the menu.
 */
public class RX_Menu_Banner {
}
