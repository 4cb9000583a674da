package com.weldatra.advodroid.util.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * PREFERENCE ENCRYPTION
 * This class provides encryption for shared preference values
 *
 * ALGORITHM
 * - encrypts with AES in CBC mode, using a SHA-256 derived key.
 * - converts to base64 string for serialization.
 */

public class EncryptPreference {


    // FIXED INITIALIZATION VECTOR
    private static final byte[] ivBytes = new byte[]{0x01,0,0,0, 0x01,0,0,0,
            0x01,0,0,0, 0x01,0,0,0};

    // FIXME
    // We need to encrypt with an algorithm that generates different encrypted
    // strings even when Key and IV are same.

    /**
     * BASE ENCRYPT FUNCTION
     * the encryption function which accepts key and value.
     * @param key - the encryption key
     * @param value - the value to be encrypted
     * @return - base64 string encrypted value
     */

    public static String encrypt(final SecretKeySpec key, final String value) throws GeneralSecurityException {
        try {
            // Encodes with NO_WRAP; decrypt must decode with the same flag.
            return Base64.encodeToString(encrypt(key, ivBytes, value.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }
    // FIXME
    // We need to encrypt with an algorithm that generates different encrypted
    // strings even when Key and IV are same.

    /**
     * BASE ENCRYPT FUNCTION
     * the encryption function which accepts key, iv and value.
     * @param key - the encryption key
     * @param iv - the initial vector which must be 16 bytes long
     * @param value - the value to be encrypted
     * @return - returns an array of bytes after encryption
     */

    public static byte[] encrypt(final SecretKeySpec key, final byte[] iv, final byte[] value) throws GeneralSecurityException {
        // The key and IV must match the ones used to encrypt. A mismatch or corrupted data makes
        // doFinal throw.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher.doFinal(value);
    }

    /**
     * BASE DECRYPT FUNCTION
     * the decryption function which accepts key and value.
     * @param key - the encryption key
     * @param value - the base64 encrypted value to be decrypted
     * @return - decrypted string value
     */

    public static String decrypt(final SecretKeySpec key, final String value) throws GeneralSecurityException {
        try {
            // A wrong key or different IV surfaces as a GeneralSecurityException from doFinal.
            byte [] encrypted = Base64.decode(value, Base64.NO_WRAP);
            byte [] result = decrypt(key, ivBytes, encrypted);
            return new String(result, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "UnsupportedEncodingException");
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * BASE DECRYPT FUNCTION
     * the decryption function which accepts key, iv and value.
     * @param key - the encryption key
     * @param iv - the initial vector which must be 16 bytes long
     * @param encrypted - the value to be decrypted
     * @return - returns an array of bytes after decryption
     */

    public static byte[] decrypt(final SecretKeySpec key, final byte[] iv, final byte[] encrypted)
            throws GeneralSecurityException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher.doFinal(encrypted);
    }

    /**
     * This api returns the device serial number, or the android_id if it is unavailable
     * this is used for deriving the encryption key
     */
    @SuppressLint("HardwareIds")
    private static String getDeviceSerialNumber(Context context){
        // The key is derived from this value, so if it changes, such as when the serial becomes
        // unavailable and ANDROID_ID is used instead, stored values can no longer be decrypted.
        try {
            String serialNumber = Build.SERIAL;
            if (StringUtils.isBlank(serialNumber)){
                serialNumber = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            return serialNumber;
        }catch (Exception e){
            // Any failure reading the serial falls back to ANDROID_ID.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    /**
     * This method derives an AES key from the SHA-256 hash of the given string
     *
     * @throws NoSuchAlgorithmException
     * @throws UnsupportedEncodingException
     */
    private static SecretKeySpec generateKey(String keyName) throws NoSuchAlgorithmException,
                                                UnsupportedEncodingException {
        // SHA-256 yields 32 bytes, so the result is a 256-bit AES key for any input length.
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = keyName.getBytes("UTF-8");
        digest.update(bytes, 0, bytes.length);
        byte[] key = digest.digest();
        return new SecretKeySpec(key, "AES");
    }

    /**
     * This api generates the encryption key from the device serial number
     *
     * @return the key, or null if it could not be generated
     */
    public static SecretKeySpec initEncryption(final Context context) {
        // A null device id makes generateKey throw, which is caught here.
        try {
            final String deviceId = getDeviceSerialNumber(context);
            return generateKey(deviceId);
        } catch (Exception e) {
            Timber.d("initEncryption: Failed");
        }
        // Callers must handle a null key.
        return null;
    }

}
