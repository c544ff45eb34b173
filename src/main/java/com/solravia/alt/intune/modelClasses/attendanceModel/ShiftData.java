package com.solravia.alt.intune.modelClasses.attendanceModel;

/**
 * One shift premise offered with a punch: the value sent to the server and the label shown.
 */
public class ShiftData {
    private int value;
    private String label;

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
