package com.solravia.alt.intune.helpdesk;

import java.io.Serializable;

/**
 * <p>
 * Interface representing a Message in a conversation. A message contains the
 * text of the message, the source of the message, and other relevant fields.
 * </p>
 *
 */
public interface Message extends Serializable {

    /**
     * Tells whether a message came from the current user (SELF) or from anyone else (OTHER).
     */
    enum Source {
        SELF, OTHER
    }

}
