package com.brivarix.zombieinvasion;

import com.brivarix.zombieinvasion.screen.MenuScreen;
import com.badlogic.gdx.Game;

/**
 * The game: built once by the platform's start with its request handler, it opens on the menu.
 */
public class ZombieInvasionGame extends Game {

	private static ZombieInvasionGame instance;
	private IRequestHandler requestHandler;

	public ZombieInvasionGame(IRequestHandler requestHandler){
		this.requestHandler = requestHandler;
		instance = this;
	}

	public static ZombieInvasionGame getInstance(){
		return instance;
	}

	public IRequestHandler getRequestHandler(){
		return requestHandler;
	}

	@Override
	public void create() {
		setScreen(new MenuScreen());
	}

}
