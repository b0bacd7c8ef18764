/*
 * Decrypts text of the form salt]iv]ciphertext, each part Base64, with a key stretched from a
 * password. decrypt splits and decodes the three parts and passes the password and salt to
 * deriveKey. It then runs AES in CBC mode with the decoded IV and returns the plaintext as UTF-8
 * text. Checked crypto and encoding failures are rethrown unchecked, so callers see a
 * RuntimeException rather than a declared exception.
 */
package helper;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    public static int[] codesA = {10, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 59, 60, 62, 63, 64, 65, 66, 67, 68, 69,
            70, 71, 72, 73, 74, 75, 76, 77, 79, 80, 81, 82, 83, 84, 87, 89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100,
            101, 102, 103, 104, 105, 106, 107, 110};
    public static int[] codesB = {1, 4, 5, 6, 7, 9, 10, 11, 16, 19, 24, 33, 34, 35, 38, 41, 43, 45, 47, 50, 51, 52, 53,
            54, 57, 58, 60, 63, 70, 75, 76, 80, 81, 83, 110, 114, 116, 119, 120, 122, 123, 124, 125, 126, 129, 130, 131,
            132, 136, 137, 138, 139, 142, 145, 147, 150, 154, 155, 164, 22};
    public static String version = "1.4.7";

    public static String decrypt(String password, String cipherText) {

        // String.split drops trailing empty strings, so "S]I]" yields two fields and is rejected
        // just like text with too few or too many separators.
        String[] fields = cipherText.split("]");
        if (fields.length != 3) {
            throw new IllegalArgumentException("Invalid encypted text format");
        }
        byte[] salt = decodeBase64(fields[0]);
        byte[] iv = decodeBase64(fields[1]);
        byte[] cipherBytes = decodeBase64(fields[2]);
        // The key is derived outside the try, so its failures arrive already wrapped by deriveKey.
        SecretKey key = deriveKey(password, salt);

        byte[] plainText = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            // doFinal strips the PKCS5 padding; a wrong password or damaged data usually fails the
            // padding check and surfaces as a RuntimeException wrapping a BadPaddingException.
            plainText = cipher.doFinal(cipherBytes);
            // UTF-8 is always available, so the UnsupportedEncodingException branch exists only
            // because this String constructor declares it.
            return new String(plainText, "UTF-8");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static SecretKey deriveKey(String password, byte[] salt) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // 1000 iterations of PBKDF2 with HMAC-SHA1 give 256 bits, a 32-byte AES-256 key; the
            // ciphertext only decrypts if it was made with the same salt, count and length.
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1000, 256);
            SecretKey secretKey = factory.generateSecret(spec);
            // The factory's key carries the PBKDF2 algorithm name, so its raw bytes are rewrapped
            // as an "AES" key that the Cipher accepts.
            return new SecretKeySpec(secretKey.getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * NO_WRAP decoding throws IllegalArgumentException on malformed Base64, which is unchecked and
     * passes straight out of decrypt.
     */
    private static byte[] decodeBase64(String s) {
        return Base64.decode(s, Base64.NO_WRAP);
    }

    private static final SecureRandom random = new SecureRandom();


}
