package com.brivarix.zombieinvasion.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

/**
 * Shows the picture of the selected thing inside its frame. A tap on it slides the toolbar up
 * (see Rucksack).
 */
public class HandSlot extends UIItem {

	private static final float MARGIN = 10;

	private Image thing = new Image();

	public HandSlot(TextureRegion region){
		super(region);
		thing.setBounds(MARGIN, MARGIN, getWidth() - 2 * MARGIN, getHeight() - 2 * MARGIN);
		thing.setScaling(Scaling.fit);
		thing.setTouchable(Touchable.disabled);
		addActor(thing);
	}

	/**
	 * @param drawable - the thing's picture, or null for an empty slot
	 */
	public void setThing(Drawable drawable){
		thing.setDrawable(drawable);
	}

}
