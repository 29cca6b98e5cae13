/*
 * Runs the game's activity once under Robolectric at the host's current time, passes it the ad
 * tags and prints the package name, each line logged under the Waps tag and any activity started.
 */
package com.oblavel.zhaohuluhuapiao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

// The start: launches ZhaoHuluHuaPiao today, then asks for the ad tags of -Dads, as the game does.
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		ZhaoHuluHuaPiao app = Robolectric.buildActivity(ZhaoHuluHuaPiao.class).setup().get();
		System.out.println("launched " + app.getPackageName());
		// An unset property gives one empty string, which the trim check skips; "3, 5" gives tags
		// 3 and 5, and a non-number throws.
		for(String tag : System.getProperty("ads", "").split(",")){
			if(!tag.trim().isEmpty()){
				ZhaoHuluHuaPiao.showAdStatic(Integer.parseInt(tag.trim()));
			}
		}
		ShadowLooper.idleMainLooper();
		ShadowLog.getLogsForTag("Waps").forEach(item -> System.out.println("ad: " + item.msg));
		Intent started = shadowOf(app).getNextStartedActivity();
		if(started != null){
			System.out.println("started " + started);
		}
	}
}
