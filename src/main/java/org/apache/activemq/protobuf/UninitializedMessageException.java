package org.apache.activemq.protobuf;

import java.util.List;

/**
 * Thrown by assertInitialized when required fields are missing. The names are kept so that a
 * container can report them under its own prefix.
 */
public class UninitializedMessageException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final List<String> missingFields;

    public UninitializedMessageException(List<String> missingFields) {
        super("Message missing required fields: " + missingFields);
        this.missingFields = missingFields;
    }

    public List<String> getMissingFields() {
        return missingFields;
    }
}
