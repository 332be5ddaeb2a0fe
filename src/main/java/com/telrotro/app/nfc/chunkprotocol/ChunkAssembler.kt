/*
 * Takes chunks one at a time, checks each header against what has been collected so far, and
 * appends only the data part to an in-memory buffer. State lasts across calls, so one assembler
 * serves one message, and the first accepted chunk fixes the expected total length.
 */
package com.telrotro.app.nfc.chunkprotocol

import java.io.ByteArrayOutputStream
import java.util.zip.CRC32

/**
 * Rebuilds a message from the chunks of a ChunkSequence, taken in order. A chunk that is too short,
 * out of order, longer than the message or fails its CRC is rejected with ChunkAssemblerException.
 */
class ChunkAssembler {

    class ChunkAssemblerException(msg: String) : Exception(msg)

    private val buffer = ByteArrayOutputStream()
    private var totalLength = -1

    val message: ByteArray
        get() = buffer.toByteArray()

    /**
     * Returns true once the whole message has arrived.
     */
    @Throws(ChunkAssemblerException::class)
    fun appendChunk(chunk: ByteArray): Boolean {
        val header = ChunkSequence.HEADER_SIZE
        if (chunk.size < header) throw ChunkAssemblerException("Chunk shorter than its header")
        val total = ChunkSequence.getInt(chunk, 0)
        val offset = ChunkSequence.getInt(chunk, 4)
        val crc = CRC32()
        crc.update(chunk, header, chunk.size - header)
        // Every check runs before anything is written, so a rejected chunk leaves the buffer and
        // the expected length unchanged. Example: total 10, and the first chunk carries 4 bytes at
        // offset 0, so the buffer holds 4 and false is returned; the next chunk must have offset
        // 4, and with 6 bytes it reaches 10 and returns true.
        if (totalLength != -1 && total != totalLength) throw ChunkAssemblerException("Message length changed")
        if (offset != buffer.size()) throw ChunkAssemblerException("Chunk out of order")
        if (offset + chunk.size - header > total) throw ChunkAssemblerException("Chunk past the message end")
        // Only the low 32 bits of the CRC are compared, matching the 4 bytes the header holds.
        if (crc.value.toInt() != ChunkSequence.getInt(chunk, 8)) throw ChunkAssemblerException("Chunk CRC mismatch")
        totalLength = total
        buffer.write(chunk, header, chunk.size - header)
        // A header-only chunk with total 0 completes at once, which is how an empty message
        // arrives.
        return buffer.size() == totalLength
    }
}
