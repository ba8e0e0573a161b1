package com.brivarix.zombieinvasion.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's progress: event flags and the last scene, kept in Preferences so they survive a
 * restart. The rucksack's things are kept in the same Preferences.
 */
public class LogicHelper {

	public static final String PREFERENCES = "ZombieInvasion";
	private static final String LAST_LOCATION = "last_location";

	private static LogicHelper instance;
	private Preferences preferences = Gdx.app.getPreferences(PREFERENCES);

	public static LogicHelper getInstance(){
		if(instance == null){
			instance = new LogicHelper();
		}
		return instance;
	}

	public boolean isEvent(String name){
		return preferences.getBoolean("event_" + name, false);
	}

	public void setEvent(String name){
		setEvent(name, true);
	}

	public void setEvent(String name, boolean value){
		preferences.putBoolean("event_" + name, value);
		preferences.flush();
	}

	public String getLastLocationClassName(){
		return preferences.getString(LAST_LOCATION, null);
	}

	public void setLastLocationClassName(String className){
		preferences.putString(LAST_LOCATION, className);
		preferences.flush();
	}

	/**
	 * Wipes all saved progress: events, the last scene and the rucksack.
	 */
	public void reset(){
		preferences.clear();
		preferences.flush();
	}

}
