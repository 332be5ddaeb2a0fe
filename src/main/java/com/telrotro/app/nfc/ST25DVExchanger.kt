/*
 * Runs a request and reply exchange with an ST25DV tag through its mailbox. exchange first enables
 * mailbox mode. It then splits the outgoing bytes with ChunkSequence and writes each chunk after
 * checking the mailbox status flags. Finally it reads whole mailbox messages and feeds them to
 * ChunkAssembler until that reports the reply is complete. Every tag step is wrapped in
 * RetryHelper.retry with the same retries count and 50 argument, and each action throws
 * ExchangeException to report a not-ready state or converts an NfcException into one.
 */
package com.telrotro.app.nfc

import com.telrotro.app.nfc.chunkprotocol.ChunkAssembler
import com.telrotro.app.nfc.chunkprotocol.ChunkSequence
import nfccore.NfcException
import st25dv.St25dvTag
import app.util.RetryHelper
import java.io.ByteArrayOutputStream

class ST25DVExchanger(tag: St25dvTag) {

    interface MessageLogger {
        fun log(s: String?)
    }

    class NoOpMessageLogger : MessageLogger {
        override fun log(s: String?) {}
    }

    class ExchangeException : Exception {
        constructor(msg: String?) : super(msg)
        constructor(msg: String?, ex: Exception) : super(msg, ex)
    }

    /**
     * HEADER_SIZE bytes are held back from each mailbox write, so writeChunkSize is the tag's
     * maximum write size minus 12, e.g. 256 - 12 = 244.
     */
    private val HEADER_SIZE = 12
    private val retries = 10
    private val MAX_WAIT_MS = 500
    val tag: St25dvTag = tag
    private val writeChunkSize: Int = tag.mailboxConfig().maxWriteSize() - HEADER_SIZE
    /**
     * Caps how many message bytes one readMailboxMessage call asks the tag for.
     */
    val readChunkSize: Int = tag.mailboxConfig().maxReadSize()

    private var timeoutMs = 3000

    /**
     * Starts as a no-op; SecureSessionTask.performHandshake replaces it with one that writes to
     * Logger.
     */
    var logger: MessageLogger = NoOpMessageLogger()

    /**
     * If the mailbox is off, this calls enableMailbox and then throws anyway, so the next attempt
     * re-checks that enabling took effect instead of assuming it did.
     */
    private fun ensureMailboxEnabled() {
        val RF_ENABLED_TRUE = true

        RetryHelper.retry(
            retries,
            50,
            object : RetryHelper.RetryAction<Boolean, ExchangeException> {
                override fun run(): Boolean {
                    try {
                        if (tag.isMailboxEnabled(RF_ENABLED_TRUE)) {
                            return true
                        }
                        tag.enableMailbox()
                    } catch (f_: NfcException) {
                        throw toExchangeException(f_)
                    }
                    throw ExchangeException("Mailbox mode is not enabled")
                }
            }
        )
    }

    /**
     * Wraps an NfcException as ExchangeException with the same message and stack trace after
     * logging the message; the original exception is not attached as the cause.
     */
    private fun toExchangeException(ex: NfcException): ExchangeException {
        logger.log(ex.message)
        val ex_ = ExchangeException(ex.message)
        ex_.stackTrace = ex.stackTrace
        return ex_
    }

    /**
     * Reads one complete mailbox message in three retried phases: it waits for the host-put flag,
     * reads a positive length, then reads the body at growing offsets until the collected byte
     * count equals that length.
     */
    private fun readMailboxMessage(): ByteArray {

        var fromSystem = true

        RetryHelper.retry(
            retries,
            50,
            object : RetryHelper.RetryAction<Boolean, ExchangeException> {
                override fun run(): Boolean {
                    logger.log("Waiting for host message")
                    try {
                        if (tag.hasHostPutMessage(fromSystem)) return true else throw ExchangeException("Host message not ready to read")
                    } catch (f_: NfcException) {
                        throw toExchangeException(f_)
                    }
                }
            }
        )

        val size = RetryHelper.retry(
            retries,
            50,
            object : RetryHelper.RetryAction<Int, ExchangeException> {
                override fun run(): Int {
                    logger.log("Reading mailbox length")
                    try {
                        val size = tag.readMailboxMessageLength()
                        // A length of zero or less counts as not ready and the read is retried.
                        if (size > 0)
                            return size
                        else
                            throw ExchangeException("Failed to read message length")
                    } catch (f_: NfcException) {
                        throw toExchangeException(f_)
                    }
                }
            }
        )

        logger.log("Mailbox message with length $size")

        val byteStream = ByteArrayOutputStream()

        // With a length of 300 and readChunkSize 256, the first pass requests 256 bytes at offset
        // 0 and the second requests 44 bytes at offset 256.
        while (byteStream.size() != size) {
            val buff = RetryHelper.retry(
                retries,
                50,
                object : RetryHelper.RetryAction<ByteArray, ExchangeException> {
                    override fun run(): ByteArray {
                        val ableToRead = Math.min(readChunkSize, size - byteStream.size())
                        logger.log("Attempting to read ${ableToRead}bytes")
                        try {
                            val b = tag.readMailboxMessage(
                                byteStream.size(),
                                ableToRead
                            )
                            // A valid buffer holds a leading status byte of 0 followed by at least
                            // the requested bytes; an empty, short or nonzero-status buffer
                            // throws, so the same offset is read again.
                            if (b.isEmpty()) {
                                logger.log("Read returned empty message")
                                throw ExchangeException("Failed to read mailbox - no length")
                            } else if (b.size < ableToRead + 1) {
                                logger.log("Read returned an invalid size of ${b.size}")
                                throw ExchangeException("Failed to read mailbox - invalid length")
                            } else if (b[0] != 0.toByte()) {
                                logger.log("Read returned an unexpected error byte ${b[0]}")
                                throw ExchangeException("Failed to read mailbox - strange error byte")
                            } else {
                                return b
                            }
                        } catch (f_: NfcException) {
                            throw toExchangeException(f_)
                        }
                    }
                }
            )

            logger.log("Read in ${buff.size - 1}bytes")
            // Skip first byte and copy into array.
            byteStream.write(buff, 1, buff.size - 1)
        }

        return byteStream.toByteArray()
    }

    /**
     * Pauses with Thread.sleep; an InterruptedException just ends the pause early.
     */
    companion object Pauser {
        private fun sleep(ms: Int) {
            try {
                Thread.sleep(ms.toLong())
            } catch (e: InterruptedException) {
            }
        }
    }

    /**
     * Reads mailbox messages one at a time into a ChunkAssembler until appendChunk returns true,
     * pausing 50 ms between reads, then returns the assembled message. An assembler error is
     * logged through NfcCredentialManager and rethrown as an ExchangeException that wraps it.
     */
    private fun receiveMessage(): ByteArray {
        val assembler = ChunkAssembler()
        var assemblyFinished = false
        do {
            try {
                assemblyFinished = assembler.appendChunk(readMailboxMessage())
            } catch (e: ChunkAssembler.ChunkAssemblerException) {
                NfcCredentialManager.logNfc("Receiving message", "Faulty Data")
                throw ExchangeException("Faulty Data", e)
            }

            if (!assemblyFinished)
                sleep(50)

        } while (!assemblyFinished)
        return assembler.message
    }

    /**
     * Writes a chunk only after a retried status check passes. A missed host read, a missed RF
     * read, an unread host message or a busy mailbox each throws, so the check repeats. The write
     * itself counts as done only when writeMailboxMessage returns 0.
     */
    private fun writeMailboxChunk(b: ByteArray) {
        RetryHelper.retry(
            retries,
            50,
            object : RetryHelper.RetryAction<Boolean, ExchangeException> {
                override fun run(): Boolean {
                    logger.log("Reading message status")
                    try {
                        if (tag.hasHostMissedMessage(true)) {
                            logger.log("Mailbox read by host timed out.")
                            throw ExchangeException("Host never read mailbox; abort.")
                        } else if (tag.hasRfMissedMessage(false)) {
                            logger.log("Mailbox read by RF timed out.")
                            throw ExchangeException("Unexpected host write to mailbox; abort.")
                        } else if (tag.hasHostPutMessage(false)) {
                            logger.log("Unexpected host write to mailbox.")
                            throw ExchangeException("Mailbox was not ready for data")
                        } else if (tag.isMailboxBusy(false)) {
                            logger.log("Mailbox busy.")
                            throw ExchangeException("Mailbox was not ready for data")
                        } else
                            return true
                    } catch (f_: NfcException) {
                        logger.log("Failed to read RF status")
                        throw toExchangeException(f_)
                    }
                }
            }
        )

        RetryHelper.retry(
            retries,
            50,
            object : RetryHelper.RetryAction<Boolean, ExchangeException> {
                override fun run(): Boolean {
                    logger.log("Writing Mailbox Chunk. Size: ${b.size}")
                    try {
                        if (tag.writeMailboxMessage(b) == 0)
                            return true
                    } catch (f_: NfcException) {
                        throw toExchangeException(f_)
                    }
                    throw ExchangeException("Failed to send mailbox message")
                }
            }
        )
    }

    /**
     * Writes each ChunkSequence chunk in turn, with a 50 ms pause after each one.
     */
    private fun sendMessage(message: ByteArray) {
        val sendSequence = ChunkSequence(writeChunkSize, message)
        for (chunk in sendSequence) {
            writeMailboxChunk(chunk)
            sleep(50)
        }
    }

    /**
     * Performs one round trip: the mailbox must be enabled before writing, and the 5 ms pause sits
     * between the last write and the first read poll. A failure at any step surfaces as
     * ExchangeException.
     */
    fun exchange(message: ByteArray): ByteArray {
        ensureMailboxEnabled()
        sendMessage(message)
        sleep(5)
        return receiveMessage()
    }
}
