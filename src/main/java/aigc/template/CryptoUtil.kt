/*
 * Holds two standalone helpers. One turns an encrypted JSON envelope into plain text; the other
 * builds and throws the serialization error for required fields a decoder did not see. Decryption
 * runs in a fixed order: read the data field, Base64-decode it, split off the IV, decrypt with
 * AES-CBC, then gunzip to a UTF-8 string.
 */
package aigc.template

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import org.json.JSONObject

/**
 * Returns null only for an empty input or an envelope with no data field. Malformed JSON, bad
 * Base64, fewer than 16 decoded bytes, a wrong key or bad padding, and plaintext that is not gzip
 * all throw instead.
 */
fun decryptPayload(encrypted: String): String? {
    if (encrypted.isEmpty()) return null

    val jsonObject = JSONObject(encrypted)
    val encryptedData = jsonObject.optString("data")
    if (encryptedData.isEmpty()) return null
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

    val key = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(Charsets.UTF_8), "AES")

    val combined = Base64.decode(encryptedData, Base64.NO_WRAP)

    // 前 16 字节为 IV，其余为密文
    val iv = combined.copyOfRange(0, 16)
    // Example: 48 decoded bytes give a 16-byte IV and 32 bytes of ciphertext. The ciphertext must
    // be a multiple of the 16-byte block size for CBC.
    val ciphertext = combined.copyOfRange(16, combined.size)

    cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
    val decryptedCompressed = cipher.doFinal(ciphertext)

    val out = ByteArrayOutputStream()
    ByteArrayInputStream(decryptedCompressed).use { byteInput ->
        GZIPInputStream(byteInput).use { inputStream ->
            val buffer = ByteArray(1024)
            // Reads in 1 KB chunks until read returns -1 at the end of the stream, writing only
            // the bytes actually read.
            while (true) {
                val count = inputStream.read(buffer)
                if (count == -1) break
                out.write(buffer, 0, count)
            }
        }
    }
    return out.toString(StandardCharsets.UTF_8.name())
}

/**
 * Example: seen 0b101 and goldenMask 0b111 give missing bits 0b010, so only element 1 is named and
 * the singular message is used.
 */
fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
    val missingFields = ArrayList<String>()
    var missingFieldsBits = seen.inv() and goldenMask
    // All 32 bits are scanned, so one mask covers at most 32 elements, lowest bit first.
    for (i in 0 until 32) {
        if ((missingFieldsBits and 1) != 0) {
            missingFields.add(descriptor.getElementName(i))
        }
        missingFieldsBits = missingFieldsBits ushr 1
    }
    val serialName = descriptor.serialName
    val message = if (missingFields.size == 1) {
        "Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing"
    } else {
        "Fields $missingFields are required for type with serial name '$serialName', but they were missing"
    }
    // Always throws, even with an empty list, so the function never returns normally.
    throw MissingFieldException(missingFields, message, null)
}
