/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, under one key built from
 * the KEY constant. encrypt prefixes the ciphertext with a fresh random 16-byte IV and
 * Base64-encodes the whole thing without line breaks. decrypt accepts only that layout: it decodes
 * the text, takes the first 16 bytes as the IV and deciphers the rest. Each call builds its own
 * Cipher, so the only state the two methods share is the constants.
 */
package app.aigc2

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.security.SecureRandom

object AesHelper {
    private const val TRANSFORM = "AES/CBC/PKCS5Padding"
    private const val KEY = "YOUR_16_BYTE_KEY"

    fun encrypt(data: String): String {
        val cipherInstance = Cipher.getInstance(TRANSFORM)
        // The UTF-8 bytes of KEY must be 16, 24 or 32 bytes long, or init throws
        // InvalidKeyException.
        val secretKeySpec = SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES")
        // A new IV on every call means the same text encrypts differently each time, so the IV has
        // to travel with the ciphertext.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val ivParameterSpec = IvParameterSpec(iv)
        cipherInstance.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
        // Padding rounds up to the next multiple of 16: a 5-byte input gives 16 bytes, a 16-byte
        // input gives 32, and with the IV that is 32 bytes, or 44 Base64 characters.
        val encrypted = cipherInstance.doFinal(data.toByteArray(Charsets.UTF_8))
        // 输出格式：IV(16 字节) + 密文，再做 Base64
        val ivAndEncrypted = ivParameterSpec.iv + encrypted
        return Base64.encodeToString(ivAndEncrypted, Base64.NO_WRAP)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(encryptedData: String): String {
        val cipherInstance = Cipher.getInstance(TRANSFORM)
        val secretKeySpec = SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES")
        val decodedBytes = Base64.decode(encryptedData, Base64.NO_WRAP)
        // Input that decodes to fewer than 16 bytes makes copyOfRange throw
        // IndexOutOfBoundsException before the cipher runs.
        val iv = decodedBytes.copyOfRange(0, 16)
        val encryptedBytes = decodedBytes.copyOfRange(16, decodedBytes.size)
        val ivParameterSpec = IvParameterSpec(iv)
        cipherInstance.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
        // A wrong key or altered bytes typically fail the padding check with BadPaddingException;
        // a body whose length is not a multiple of 16 raises IllegalBlockSizeException.
        val decrypted = cipherInstance.doFinal(encryptedBytes)
        return String(decrypted, Charsets.UTF_8)
    }
}
