// Stand-in for the Waps ad SDK's ad detail screen: it writes the line of what it would show.
package cn.waps.extend;

import android.content.Context;
import android.util.Log;

import cn.waps.AdInfo;

public class AppDetail {
	public static AppDetail getInstanct() {
		return new AppDetail();
	}

	public void showAdDetail(Context context, AdInfo info) {
		Log.i("Waps", "showAdDetail");
	}
}
