/*
 * Turns a database password into Base64 text and back. Encoding takes the UTF-8 bytes, runs them
 * through AES with one class-wide key, and Base64-encodes the cipher bytes. Decoding reverses
 * those steps, and both directions go through the shared crypt helper.
 */
package com.mellerex.cms.dbpasswd;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 数据库密码加解密：AES加密后以Base64文本给出，可直接写入配置文件
 */
public class EncryptWorker {

    /**
     * The same key both encrypts and decrypts, so changing it makes every value encoded earlier
     * unreadable.
     */
    private static final SecretKeySpec KEY = new SecretKeySpec(
        "mellerex.cms.key".getBytes(StandardCharsets.US_ASCII), "AES");

    public static String getEncodeString(String text) {
        byte[] encoded = crypt(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encoded);
    }

    public static String getDecodeString(String text) {
        byte[] decoded = crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text));
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Any cipher failure, such as bad padding from text not produced by getEncodeString, is
     * rethrown as IllegalArgumentException with the cause kept.
     */
    private static byte[] crypt(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, KEY);
            return cipher.doFinal(data);
        }
        catch (Exception e) {
            throw new IllegalArgumentException("密码加解密失败", e);
        }
    }
}
