/*
 * Checks under Robolectric that EncryptPreference.encrypt, given the key from initEncryption,
 * stores "session-42" as a different string that decrypt turns back, and that decrypting with
 * another 32-byte AES key throws GeneralSecurityException.
 */
package com.weldatra.advodroid.util.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptPreferenceTest {

    @Test
    public void storedValueIsEncryptedAndReadsBack() throws Exception {
        SecretKeySpec key = EncryptPreference.initEncryption(RuntimeEnvironment.getApplication());
        assertNotNull(key);
        String stored = EncryptPreference.encrypt(key, "session-42");
        // Rules out an encrypt that hands the plaintext through unchanged.
        assertNotEquals("session-42", stored);
        assertEquals("session-42", EncryptPreference.decrypt(key, stored));
    }

    @Test(expected = GeneralSecurityException.class)
    public void anotherDevicesKeyCannotRead() throws Exception {
        SecretKeySpec key = EncryptPreference.initEncryption(RuntimeEnvironment.getApplication());
        SecretKeySpec other = new SecretKeySpec(new byte[32], "AES");
        // The test passes only if decrypt throws GeneralSecurityException or a subclass of it;
        // returning any string, even altered text, fails it.
        EncryptPreference.decrypt(other, EncryptPreference.encrypt(key, "session-42"));
    }
}
