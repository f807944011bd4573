// Stand-in for AndEngine: the world moves the entity to its body; nothing is drawn, so no rotation.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.Entity;

public record PhysicsConnector(Entity entity, Body body, boolean updatePosition, boolean updateRotation) {
}
