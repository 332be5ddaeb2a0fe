/*
 * Builds the chunks lazily. Each iterator walks the message from offset 0 and builds one
 * header-plus-data array per call to next, so the sequence can be iterated again from the start.
 * ChunkAssembler reads the same header back through getInt.
 */
package com.telrotro.app.nfc.chunkprotocol

import java.util.zip.CRC32

/**
 * Splits a message into mailbox chunks of at most chunkSize data bytes. Each chunk starts with a
 * 12-byte little-endian header: the total message length, the offset of the chunk's data in the
 * message, and the CRC-32 of the chunk's data. An empty message still gives one (header-only)
 * chunk.
 */
class ChunkSequence(private val chunkSize: Int, private val message: ByteArray) : Iterable<ByteArray> {

    override fun iterator(): Iterator<ByteArray> = object : Iterator<ByteArray> {
        private var offset = 0
        private var started = false

        // started lets an empty message give exactly one chunk, even though its offset 0 already
        // equals its size.
        override fun hasNext() = !started || offset < message.size

        override fun next(): ByteArray {
            if (!hasNext()) throw NoSuchElementException()
            started = true
            // The last chunk takes what is left. With chunkSize 4 and 10 bytes, the lengths are 4,
            // 4 and 2 at offsets 0, 4 and 8.
            val length = Math.min(chunkSize, message.size - offset)
            val crc = CRC32()
            crc.update(message, offset, length)
            val chunk = ByteArray(HEADER_SIZE + length)
            putInt(chunk, 0, message.size)
            putInt(chunk, 4, offset)
            putInt(chunk, 8, crc.value.toInt())
            System.arraycopy(message, offset, chunk, HEADER_SIZE, length)
            offset += length
            return chunk
        }
    }

    companion object {
        const val HEADER_SIZE = 12

        private fun putInt(b: ByteArray, at: Int, v: Int) {
            // Writes the lowest byte first, so 300 becomes 2C 01 00 00.
            for (i in 0..3) b[at + i] = (v shr (8 * i)).toByte()
        }

        internal fun getInt(b: ByteArray, at: Int): Int {
            var v = 0
            // Masking with 255 stops sign extension, so a byte 0xFF adds 255 instead of setting
            // all the higher bits.
            for (i in 0..3) v = v or ((b[at + i].toInt() and 255) shl (8 * i))
            return v
        }
    }
}
