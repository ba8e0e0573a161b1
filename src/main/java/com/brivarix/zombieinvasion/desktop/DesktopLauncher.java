package com.brivarix.zombieinvasion.desktop;

import com.brivarix.zombieinvasion.ZombieInvasionGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Desktop start: an 800x480 window. GL20 is needed for the textures that are not powers of two.
 * Escape stands in for the phone's BACK key.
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
		new LwjglApplication(new ZombieInvasionGame(new DesktopRequestHandler()){
			@Override
			public void setScreen(Screen screen){
				super.setScreen(screen);
				// Escape pressed and released reach the screen's input as BACK down and up.
				final InputProcessor screenInput = Gdx.input.getInputProcessor();
				Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter(){
					@Override
					public boolean keyDown(int keycode){
						return keycode == Keys.ESCAPE && screenInput.keyDown(Keys.BACK);
					}

					@Override
					public boolean keyUp(int keycode){
						return keycode == Keys.ESCAPE && screenInput.keyUp(Keys.BACK);
					}
				}, screenInput));
			}
		}, cfg);
	}

}
