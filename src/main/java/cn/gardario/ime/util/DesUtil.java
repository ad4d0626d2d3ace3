/*
 * Encrypts a string with DES in CBC mode with PKCS5 padding under a fixed IV and returns the
 * ciphertext as Base64 text. The key and value use the platform default charset, and DESKeySpec
 * takes the first eight key bytes, so shorter keys fail. Any failure is rethrown unchecked.
 */
package cn.gardario.ime.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesUtil {

    /**
     * Fixed IV shared by every call, so the same key and text always give the same output.
     */
    private static byte[] IV = {0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF};

    public static String encrypt(String key, String value) {
        return encryptWithKey(key, value.getBytes());
    }

    private static String encryptWithKey(String key, byte[] value) {
        try {
            DESKeySpec desKey = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(desKey);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(IV);
            cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);
            byte[] finval = cipher.doFinal(value);
            return new String(Base64Util.encodeBase64(finval), "UTF-8");
        } catch (Exception e) {
            // Wraps the cause in a checked Exception and throws it through sneakyThrow, so callers
            // of encrypt can receive a checked exception that no throws clause declares.
            throw sneakyThrow(new Exception(e));
        }
    }

    /**
     * 不声明受检异常而直接抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
