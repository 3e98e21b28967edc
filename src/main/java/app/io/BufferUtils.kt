// Segment, Buffer.head, Options.trie and Path.bytes are internal to okio.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import okio.Buffer
import okio.Options
import okio.Segment

object BufferUtils {
    /**
     * Lowercase hexadecimal digits as ASCII bytes, indexed by nibble value 0 to 15.
     */
    @JvmField
    val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

    /**
     * Finds the longest option that is a prefix of the buffer's bytes. Positions are local copies,
     * so the buffer is only read, never consumed. Returns the option index, or -1 when nothing
     * matches. With selectTruncated set, it returns -2 once the buffer ends before the trie
     * reaches a decision.
     */
    fun selectOption(buffer: Buffer, options: Options, selectTruncated: Boolean): Int {
        // An empty buffer has no head segment, so it is treated as truncated input or as no match.
        val head: Segment = buffer.head ?: return if (selectTruncated) -2 else -1
        var pos: Int = head.pos
        var limit: Int = head.limit
        val trie: IntArray = options.trie
        var data: ByteArray = head.data
        var segment: Segment? = head
        var triePos = 0
        var prefixIndex = -1
        // Walk the trie: a negative entry scans a run of bytes, any other selects one of several bytes.
        navigatePrefix@ while (true) {
            // Every node starts with a pair: a scan length or select count, then the index of an
            // option that ends at this node, or -1.
            val scanOrSelect: Int = trie[triePos++]
            val possiblePrefixIndex: Int = trie[triePos++]
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex
            }
            // This is checked after the prefix is recorded, so without selectTruncated an option
            // that ends exactly at the buffer's end is still returned.
            if (segment == null) {
                break
            }
            var nextStep = 0
            if (scanOrSelect < 0) {
                // For scanOrSelect -3 at triePos 10, the bytes to match sit at 10..12 and
                // trieLimit is 13, where the next-step entry follows.
                val trieLimit: Int = scanOrSelect * -1 + triePos
                while (true) {
                    val byte: Int = data[pos++].toInt() and 0xff
                    if (byte != trie[triePos++]) {
                        return prefixIndex
                    }
                    val scanComplete = triePos == trieLimit
                    if (pos == limit) {
                        // Segments form a ring, so next is never null. Coming back to head means
                        // every byte has been read.
                        segment = segment!!.next!!
                        pos = segment.pos
                        limit = segment.limit
                        data = segment.data
                        if (segment === head) {
                            if (!scanComplete) {
                                break@navigatePrefix
                            }
                            segment = null
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[triePos]
                        break
                    }
                }
            } else {
                val byte: Int = data[pos++].toInt() and 0xff
                // The node lists scanOrSelect candidate bytes, then the same number of next steps.
                // The step for the byte at triePos sits scanOrSelect entries later.
                val selectLimit: Int = triePos + scanOrSelect
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex
                    }
                    if (byte == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect]
                        if (pos == limit) {
                            segment = segment!!.next!!
                            pos = segment.pos
                            limit = segment.limit
                            data = segment.data
                            if (segment === head) {
                                segment = null
                            }
                        }
                        break
                    }
                    triePos++
                }
            }
            // A non-negative step is the matched option index. A negative step is the negated trie
            // offset of the next node.
            if (nextStep >= 0) {
                return nextStep
            }
            triePos = -nextStep
        }
        return if (selectTruncated) -2 else prefixIndex
    }

    /**
     * newline is the offset of the line's terminator. A carriage return just before it is dropped
     * too. Example: "ab\r\ncd" with newline 3 returns "ab" and leaves "cd". With newline 0 the
     * result is empty and one byte is skipped.
     */
    fun readUtf8LineStrict(buffer: Buffer, newline: Long): String {
        // This guard keeps index from becoming -1 when the terminator is the first byte.
        if (newline > 0) {
            val index = newline - 1
            if (buffer[index].toInt() == '\r'.code) {
                val s: String = buffer.readUtf8(index)
                buffer.skip(2L)
                return s
            }
        }
        val s: String = buffer.readUtf8(newline)
        buffer.skip(1L)
        return s
    }
}
