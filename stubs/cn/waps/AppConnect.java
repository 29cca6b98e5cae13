// Stand-in for the Waps ad SDK: it logs each ad it would show and keeps the points.
package cn.waps;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppConnect {
	private static AppConnect instance;
	private boolean popAd;
	private int points;

	public static AppConnect getInstance(String appId, String channel, Context context) {
		Log.i("Waps", "registered " + appId + " on " + channel);
		return getInstance(context);
	}

	public static AppConnect getInstance(Context context) {
		if(instance == null){
			instance = new AppConnect();
		}
		return instance;
	}

	public void initPopAd(Context context) {
		popAd = true;
	}

	public boolean hasPopAd(Context context) {
		return popAd;
	}

	public void showPopAd(Context context) {
		Log.i("Waps", "showPopAd");
	}

	public void showOffers(Context context) {
		Log.i("Waps", "showOffers");
	}

	public void showAppOffers(Context context) {
		Log.i("Waps", "showAppOffers");
	}

	public void showGameOffers(Context context) {
		Log.i("Waps", "showGameOffers");
	}

	public void showFeedback(Context context) {
		Log.i("Waps", "showFeedback");
	}

	public void showMore(Context context) {
		Log.i("Waps", "showMore");
	}

	public void showMore(Context context, String appId) {
		Log.i("Waps", "showMore " + appId);
	}

	public void showBrowser(Context context, String url) {
		Log.i("Waps", "showBrowser " + url);
	}

	public AdInfo getAdInfo() {
		return new AdInfo();
	}

	public void showBannerAd(Context context, LinearLayout layout) {
		TextView banner = new TextView(context);
		banner.setText("AD");
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.rgb(0, 90, 170));
		layout.addView(banner);
		Log.i("Waps", "showBannerAd");
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		answer("getPoints", notifier);
	}

	public void awardPoints(int amount, UpdatePointsNotifier notifier) {
		points += amount;
		answer("awardPoints " + amount, notifier);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if(amount > points){
			Log.i("Waps", "spendPoints " + amount + ": not enough points");
			notifier.getUpdatePointsFailed("not enough points");
			return;
		}
		points -= amount;
		answer("spendPoints " + amount, notifier);
	}

	private void answer(String call, UpdatePointsNotifier notifier) {
		Log.i("Waps", call + ": " + points + " points");
		notifier.getUpdatePoints("points", points);
	}
}
