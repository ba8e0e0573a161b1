package com.brivarix.zombieinvasion.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Panel that shows a thing's picture enlarged. Hidden until shown; a tap closes it.
 */
public class Popup extends HandSlot {

	public Popup(TextureRegion region){
		super(region);
		setVisible(false);
		addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setVisible(false);
			}
		});
	}

	public void show(Drawable drawable){
		setThing(drawable);
		setVisible(true);
	}

}
