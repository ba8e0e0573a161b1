/*
 * Time is added in act and used in draw to pick the frame, so the animation advances only while
 * the stage calls act. Both play and resetAnimation rewind that clock to zero.
 */
package com.brivarix.zombieinvasion.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor drawing the frames of an animation, which runs while the actor is on the stage.
 */
public class AnimatedSprite extends Actor {

	private Animation animation;
	private float stateTime;

	public AnimatedSprite(TextureRegion[] frames, float frameDuration, boolean loop){
		animation = new Animation(frameDuration, frames);
		animation.setPlayMode(loop ? Animation.LOOP : Animation.NORMAL);
		// The actor takes the size of the first frame, and every frame is drawn stretched to that
		// size.
		setSize(frames[0].getRegionWidth(), frames[0].getRegionHeight());
	}

	/**
	 * Starts from the first frame.
	 */
	public void play(){
		stateTime = 0;
	}

	public boolean isAnimationFinished(){
		// A looping animation never counts as finished, whatever its state time.
		return animation.getPlayMode() == Animation.NORMAL && animation.isAnimationFinished(stateTime);
	}

	public void resetAnimation(){
		stateTime = 0;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime += delta;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// In NORMAL mode, once stateTime passes the last frame, getKeyFrame keeps returning that
		// last frame, so a finished animation stays on it.
		batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getWidth(), getHeight());
	}

}
