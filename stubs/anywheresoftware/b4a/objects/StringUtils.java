// Stand-in for the B4A runtime: StringUtils; only measuring the height of wrapped text is used.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {

    /** The height in pixels that text takes in the TextView, wrapped at the view's width. */
    public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
        int width = tv.getWidth();
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        if (width <= 0 && lp != null)
            width = lp.width;
        width = Math.max(0, width - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding())
                .build();
        return layout.getHeight();
    }
}
