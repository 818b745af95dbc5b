/*
 * Shows an Android dialog that pages through five promoted apps in a ViewPager sized from the
 * screen width, with yes, no and rate buttons along the bottom. The constructor measures the
 * screen, sizes the layouts and attaches ItemAdapter, which parses a built-in JSON list and builds
 * one clickable image page per entry from assets. onStart begins a Handler loop in autoNext that
 * walks the pager back and forth, and onStop cancels it. Button presses go through handlerButton's
 * touch listener and are forwarded to an optional IButtonMoreDialogClick set with
 * setMoreDialogClick.
 */
package com.bravalix.jewel.epic.quest.dialog;

import admob.libs.myinterface.IButtonMoreDialogClick;
import admob.libs.util.UtilActivity;
import admob.libs.util.UtilDialog;
import admob.libs.util.UtilLib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bravalix.jewel.epic.quest.R;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;

public class DialogMoreAppViewPage extends Dialog {

    int hview = 0;

    int SCREENWIDTH = 0;
    int LAYOUT_WIDTH = 0;
    int LAYOUT_HIEGHT = 0;

    /**
     * Pager size in pixels, set once in the constructor and reused by ItemAdapter for each page's
     * image view and bitmap.
     */
    int WIDTH_VIEWPAGER = 0;
    int HIEGHT_VIEWPAGER = 0;

    ViewPager mViewPager;

    Context context;

    IButtonMoreDialogClick moreDialogClick;

    public DialogMoreAppViewPage(Context context) {
        super(context);

        this.context = context;
        UtilDialog.setBackGroundTras(this);
        setCancelable(true);
        setContentView(R.layout.dialog_moreapp);

        Button btn_yes = (Button) findViewById(R.id.btn_yes);
        Button btn_no = (Button) findViewById(R.id.btn_no);
        Button btn_rate = (Button) findViewById(R.id.btn_rate);

        handlerButton(btn_yes);
        handlerButton(btn_no);
        handlerButton(btn_rate);

        // The context is cast to Activity here and again on the yes path, so the dialog must be
        // created with an Activity.
        Activity mActivity = (Activity) context;

        SCREENWIDTH = UtilActivity.getWidthScreen(mActivity);
        LAYOUT_WIDTH = SCREENWIDTH;
        LAYOUT_HIEGHT = UtilActivity.getHeightScreen(mActivity);

        LinearLayout layoutBottom = (LinearLayout) findViewById(R.id.layoutBottom);
        layoutBottom.getLayoutParams().width = SCREENWIDTH;

        RelativeLayout layoutRoot = (RelativeLayout) findViewById(R.id.layoutRoot);

        // In both branches the root ends up as tall as the screen; only the logged message
        // differs.
        if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutRoot.getLayoutParams().height = UtilActivity.getHeightScreen(mActivity);
            Log.e("", "Man hinh ngang");
        } else {
            layoutRoot.getLayoutParams().height = LAYOUT_WIDTH;
            layoutRoot.getLayoutParams().height = LAYOUT_HIEGHT;
            Log.e("", "Man hinh doc");
        }

        // Integer math divides before multiplying, so the remainder of width/10 is dropped: a
        // 1080-pixel screen gives 108*8 = 864 wide, and the height keeps a 500:750 aspect,
        // 864*750/500 = 1296; a 1085-pixel screen also gives 864.
        WIDTH_VIEWPAGER = LAYOUT_WIDTH / 10 * 8;
        HIEGHT_VIEWPAGER = WIDTH_VIEWPAGER * 750 / 500;

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.getLayoutParams().width = WIDTH_VIEWPAGER;
        mViewPager.getLayoutParams().height = HIEGHT_VIEWPAGER;

        ItemAdapter mItemAdapter = new ItemAdapter();
        mViewPager.setAdapter(mItemAdapter);
    }

    /**
     * The first page change comes 3000 ms after the dialog starts showing. After that, autoNext
     * reschedules itself on every tick until the dialog stops.
     */
    @Override
    protected void onStart() {
        super.onStart();
        autoNext(3000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing all callbacks stops the self-reposting autoNext loop; without it the Runnable
        // would keep firing after the dialog is hidden, and each later onStart would add another
        // loop.
        mHandlerAuto.removeCallbacksAndMessages(null);
    }

    /**
     * Gives a view press feedback and click handling from raw touch events: ACTION_DOWN dims it to
     * 70% alpha and records its bounds in parent coordinates; a later event whose point, shifted
     * by the view's left and top into those coordinates, falls outside the bounds restores full
     * alpha and returns false; an ACTION_UP inside restores alpha and runs the action for the
     * view's id. Returning true otherwise keeps the gesture's events coming here.
     */
    public void handlerButton(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private Rect rect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.setAlpha(0.7f);
                    rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                } else if (!rect
                        .contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                    view.setAlpha(1f);
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.setAlpha(1f);
                    switch (v.getId()) {
                        // No dismisses first and then tells the listener, if one is set.
                        case R.id.btn_no:
                            DialogMoreAppViewPage.this.dismiss();
                            if (moreDialogClick != null)
                                moreDialogClick.onclickNo(v);
                            break;
                        case R.id.btn_yes:

                            // With a listener, yes only reports the tap and leaves the dialog
                            // open; without one it finishes the host Activity and dismisses the
                            // dialog.
                            if (moreDialogClick != null)
                                moreDialogClick.onclickYes(v);
                            else {
                                Activity mActivity = (Activity) context;
                                mActivity.finish();
                                DialogMoreAppViewPage.this.dismiss();
                            }
                            break;
                        case R.id.btn_rate:
                            // Rate passes this app's own package name to UtilLib.showDetailApp
                            // whether or not a listener is set, and does not dismiss the dialog.
                            UtilLib.showDetailApp(context, context.getPackageName());
                            if (moreDialogClick != null)
                                moreDialogClick.onclickRate(v);
                            break;

                        default:
                            break;
                    }
                }
                return true;
            }
        });
    }


    public IButtonMoreDialogClick getMoreDialogClick() {
        return moreDialogClick;
    }

    public void setMoreDialogClick(IButtonMoreDialogClick moreDialogClick) {
        this.moreDialogClick = moreDialogClick;
    }

    /**
     * Direction flag for autoNext: false moves forward, true moves back.
     */
    boolean swap = false;

    /**
     * Created with no Looper argument, so it posts to the thread that constructs the dialog.
     */
    Handler mHandlerAuto = new Handler();

    /**
     * Posts one tick after delay ms; each tick moves the pager one page and posts the next tick
     * with the same delay. With five pages the sequence is 0,1,2,3,4, then a tick that only flips
     * swap to true, then 3,2,1,0, then a tick that flips it back, so each end page stays for two
     * delays.
     */
    public void autoNext(final int delay) {
        mHandlerAuto.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mViewPager != null) {
                    if (!swap) {
                        if (mViewPager.getCurrentItem() + 1 < mViewPager.getAdapter().getCount()) {
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                        } else {
                            swap = true;
                        }

                    } else {
                        if (mViewPager.getCurrentItem() - 1 >= 0) {
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                        } else {
                            swap = false;
                        }
                    }
                }

                autoNext(delay);
            }
        }, delay);
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * Pager adapter whose pages come from a JSON array built in its constructor; each entry's
     * packagename drives its page's click, and its index picks the asset image.
     */
    class ItemAdapter extends PagerAdapter {

        public ItemAdapter() {

            // Five entries, so getCount returns 5 and pages 0 to 4 map to images app1.jpg to
            // app5.jpg.
            String data = "[";
            data += "{\"name\":\"Jewel Quest Mania\",\"packagename\":\"com.example.studio.jewelquestmania\"},";
            data += "{\"name\":\"Tetris Classic\",\"packagename\":\"com.example.studio.blockpuzzle\"},";
            data += "{\"name\":\"Unblock - Worms Rescue\",\"packagename\":\"com.example.studio.unblock.wormsrescue\"},";
            data += "{\"name\":\"Jewel Pop\",\"packagename\":\"com.example.studio.jewelpop\"},";
            data += "{\"name\":\"Brick Game\",\"packagename\":\"com.example.studio.brickgame.brickbreaker\"}";
            data += "]";

            try {
                Log.e("", "data = " + data);
                mArray = new JSONArray(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONArray mArray;

        @Override
        public int getCount() {
            return mArray.length();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            View view = View.inflate(context, R.layout.dialog_viewpagemoreapp, null);

            ImageView icon = (ImageView) view.findViewById(R.id.icon);
            icon.getLayoutParams().width = WIDTH_VIEWPAGER;
            icon.getLayoutParams().height = HIEGHT_VIEWPAGER;

            try {
                // If the entry lacks packagename, the JSONException skips the image and the click
                // listener, and the blank page is still added.
                final String packagename = mArray.getJSONObject(position).getString("packagename");

                // Asset names are 1-based: position 0 loads DialogMoreAppViewPage/app1.jpg.
                String path = "DialogMoreAppViewPage/app" + (position + 1) + ".jpg";
                // A missing or unreadable asset leaves the page without an image but still
                // clickable, since the listener is set after this block.
                try {
                    InputStream ims = context.getAssets().open(path);
                    Bitmap mBitmap = BitmapFactory.decodeStream(ims);
                    ims.close();
                    // The decoded bitmap is scaled to the pager size so it fills the page; the
                    // arguments go height first, then width.
                    mBitmap = UtilLib.getResizedBitmap(mBitmap, HIEGHT_VIEWPAGER, WIDTH_VIEWPAGER);
                    icon.setImageBitmap(mBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        UtilLib.showDetailApp(context, packagename);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }


            ((ViewPager) container).addView(view);
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity and destroyItem removes it directly.
            return view;
        }

        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
        }
    };

}
