package app.license.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * DES cipher for the stored install date. No key ships with this build, so the cipher is never
 * initialised and every doFinal call throws IllegalStateException.
 */
public class DesCipher {

    public final Cipher decryptCipher;

    public DesCipher() throws GeneralSecurityException {
        // ECB mode takes no IV, so only a key is needed to initialise this cipher.
        decryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
    }
}
