// Stand-in for the B4A runtime: an ImageView showing a bitmap. Gravity maps to a ScaleType:
// FILL stretches the bitmap over the view, CENTER centres it unscaled.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {

    @Override
    protected ImageView createView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    /** The bitmap shown, or null. */
    public Bitmap getBitmap() {
        Drawable d = getObject().getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    public void setGravity(int gravity) {
        ImageView.ScaleType st;
        if ((gravity & Gravity.FILL) == Gravity.FILL)
            st = ImageView.ScaleType.FIT_XY;
        else if ((gravity & Gravity.CENTER) == Gravity.CENTER)
            st = ImageView.ScaleType.CENTER;
        else
            st = ImageView.ScaleType.MATRIX;
        getObject().setScaleType(st);
    }
}
