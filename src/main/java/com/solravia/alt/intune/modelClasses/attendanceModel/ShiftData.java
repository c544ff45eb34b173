package com.solravia.alt.intune.modelClasses.attendanceModel;

/**
 * A shift the user can punch for: its value sent with the punch and the label shown.
 */
public class ShiftData {

    private final int value;
    private final String label;

    public ShiftData(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
