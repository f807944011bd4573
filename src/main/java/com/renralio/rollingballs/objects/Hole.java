/*
 * A hole sprite whose capture radius, maxDistance, is read by Ball's hole test. The radius is 0
 * until SetMaxDistance is called. A movable hole gets a PhysicsHandler with a random diagonal
 * velocity and, on each update, flips its velocity's sign on any axis where its scaled half-size
 * reaches the GameActivity left, right, bottom or top bounds.
 */
package com.renralio.rollingballs.objects;

import com.briritec.movingballs.GameActivity;

import java.util.Random;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Hole extends Sprite {

	public Boolean isMovable = false;
	float maxDistance = 0;
	private PhysicsHandler mPhysicsHandler;
	GameActivity activity;
	/**
	 * Speed on each axis; the sign is changed on a bounce, never the magnitude.
	 */
	private float velocity = 100;
	
	public Hole(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, GameActivity activity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.activity = activity;
	}

	public Hole(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, GameActivity activity, Boolean isMovable, float velocity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.isMovable = isMovable;
		this.velocity = velocity;
		this.activity = activity;
		if (isMovable) {
			mPhysicsHandler = new PhysicsHandler(this);
			registerUpdateHandler(mPhysicsHandler);
			Random random = new Random();
			// Each axis gets plus or minus velocity, so the hole starts along one of four
			// diagonals.
			mPhysicsHandler.setVelocity((random.nextBoolean() ? 1 : -1) * velocity, velocity * (random.nextBoolean() ? 1 : -1));
		}
	}
	
	public void SetMaxDistance(float distance){
		this.maxDistance = distance;
	}
	
	public float GetMaxDistance(){
		return this.maxDistance;
	}
	
	public void Destroy(){
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachSelf();
				dispose();
			}
		});
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (isMovable) {
			// Bounce off the play area edges
			if (mX <= this.getWidth() * this.getScaleX() * 0.5f + activity.left) {
				mPhysicsHandler.setVelocityX(velocity);
			} else if (mX + this.getWidth() * this.getScaleX() * 0.5f >= activity.right) {
				mPhysicsHandler.setVelocityX(-velocity);
			}

			if (mY <= this.getHeight() * this.getScaleY() * 0.5f + activity.bottom) {
				mPhysicsHandler.setVelocityY(velocity);
			} else if (mY + this.getHeight() * this.getScaleY() * 0.5f >= activity.top) {
				mPhysicsHandler.setVelocityY(-velocity);
			}
 		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
