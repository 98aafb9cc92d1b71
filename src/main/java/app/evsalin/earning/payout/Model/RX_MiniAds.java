package app.evsalin.earning.payout.Model;

import java.io.Serializable;

/**
 * The small ad of the point history reply.
 */
public class RX_MiniAds implements Serializable {
}
