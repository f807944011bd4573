/*
 * A physics-driven ball sprite that, on every frame, tests its distance to the level's holes and
 * reports a capture to GameActivity. SetBody must be called first, because it creates the Box2D
 * circle body and the connector that copies the body's position and rotation onto the sprite.
 * Hide, Destroy and GetBody all use that body. A capture deactivates the body, shrinks or hides
 * the sprite and, for a blue ball, decides between level failure and completion from the remaining
 * ball count.
 */
package com.renralio.rollingballs.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.renralio.rollingballs.utils.Tags;
import com.briritec.movingballs.GameActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class Ball extends Sprite {
	Body body;
	PhysicsConnector connector;
	GameActivity activity;
	FixtureDef ballFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
	/**
	 * Cleared on the first capture so a ball is counted only once, even if it stays over a hole on
	 * later frames.
	 */
	Boolean isActive = true;
	Hole[] holes;
	public Ball(float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Hole[] holes, GameActivity activity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.activity = activity;
		this.holes = holes;
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (final Hole hole : holes) {
			if (isActive && isBallInHole(hole)) {
				if (getTag() == Tags.WHITE_BALL) {
					activity.DecreaseBallsCount();
					Hide(hole.isMovable);
				} else if (getTag() == Tags.BLUE_BALL) {
					activity.DecreaseBallsCount();
					Hide(hole.isMovable);
					// The count is read after this ball's decrement, so a blue ball completes the
					// level only when no balls remain; for example, a count of 1 left after the
					// decrement calls OnLevelFailed.
					if(activity.GetBallsCount() > 0)
						activity.OnLevelFailed();
					else
						activity.OnLevelComplete();
				}
				isActive = false;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	/**
	 * A square test rather than a circle. With maxDistance 20, a ball at (105,110) and a hole at
	 * (100,100) give offsets 5 and 10, so the ball is in.
	 */
	Boolean isBallInHole(Hole hole) {
				return Math.abs(getX() - hole.getX()) <= hole.GetMaxDistance() && Math.abs(getY() - hole.getY()) <= hole.GetMaxDistance();
	}
	public void Hide(Boolean hideInstantly){
		// The body is deactivated first so the ball stops moving and colliding while it fades.
		body.setActive(false);
		if (hideInstantly)
			setVisible(false);
		else {
			// Shrinks from the current scale to 0 over 0.7 s, then hides.
			registerEntityModifier(new ScaleModifier(0.7f, getScaleX(), 0.0f, new IEntityModifier.IEntityModifierListener() {
				
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					
				}
				
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					setVisible(false);					
				}
			}));

		}
	}
	public void Destroy(){
		// Removal is posted to the update thread so the physics world is not changed during a
		// step; the connector is unregistered before the body is destroyed so it never reads a
		// destroyed body.
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				activity.getPhysicsWorld().unregisterPhysicsConnector(connector);
				activity.getPhysicsWorld().destroyBody(body);
				detachSelf();
				dispose();
			}
		});
	}
	public Body GetBody(){
		return this.body;
	}
	public void SetBody(float linearDamping){
		PhysicsWorld physicsWorld = activity.getPhysicsWorld();
		body = PhysicsFactory.createCircleBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, ballFixtureDef);
		body.setLinearDamping(linearDamping);
		physicsWorld.registerPhysicsConnector(connector = new PhysicsConnector(this, body, true, true));

	}
}
