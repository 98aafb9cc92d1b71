/*
 * Single-method callback with no arguments, so a lambda can implement it.
 */
package app.evsalin.earning.payout.Model;

public interface RX_GameEndEvent {
    void run();
}
