/*
 * encrypt works in a fixed order: it timestamps and serialises the card, seals that with a new AES
 * key and random nonce, seals the raw AES key with the RSA key, then joins a header and the two
 * Base64 parts. Each call makes its own key and nonce, so encrypting the same card twice gives
 * different strings. The RSA key string is parsed only inside encrypt, so a malformed key surfaces
 * as an exception from the first call, not at construction.
 */
package com.cyrelio.repository.registration

import android.util.Base64
import app.payment.model.CreditCardInformation
import org.json.JSONObject
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.RSAPublicKeySpec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

/**
 * Client-side encryption of card details for the payment provider, so the card only leaves the
 * device encrypted. The card is written as JSON and sealed with a fresh AES key (CCM mode, 8-byte
 * tag); that key is sealed with the provider's RSA key, given as "<exponent hex>|<modulus hex>".
 * Any failure is thrown as [EncrypterException].
 */
class CardEncryptor(private val publicKey: String) {

    fun encrypt(card: CreditCardInformation): String {
        try {
            // UTC makes the literal 'Z' suffix true, and Locale.US keeps the digits ASCII whatever
            // the device locale is.
            val generationTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date())
            val plainText = JSONObject()
                .put("number", card.number)
                .put("holderName", card.holderName)
                .put("cvc", card.cvc)
                .put("expiryMonth", card.expiryMonth)
                .put("expiryYear", card.expiryYear)
                .put("generationtime", generationTime)
                .toString()

            val aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            // The nonce travels in front of the ciphertext, so the receiver can recover it without
            // a separate field.
            val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
            val aesCipher = Cipher.getInstance("AES/CCM/NoPadding")
            // GCMParameterSpec carries the tag length in bits (64 bits, 8 bytes) and the nonce,
            // and here it configures the CCM cipher.
            aesCipher.init(Cipher.ENCRYPT_MODE, aesKey, GCMParameterSpec(64, nonce))
            val sealedCard = nonce + aesCipher.doFinal(plainText.toByteArray(Charsets.UTF_8))

            val rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            rsaCipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey())
            val sealedKey = rsaCipher.doFinal(aesKey.encoded)

            // NO_WRAP leaves no line breaks, and '$' is not in the Base64 alphabet, so splitting
            // on '$' gives exactly the header, the key part and the card part.
            return PREFIX + VERSION + SEPARATOR + base64(sealedKey) + SEPARATOR + base64(sealedCard)
        } catch (e: GeneralSecurityException) {
            throw EncrypterException("Could not encrypt the card details", e)
        } catch (e: IllegalArgumentException) {
            // This catches the require failure in rsaPublicKey and bad hex digits, since
            // NumberFormatException is a subclass of IllegalArgumentException.
            throw EncrypterException("Invalid public key", e)
        }
    }

    private fun rsaPublicKey(): PublicKey {
        // split with a String argument splits on the literal '|', not a regex. For example, "3|c5"
        // gives exponent 3 and modulus 0xc5.
        val parts = publicKey.split("|")
        require(parts.size == 2) { "Public key is not <exponent>|<modulus>" }
        val spec = RSAPublicKeySpec(BigInteger(parts[1].lowercase(), 16), BigInteger(parts[0].lowercase(), 16))
        return KeyFactory.getInstance("RSA").generatePublic(spec)
    }

    private fun base64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    private companion object {
        const val PREFIX = "adyenan"
        const val VERSION = "0_1_1"
        const val SEPARATOR = "$"
    }
}
