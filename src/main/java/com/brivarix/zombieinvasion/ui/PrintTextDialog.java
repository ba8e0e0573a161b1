/*
 * The text is revealed by counting time in act and drawing only that many leading characters in
 * draw. The click listener checks the same count, so a tap while typing is ignored and a tap after
 * the end closes the dialog.
 */
package com.brivarix.zombieinvasion.ui;

import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.screen.GameScreen;
import com.brivarix.zombieinvasion.utils.ICallbackListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Types a text out over the texture, a character at a time. When all of it shows, the typing
 * sound is stopped, and a tap closes the dialog and runs the callback.
 */
public class PrintTextDialog extends UIItem {

	/**
	 * At 0.03 s a character, a 100-character text is fully shown after 3 s.
	 */
	private static final float CHAR_TIME = 0.03f;
	private static final float MARGIN = 30;

	private BitmapFont font;
	private String text;
	private float time;
	private int shown;

	public PrintTextDialog(Texture texture, BitmapFont font, String text, final ICallbackListener callback){
		super(new TextureRegion(texture));
		this.font = font;
		this.text = text;
		setPosition((GameScreen.STAGE_WIDTH - getWidth()) / 2, (GameScreen.STAGE_HEIGHT - getHeight()) / 2);
		addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(isPrinted()){
					remove();
					// The dialog is removed before the callback runs, so the callback can put a
					// new actor on the stage without this one covering it.
					callback.doAfter();
				}
			}
		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(!isPrinted()){
			time += delta;
			// The clamp keeps the substring in draw inside the text; for example, at 0.1 s, 0.1 /
			// 0.03 gives 3 characters.
			shown = Math.min(text.length(), (int) (time / CHAR_TIME));
			// This is checked again straight after the update, so the sound is stopped only on the
			// frame the text completes, and later frames skip the block.
			if(isPrinted()){
				SoundManager.getInstance().stopLastSound();
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		font.drawMultiLine(batch, text.substring(0, shown), getX() + MARGIN, getTop() - MARGIN);
	}

	private boolean isPrinted(){
		// With an empty text this holds from the start, so a tap closes at once and act never
		// stops the sound.
		return shown == text.length();
	}

}
