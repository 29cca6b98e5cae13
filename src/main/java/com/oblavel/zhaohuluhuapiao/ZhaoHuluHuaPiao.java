/*
 * Runs a game activity with a native library loaded at class-load time, and adds an ad layer on
 * top of it. onCreate works out how many milliseconds today (in GMT+8) lies past a fixed start
 * date. When that gap is not negative, it adds a bottom-right banner and allows pop-up ads. The
 * static methods post work to a handler that onCreate creates, so they can only be called after
 * onCreate has run.
 */
package com.oblavel.zhaohuluhuapiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.waps.AdInfo;
import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;
import cn.waps.extend.AppDetail;
import cn.waps.extend.AppWall;
import cn.waps.extend.QuitPopAd;

import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ZhaoHuluHuaPiao extends Cocos2dxActivity implements UpdatePointsNotifier{
	static{
		// Loading the library in a static block lets native methods such as pointsBalanceChange
		// resolve before any instance exists.
		System.loadLibrary("cocos2dcpp");
	}
	
	private Handler _handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			
				default:
					break;
			}
		}
	};
	
	private native int pointsBalanceChange(String currency, int totalAmount, String currencyName);
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConnect.getInstance("YOUR_WAPS_APP_ID", "WAPS", this);
		AppConnect.getInstance(this).initPopAd(this);
		
		// Today's calendar day is taken in GMT+8 (Asia/Shanghai), whatever the device's zone.
		Time mytime = new Time("Asia/Shanghai"); 
		mytime.setToNow();

		String myYear = String.valueOf(mytime.year);
		// Time.month counts from 0, hence the +1; one-digit values get a leading zero, so month
		// field 2 and day 9 give "yyyy/03/09".
		String myMonth = String.valueOf(mytime.month + 1);
		if(myMonth.length() == 1){
			myMonth = "0"+myMonth;
		}
		String myDay = String.valueOf(mytime.monthDay);
		if(myDay.length() == 1){
			myDay="0"+myDay;
		}
		String today = String.format("%s/%s/%s",myYear,myMonth,myDay);
		mytoday = new Date(today);
		
		// ads are only shown from this date on
		myBirthday = new Date("2014/08/2");
		// This is zero or positive only when today falls on or after the start date; the pop-up
		// case and the banner setup both test that sign.
		idother = mytoday.getTime()-myBirthday.getTime();
		
		mContext = this;
		
		// Maps each tag from showAdStatic to one AppConnect call; tags outside 0 to 12 fall to
		// default and are ignored. Cases 6 and 7 pass this activity as the points notifier, so
		// their results arrive in getUpdatePoints or getUpdatePointsFailed.
		handler = new Handler(){
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					//showOffers
					AppConnect.getInstance(mContext).showOffers(mContext);
					break;
				case 1:
					// Only the pop-up tag checks the start date; the other tags act whatever the
					// date.
					if(idother>=0){
						boolean hasAd = AppConnect.getInstance(mContext).hasPopAd(mContext);
						if(hasAd){
							AppConnect.getInstance(mContext).showPopAd(mContext);
						}
						
					}
					break;
				case 2:
					//showAppOffers
					AppConnect.getInstance(mContext).showAppOffers(mContext);
					break;
				case 3:
					//showGameOffers
					AppConnect.getInstance(mContext).showGameOffers(mContext);
					break;
				case 4:
					//new AppWall
					Intent intent = new Intent(mContext,AppWall.class);
					mContext.startActivity(intent);
					break;
				case 5:
					//new 应用详情
						AdInfo info = AppConnect.getInstance(mContext).getAdInfo();
						AppDetail.getInstanct().showAdDetail(mContext, info);
					break;
				case 6:
					//消费积分
					AppConnect.getInstance(mContext).spendPoints(10, ZhaoHuluHuaPiao.this);
					break;
				case 7:
					//增加积分 
					AppConnect.getInstance(mContext).awardPoints(10, ZhaoHuluHuaPiao.this);
					break;
				case 8:
					//显示应用推荐
					AppConnect.getInstance(mContext).showMore(mContext);
					break;
				case 9:
					//显示游戏推荐
					AppConnect.getInstance(mContext).showMore(mContext, "YOUR_WAPS_TARGET_APP_ID");
					break;
				case 10:
					//打开网页
					String url = "http://www.baidu.com";
					AppConnect.getInstance(mContext).showBrowser(mContext,url);
					break;
				case 11:
					// show feed back
					AppConnect.getInstance(mContext).showFeedback(mContext);
					break;
				case 12:
					//quit广告
					QuitPopAd.getInstance().show(mContext);
					break;

				default:
					break;
				}
			}
		};
		
		if(idother>=0){
			adBannerLayout = new LinearLayout(this);
			adBannerLayout.setOrientation(LinearLayout.VERTICAL);
			// Wrap-content sizing with right-bottom gravity pins the banner to the lower-right
			// corner, laid over the GL view by addContentView.
			FrameLayout.LayoutParams banner_params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			banner_params.gravity = Gravity.RIGHT|Gravity.BOTTOM;
			addContentView(adBannerLayout,banner_params);
			LinearLayout adLayout = new LinearLayout(this);
			// The inner layout is the container handed to showBannerAd; the outer one is what
			// showAD and hideAD toggle.
			adBannerLayout.addView(adLayout);
			AppConnect.getInstance(this).showBannerAd(this,adLayout);
		}
		
	}
	
      public Cocos2dxGLSurfaceView onCreateView() {
      	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
      	// TestCpp should create stencil buffer
      	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
      	return glSurfaceView;
      	}
      
	private static Context mContext;
	private static Handler handler;
	private static String configOnLine = "";
	public static LinearLayout adBannerLayout;
	public static boolean isshow = false;

	private Date mytoday;

	static long idother = 0;

	private Date myBirthday;
	
	public static void showAdStatic(int adTag){
		// The message is handled later on the thread that created the handler, not on the caller's
		// thread.
		Message msg = handler.obtainMessage();
		msg.what = adTag;
		handler.sendMessage(msg);
	}

public static void showAD(){
		
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				// Posting keeps this view change on the handler's thread, which is the thread that
				// built the banner.
				adBannerLayout.setVisibility(View.VISIBLE);
			}
		});
	}
	
	//关闭banner
		public static void hideAD(){
			
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					// INVISIBLE hides the banner but keeps its space in the layout.
					adBannerLayout.setVisibility(View.INVISIBLE);
				}
			});
		}
		
public static void isshowtrue(){
			
			// Nothing here sets isshow back to false, so after this call it stays true.
			isshow = true;
		}

		@Override
		protected void onPause() {
			super.onPause();
			
		}

		@Override
		protected void onResume() {
			super.onResume();
			// Asks for the points balance each time the activity returns to the front, with this
			// activity as the notifier for the reply.
			AppConnect.getInstance(this).getPoints(this);
		}

		@Override
		public void getUpdatePoints(String currencyName, int pointTotal) {
		}

		@Override
		public void getUpdatePointsFailed(String error) {
			
		}
		//获取online config的值
		public static String getConfigOnLine() {
			return configOnLine;
		}	
   }
