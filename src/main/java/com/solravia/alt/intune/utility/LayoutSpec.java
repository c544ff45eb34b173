/*
 * Holds one layout entry's weight, span, position and fixed flag; only weight can change after
 * construction. The shorter constructors delegate to the four-argument one. They fill position
 * with -1 and, in the two-argument form, fixed with true.
 */
package com.solravia.alt.intune.utility;

public class LayoutSpec {
    private float weight;
    private int span;
    private int position;
    private boolean fixed;

    public LayoutSpec(float weight, int span) {
        this(weight, span, -1, true);
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getPosition() {
        return position;
    }

    public float getWeight() {
        return weight;
    }

    public boolean isFixed() {
        return fixed;
    }

    public LayoutSpec(float weight, int span, boolean fixed) {
        this(weight, span, -1, fixed);
    }

    public int getSpan() {
        return span;
    }

    public LayoutSpec(float weight, int span, int position, boolean fixed) {
        this.weight = weight;
        this.span = span;
        this.position = position;
        this.fixed = fixed;
    }

}
