/*
 * Encrypts strings to raw bytes and decrypts hex strings back, using AES in CBC mode with no
 * padding. Key and IV bytes come from the native RX_ConstantsValues getters at construction. The
 * one shared Cipher is re-initialised at the start of each call, so an instance should not serve
 * two threads at once. Encryption pads with spaces, and decryption trims bytes based on the zero
 * bytes it finds.
 */
package app.evsalin.earning.payout.Utils;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RX_Cipher {
    public Cipher cipher;
    public final SecretKeySpec keySpec;
    public final IvParameterSpec ivSpec;

    public RX_Cipher() {
        String miv= RX_ConstantsValues.getMiv();
        String mkey=RX_ConstantsValues.getMkey();
        // These bytes use the platform default charset. AES needs a 16-, 24- or 32-byte key and a
        // 16-byte IV, or init throws.
        ivSpec = new IvParameterSpec(miv.getBytes());
        keySpec = new SecretKeySpec(mkey.getBytes(), "AES");
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }
    private static byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        } else if (str.length() < 2) {
            return null;
        } else {
            // Two hex digits make each byte, and an odd trailing digit is ignored: "abc" gives the
            // single byte 0xab. A non-hex character makes parseInt throw.
            int len = str.length() / 2;
            byte[] buffer = new byte[len];
            for (int i=0; i<len; i++) {
                buffer[i] = (byte) Integer.parseInt(str.substring(i*2,i*2+2),16);
            }
            return buffer;
        }
    }
    public static String bytesToHex(byte data[]) {
        if (data == null) return null;
        String st="";
        for (byte b:data){
            // Masking with 0xFF maps the signed byte to 0–255. Values below 0x10 get a leading
            // zero so each byte takes two characters, e.g. 0x0a becomes "0a".
            st = (b & 0xFF) < 0x10 ? st +"0" + Integer.toHexString(b & 0xFF) : st +Integer.toHexString(b & 0xFF);
        }
        Log.d("STR",st);
        return st;
    }
    public final byte[] encrypt(String strToEncrypt)
            throws Exception {
        if(strToEncrypt == null || strToEncrypt.length() == 0) {throw new Exception("Empty string");}
        try {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // pad with spaces to a whole block of bytes, since the cipher uses no padding
            int mod16 =16-strToEncrypt.getBytes(StandardCharsets.UTF_8).length%16;
            // A length that is already a multiple of 16 still gets 16 spaces. A 5-byte string gets
            // 11 spaces and a 16-byte string gets 16.
            for (int i=0;i<mod16; i++){
                strToEncrypt+=" ";
            }
            return cipher.doFinal(strToEncrypt.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage());
        }
    }

    public final byte[] decrypt(String strToDecrypt)throws Exception {
        if(strToDecrypt == null || strToDecrypt.length() == 0) {throw new Exception("Empty string");}
        try {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] deResult = hexToBytes(strToDecrypt);
            byte[] deByt=  cipher.doFinal(deResult);
            if (deByt.length > 0) {
                int zeros = 0;
                for (int index = deByt.length-1; index >= 0; index--) {
                    if (deByt[index] == 0) { zeros++; }
                }
                // The count covers zero bytes at any position, and the result keeps the first
                // length-minus-count bytes.
                if (zeros > 0) {
                    byte[] validBytes = new byte[deByt.length - zeros];
                    System.arraycopy(deByt, 0, validBytes, 0, deByt.length - zeros);
                    deByt = validBytes;
                }
            }
            return deByt;
        } catch (Exception e) {
            throw new Exception("[decrypt] " + e.getMessage());
        }
    }
}
