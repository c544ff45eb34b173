package com.github.anastr.speedviewlib.components;

/**
 * Stand-in for the speedviewlib library (not served by Maven Central): one coloured part of a
 * gauge's range.
 */
public class Section {

    public enum Style { SQUARE, ROUND }

    private int color;

    public Section(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
