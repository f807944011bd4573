/*
 * A sprite button with a text label, 0.7 scale and 5 units lower, that is attached straight to the
 * scene rather than to the sprite. Because the label is not a child, the overrides pass alpha,
 * visibility, z-order and entity modifiers on to it so that both move and fade together.
 */
package com.renralio.rollingballs.objects;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Button extends Sprite{

	public Text label;
	float textScale = 0.7f;
	public Button(Scene scene, float pX, float pY,
			ITextureRegion pTextureRegion, Font font,
			String labelText,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		label = new Text(pX, pY - 5, font, labelText, pVertexBufferObjectManager);
		label.setScale(textScale);
		scene.attachChild(label);
	}
	@Override
	public void setAlpha(float pAlpha) {
		label.setAlpha(pAlpha);
		super.setAlpha(pAlpha);
	}
	@Override
	public void setZIndex(int pZIndex) {
		// One above the sprite so the label is drawn on top once the scene sorts its children.
		label.setZIndex(pZIndex + 1);
		super.setZIndex(pZIndex);
	}
	
	@Override
	public void setVisible(boolean pVisible) {
		this.label.setVisible(pVisible);
		super.setVisible(pVisible);
	}

	@Override
	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		// The same modifier instance is registered on both the label and the sprite.
		label.registerEntityModifier(pEntityModifier);
		super.registerEntityModifier(pEntityModifier);
	}
	@Override
	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
		label.unregisterEntityModifier(pEntityModifier);
		return super.unregisterEntityModifier(pEntityModifier);
	}
}
