// Stand-in for the Waps ad SDK's app wall screen.
package cn.waps.extend;

import android.app.Activity;

public class AppWall extends Activity {
}
