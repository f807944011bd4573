// Stand-in for AndEngine.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.*;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.entity.Entity;

public class PhysicsFactory {
	static final float PIXELS_PER_METER = 32;

	public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = density;
		fixtureDef.restitution = elasticity;
		fixtureDef.friction = friction;
		return fixtureDef;
	}

	public static Body createCircleBody(PhysicsWorld world, Entity entity, BodyType type, FixtureDef fixtureDef) {
		CircleShape circle = new CircleShape();
		circle.setRadius(entity.getWidth() * entity.getScaleX() / 2 / PIXELS_PER_METER);
		return createBody(world, entity.getX(), entity.getY(), circle, type, fixtureDef);
	}

	public static Body createBoxBody(PhysicsWorld world, float x, float y, float width, float height, BodyType type, FixtureDef fixtureDef) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(width / 2 / PIXELS_PER_METER, height / 2 / PIXELS_PER_METER);
		return createBody(world, x, y, box, type, fixtureDef);
	}

	static Body createBody(PhysicsWorld world, float x, float y, Shape shape, BodyType type, FixtureDef fixtureDef) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = type;
		bodyDef.position.set(x / PIXELS_PER_METER, y / PIXELS_PER_METER);
		Body body = world.world.createBody(bodyDef);
		fixtureDef.shape = shape;
		body.createFixture(fixtureDef);
		shape.dispose();
		return body;
	}
}
