/*
 * Holds a nullable protobuf Message under an integer id, and can set its defaults from a machine
 * index.
 */
package com.telrotro.app.nfc.datastreamModel.protobufs

import com.google.protobuf.Message

interface ProtobufsMessageData {
    fun setProtobufGeneratedMessage(protobufGeneratedMessage: Message?)
    fun getProtobufGeneratedMessage(): Message?
    fun setProtobufGeneratedMessageDefaults(machineIndex: Int)
    fun getId(): Int
}
