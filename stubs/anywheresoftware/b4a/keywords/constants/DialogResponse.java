// Stand-in for the B4A runtime: the button codes a dialog answers with (Android's
// DialogInterface.BUTTON_* values).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
    public static final int NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
}
