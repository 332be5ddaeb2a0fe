/*
 * Looks up protobuf message data, either as a full list or by a nullable id.
 */
package com.telrotro.app.nfc.datastreamModel.protobufs

import java.util.ArrayList

interface ProtobufsDatabase {
    fun getMessages(): ArrayList<ProtobufsMessageData>?
    fun getMessage(id: Int?): ProtobufsMessageData?
}
