package cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Bodies of GET responses by URL, with the ETag that the server gave them, for this process's
 * lifetime.
 */
class CacheStore {
    class Entry(val etag: String, val body: ByteArray, val contentType: String?)

    private val entries = ConcurrentHashMap<String, Entry>()

    fun get(key: String): Entry? = entries[key]

    fun put(key: String, entry: Entry) {
        entries[key] = entry
    }
}
