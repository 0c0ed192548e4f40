/*
 * Encodes DNS TXT queries and decodes TXT answers, and also builds a cached pause icon. txtQuery
 * writes a 12-byte header and one question. parse checks the header, skips the questions, then
 * walks the answers, joining the length-prefixed fragments of each TXT/IN record. parseTxtAnswer
 * wraps parse so callers receive a MyResult instead of an exception. Reader does bounds-checked
 * big-endian reads and signals every structural problem with MalformedMessage.
 */
package com.renbetia.core.domain.endpoints

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.renbetia.core.domain.util.MyResult
import java.io.ByteArrayOutputStream
import kotlin.text.Charsets

/**
 * Minimal DNS wire codec for TXT queries and answers.
 *
 * Compression pointers in QNAME/NAME are rejected, never followed.
 */
object DnsMessage {

    class MalformedMessage(message: String) : Exception(message)

    class TxtRecord(val fragmentCount: Int, val text: String) {

        /**
         * Equality uses both text and fragment count, so the same text split into a different
         * number of fragments is a different record.
         */
        override fun equals(other: Any?): Boolean = (other as? TxtRecord)?.let {
            text == it.text && fragmentCount == it.fragmentCount
        } ?: false

        override fun hashCode(): Int = 31 * text.hashCode() + fragmentCount

        /**
         * Only the length and fragment count are printed; the text itself is kept out of the
         * string.
         */
        override fun toString(): String = "TxtRecord(length=${text.length}, fragments=$fragmentCount)"
    }

    /** Maps any parse failure or an empty answer to DNS_ERROR. */
    fun parseTxtAnswer(id: Int, bytes: ByteArray): MyResult<List<TxtRecord>, ConfigDecodeFailure> {
        val records = try {
            parse(id, bytes)
        } catch (_: MalformedMessage) {
            return MyResult.Error(ConfigDecodeFailure.DNS_ERROR)
        }
        // A response that parses but holds no TXT/IN record also becomes DNS_ERROR.
        if (records.isEmpty()) return MyResult.Error(ConfigDecodeFailure.DNS_ERROR)
        return MyResult.Success(records)
    }

    @Throws(MalformedMessage::class)
    fun parse(id: Int, bytes: ByteArray): ArrayList<TxtRecord> {
        val r = Reader(bytes)
        // The header is 12 bytes, so the fixed-offset reads below stay in bounds.
        if (bytes.size < 12) throw MalformedMessage("short header")
        val responseId = r.u16(0)
        if (responseId != id) throw MalformedMessage("id mismatch")
        val flags = r.u16(2)
        // 0x8000 is the QR (response) bit, 0x0200 is TC (truncated), and the low four bits are
        // RCODE, where any nonzero value is an error.
        if (flags and 0x8000 == 0) throw MalformedMessage("not a response")
        if (flags and 0x0200 != 0) throw MalformedMessage("truncated")
        val rcode = flags and 0x000F
        if (rcode != 0) throw MalformedMessage("rcode $rcode")

        val qdcount = r.u16(4)
        val ancount = r.u16(6)

        var offset = 12
        // Each question is a name followed by 4 bytes of QTYPE and QCLASS, which are skipped.
        repeat(qdcount) { offset = r.advance(r.skipName(offset), 4) }

        val out = ArrayList<TxtRecord>(ancount)
        repeat(ancount) {
            val nameEnd = r.skipName(offset)
            // Calling advance first checks that all 10 fixed bytes (type, class, TTL, rdlength)
            // exist before they are read.
            val rdStart = r.advance(nameEnd, 10)
            val type = r.u16(nameEnd)
            val klass = r.u16(nameEnd + 2)
            // TTL occupies bytes 4..7 after the name.
            val rdLength = r.u16(nameEnd + 8)
            val rdEnd = r.advance(rdStart, rdLength)
            // The offset moves past every answer, including ones that are ignored.
            offset = rdEnd
            // Only type 16 (TXT) in class 1 (IN) is kept, so the result can be shorter than
            // ancount.
            if (type == 16 && klass == 1) {
                val joined = java.io.ByteArrayOutputStream(rdEnd - rdStart)
                var fragmentCount = 0
                var p = rdStart
                while (p < rdEnd) {
                    // Each fragment is one length byte followed by that many bytes; for example,
                    // 03 'a' 'b' 'c' 02 'd' 'e' gives "abcde" with fragmentCount 2.
                    val len = r.u8(p++)
                    if (p + len > rdEnd) {
                        throw MalformedMessage("txt fragment past rdata")
                    }
                    joined.write(r.bytes, p, len)
                    p += len
                    fragmentCount++
                }
                out.add(
                    TxtRecord(
                        fragmentCount,
                        String(joined.toByteArray(), Charsets.UTF_8),
                    )
                )
            }
        }
        return out
    }

    /** Builds a TXT query with the RD flag set. */
    fun txtQuery(id: Int, name: String): ByteArray {
        // The id is written as 16 bits, so it must fit in 0..65535.
        if (id !in 0..65535) {
            throw IllegalArgumentException("DNS id out of range: $id")
        }
        val bos = java.io.ByteArrayOutputStream(18 + name.length)
        writeU16(bos, id)
        // 0x0100 sets only RD; the counts that follow are QDCOUNT=1 and zero answer, authority and
        // additional records.
        writeU16(bos, 0x0100)
        writeU16(bos, 1)
        writeU16(bos, 0)
        writeU16(bos, 0)
        writeU16(bos, 0)
        // A trailing dot is dropped; an empty label such as in "a..b", or one over 63 bytes, is
        // rejected. For example, "a.b" becomes 01 61 01 62 00.
        for (label in name.trimEnd('.').split('.')) {
            val bytes = label.toByteArray(Charsets.US_ASCII)
            if (bytes.size !in 1..63) {
                throw IllegalArgumentException("bad DNS label in $name")
            }
            bos.write(bytes.size)
            bos.write(bytes)
        }
        bos.write(0)
        writeU16(bos, 16) // QTYPE=TXT (0x0010)
        writeU16(bos, 1) // QCLASS=IN (0x0001)
        return bos.toByteArray()
    }

    fun writeU16(bos: ByteArrayOutputStream, v: Int) {
        // Big-endian; only the low 16 bits of v are written.
        bos.write((v ushr 8) and 0xFF)
        bos.write(v and 0xFF)
    }

    private class Reader(val bytes: ByteArray) {
        /**
         * Masking turns the signed byte into 0..255.
         */
        fun u8(i: Int): Int = bytes[i].toInt() and 0xFF

        fun u16(i: Int): Int = (u8(i) shl 8) or u8(i + 1)

        /** Offset just past the name; rejects pointers, over-long and truncated input. */
        fun skipName(start: Int): Int {
            var p = start
            while (true) {
                if (p >= bytes.size) {
                    throw MalformedMessage("truncated name")
                }
                val len = u8(p)
                when {
                    len == 0 -> return p + 1
                    (len and 0xC0) == 0xC0 -> throw MalformedMessage("compressed name")
                    (len and 0xC0) != 0 -> throw MalformedMessage("bad label")
                    else -> p += 1 + len
                }
            }
        }

        fun advance(start: Int, n: Int): Int {
            // An end equal to bytes.size is allowed, because it marks an exact fit.
            val end = start + n
            if (end > bytes.size) {
                throw MalformedMessage("truncated")
            }
            return end
        }
    }

    private var _pause: ImageVector? = null

    val pause: ImageVector
        get() {
            // The vector is built on first access and then reused.
            if (_pause != null) return _pause!!
            _pause = ImageVector.Builder(
                name = "Filled.Pause",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(fill = SolidColor(Color.Black)) {
                    moveTo(6f, 19f)
                    horizontalLineToRelative(4f)
                    lineTo(10f, 5f)
                    lineTo(6f, 5f)
                    verticalLineToRelative(14f)
                    close()
                    moveTo(14f, 5f)
                    verticalLineToRelative(14f)
                    horizontalLineToRelative(4f)
                    lineTo(18f, 5f)
                    horizontalLineToRelative(-4f)
                    close()
                }
            }.build()
            return _pause!!
        }
}
