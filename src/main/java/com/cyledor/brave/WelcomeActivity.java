/*
 * Shows a splash screen whose logo fades in over 3500 ms. When the fade ends, it starts
 * BaseActivity and finishes itself, so pressing back from the next screen does not return to the
 * splash.
 */
package com.cyledor.brave;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class WelcomeActivity extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		// requestWindowFeature has to run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.splash);

		AlphaAnimation enterAnim = new AlphaAnimation(0, 1);
		enterAnim.setDuration(3500);
		ImageView img_logo = (ImageView) findViewById(R.id.cn_load_img);
		img_logo.setAnimation(enterAnim);

		// Moving to the next screen happens only in onAnimationEnd, so the splash lasts exactly as
		// long as the fade.
		enterAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				Intent intent = new Intent(WelcomeActivity.this,BaseActivity.class);
				startActivity(intent);
				finish();
				
			}
		});

	}
}
