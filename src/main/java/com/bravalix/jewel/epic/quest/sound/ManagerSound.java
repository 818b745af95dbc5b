/*
 * Loads the game's sound effects and music tracks from the Music/ asset folder and plays them
 * according to two persisted on/off flags. Each short Sound effect plays on a newly started
 * thread, while Music objects are played and paused through one shared single-thread executor.
 * Tracks loaded as Music but used as effects, such as thunder, bom and win, are gated by soundOn
 * through musicSoundPlay. The looping menu and game tracks are gated by musicOn instead. load must
 * run before any play method, because it creates the objects and reads the flags.
 */
package com.bravalix.jewel.epic.quest.sound;

import com.baselib.base.BaseGame;
import com.baselib.mylog.Log;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;

public class ManagerSound {

	boolean soundOn,musicOn;
	Sound  click_button, swishe_banner;
	/**
	 * Twelve effects loaded as combo0.ogg to combo11.ogg; combo_Play needs an index from 0 to 11,
	 * or the array access throws.
	 */
	Sound[] combo = new Sound[12];
	Music music, bom, thunder,music_menu,win, stoneCrack, starReward, txt, gameover;
	SharePref msSharePref;
	// Music plays and pauses run on one thread, in the order they are asked for.
	static final ExecutorService musicThread = Executors.newSingleThreadExecutor();
	public void load(Engine mEngine, BaseGame mBaseGame){
		msSharePref = new SharePref(mBaseGame);
		SoundFactory.setAssetBasePath("Music/");
		MusicFactory.setAssetBasePath("Music/");
		try {	
			click_button = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "click_button.mp3");
			swishe_banner = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "swishe_banner.ogg");
			for (int i = 0; i < combo.length; i++) {
				combo[i] =  SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "combo"+i+".ogg");
			}
			music = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mBaseGame, "music.ogg");
			bom = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mBaseGame, "bom.mp3");
			thunder = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mBaseGame, "thunder.ogg");
			music_menu = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mBaseGame, "music_menu.ogg");
			win = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mBaseGame, "win.ogg");
			stoneCrack = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mBaseGame, "stoneCrack.mp3");
			starReward = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mBaseGame, "starReward.mp3");
			txt = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mBaseGame, "txt.mp3");
			gameover = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mBaseGame, "gameover.mp3");
			
			// The flags are read only after every asset has loaded. If any load throws
			// IOException, the later fields stay null and both flags keep their default of false,
			// so nothing plays.
			soundOn = msSharePref.getBoolean("sound", true);
			musicOn = msSharePref.getBoolean("music", true);
			
		} catch (final IOException e) {
			Log.e("", "==================================== e = "+e.toString());
		}
	}
	
	public void click_button(){
		soundPlay(click_button);
	}
	public void swishe_banner(){
		soundPlay(swishe_banner);
	}
	public void combo_Play(int index){
		soundPlay(combo[index]);
	}
	public void thunder_Play(){
		musicSoundPlay(thunder);
	}
	public void bom_Play(){
		musicSoundPlay(bom);
	}
	public void stone_Play(){
		musicSoundPlay(stoneCrack);
	}
	public void starReward_play(){
		musicSoundPlay(starReward);
	}
	public void txt_play(){
		musicSoundPlay(txt);
	}
	public void gameover_play(){
		musicSoundPlay(gameover);
	}
	
	public void music_Play(){
		// Looping and the 0.6 volume are set again on each call, before the play request is
		// queued.
		music.setLooping(true);
		music.setVolume(0.6f);
		musicPlay(music);
	}
	public void win_Play(){
		musicSoundPlay(win);
	}
	public void music_Stop(){
		musicStop(music);
	}

	public void music_menu_Play(){
		music_menu.setLooping(true);
		music_menu.setVolume(0.6f);
		musicPlay(music_menu);
	}

	public void music_menu_Stop(){
		musicStop(music_menu);
	}
	
	private void soundPlay(final Sound sound){
		if(sound!= null && soundOn){
			// A new thread for each effect keeps effects from being queued behind music requests
			// on the executor.
			new Thread(new Runnable() {				
				@Override
				public void run() {
			    sound.play();						
				}
			}).start();

		}
	}
	
	public void musicPlay(final Music music){
		if(music!= null && musicOn) {
			musicThread.execute(new Runnable() {				
				@Override
				public void run() {
					music.play(); 
				}
			});
		}
	}	
	public void musicSoundPlay(final Music music){
		if(music!= null && soundOn) {
			musicThread.execute(new Runnable() {				
				@Override
				public void run() {
					music.play(); 
				}
			});
		}
	}	
	
	/**
	 * Not gated by musicOn, so a playing track can still be paused after music has been switched
	 * off.
	 */
	public void musicStop(final Music music){
		if(music!= null) {
			musicThread.execute(new Runnable() {				
				@Override
				public void run() {
					music.pause();
				}
			});
		}
	}
	
	/**
	 * Updates the in-memory flag and saves it under the key sound, which load reads back; it does
	 * not stop anything already playing.
	 */
	public void setSound(boolean mSound){
		soundOn =mSound;
		msSharePref.set("sound", soundOn);
	}
	public boolean getSound(){
		return soundOn;
	}
	
	/**
	 * Saved under the key music; a looping track already playing continues until music_Stop or
	 * music_menu_Stop is called.
	 */
	public void setMusic(boolean mMusic){
		musicOn =mMusic;
		msSharePref.set("music", musicOn);
	}
	public boolean getMusic(){
		return musicOn;
	}

}
