// Stand-in for AndEngine; anchor centre: x and y are the centre, y grows upward.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	public interface IUpdateHandler {
		void onUpdate(float seconds);
	}

	protected float mX, mY;
	float width, height, scale = 1, alpha = 1;
	boolean visible = true;
	int zIndex, tag;
	Entity parent;
	final ArrayList<Entity> children = new ArrayList<>();
	final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<>();
	final ArrayList<IEntityModifier> modifiers = new ArrayList<>();

	public Entity(float x, float y, float width, float height) {
		mX = x;
		mY = y;
		this.width = width;
		this.height = height;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public float getScaleX() { return scale; }
	public float getScaleY() { return scale; }
	public float getAlpha() { return alpha; }
	public int getZIndex() { return zIndex; }
	public int getTag() { return tag; }
	public boolean isVisible() { return visible; }
	public void setPosition(float x, float y) { mX = x; mY = y; }
	public void setScale(float scale) { this.scale = scale; }
	public void setAlpha(float alpha) { this.alpha = alpha; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public void setZIndex(int zIndex) { this.zIndex = zIndex; }
	public void setTag(int tag) { this.tag = tag; }
	public void dispose() { } // nothing is drawn
	/**
	 * Accepts a child that already has a parent, where AndEngine throws IllegalStateException.
	 */
	public void attachChild(Entity child) { child.parent = this; children.add(child); }
	public boolean detachSelf() { return parent != null && parent.children.remove(this); }
	public void registerUpdateHandler(IUpdateHandler handler) { updateHandlers.add(handler); }
	public void registerEntityModifier(IEntityModifier modifier) { modifiers.add(modifier); }
	public boolean unregisterEntityModifier(IEntityModifier modifier) { return modifiers.remove(modifier); }
	public void onUpdate(float seconds) { onManagedUpdate(seconds); }

	protected void onManagedUpdate(float seconds) {
		updateHandlers.forEach(handler -> handler.onUpdate(seconds));
		modifiers.removeIf(modifier -> modifier.onUpdate(seconds, this));
		children.forEach(child -> child.onUpdate(seconds));
	}
}
