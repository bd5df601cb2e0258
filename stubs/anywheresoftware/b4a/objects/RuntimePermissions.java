// Stand-in for the B4A runtime's RuntimePermissions: checks and asks for Android permissions. The
// answer reaches the activity's onRequestPermissionsResult, which raises activity_permissionresult.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void CheckAndRequest(BA ba, String permission) {
        Activity activity = ba.getActivity();
        if (Check(permission))
            activity.onRequestPermissionsResult(1, new String[] {permission}, new int[] {PackageManager.PERMISSION_GRANTED});
        else
            activity.requestPermissions(new String[] {permission}, 1);
    }
}
