/*
 * Parses an extended timestamp extra field from a BufferedSource and stores the times it finds in
 * three shared Ref holders. Each call gets a header id and a data size. Only id 0x5455 reads
 * anything; other ids return without reading. Its flag byte says which of the modified, accessed
 * and created times follow. The creator passes in the holders and reads them after the calls.
 */
package app.io

import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import okio.BufferedSource

internal class ExtendedTimestampParser(
    source: BufferedSource,
    val `$modifiedTime`: Ref.ObjectRef<Long?>,
    val `$accessedTime`: Ref.ObjectRef<Long?>,
    val `$createdTime`: Ref.ObjectRef<Long?>,
) : Lambda<Unit>(2), Function2<Int, Long, Unit> {
    val source: BufferedSource = source

    override operator fun invoke(headerId: Int, dataSize: Long) {
        // 0x5455 is the extended timestamp extra field.
        if (headerId == 21589) {
            if (dataSize < 1L) {
                throw IOException("bad zip: extended timestamp extra too short")
            }
            val flags = source.readByte().toInt() and 0xFF
            val hasModifiedTime = (flags and 1) == 1
            val hasAccessedTime = (flags and 2) == 2
            val hasCreatedTime = (flags and 4) == 4
            // Modified time needs the flag byte plus 4 bytes, hence 5. Flags 0b101 need 1 + 4 + 4
            // = 9 bytes. Only these bytes are read, even when dataSize is larger.
            var requiredSize = 1L
            if (hasModifiedTime) {
                requiredSize = 5L
            }
            if (hasAccessedTime) {
                requiredSize += 4L
            }
            if (hasCreatedTime) {
                requiredSize += 4L
            }
            if (dataSize < requiredSize) {
                throw IOException("bad zip: extended timestamp extra too short")
            }
            if (hasModifiedTime) {
                // Each value is a little-endian Int of seconds. It is widened to Long before it is
                // multiplied by 1000, so the milliseconds do not overflow.
                `$modifiedTime`.element = source.readIntLe() * 1000L
            }
            if (hasAccessedTime) {
                `$accessedTime`.element = source.readIntLe() * 1000L
            }
            if (hasCreatedTime) {
                `$createdTime`.element = source.readIntLe() * 1000L
            }
        }
    }
}
