// Stand-in for AndEngine; nothing is drawn, so rotation is not kept.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.Entity;

public class PhysicsConnector {
	final Entity entity;
	final Body body;

	public PhysicsConnector(Entity entity, Body body, boolean updatePosition, boolean updateRotation) {
		this.entity = entity;
		this.body = body;
	}
}
