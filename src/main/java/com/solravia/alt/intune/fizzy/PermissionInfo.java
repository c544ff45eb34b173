package com.solravia.alt.intune.fizzy;

/**
 * This class contains the information that will be sent through the callback.
 */
public class PermissionInfo {
    public enum Type {NOT_GRANTED, GRANTED, DENIED, NEVER_ASK_ME_AGAIN}

    private Type type;

    /**
     * Only the type is kept; the name is not stored.
     */
    PermissionInfo(String name, Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

}
