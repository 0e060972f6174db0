// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: only the
// members this app calls. Charts keep the data and settings they are given; the drawing is not rebuilt.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * These enums have fewer constants than the library's Legend, which also offers forms such as
     * CIRCLE and LINE, RIGHT and vertical CENTER alignments, and VERTICAL orientation.
     */
    public enum LegendForm { SQUARE }

    public enum LegendHorizontalAlignment { LEFT, CENTER }

    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendOrientation { HORIZONTAL }

    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float xEntrySpace = 6f;
    private boolean wordWrapEnabled;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        this.horizontalAlignment = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        this.verticalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        this.orientation = value;
    }

    public void setDrawInside(boolean value) {
        this.drawInside = value;
    }

    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }
}
