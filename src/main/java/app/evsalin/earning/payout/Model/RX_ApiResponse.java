/*
 * Gson in RX_ApiClient reads every reply into this class. Its default settings ignore @Expose, and
 * a missing "encrypt" key leaves the value null.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * The body of every API reply: {"encrypt": "<hex>"}.
 */
public class RX_ApiResponse {

    /**
     * Hex of the AES-encrypted reply JSON, handed to RX_Cipher.decrypt.
     */
    @Expose
    private String encrypt;

    public String getEncrypt() {
        return encrypt;
    }
}
