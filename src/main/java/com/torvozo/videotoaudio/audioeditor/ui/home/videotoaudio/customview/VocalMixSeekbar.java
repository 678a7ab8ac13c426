package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.videotoaudio.videotomp3.R;

import app.ext.ViewExKt;
import androidx.core.content.ContextCompat;

/**
 * A custom seekbar view that allows users to adjust vocal mix
 */
public final class VocalMixSeekbar extends View {
    
    // Listener for seekbar events
    public VocalMixListener listener;
    
    // Paint objects for different elements
    public final Paint trackPaint;   // Background track
    public final Paint progressPaint; // Progress indicator
    public final Paint thumbPaint;    // Thumb bitmaps
    public final Paint textPaint;     // Value text
    
    // Seekbar properties
    public float value = 100.0f;      // Current value
    /**
     * value stays within [0, maxValue]. maxValue must not be 0, since getProgressRight divides by
     * it.
     */
    public int maxValue = 150;       // Maximum value
    public boolean isFloatValue;
    public float horizontalPadding; // Padding on left/right
    public float centerY; // Vertical center of seekbar
    
    // Drawing rectangles
    public final RectF trackRect = new RectF();
    public final RectF progressRect = new RectF();
    
    // Thumb properties
    public float thumbX, thumbY;
    public final Bitmap thumbBitmap;
    public final Bitmap endThumbBitmap;
    
    // Text position
    public float valueTextX, valueTextY;
    
    // Bitmap above the thumb that holds the value text
    public float endThumbX, endThumbY;
    
    // Touch handling
    public boolean isDragging;
    public final float touchSlop; // Extra margin around the thumb for touch detection
    
    // Dimensions
    public final float trackRadius; 
    public final float thumbSizePx;
    public final float textSizePx;
    
    // Gradient colors
    public int startColor;
    public int endColor;
    
    /**
     * Interface for handling seekbar events
     */
    public interface VocalMixListener {
        void onStartTracking();
        void onValueChanged(float value);
        void onStopTracking();
    }
    
    public VocalMixSeekbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        
        // Load thumb images
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_thumb);
        endThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cur);
        
        // Calculate dimensions
        trackRadius = ViewExKt.dpToPx(2f, context);
        thumbSizePx = ViewExKt.dpToPx(14f, context);
        textSizePx = ViewExKt.dpToPx(12f, context);
        
        // Initialize paints
        trackPaint = new Paint();
        progressPaint = new Paint();
        thumbPaint = new Paint();
        textPaint = new Paint();
        
        // Set default gradient colors
        startColor = R.color.white;
        endColor = R.color.white;
        
        // Get colors from resources
        int defaultSeekBarColor = ContextCompat.getColor(context, R.color.colorSeekBarProgressSecondary);
        int textColor = ContextCompat.getColor(context, R.color.textPrimary);
        
        // Configure track paint
        this.trackPaint.setColor(defaultSeekBarColor);
        
        // Configure thumb paint
        this.thumbPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        // Configure text paint
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(textColor);
        this.textPaint.setTextSize(this.textSizePx);
        
        // Initialize dimensions
        this.centerY = this.getMeasuredHeight() / 2.0f;
        // The thumb's hit box extends 14 dp beyond the bitmap on every side.
        this.touchSlop = this.thumbSizePx;
    }
    
    /**
     * Set the current value of the seekbar
     */
    public final void setValue(int newValue) {
        setValue((float) newValue);
    }

    public final void setValue(float newValue) {
        // Clamps to [0, maxValue] and redraws without notifying the listener. NaN passes both
        // checks and is stored as is.
        if (newValue > this.maxValue) {
            this.value = this.maxValue;
        } else if (newValue < 0) {
            this.value = 0.0f;
        } else {
            this.value = newValue;
        }
        this.invalidate();
    }
    
    /**
     * Toggle between integer and float value display
     */
    public final void setIsFloatValue(boolean isFloat) {
        this.isFloatValue = isFloat;
    }
    
    
    /**
     * Set the listener for seekbar events
     */
    public final void setVocalMixListener(VocalMixSeekbar.VocalMixListener listener) {
        this.listener = listener;
    }
    
    /**
     * Draw the seekbar components
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Calculate positions
        float progressRight = this.getProgressRight();
        this.thumbY = this.centerY - this.thumbBitmap.getHeight() / 2.0f;
        // getWidth() / 2 is integer division, so an odd-width bitmap sits half a pixel right of
        // centre.
        this.thumbX = progressRight - this.thumbBitmap.getWidth() / 2;
        // The value bubble sits above the track, with its bottom edge thumbSizePx above centerY.
        // The text is centred in it, 8 px lower.
        this.endThumbY = this.centerY - (this.endThumbBitmap.getHeight() + this.thumbSizePx);
        this.endThumbX = progressRight - this.endThumbBitmap.getWidth() / 2;
        this.valueTextY = endThumbBitmap.getHeight() / 2.0f + endThumbY + 8.0F;
        this.valueTextX = endThumbBitmap.getWidth() / 2.0f + endThumbX;
        
        // Track background bounds
        this.trackRect.top = this.centerY - this.trackRadius;
        this.trackRect.bottom = this.centerY + this.trackRadius;
        this.trackRect.left = this.horizontalPadding;
        this.trackRect.right = this.getMeasuredWidth() - this.horizontalPadding;
        
        // Progress bounds
        this.progressRect.top = this.centerY - this.trackRadius;
        this.progressRect.bottom = this.centerY + this.trackRadius;
        this.progressRect.left = this.horizontalPadding;
        this.progressRect.right = this.getProgressRight();
        
        // Draw all elements
        canvas.drawRoundRect(this.trackRect, this.trackRadius, this.trackRadius, this.trackPaint);
        canvas.drawRoundRect(this.progressRect, this.trackRadius, this.trackRadius, this.progressPaint);
        canvas.drawBitmap(this.thumbBitmap, this.thumbX, this.thumbY, this.thumbPaint);
        canvas.drawBitmap(this.endThumbBitmap, this.endThumbX, this.endThumbY, this.thumbPaint);

        // Draw value text
        String valueText = this.isFloatValue ? String.format("%.1f", this.value) : String.valueOf((int)this.value);
        // String.format without a locale follows the device default, so the separator may be a
        // comma. Integer display truncates toward zero.
        canvas.drawText(valueText, this.valueTextX, this.valueTextY, this.textPaint);
        
    }
    
    /**
     * Initialize gradient when view layout changes
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // horizontalPadding is half the bubble width, so the bubble centred on the progress end
        // stays inside the view at 0 and at maxValue. The gradient runs corner to corner.
        super.onLayout(changed, left, top, right, bottom);
        
        // These hold color resource ids, not color values, resolved through the same lookup used
        // for R.color ids. Both default to white.
        int startColor = this.startColor;
        int endColor = this.endColor;
        
        // Create gradient for progress bar
        Shader gradient = new LinearGradient(
            0.0f, 0.0f, 
            this.getMeasuredWidth(), this.getMeasuredHeight(),
            ContextCompat.getColor(this.getContext(), startColor),
            ContextCompat.getColor(this.getContext(), endColor),
            Shader.TileMode.MIRROR
        );
        this.progressPaint.setShader(gradient);
        
        // Calculate dimensions
        this.horizontalPadding = endThumbBitmap.getWidth() / 2.0f;
        this.centerY = this.getMeasuredHeight() / 2.0f;
    }
    
    /**
     * Handle touch events for dragging
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
      // onStartTracking and onStopTracking fire for every press and release, whether or not the
      // thumb was hit.
      float x = event.getX();
      float y = event.getY();
      
      switch(event.getAction()) {
          case MotionEvent.ACTION_DOWN:
              // Start tracking touch
              if (this.listener != null) {
                  this.listener.onStartTracking();
              }
              
              // Check if touch is within thumb bounds
              this.isDragging = (x <= this.thumbX + this.thumbBitmap.getWidth() + this.touchSlop &&
                               this.thumbX - this.touchSlop <= x &&
                               y >= this.thumbY - this.touchSlop && 
                               y <= this.thumbY + this.thumbBitmap.getHeight() + this.touchSlop);
              if (this.isDragging) {
                  this.invalidate();
              }
              return true;
          case MotionEvent.ACTION_MOVE:
              // Any move drags the value to the touch position
              this.isDragging = true;
              // Maps x over the width minus both paddings, the same range drawing uses, so the
              // thumb stays under the finger.
              this.value = (x - this.horizontalPadding) / (this.getMeasuredWidth() - 2 * this.horizontalPadding) * this.maxValue;
              if (this.value < 0) {
                  this.value = 0.0f;
              } else if (this.value > this.maxValue) {
                  this.value = this.maxValue;
              }
              
              if (this.listener != null) {
                  this.listener.onValueChanged(this.value);
              }
              
              this.invalidate();
              return true;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
              // Stop tracking touch
              if (this.listener != null) {
                  this.listener.onStopTracking();
              }
              
              if (this.isDragging) {
                  this.isDragging = false;
                  this.invalidate();
              }
              return true;
      }
        
        return true;
    }
    
    /**
     * Calculate X position based on current value
     */
    private final float getProgressRight() {
        // Maps value into [horizontalPadding, width - horizontalPadding]. Example: width 300,
        // padding 10, value 75 of 150 gives 10 + 280 × 0.5 = 150.
        float progressRatio = this.value / this.maxValue;
        return this.horizontalPadding + (this.getMeasuredWidth() - 2 * this.horizontalPadding) * progressRatio;
    }

    // Dimension getters
    public final float getPx12() {
        return this.textSizePx;
    }

    public final float getPx14() {
        return this.thumbSizePx;
    }

    public final float getPx2() {
        return this.trackRadius;
    }

    public final void setFloatValue(boolean isFloatValue) {
        this.isFloatValue = isFloatValue;
    }

    public final VocalMixSeekbar.VocalMixListener getVocalMixListener() {
        return this.listener;
    }
}
