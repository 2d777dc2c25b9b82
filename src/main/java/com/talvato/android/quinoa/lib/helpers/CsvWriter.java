/*
 * Builds one CSV row. Each write appends a field, with a comma before every field except the
 * first.
 */
package com.talvato.android.quinoa.lib.helpers;

/**
 * Builds one CSV row, value by value; values that hold a comma or a quote are quoted.
 */
public class CsvWriter {
    private final StringBuilder mRow = new StringBuilder();
    private boolean mEmpty = true;

    public void write(float value) {
        append(String.valueOf(value));
    }

    public void write(long value) {
        append(String.valueOf(value));
    }

    public void write(String value) {
        // A null still takes a field: writing 1 and then null gives the row 1, with a trailing
        // comma.
        if (value == null) {
            append("");
        } else if (value.contains(",") || value.contains("\"") || value.contains("\n")) {
            append("\"" + value.replace("\"", "\"\"") + "\"");
        } else {
            append(value);
        }
    }

    private void append(String value) {
        if (!mEmpty) {
            mRow.append(',');
        }
        mEmpty = false;
        mRow.append(value);
    }

    /**
     * The row written so far, without a line end.
     */
    @Override
    public String toString() {
        return mRow.toString();
    }
}
