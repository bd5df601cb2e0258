// Stand-in for the B4A runtime: Canvas. It draws on the bitmap an ImageView shows: Initialize
// puts a mutable copy of that bitmap, at the view's size, back on the view, so that
// ImageViewWrapper.getBitmap returns what was drawn.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper {
    private View target;
    private Canvas canvas;

    /** Draws from now on on the bitmap of the given ImageView. */
    public void Initialize(View view) {
        ImageView iv = (ImageView) view;
        Bitmap bmp = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        if (lp != null && lp.width > 0 && lp.height > 0 && (bmp.getWidth() != lp.width || bmp.getHeight() != lp.height))
            bmp = Bitmap.createScaledBitmap(bmp, lp.width, lp.height, true);
        if (!bmp.isMutable())
            bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
        iv.setImageBitmap(bmp);
        target = iv;
        canvas = new Canvas(bmp);
    }

    /** Draws text with its baseline at y (pixels); size is in dip, like other B4A text sizes. */
    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float size, int color, Paint.Align align) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(size * target.getResources().getDisplayMetrics().density);
        paint.setColor(color);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
        target.invalidate();
    }

    /** A wrapper around a Bitmap. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
