/*
 * Empty class with no fields or methods.
 */
package app.evsalin.earning.payout.Utils;

public class RX_AppLogger {
}
