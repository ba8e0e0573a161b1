package com.brivarix.zombieinvasion.managers;

import java.util.Random;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Plays the game's sounds from data/sounds/<name>.wav. Sounds put by a scene are freed on the next
 * scene change; sounds played without being put stay loaded for the whole game. The sound setting
 * is kept in Preferences, and while it is off nothing plays.
 */
public class SoundManager {

	private static final String ZOMBIE_SOUND = "zombie_growl";
	private static final String[] RANDOM_SOUNDS = {"ambient1", "ambient2", "ambient3"};
	private static final String SOUND_ENABLED = "sound_enabled";

	private static SoundManager instance;

	private Preferences preferences = Gdx.app.getPreferences("ZombieInvasion.settings");
	private ObjectMap<String, Sound> sceneSounds = new ObjectMap<String, Sound>();
	private ObjectMap<String, Sound> gameSounds = new ObjectMap<String, Sound>();
	private Random random = new Random();
	private Sound lastSound;
	private long lastSoundId;
	private long zombieSoundId = -1;

	public static SoundManager getInstance(){
		if(instance == null){
			instance = new SoundManager();
		}
		return instance;
	}

	public void putSound(String name){
		if(!sceneSounds.containsKey(name)){
			sceneSounds.put(name, newSound(name));
		}
	}

	public void play(String name){
		if(isSoundEnabled()){
			lastSound = getSound(name);
			lastSoundId = lastSound.play();
		}
	}

	public void playLoop(String name){
		if(isSoundEnabled()){
			lastSound = getSound(name);
			lastSoundId = lastSound.loop();
		}
	}

	public void stopLastSound(){
		if(lastSound != null){
			lastSound.stop(lastSoundId);
		}
	}

	/**
	 * Frees the sounds put by the scene that is left.
	 */
	public void clearSounds(){
		for(Sound sound : sceneSounds.values()){
			if(sound == lastSound){
				lastSound = null;
			}
			sound.dispose();
		}
		sceneSounds.clear();
	}

	public void playRandomSound(){
		play(RANDOM_SOUNDS[random.nextInt(RANDOM_SOUNDS.length)]);
	}

	/**
	 * One growl loop at a time: a second call while it plays does nothing.
	 */
	public void playZombieSound(){
		if(isSoundEnabled() && zombieSoundId == -1){
			zombieSoundId = getSound(ZOMBIE_SOUND).loop();
		}
	}

	public void stopZombieSound(){
		if(zombieSoundId != -1){
			getSound(ZOMBIE_SOUND).stop(zombieSoundId);
			zombieSoundId = -1;
		}
	}

	public boolean isSoundEnabled(){
		return preferences.getBoolean(SOUND_ENABLED, true);
	}

	public void setSoundEnabled(boolean enabled){
		preferences.putBoolean(SOUND_ENABLED, enabled);
		preferences.flush();
	}

	private Sound getSound(String name){
		Sound sound = sceneSounds.get(name);
		if(sound == null){
			sound = gameSounds.get(name);
			if(sound == null){
				sound = newSound(name);
				gameSounds.put(name, sound);
			}
		}
		return sound;
	}

	private Sound newSound(String name){
		return Gdx.audio.newSound(Gdx.files.internal("data/sounds/" + name + ".wav"));
	}

}
