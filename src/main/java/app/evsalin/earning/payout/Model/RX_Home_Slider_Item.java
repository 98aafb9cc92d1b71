package app.evsalin.earning.payout.Model;

/**
 * One banner of a slider.
 */
public class RX_Home_Slider_Item {
}
