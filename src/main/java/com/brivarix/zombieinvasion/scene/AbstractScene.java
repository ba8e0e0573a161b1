/*
 * Base for every scene: subclasses build their actors in create(), and this class owns a
 * SpriteBatch that draws a background stretched to the window, plus a list of every texture it
 * loads so that dispose() can free them. setGameScreen, setNavAtlas and setRucksack must run
 * before create() or the first click, because the nav button and item clicks read those fields.
 * Whether an item has been picked up is kept as a LogicHelper event, so a scene that is built
 * again leaves out items already taken.
 */
package com.brivarix.zombieinvasion.scene;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.screen.GameScreen;
import com.brivarix.zombieinvasion.ui.Nav;
import com.brivarix.zombieinvasion.ui.Rucksack;
import com.brivarix.zombieinvasion.utils.ICallbackListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

/**
 * Base for one game screen: a Group of actors drawn over a full-screen background. Every texture
 * loaded through it is tracked so dispose() can free it, with the scene's batch.
 */
public abstract class AbstractScene extends Group {

	protected SpriteBatch spriteBatch = new SpriteBatch();
	protected Texture background;
	/**
	 * Holds every texture made by loadTexture, so dispose() can release them all together.
	 */
	protected ArrayList<Texture> textures = new ArrayList<Texture>();
	protected GameScreen gameScreen;
	protected TextureAtlas navAtlas;
	protected Rucksack rucksack;
	
	public abstract void create();
	
	public void setGameScreen(GameScreen gameScreen){
		this.gameScreen = gameScreen;
	}
	
	/**
	 * A background must be set first. It is stretched to the current window size, with blending
	 * off for this one draw and turned back on before end().
	 */
	public void drawBackground(){
		spriteBatch.begin();
		spriteBatch.disableBlending();
		spriteBatch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		spriteBatch.enableBlending();
		spriteBatch.end();
	}
	
	/**
	 * The old background is disposed and removed from the tracked list, so scenes that swap
	 * backgrounds after a puzzle do not keep the old texture around.
	 */
	public void setBackground(Texture texture){
		if(background != null){
			background.dispose();
			textures.remove(background);
		}
		background = texture;
	}
	
	public void setBackground(String filename){
		Texture texture = loadTexture("data/scenes/"+filename);
		setBackground(texture);
	}
	
	public void setRucksack(Rucksack rucksack){
		this.rucksack = rucksack;
	}
	
	public Texture loadTexture(String filename){
		Texture texture = new Texture(Gdx.files.internal(filename));
		textures.add(texture);
		return texture;
	}
	
	public void dispose(){
		if(background != null)
			background.dispose();
		for(Texture texture : textures){
			texture.dispose();
		}
		spriteBatch.dispose();
		Gdx.app.log("abstract scene", "disposed"); 
	}
	
	public void setNavAtlas(TextureAtlas atlas){
		navAtlas = atlas;
	}
	
	/**
	 * add something takeable to scene (dwang, cutter etc), unless it was already taken
	 * @param name - thing name in the rucksack
	 * @param filename - texture path relative to data/scenes/
	 * @param x
	 * @param y
	 */
	protected void addThing(final String name, String filename, float x, float y){
		addThing(name, filename, x, y, null);
	}
	
	/**
	 * Adds nothing when the event "taken_" plus the name is set, for example "taken_hatchet".
	 * Otherwise a click removes the image, records that event, puts the item in the rucksack and
	 * then runs the optional callback, so the rucksack must be set before any click.
	 */
	protected void addThing(final String name, String filename, float x, float y, final ICallbackListener callback){
		if(!LogicHelper.getInstance().isEvent("taken_" + name)){
			Texture texture = loadTexture("data/scenes/"+filename);
			Image img = new Image(texture);
			img.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
		    		event.getListenerActor().remove();
		    		LogicHelper.getInstance().setEvent("taken_" + name);
		    		rucksack.addThing(name, true);
		    		if(callback != null){
		    			callback.doAfter();
		    		}
				};
			});
			img.setPosition(x, y);
			addActor(img);
		}
	}
	
	/**
	 * Reads gameScreen and navAtlas, so setGameScreen and setNavAtlas have to be called before
	 * this.
	 */
	public void setParentScene(Class<?> clazz){
		addActor(Nav.createNavButton(gameScreen, navAtlas, 2, clazz));
	}
	
}
