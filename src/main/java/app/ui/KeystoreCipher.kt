package app.ui

import java.security.KeyStore
import javax.crypto.Cipher

class KeystoreCipher {
    /**
     * RSA with PKCS#1 padding, used with keys held in the Android keystore.
     */
    val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    /**
     * The Android keystore must be loaded with a null parameter before any key lookup.
     */
    val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").also { it.load(null) }
}
