/*
 * A ProgressBar made indeterminate at construction, so it spins without showing any progress.
 */
package com.common.widget;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinning indicator shown while a page loads.
 */
public class MaterialLoading extends ProgressBar {
    public MaterialLoading(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
