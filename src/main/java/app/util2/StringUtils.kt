/*
 * String, file-name, hashing and JSON helpers, exposed to Java as statics through @JvmStatic. The
 * top-level isValidString lets Kotlin call the check without the object name.
 */
package app.util2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.io.File
import java.security.MessageDigest

object StringUtils {
    /** True for text that is not empty; any other value is not a valid string. */
    @JvmStatic
    fun isValidString(value: Any?): Boolean = value is CharSequence && value.isNotEmpty()

    /**
     * Unlike isValidString, whitespace-only text counts as empty here: "  " passes there but not
     * here.
     */
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun isHttpUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

    @JvmStatic
    fun isAbsolutePath(path: String?): Boolean = path != null && path.startsWith("/")

    /**
     * Each byte of the UTF-8 digest prints as two lowercase hex digits, giving 32 characters.
     */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { String.format("%02x", it) }

    /** The last part of a path or url, without its query. */
    @JvmStatic
    fun getFileName(path: String): String = path.substringBefore('?').substringAfterLast('/')

    /** The file name of a path without its extension. */
    @JvmStatic
    fun fileName(path: String): String = getFileName(path).substringBeforeLast('.')

    @JvmStatic
    fun fileExtension(name: String): String = if (name.contains('.')) name.substringAfterLast('.') else ""

    /** Each character xor-ed with the key's characters in turn; applied twice it gives the text back. */
    @JvmStatic
    fun xor(text: String, key: String): String {
        if (key.isEmpty()) return text
        val out = StringBuilder(text.length)
        for (i in text.indices) {
            // The key repeats by index, and xor with the same code again restores each character:
            // 'A' (65) xor 'B' (66) is 3, and 3 xor 66 is 65.
            out.append((text[i].code xor key[i % key.length].code).toChar())
        }
        return out.toString()
    }

    /**
     * Turns JSON text, a JSONObject or a JSONArray into plain maps (HashMap) and lists
     * (ArrayList); text inside them stays text. Other values come back as they are, text that is
     * not a JSON object or array as null.
     */
    @JvmStatic
    fun parseJson(value: Any?): Any? = when (value) {
        is String -> try {
            // nextValue reads one value. A number or quoted string at the top becomes null below,
            // and empty or broken text throws, which also gives null.
            val parsed = JSONTokener(value).nextValue()
            if (parsed is JSONObject || parsed is JSONArray) toPlain(parsed) else null
        } catch (e: JSONException) {
            null
        }
        else -> toPlain(value)
    }

    /**
     * Recurses through nested objects and arrays. JSONObject.NULL becomes null, and numbers and
     * booleans pass through as the boxed values org.json produced.
     */
    private fun toPlain(value: Any?): Any? = when (value) {
        is JSONObject -> HashMap<String, Any?>().also { map ->
            value.keys().forEach { key -> map[key] = toPlain(value.opt(key)) }
        }
        is JSONArray -> ArrayList<Any?>().also { list ->
            for (i in 0 until value.length()) list.add(toPlain(value.opt(i)))
        }
        JSONObject.NULL -> null
        else -> value
    }
}

fun isValidString(value: Any?): Boolean = StringUtils.isValidString(value)
