/*
 * Custom view with two draggable thumbs that select a sub-range of [min, max] in steps counted
 * from min. Values are held as doubles and turned back into the caller's Number type by toT, based
 * on the type of the minimum given to the constructor. A touch picks the nearer thumb on
 * ACTION_DOWN, moves it through mueve on each event and releases it on ACTION_UP or ACTION_CANCEL.
 * mueve snaps the position to a step and keeps the min thumb at or below the max thumb. Drawing
 * maps values to x positions inset by the thumb radius at both ends.
 */
package com.ixdalia.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixdalia.R;

/**
 * Bar with two thumbs that picks a range [min, max] between two limits, moving in steps.
 * The listener hears each change while dragging when setNotifyWhileDragging(true), otherwise
 * when the thumb is released.
 */
public class RangeSeekBarWithStep<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBarWithStep<?> bar, T minValue, T maxValue);
    }

    /**
     * Kept only so that toT knows which Number subtype to build.
     */
    private final T absoluteMinValue;
    private final double min, max, step;
    /**
     * Start at the full range; the setters and mueve keep selectedMin no greater than selectedMax.
     */
    private double selectedMin, selectedMax;
    private boolean notifyWhileDragging = false;
    private OnRangeSeekBarChangeListener<T> listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels, for example 24 at density 2. It also sets the track inset, the
     * stroke width (radio / 3) and the view height (3 * radio).
     */
    private final float radio;
    private final int colorLinea, colorRango;
    // 0 none, 1 min thumb, 2 max thumb
    private int pulgarPulsado = 0;

    public RangeSeekBarWithStep(T absoluteMinValue, T absoluteMaxValue, T step, Context context) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.min = absoluteMinValue.doubleValue();
        this.max = absoluteMaxValue.doubleValue();
        this.step = step.doubleValue();
        this.selectedMin = min;
        this.selectedMax = max;
        radio = 12 * context.getResources().getDisplayMetrics().density;
        colorLinea = ContextCompat.getColor(context, R.color.light_grey);
        colorRango = ContextCompat.getColor(context, R.color.colorPrimary);
        setFocusable(true);
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public T getSelectedMinValue() {
        return toT(selectedMin);
    }

    public T getSelectedMaxValue() {
        return toT(selectedMax);
    }

    public void setSelectedMinValue(T value) {
        // Snaps to a step, caps at selectedMax, then raises to at least min. With min 0 and step
        // 5, a value of 12 becomes 10, and becomes 8 if selectedMax is 8. The listener is not
        // called.
        selectedMin = Math.max(min, Math.min(ajusta(value.doubleValue()), selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        selectedMax = Math.min(max, Math.max(ajusta(value.doubleValue()), selectedMin));
        invalidate();
    }

    /**
     * Rounds to the nearest multiple of step counted from min: with min 10 and step 5, 22 gives 10
     * + round(2.4) * 5 = 20.
     */
    private double ajusta(double value) {
        return min + Math.round((value - min) / step) * step;
    }

    @SuppressWarnings("unchecked")
    private T toT(double value) {
        Number n;
        // Integer and Long are rounded and Float is narrowed; any other type comes back as a
        // Double.
        if (absoluteMinValue instanceof Integer) {
            n = (int) Math.round(value);
        } else if (absoluteMinValue instanceof Long) {
            n = Math.round(value);
        } else if (absoluteMinValue instanceof Float) {
            n = (float) value;
        } else {
            n = value;
        }
        return (T) n;
    }

    private float valorAPantalla(double value) {
        float ancho = getWidth() - 2 * radio;
        // Linear map from value to x. With width 200, radio 20, min 0 and max 100, a value of 50
        // gives 20 + 0.5 * 160 = 100.
        return (float) (radio + (value - min) / (max - min) * ancho);
    }

    private double pantallaAValor(float x) {
        float ancho = getWidth() - 2 * radio;
        // Before layout the usable width is zero or less, so the value falls back to min instead
        // of dividing by it.
        if (ancho <= 0) {
            return min;
        }
        double v = min + (x - radio) / ancho * (max - min);
        // Inverse of valorAPantalla, snapped to a step and clamped, so a touch past either end
        // selects min or max.
        return Math.max(min, Math.min(max, ajusta(v)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int ancho = MeasureSpec.getSize(widthMeasureSpec);
        // Takes whatever width is offered; the height is always three radii, whatever the spec
        // says.
        setMeasuredDimension(ancho, (int) (radio * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radio / 3);
        paint.setColor(colorLinea);
        canvas.drawLine(radio, y, getWidth() - radio, y, paint);
        float xMin = valorAPantalla(selectedMin);
        float xMax = valorAPantalla(selectedMax);
        paint.setColor(colorRango);
        canvas.drawLine(xMin, y, xMax, y, paint);
        canvas.drawCircle(xMin, y, radio, paint);
        canvas.drawCircle(xMax, y, radio, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the side of the touch decides
                float dMin = Math.abs(x - valorAPantalla(selectedMin));
                float dMax = Math.abs(x - valorAPantalla(selectedMax));
                // On a tie, for example with both thumbs at the same x, a touch left of them takes
                // the min thumb, and a touch on or right of them takes the max thumb.
                pulgarPulsado = dMin < dMax || (dMin == dMax && x < valorAPantalla(selectedMin)) ? 1 : 2;
                mueve(x);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mueve(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied before the thumb is released. Without
                // notify-while-dragging the listener then hears once, even if nothing changed.
                mueve(x);
                pulgarPulsado = 0;
                if (!notifyWhileDragging && listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void mueve(float x) {
        double v = pantallaAValor(x);
        double antesMin = selectedMin, antesMax = selectedMax;
        if (pulgarPulsado == 1) {
            // The min thumb stops at the max thumb: with max at 60, dragging min to 75 leaves it
            // at 60.
            selectedMin = Math.min(v, selectedMax);
        } else if (pulgarPulsado == 2) {
            selectedMax = Math.max(v, selectedMin);
        }
        // Redraws and listener calls happen only on a real change, so movement within the same
        // step stays silent.
        if (antesMin != selectedMin || antesMax != selectedMax) {
            invalidate();
            if (notifyWhileDragging && listener != null) {
                listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
            }
        }
    }
}
