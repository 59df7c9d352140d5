/*
 * Holds the state of one scanned frame: a detection rectangle, orientation, focus and ready flags,
 * a timestamp, an optional byte buffer, a native context handle and the frame size. Callers fill
 * it through the setters. reset and release clear only the rectangle and orientation, so the
 * buffer can be reused. dispose also drops the buffer.
 */
package com.microblink.blinkid.secured;

import android.graphics.RectF;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.util.RectUtils;

public abstract class AbstractDetection implements ScanFrame
{
    public RectF rect;
    public Orientation orientation;
    public boolean focused;
    public boolean ready;
    public long timestamp;
    public byte[] data;
    /**
     * Set to 0 in the constructor and never changed here; getNativeContext returns it as is.
     */
    public long mNativeContext;
    public int width;
    public int height;
    
    @Override
    public void reset() {
        this.rect = null;
        this.orientation = null;
    }
    
    @Override
    public void release() {
        this.rect = null;
        this.orientation = null;
    }
    
    /**
     * After this, getData returns null until setData supplies a new buffer.
     */
    public void dispose() {
        this.data = null;
        this.rect = null;
        this.orientation = null;
    }
    
    @Override
    public final void setOrientation(final Orientation orientation) {
        this.orientation = orientation;
    }
    
    @Override
    public long getNativeContext() {
        return this.mNativeContext;
    }
    
    @Override
    public final void setRect(final RectF rect) {
        // Assigned before validation, so the field already holds the new rect if validateRect
        // throws.
        this.rect = rect;
        RectUtils.validateRect(this.rect);
    }
    
    public final void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }
    
    public final void setFocused(final boolean focused) {
        this.focused = focused;
    }
    
    public final void setReady(final boolean ready) {
        this.ready = ready;
    }
    
    public final void setData(final byte[] data) {
        this.data = data;
    }
    
    public final byte[] getData() {
        return this.data;
    }
    
    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }
    
    /**
     * For example, bufferSize 0 or less leaves data null. Width and height are not checked against
     * bufferSize.
     */
    public AbstractDetection(final int width, final int height, final int bufferSize) {
        this.data = null;
        this.mNativeContext = 0L;
        this.width = width;
        this.height = height;
        // the data buffer is only allocated for a positive size
        if (bufferSize > 0) {
            this.data = new byte[bufferSize];
        }
    }
}
