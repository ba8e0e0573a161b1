package com.brivarix.zombieinvasion.ui;

import com.brivarix.zombieinvasion.helpers.AdHelper;
import com.brivarix.zombieinvasion.helpers.RucksackHelper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Scaling;

/**
 * The player's things, each an image named by the thing's name, in a row on the toolbar. A tap on a
 * thing selects it and shows it in the hand slot; a tap on the selected thing shows it in the
 * popup; a tap on another thing while one is selected combines the two where that pair is
 * registered, and otherwise selects the other thing.
 */
public class Rucksack {

	private static final float MARGIN = 10;

	private HandSlot handSlot;
	private UIItem toolbar;
	private Popup popup;
	private Actor selected;
	private ObjectMap<String, String> associations = new ObjectMap<String, String>();

	private ClickListener thingListener = new ClickListener(){
		@Override
		public void clicked(InputEvent event, float x, float y) {
			Actor thing = event.getListenerActor();
			if(thing == selected){
				popup.show(((Image) thing).getDrawable());
			} else if(selected == null || !combine(selected.getName(), thing.getName())){
				select(thing);
			}
		}
	};

	public Rucksack(HandSlot handSlot, final UIItem toolbar, Popup popup){
		this.handSlot = handSlot;
		this.toolbar = toolbar;
		this.popup = popup;
		// A tap on the hand slot slides the toolbar up to y 0 and hides the ads.
		handSlot.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				toolbar.addAction(Actions.moveTo(toolbar.getX(), 0, 0.5f, Interpolation.fade));
				AdHelper.showAds(false);
			}
		});
	}

	/**
	 * @param name - thing name, its picture is data/things/<name>.png
	 * @param save - also save the list of things
	 */
	public void addThing(String name, boolean save){
		Image thing = new Image(new Texture(Gdx.files.internal("data/things/" + name + ".png")));
		thing.setScaling(Scaling.fit);
		thing.setName(name);
		thing.addListener(thingListener);
		toolbar.addActor(thing);
		arrange();
		if(save){
			save();
		}
	}

	/**
	 * A name that is not held is ignored. Removing the selected thing clears the selection.
	 */
	public void removeThing(String name){
		Actor thing = toolbar.findActor(name);
		if(thing == null){
			return;
		}
		if(thing == selected){
			select(null);
		}
		dispose(thing);
		arrange();
		save();
	}

	public Actor getSelected(){
		return selected;
	}

	public String getSelectedName(){
		return selected == null ? null : selected.getName();
	}

	public void addAssociation(String first, String second, String result){
		associations.put(first + "+" + second, result);
		associations.put(second + "+" + first, result);
	}

	/**
	 * Takes the things off the toolbar and frees their pictures, without touching the saved list.
	 */
	public void clear(){
		select(null);
		while(toolbar.getChildren().size > 0){
			dispose(toolbar.getChildren().peek());
		}
	}

	private boolean combine(String first, String second){
		String result = associations.get(first + "+" + second);
		if(result == null){
			return false;
		}
		removeThing(first);
		removeThing(second);
		addThing(result, true);
		return true;
	}

	private void select(Actor thing){
		selected = thing;
		handSlot.setThing(thing == null ? null : ((Image) thing).getDrawable());
		popup.setVisible(false);
	}

	/**
	 * Things share the toolbar's width, none larger than the toolbar is high.
	 */
	private void arrange(){
		Array<Actor> things = toolbar.getChildren();
		float size = Math.min(toolbar.getHeight() - 2 * MARGIN, (toolbar.getWidth() - MARGIN) / Math.max(things.size, 1) - MARGIN);
		for(int i = 0; i < things.size; i++){
			things.get(i).setBounds(MARGIN + i * (size + MARGIN), (toolbar.getHeight() - size) / 2, size, size);
		}
	}

	private void save(){
		Array<String> names = new Array<String>();
		for(Actor thing : toolbar.getChildren()){
			names.add(thing.getName());
		}
		RucksackHelper.save(names);
	}

	private void dispose(Actor thing){
		thing.remove();
		((TextureRegionDrawable) ((Image) thing).getDrawable()).getRegion().getTexture().dispose();
	}

}
