/*
 * Holds one helpdesk chat entry: its body text, a display-ready creation time and whether it came
 * from the user or the other party, each set through plain setters.
 */
package com.solravia.alt.intune.helpdesk;

/**
 * <p>
 * Model class corresponding to a Message.
 * </p>
 *
 */

public class PSMessage implements  Message {

    /**
     * Pinned so serialized messages stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 3830609687564701026L;

    private String createdDate;

    private String stanza;

    private Source messageSource;

    public String getCreatedDate() {
        return createdDate;
    }


    public void setStanza(String stanza) {
        this.stanza = stanza;
    }

    public String getStanza() {
        return stanza;
    }
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Source getMessageSource() {
        return messageSource;
    }

    public void setMessageSource(Source messageSource) {
        this.messageSource = messageSource;
    }

}
