// Stand-in for the Waps ad SDK's quit pop-up: it writes the line of what it would show.
package cn.waps.extend;

import android.content.Context;
import android.util.Log;

public class QuitPopAd {
	public static QuitPopAd getInstance() {
		return new QuitPopAd();
	}

	public void show(Context context) {
		Log.i("Waps", "QuitPopAd.show");
	}
}
