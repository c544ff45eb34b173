package com.solravia.alt.intune.leave2.response.leave_revert_response;

/** The answer to withdraw, revert, cancel, approve and reject. */
public class ResLeaveRevert {
    public Object outputData;
    public MessageCode messageCode;

    /** The server's message for the action. */
    public static class MessageCode {
        public String code;
        public String message;
    }
}
