/*
 * Base activity for the game screens: it enables the ad flag before the base setup and leaves
 * scene and resource creation empty for subclasses to fill in. It keeps one shared progress dialog
 * in mProgressDialog. The two showLoading methods replace any open dialog with a new one, and
 * dismissLoading closes it. All dialog and toast work is wrapped in an IHandler and passed to
 * MyLibUtil.handlerDoWork instead of running inline.
 */
package com.bravalix.jewel.epic.quest;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IHandler;
import admob.libs.util.UtilLib;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.baselib.base.BaseGame;

import org.andengine.engine.Engine;

public class  BaseMainGame extends BaseGame{
	

	/**
	 * The only progress dialog tracked here, or null when none is open; each show call dismisses
	 * the current one first, so at most one is ever referenced.
	 */
	ProgressDialog mProgressDialog;
	

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		MyLibUtil.setAdmob(true);
		super.onCreate(pSavedInstanceState);
		
	}

	@Override
	public void iniConfigScreen() {
		super.iniConfigScreen();
				
	}

	@Override
	public void createResources() {
	}

	@Override
	public void createScene() {
		
	}
	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	/**
	 * Returns the engine inherited from BaseGame; MenuGame overrides this with the same body.
	 */
	public Engine getEngie(){
		return mEngine;
	}
	
	/**
	 * Shows a dialog reading "Loading..." that cannot be cancelled by the user, closing any
	 * earlier dialog so it is not left open.
	 */
	public void showLoading() {
		IHandler mIHandler = new IHandler() {
			public void doWork() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
				mProgressDialog = new ProgressDialog(BaseMainGame.this);
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage("Loading...");
				mProgressDialog.show();
			}
		};
		MyLibUtil.handlerDoWork(mIHandler);
	}

	/**
	 * Same as showLoading() but with the caller's text; message is final so the anonymous handler
	 * can capture it.
	 */
	public void showLoading(final String message) {
		IHandler mIHandler = new IHandler() {
			public void doWork() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
				mProgressDialog = new ProgressDialog(BaseMainGame.this);
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage(message);
				mProgressDialog.show();
			}
		};
		MyLibUtil.handlerDoWork(mIHandler);
	}

	/**
	 * Does nothing when no dialog is tracked, so repeated calls are harmless.
	 */
	public void dismissLoading() {
		IHandler mIHandler = new IHandler() {
			public void doWork() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
			}
		};
		MyLibUtil.handlerDoWork(mIHandler);
	}
	
	
	public void showToastMessage(final String message) {
		MyLibUtil.handlerDoWork(new IHandler() {		
			@Override
			public void doWork() {
				UtilLib.showToast(BaseMainGame.this, message);
				
			}
		});
	}

}
