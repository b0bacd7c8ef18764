/*
 * Checks AesDecryptor against a local encryptor that builds the expected input: three Base64 parts
 * (salt, IV and ciphertext) joined by ']'. The key comes from PBKDF2 with HMAC-SHA1, 1000
 * iterations and 256 bits. It is used for AES in CBC mode with PKCS5 padding.
 */
package helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class AesDecryptorTest {

    private static String encrypt(String password, String message, byte[] salt, byte[] iv) throws Exception {
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1000, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return b64(salt) + "]" + b64(iv) + "]" + b64(cipher.doFinal(message.getBytes("UTF-8")));
    }

    private static String b64(byte[] bytes) {
        // NO_WRAP keeps each part free of line breaks, so no newline ends up inside a part.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    @Test
    public void decryptsOwnEncryption() throws Exception {
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[8], iv = new byte[16];
        random.nextBytes(salt);
        random.nextBytes(iv);
        // Non-ASCII characters test UTF-8 decoding, and the 40 repeated characters push the text
        // across several 16-byte blocks.
        String message = "Sticker list \u00e9\u2713 " + "x".repeat(40);
        assertEquals(message, AesDecryptor.decrypt("secret", encrypt("secret", message, salt, iv)));
    }

    @Test
    public void rejectsBadFormatAndWrongPassword() throws Exception {
        // Two parts, four parts and an empty third part must each be rejected with
        // IllegalArgumentException.
        for (String bad : new String[]{"YQ==]YQ==", "YQ==]YQ==]YQ==]YQ==", "YQ==]YQ==]"}) {
            try {
                AesDecryptor.decrypt("secret", bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
        // Fixed salt and iv so the wrong key deterministically fails the padding check.
        String text = encrypt("secret", "hello", new byte[8], new byte[16]);
        // Any RuntimeException passes, so the test does not fix how the failure is wrapped.
        try {
            AesDecryptor.decrypt("wrong", text);
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
