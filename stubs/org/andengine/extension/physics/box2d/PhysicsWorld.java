// Stand-in for AndEngine: the real Box2D world, 32 pixels to a metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.*;

import java.util.ArrayList;

import org.andengine.entity.Entity;

public class PhysicsWorld implements Entity.IUpdateHandler {
	final World world;
	final ArrayList<PhysicsConnector> connectors = new ArrayList<>();

	public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
		Box2D.init();
		world = new World(gravity, allowSleep);
	}

	public void setGravity(Vector2 gravity) { world.setGravity(gravity); }
	public void registerPhysicsConnector(PhysicsConnector connector) { connectors.add(connector); }
	public void unregisterPhysicsConnector(PhysicsConnector connector) { connectors.remove(connector); }

	public void destroyBody(Body body) {
		connectors.removeIf(connector -> connector.body() == body);
		world.destroyBody(body);
	}

	public void onUpdate(float seconds) {
		world.step(seconds, 8, 3);
		// Moves every entity whatever updatePosition says and never rotates, unlike AndEngine's
		// connectors.
		for (PhysicsConnector connector : connectors) {
			Vector2 position = connector.body().getPosition().scl(PhysicsFactory.PIXELS_PER_METER);
			connector.entity().setPosition(position.x, position.y);
		}
	}
}
