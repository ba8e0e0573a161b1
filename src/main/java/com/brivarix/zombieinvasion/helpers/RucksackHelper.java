package com.brivarix.zombieinvasion.helpers;

import com.brivarix.zombieinvasion.ui.Rucksack;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Saves and restores the rucksack's things, and registers the combinations of things that the
 * scenes need.
 */
public class RucksackHelper {

	private static final String THINGS = "rucksack";
	private static final String SEPARATOR = ",";

	private static RucksackHelper instance;

	public static RucksackHelper getInstance(){
		if(instance == null){
			instance = new RucksackHelper();
		}
		return instance;
	}

	/**
	 * Puts the saved things back into a new rucksack, without saving them again.
	 */
	public static void load(Rucksack rucksack){
		for(String name : getPreferences().getString(THINGS, "").split(SEPARATOR)){
			if(name.length() > 0){
				rucksack.addThing(name, false);
			}
		}
	}

	public static void save(Iterable<String> names){
		StringBuilder things = new StringBuilder();
		for(String name : names){
			things.append(name).append(SEPARATOR);
		}
		getPreferences().putString(THINGS, things.toString());
		getPreferences().flush();
	}

	/**
	 * Each pair, in either order, is used up and gives the third thing.
	 */
	public void initAssociations(Rucksack rucksack){
		rucksack.addAssociation("gun notloaded", "ammo", "gun loaded");
		rucksack.addAssociation("revolver", "revolver_bullet", "revolver_loaded");
		rucksack.addAssociation("arbalet", "dart", "arbalet loaded");
	}

	private static Preferences getPreferences(){
		return Gdx.app.getPreferences(LogicHelper.PREFERENCES);
	}

}
