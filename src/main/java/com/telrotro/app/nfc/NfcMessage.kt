/*
 * Encodes and decodes NFC frames made of a 2-byte little-endian length, a 2-byte little-endian
 * message id, and protobuf bytes. buildFrame and its two wrappers build frames, and parseMessage
 * checks the header and then uses the id to pick a parser from ProtobufsDatabaseInstance.
 */
package com.telrotro.app.nfc

import app.ids.EnvelopeProto
import app.ids.SessionTokenProto
import com.telrotro.app.nfc.generated.protobufsDatabase.ProtobufsDatabaseInstance
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

class NfcMessage private constructor(
    val messageId: Int,
    val payload: Any?
) {

    companion object MessageCodec {

        /**
         * The length counts the id and the data but not itself. For example, id 258 with 3 data
         * bytes gives length 5 and the frame 05 00 02 01 plus the data, 7 bytes in all. Null data
         * gives a 4-byte header with length 2, and values above 65535 keep only their low 16 bits.
         */
        fun buildFrame(messageId: Int, data: ByteArray?): ByteArray? {
            val dataLength = data?.size ?: 0
            val totalLength = dataLength + 2
            val fullHeaderLength = 2 + totalLength
            val output = ByteArrayOutputStream(fullHeaderLength)
            output.write(totalLength and 255)
            output.write(totalLength shr 8)
            output.write(messageId and 255)
            output.write(messageId shr 8)
            try {
                data?.let { output.write(it) }
            } catch (e: IOException) {
                return null
            }
            return output.toByteArray()
        }

        @Throws(MessageDataException::class)
        fun parseMessage(msgData: ByteArray): NfcMessage {
            if (msgData.size < 4) throw MessageDataException("Message header could not be read")
            val input = ByteArrayInputStream(msgData)
            val _totalLength = input.read() or (input.read() shl 8)
            val messageId = input.read() or (input.read() shl 8)
            // The frame must be exactly 2 bytes longer than its stated length. The stream now sits
            // at offset 4, so the parser reads only the payload.
            if (2 + _totalLength != msgData.size) throw MessageDataException("Invalid message data")
            return ProtobufsDatabaseInstance.getInstance()
                .getMessage(messageId)
                ?.let { factory ->
                    val protoParser = factory.getProtobufGeneratedMessage()
                    try {
                        // A factory without a generated message yields a null payload.
                        val message = protoParser?.let { it.parserForType.parseFrom(input) }
                        NfcMessage(messageId, message)
                    } catch (e: IOException) {
                        throw MessageDataException("Failed to read message")
                    }
                } ?: run {
                // Formats the id as four uppercase hex digits, so 255 shows as 00FF.
                val id = String.format("%04X", messageId)
                throw MessageDataException("Unknown message ID $id")
            }
        }

        fun encryptedFrame(encryptedMsg: EnvelopeProto.Segments?): ByteArray? {
            return buildFrame(65280, encryptedMsg?.toByteArray())
        }

        fun handshakeFrame(handshakeRequest: SessionTokenProto.SessionTokenMessage?): ByteArray? {
            return buildFrame(65281, handshakeRequest?.toByteArray())
        }
    }
}
