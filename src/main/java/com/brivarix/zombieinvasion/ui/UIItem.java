/*
 * A scene2d group that first paints its texture region stretched over its own bounds, then its
 * children on top of it.
 */
package com.brivarix.zombieinvasion.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A group drawn over its picture, and as big as the picture.
 */
public class UIItem extends Group {

	private TextureRegion region;

	public UIItem(TextureRegion region){
		this.region = region;
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		// Multiplying by parentAlpha lets a fade on a parent group dim the picture as well.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, getX(), getY(), getWidth(), getHeight());
		super.draw(batch, parentAlpha);
	}

}
