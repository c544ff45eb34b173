/*
 * Checked exception that carries only a message string back to its caller.
 */
package com.solravia.alt.intune.storagechooser.exceptions;

public class MemoryNotAccessibleException extends Exception{
    public MemoryNotAccessibleException(String message) {
        super(message);
    }
}
