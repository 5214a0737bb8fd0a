/*
 * An image button that greys out its image whenever it is made non-clickable, and restores the
 * original colours when it is made clickable again, by setting or clearing a zero-saturation
 * colour filter on its current drawable.
 */
package net.prirenia.riddleswordquiz;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class CustomImageButton extends AppCompatImageButton {

    /**
     * Built lazily on the first disable and then reused for every later one, together with the
     * filter that wraps it.
     */
    public ColorMatrix colorMatrix = null;
    public ColorMatrixColorFilter colorFilter = null;

    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        Drawable drawable = getDrawable();
        ColorMatrixColorFilter filter;
        if (clickable) {
            filter = null;
        } else {
            // Greyscale filter for the disabled state, created once
            if (colorMatrix == null) {
                colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0f);
                colorFilter = new ColorMatrixColorFilter(colorMatrix);
            }
            filter = colorFilter;
        }
        drawable.setColorFilter(filter);
    }
}
