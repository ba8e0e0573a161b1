package com.brivarix.zombieinvasion.desktop;

import com.brivarix.zombieinvasion.ZombieInvasionGame;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Desktop start: an 800x480 window. GL20 is needed for the textures that are not powers of two.
 */
public class DesktopLauncher {

	public static void main(String[] args){
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Zombie Invasion";
		cfg.useGL20 = true;
		cfg.width = 800;
		cfg.height = 480;
		// Closing the window ends the game loop and lets the JVM finish on its own.
		cfg.forceExit = false;
		new LwjglApplication(new ZombieInvasionGame(new DesktopRequestHandler()), cfg);
	}

}
