// Stand-in for the maker's com.baselib library: a small working replacement, not the real one.
package com.baselib.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baselib.myconfig.ConfigScreen;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The game activity: one engine with its camera, HUD and main scene. createResources and
 * createScene run once, on the first resume; the engine runs while the activity is resumed.
 */
public class BaseGame extends Activity {
	public Scene mainScene;
	protected Engine mEngine;
	protected VertexBufferObjectManager mVertexBufferObjectManager;
	private Camera mCamera;
	private HUD mHud;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private FrameLayout mFrameLayout;
	private View mAdView;
	private boolean mGameCreated;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		iniConfigScreen();
		mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		mHud = new HUD();
		mCamera.setHUD(mHud);
		mainScene = new Scene();
		mVertexBufferObjectManager = new VertexBufferObjectManager();
		mEngine = new Engine(mCamera);
		mEngine.setScene(mainScene);
		onSetContentView();
	}

	/** Subclasses set ConfigScreen here, before the engine is built; otherwise its defaults stand. */
	public void iniConfigScreen() {
	}

	/** The engine's view, which takes the touches, in a frame that can also hold the banner. */
	protected void onSetContentView() {
		mFrameLayout = new FrameLayout(this);
		View renderView = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent pMotionEvent) {
				return mEngine.onTouchEvent(pMotionEvent, getWidth(), getHeight());
			}
		};
		mFrameLayout.addView(renderView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(mFrameLayout);
	}

	public void createResources() {
	}

	public void createScene() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!mGameCreated) {
			mGameCreated = true;
			createResources();
			createScene();
		}
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	/** The banner stand-in: a plain strip at the gravity; no ad is fetched. */
	public void addAdmob(String pAdUnitId, int pGravity) {
		TextView adView = new TextView(this);
		adView.setText("Ad");
		adView.setTextColor(Color.BLACK);
		adView.setBackgroundColor(Color.LTGRAY);
		adView.setContentDescription(pAdUnitId);
		mFrameLayout.addView(adView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, pGravity));
		mAdView = adView;
	}

	public void setVisiableAdmob(final boolean pVisible) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mAdView != null) {
					mAdView.setVisibility(pVisible ? View.VISIBLE : View.GONE);
				}
			}
		});
	}

	public View getAdView() {
		return mAdView;
	}

	public ITextureRegion loadTextureRegion(String pFolder, String pFile, int pWidth, int pHeight,
			ArrayList<BitmapTextureAtlas> pList) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(mTextureManager, pWidth, pHeight,
				TextureOptions.BILINEAR);
		ITextureRegion region = new TextureRegion(openAsset(pFolder + pFile), pWidth, pHeight);
		atlas.load();
		pList.add(atlas);
		return region;
	}

	public TiledTextureRegion loadTiledTextureRegion(String pFolder, String pFile, int pWidth,
			int pHeight, int pColumns, int pRows, ArrayList<BuildableBitmapTextureAtlas> pList) {
		BuildableBitmapTextureAtlas atlas = new BuildableBitmapTextureAtlas(mTextureManager, pWidth,
				pHeight, TextureOptions.BILINEAR);
		TiledTextureRegion region = new TiledTextureRegion(openAsset(pFolder + pFile), pWidth, pHeight,
				pColumns, pRows);
		atlas.load();
		pList.add(atlas);
		return region;
	}

	private String openAsset(String pPath) {
		try (InputStream in = getAssets().open(pPath)) {
			return pPath;
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing texture asset " + pPath, e);
		}
	}

	public Scene getMainScene() {
		return mainScene;
	}

	public HUD getmHud() {
		return mHud;
	}

	public Camera getmCamera() {
		return mCamera;
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	/** Takes the entity off its parent; the update in progress goes on over its own copy. */
	public void removeEntity(IEntity pEntity) {
		pEntity.detachSelf();
	}

	public void deleteAllChild(IEntity pParent) {
		pParent.detachChildren();
	}
}
