package app.ui

import android.util.Base64
import java.security.KeyStore
import java.security.PrivateKey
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

    /** The text that [data] (Base64 of RSA cipher text made with [key]'s public half) holds. */
    fun decryption(key: PrivateKey, data: String?): String {
        cipher.init(Cipher.DECRYPT_MODE, key)
        return String(cipher.doFinal(Base64.decode(data!!, Base64.DEFAULT)), Charsets.UTF_8)
    }
}
