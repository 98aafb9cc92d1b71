/*
 * Exposes token, URL, IV and key strings through native methods, whose library must be loaded
 * before the first call.
 */
package app.evsalin.earning.payout.Utils;

public class RX_ConstantsValues {
    public static native String getToken();
    public static native String getUrl();
    public static native String getMiv();
    public static native String getMkey();

    public interface OfferWallDataType {
    }

    public interface HomeDataType {
    }

    public interface HistoryType {
    }
}
