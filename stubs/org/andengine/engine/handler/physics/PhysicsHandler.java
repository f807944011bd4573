// Stand-in for AndEngine.
package org.andengine.engine.handler.physics;

import org.andengine.entity.Entity;

public class PhysicsHandler implements Entity.IUpdateHandler {
	final Entity entity;
	float velocityX, velocityY;

	public PhysicsHandler(Entity entity) { this.entity = entity; }
	public void setVelocity(float x, float y) { velocityX = x; velocityY = y; }
	public void setVelocityX(float x) { velocityX = x; }
	public void setVelocityY(float y) { velocityY = y; }

	/**
	 * Velocity only; AndEngine's also applies acceleration and angular velocity.
	 */
	public void onUpdate(float seconds) {
		entity.setPosition(entity.getX() + velocityX * seconds, entity.getY() + velocityY * seconds);
	}
}
