// Segment, Buffer.head, Options.trie and Path.bytes are internal to okio.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

object PathUtils {
    @JvmField
    val BACKSLASH: ByteString = "\\".encodeUtf8()

    @JvmField
    val DOT: ByteString = ".".encodeUtf8()

    @JvmField
    val DOT_DOT: ByteString = "..".encodeUtf8()

    @JvmField
    val SLASH: ByteString = "/".encodeUtf8()

    /**
     * Both separators in one string, so indexOfElement finds whichever comes first.
     */
    @JvmField
    val SLASH_BACKSLASH: ByteString = "/\\".encodeUtf8()

    /**
     * Reports which separator a path already uses, and prefers slash when both appear: "a\b/c"
     * gives SLASH. Returns null when the path has neither.
     */
    fun findRootSlash(path: Path): ByteString? {
        val bytes: ByteString = path.bytes
        val slash: ByteString = SLASH
        if (bytes.indexOf(slash) != -1) {
            return slash
        }
        val backslash: ByteString = BACKSLASH
        return if (path.bytes.indexOf(backslash) != -1) backslash else null
    }

    /**
     * Consumes buffer and builds a Path. Leading separators become the root; the rest is split on
     * either separator and rejoined with a single separator. With normalize, ".." removes the
     * previous part. Without it, ".." is kept except directly under a root.
     */
    fun normalize(buffer: Buffer, normalize: Boolean): Path {
        val result = Buffer()
        var slash: ByteString? = null
        var leadingSlashCount = 0
        while (buffer.rangeEquals(0L, SLASH) || buffer.rangeEquals(0L, BACKSLASH)) {
            val byte: Byte = buffer.readByte()
            // The first leading separator decides the separator style of the whole result.
            if (slash == null) {
                slash = separatorOf(byte)
            }
            leadingSlashCount++
        }
        // Only two or more backslashes make a UNC root. "//x" collapses to a single slash.
        val windowsUncPath = leadingSlashCount >= 2 && slash == BACKSLASH
        if (windowsUncPath) {
            result.write(slash!!)
            result.write(slash)
        } else if (leadingSlashCount > 0) {
            result.write(slash!!)
        } else {
            // A path with no leading separator takes its style from its first separator, or from
            // the platform when it has none.
            val limit: Long = buffer.indexOfElement(SLASH_BACKSLASH)
            if (slash == null) {
                slash = if (limit == -1L) {
                    separatorOfString(Path.DIRECTORY_SEPARATOR)
                } else {
                    separatorOf(buffer[limit])
                }
            }
            // Keep a drive letter prefix such as "C:" or "C:\".
            if (slash == BACKSLASH && buffer.size >= 2L && buffer[1L] == 58.toByte()) {
                val drive = buffer[0L].toInt().toChar()
                if (drive in 'a'..'z' || drive in 'A'..'Z') {
                    // limit 2 means "C:\", so the backslash is copied as part of the root.
                    // Otherwise only the letter and colon are copied.
                    if (limit == 2L) {
                        result.write(buffer, 3L)
                    } else {
                        result.write(buffer, 2L)
                    }
                }
            }
        }
        // A copied drive prefix also makes the path count as absolute, which changes how ".." is
        // handled below.
        val absolute = result.size > 0L
        val canonicalParts = ArrayList<ByteString>()
        while (!buffer.exhausted()) {
            val limit: Long = buffer.indexOfElement(SLASH_BACKSLASH)
            val part: ByteString
            if (limit == -1L) {
                part = buffer.readByteString()
            } else {
                part = buffer.readByteString(limit)
                // Drops the separator itself. Empty parts left by doubled separators are skipped
                // below.
                buffer.readByte()
            }
            if (part == DOT_DOT) {
                // ".." cannot climb above the root.
                if (absolute && canonicalParts.isEmpty()) {
                    continue
                }
                // Example with normalize: "/a/./b/../c" leaves parts a and c and becomes "/a/c".
                // Relative "../x" keeps its ".." because nothing precedes it.
                if (normalize && (absolute || canonicalParts.isNotEmpty() && canonicalParts.last() != DOT_DOT)) {
                    // Under a UNC root the first part is the server name, and ".." does not remove
                    // it.
                    if (windowsUncPath && canonicalParts.size == 1) {
                        continue
                    }
                    if (canonicalParts.isNotEmpty()) {
                        canonicalParts.removeAt(canonicalParts.lastIndex)
                    }
                    continue
                }
                canonicalParts.add(part)
                continue
            }
            if (part != DOT && part != ByteString.EMPTY) {
                canonicalParts.add(part)
            }
        }
        for (i in 0 until canonicalParts.size) {
            if (i > 0) {
                result.write(slash!!)
            }
            result.write(canonicalParts[i])
        }
        // An empty result, as from "a/.." with normalize, becomes ".".
        if (result.size == 0L) {
            result.write(DOT)
        }
        return Path(result.readByteString())
    }

    /**
     * Returns child unchanged when it has its own root or volume letter. Otherwise it joins path,
     * a separator and child, then normalizes them. Example: "a/b" with "../c" and normalize gives
     * "a/c".
     */
    fun resolve(path: Path, child: Path, normalize: Boolean): Path {
        if (rootLength(child) != -1) {
            return child
        }
        if (child.volumeLetter != null) {
            return child
        }
        // The parent's separator wins, then the child's, then the platform's.
        val slash: ByteString = findRootSlash(path) ?: findRootSlash(child) ?: separatorOfString(Path.DIRECTORY_SEPARATOR)
        val buffer = Buffer()
        buffer.write(path.bytes)
        // An empty parent adds no separator, so the child does not become a rooted path.
        if (buffer.size > 0L) {
            buffer.write(slash)
        }
        buffer.write(child.bytes)
        return this.normalize(buffer, normalize)
    }

    /**
     * Gives the length of the root prefix, or -1 for a relative path. The results are 1 for a
     * leading "/" or a single backslash, and 3 for a letter followed by ":\". For "\\srv\share" it
     * is 5, the offset of the backslash after the server name. "C:x" gives -1.
     */
    fun rootLength(path: Path): Int {
        if (path.bytes.size == 0) {
            return -1
        }
        if (path.bytes[0] == 47.toByte()) {
            return 1
        }
        if (path.bytes[0] == 92.toByte()) {
            // UNC path: the root runs up to the next backslash.
            if (path.bytes.size > 2 && path.bytes[1] == 92.toByte()) {
                val index: Int = path.bytes.indexOf(BACKSLASH, 2)
                // With no backslash after the server name, the whole path is the root.
                return if (index == -1) path.bytes.size else index
            }
            return 1
        }
        if (path.bytes.size > 2 && path.bytes[1] == 58.toByte() && path.bytes[2] == 92.toByte()) {
            val c: Char = path.bytes[0].toInt().toChar()
            if (c !in 'a'..'z' && c !in 'A'..'Z') {
                return -1
            }
            return 3
        }
        return -1
    }

    /**
     * Both callers in normalize pass a byte found at a separator position. Any other byte throws
     * IllegalArgumentException.
     */
    fun separatorOf(b: Byte): ByteString {
        if (b == 47.toByte()) {
            return SLASH
        }
        if (b == 92.toByte()) {
            return BACKSLASH
        }
        throw IllegalArgumentException("not a directory separator: $b")
    }

    fun separatorOfString(str: String): ByteString {
        if (str == "/") {
            return SLASH
        }
        return if (str == "\\") {
            BACKSLASH
        } else {
            throw IllegalArgumentException("not a directory separator: $str")
        }
    }
}
