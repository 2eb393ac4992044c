package org.apache.activemq.protobuf;

import java.io.IOException;

/**
 * Thrown when input is malformed or incomplete, or when a parsed message lacks required fields.
 */
public class InvalidProtocolBufferException extends IOException {

    private static final long serialVersionUID = 1L;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
