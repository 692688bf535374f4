/*
 * Checks decryptPayload against responses built here by serverResponse, where JSON is gzipped,
 * AES-CBC encrypted with the IV in front, and Base64-encoded into the data field. A round trip
 * must give back the original JSON. An empty input or empty data must give null. A payload made
 * with a different key must make the call fail.
 */
package aigc.template

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CryptoUtilTest {

    /** A template-server response as the server builds it: Base64(IV + AES-CBC(gzip(json))). */
    private fun serverResponse(json: String, key: String = "YOUR_AES_KEY_16B"): String {
        // use closes the gzip stream before toByteArray, so the gzip trailer is written and the
        // bytes are complete.
        val gz = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()
        // decryptPayload is handed no IV apart from the data string, so it has to take the IV from
        // the first 16 decoded bytes.
        val iv = ByteArray(16) { it.toByte() }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The key string's bytes are the AES key, so its length must be a valid AES key size; both
        // keys used here are 16 characters.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv))
        // NO_WRAP keeps the Base64 text on one line inside the JSON string.
        val data = Base64.encodeToString(iv + cipher.doFinal(gz), Base64.NO_WRAP)
        return JSONObject().put("code", 0).put("data", data).toString()
    }

    @Test
    fun decryptsSavedTemplatePayload() {
        val modules = """{"modules":[{"id":1,"name":"Hot"}]}"""
        assertEquals(modules, decryptPayload(serverResponse(modules)))
    }

    @Test
    fun emptyInputOrDataGivesNullAndWrongKeyThrows() {
        assertNull(decryptPayload(""))
        assertNull(decryptPayload("""{"code":0,"data":""}"""))
        // runCatching turns the exception expected from the wrong key into a failed result. The
        // assertion needs a throw, not a null.
        val thrown = runCatching { decryptPayload(serverResponse("{}", key = "ANOTHER_KEY_16B!")) }
        assertEquals(true, thrown.isFailure)
    }
}
