/*
 * Lazy singleton registry that holds one instance of each message-data class and finds entries by
 * their getId value. The list is static but filled only by the private constructor, so getMessages
 * returns an empty list until getInstance or getMessage has run once.
 */
package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsDatabase;
import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;

import java.util.ArrayList;
import java.util.Iterator;

public class ProtobufsDatabaseInstance implements ProtobufsDatabase {


    private static ProtobufsDatabaseInstance instance;
    /**
     * Raw list shared by all callers, holding ProtobufsMessageData entries in the order they were
     * added.
     */
    private static ArrayList messages = new ArrayList();

    private ProtobufsDatabaseInstance() {
        messages.add(new EncryptedMessageMessageData());
        messages.add(new HandshakeReplyMessageMessageData());
        messages.add(new MobilePaymentTokenRequestMessageData());
        messages.add(new MobilePaymentTokenMessageData());
        messages.add(new CertificateMessageData());
        messages.add(new ErrorResponseMessageData());
        messages.add(new MobilePaymentMessageData());
        messages.add(new AcceptedResponseMessageData());
        messages.add(new ControlSerialNumberRequestMessageData());
        messages.add(new ControlSerialNumberMessageData());
        messages.add(new NetworkNodeNumberRequestMessageData());
        messages.add(new NetworkNodeNumberMessageData());
    }

    public static ProtobufsDatabase getInstance() {
        // The constructor runs only on the first call, so each class is added once.
        if (instance == null) instance = new ProtobufsDatabaseInstance();
        return instance;
    }

    @Override
    public ProtobufsMessageData getMessage(Integer id) {
        if (instance == null) instance = new ProtobufsDatabaseInstance();
        
        Iterator<ProtobufsMessageData> iterator = messages.iterator();

        while (iterator.hasNext()) {
            ProtobufsMessageData current = iterator.next();
            // The Integer id is unboxed here, so a null id throws NullPointerException. The first
            // match in list order wins. For example, getMessage(8) returns the
            // NetworkNodeNumberMessageData entry.
            if (current.getId() == id) {
                return current;
            }
        }

        // An id that no entry uses, such as 99, returns null.
        return null;
    }

    @Override
    public ArrayList<ProtobufsMessageData> getMessages() {
        // Returns the live shared list rather than a copy, so any change a caller makes alters
        // later lookups.
        return messages;
    }
}
