package com.solravia.alt.intune.leave2.response.leave_submittion_response;

/** The answer to a leave submission. */
public class ResLeaveSubmit {
    public Object outputData;
    public MessageCode messageCode;

    /** The server's message for the action. */
    public static class MessageCode {
        public String code;
        public String message;
    }
}
