/*
 * Static helpers that round a double to a number of decimal places and test for a fractional part.
 * Also holds an enum of goal status colours, each giving a foreground and a background colour.
 */
package com.solravia.alt.intune.utility;

import android.graphics.Color;

import java.text.DecimalFormat;
import java.text.ParseException;

public class Constant {

    //to format the double value.
    public static double formatDecimal(double monData, int decimalData) {
        // Round-trips through formatted text. decimalData sets the places in the pattern ("0.0" for 1), which uses
        // DecimalFormat's default HALF_EVEN rounding: 2.36 gives "2.4" and then 2.4, while 2.25
        // gives 2.2.
        DecimalFormat decimalFormat = null;
        // Places 0 and 1 use fixed patterns, and any other count builds one: 3 gives 0.000. A
        // negative count goes to decimalPattern and gets just 0.
        switch (decimalData) {

            case 0:
                decimalFormat = new DecimalFormat("0");
                break;
            case 1:
                decimalFormat = new DecimalFormat("0.0");
                break;
            default:
                decimalFormat = new DecimalFormat(decimalPattern(decimalData));
                break;
        }
        String formatted = decimalFormat.format(monData);
        Number decimalNumber = null;
        double num = 0;
        try {
            // Parsing the formatted text back yields the rounded double. If parsing fails, the
            // method returns 0.
            decimalNumber = decimalFormat.parse(formatted);
            num = decimalNumber.doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return num;
    }

    private static String decimalPattern(int places) {
        StringBuilder pattern = new StringBuilder("0");
        if (places > 0) {
            pattern.append('.');
            for (int i = 0; i < places; i++) {
                pattern.append('0');
            }
        }
        return pattern.toString();
    }

    public static boolean isFractional(double mData) {
        // Any nonzero remainder counts as fractional: 2.5 % 1 is 0.5, so true; -3.0 % 1 is -0.0,
        // which equals 0, so false.
        return (mData % 1) != 0?true:false;
    }

    public enum GoalStatusColors {
        BLUE {
            @Override
            public int getColor() {
                // A six-digit string parses to a fully opaque colour.
                return Color.parseColor("#3A7AA6");
            }

            @Override
            public int getBackgroundColor() {
                return Color.parseColor("#808080");
            }
        },
        GREEN {
            @Override
            public int getColor() {
                return 0xFF37C597;
            }

            @Override
            public int getBackgroundColor() {
                // GREEN, ORANGE and RED use their foreground RGB with alpha 0x20 (about 12%
                // opacity) as the background, while BLUE's background is a separate grey.
                return 0x2037C597;
            }
        },
        ORANGE {
            @Override
            public int getColor() {
                return 0xFFFFB900;
            }

            @Override
            public int getBackgroundColor() {
                return 0x20FFB900;
            }
        },
        RED {
            @Override
            public int getColor() {
                return 0xFFED4F55;
            }

            @Override
            public int getBackgroundColor() {
                return 0x20ED4F55;
            }
        };

        public abstract int getColor();

        public abstract int getBackgroundColor();
    }
}
